/*
 * Inflates the exit dialog and keeps its LinearLayout root. The three-argument inflate requires
 * both the logout and sign-out text views, found in order. It throws a NullPointerException naming
 * the first one that is absent.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.dialog_exit 对应的
 * ViewBinding 类
 */
public final class DialogExitBinding implements ViewBinding {
  /**
   * 根视图
   */
  public final LinearLayout rootLayout;

  /**
   * Only the root is stored; the two text views passed in have no fields here.
   */
  public DialogExitBinding(
      LinearLayout rootLayout,
      TextView logoutView,
      TextView signoutView) {
    this.rootLayout = rootLayout;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false at inflation; the optional addView below attaches instead.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Either lookup failing breaks out with id still on the missing ID.
    missingId: {
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(root, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_signout;
      TextView tvSignout = ViewBindings.findChildViewById(root, id);
      if (tvSignout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout.
      return new DialogExitBinding((LinearLayout) root, tvLogout, tvSignout);
    }
    // Reports the missing view by its package:id/name resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
