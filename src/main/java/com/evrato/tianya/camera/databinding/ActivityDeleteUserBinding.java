/*
 * Binds the delete-user screen: inflate creates the layout, checks in order for an input field, a
 * top_back image and three text views, and hands them with the LinearLayout root to the
 * constructor. Any lookup that returns null ends the labeled block, and the shared id variable
 * names the missing view in the thrown exception.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class ActivityDeleteUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCertain;

  @NonNull
  public final TextView tvInfo;

  public ActivityDeleteUserBinding(@NonNull LinearLayout rootView, @NonNull EditText editInput,
      @NonNull ImageView topBack, @NonNull TextView tvCancel, @NonNull TextView tvCertain,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.tvCancel = tvCancel;
    this.tvCertain = tvCertain;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root uses parent only for layout parameters.
    // attachToParent set to true needs a non-null parent, otherwise addView throws.
    View rootView = inflater.inflate(R.layout.activity_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Each id is stored before its lookup so that a failure can be reported by name after the
      // break.
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_certain;
      TextView tvCertain = ViewBindings.findChildViewById(rootView, id);
      if (tvCertain == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityDeleteUserBinding((LinearLayout) rootView, editInput, tvBack, tvCancel,
          tvCertain, tvInfo);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
