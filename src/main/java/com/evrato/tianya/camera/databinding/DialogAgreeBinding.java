/*
 * Inflates the agreement dialog and binds its cancel text, confirm button and info text. The
 * three-argument inflate looks up four IDs in order, including the title. It throws a
 * NullPointerException naming the first absent ID. getRoot returns the FrameLayout the layout was
 * inflated into.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.dialog_agree 对应的
 * ViewBinding 类
 */
public final class DialogAgreeBinding implements ViewBinding {
  /**
   * 根视图
   */
  public final FrameLayout rootLayout;

  public final TextView cancelView;

  public final Button confirmButton;

  /**
   * 提示
   */
  public final TextView infoView;

  /**
   * The title view is required by inflate and passed here, but only cancel, confirm and info are
   * kept in fields.
   */
  public DialogAgreeBinding(
      FrameLayout rootLayout,
      TextView cancelView,
      Button confirmButton,
      TextView infoView,
      TextView titleView) {
    this.rootLayout = rootLayout;
    this.cancelView = cancelView;
    this.confirmButton = confirmButton;
    this.infoView = infoView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false at inflation; the addView below attaches only when asked to.
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A null lookup breaks out of this block, skipping the constructor, with id set to the missing
    // ID.
    missingId: {
      // Despite its btn_ name, this ID is looked up as a TextView, matching the cancelView field
      // type.
      id = R.id.btn_agree_cancel;
      TextView btnAgreeCancel = ViewBindings.findChildViewById(root, id);
      if (btnAgreeCancel == null) {
        break missingId;
      }

      // Confirm is a real Button, unlike cancel.
      id = R.id.btn_agree_confirm;
      Button btnAgreeConfirm = ViewBindings.findChildViewById(root, id);
      if (btnAgreeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_agree_info;
      TextView tvAgreeInfo = ViewBindings.findChildViewById(root, id);
      if (tvAgreeInfo == null) {
        break missingId;
      }

      id = R.id.tv_agree_title;
      TextView tvAgreeTitle = ViewBindings.findChildViewById(root, id);
      if (tvAgreeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new DialogAgreeBinding((FrameLayout) root, btnAgreeCancel, btnAgreeConfirm,
          tvAgreeInfo, tvAgreeTitle);
    }
    // Turns the numeric ID into package:id/name for the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
