/*
 * bind finds countdownView and sendCodeText under a FrameLayout root and exposes that root twice,
 * through getRoot and as sendLayout. With no inflate method, it binds a view inflated elsewhere.
 */
package com.evrato.tianya.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/**
 * The binding class for the layout_verify_code layout file, included by activity_login. The root
 * is the send button itself.
 */
public final class LayoutVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final TextView sendCodeText;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout sendLayout;

  private LayoutVerifyCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView countdownView,
      @NonNull TextView sendCodeText, @NonNull FrameLayout sendLayout) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.sendCodeText = sendCodeText;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Only the two children are looked up; sendLayout needs no lookup, so it can never be the id
    // reported.
    missingId: {
      id = R.id.countdown_view;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      // Both casts assume a FrameLayout root and throw ClassCastException otherwise.
      FrameLayout sendLayout = (FrameLayout) rootView;

      return new LayoutVerifyCodeBinding((FrameLayout) rootView, countdownView, sendCodeText,
          sendLayout);
    }
    // Reached only after a break, with id set to the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
