/*
 * bind finds ivAgree and tvAgreement under the given root and keeps them, with the root, in final
 * fields. With no inflate method, the views must already exist before binding.
 */
package com.evrato.tianya.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/** The binding class for the layout_login_agree layout file, included by activity_login. */
public final class LayoutLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  private LayoutLoginAgreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgree,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAgreeBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so the error names exactly the view that was absent.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLoginAgreeBinding((LinearLayout) rootView, ivAgree, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
