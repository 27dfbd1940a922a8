/*
 * Inflates a dialog action bar with a close image and a title text, keeping only the
 * ConstraintLayout root in a field. The three-argument inflate still requires both child IDs,
 * checked in order. It throws a NullPointerException naming the first one that is absent. The
 * one-argument inflate delegates with no parent.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.custom_port_dialog_action_bar 对应的
 * ViewBinding 类
 */
public final class CustomPortDialogActionBarBinding implements ViewBinding {
  /**
   * 根视图
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only the root is kept; the close and title views passed in are not stored in any field here.
   */
  public CustomPortDialogActionBarBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView closeView,
      @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CustomPortDialogActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPortDialogActionBarBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false; parent, when given, only supplies layout params before the optional
    // addView.
    View root = inflater.inflate(R.layout.custom_port_dialog_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Both lookups must succeed, or control breaks out with id holding the missing ID.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new CustomPortDialogActionBarBinding((ConstraintLayout) root, btnClose, tvTitle);
    }
    // getResourceName gives the package:id/name text used in the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
