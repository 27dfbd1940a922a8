/*
 * Inflates the login agreement dialog and binds its confirm text, close image and message text.
 * The three-argument inflate looks up three IDs in order. It throws a NullPointerException naming
 * the first absent one, so every field is non-null once a binding exists, as the annotations
 * state. getRoot returns the ConstraintLayout root.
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
 * 这是 R.layout.dialog_login_agree 对应的
 * ViewBinding 类
 */
public final class DialogLoginAgreeBinding implements ViewBinding {
  /**
   * 根视图
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * 确认
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * 关闭
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * 消息
   */
  @NonNull
  public final TextView messageText;

  /**
   * Parameter order matches the lookup order in inflate: confirm, close, message.
   */
  public DialogLoginAgreeBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView confirmButton,
      @NonNull ImageView closeImage,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.closeImage = closeImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false at inflation; the addView below attaches only when asked to.
    View root = inflater.inflate(R.layout.dialog_login_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any null lookup breaks out of this block, and id then identifies the missing view.
    missingId: {
      // buttonConfirm is a TextView in the layout, so confirmButton is typed TextView, not Button.
      id = R.id.buttonConfirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(root, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(root, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new DialogLoginAgreeBinding((ConstraintLayout) root, buttonConfirm, ivClose,
          tvMessage);
    }
    // Converts the missing ID into package:id/name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
