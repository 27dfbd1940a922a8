/*
 * Inflates the user profile layout. It binds the title bar, the rows for user ID, nickname,
 * register and VIP expiry, and the account-delete and exit actions. The three-argument inflate
 * looks up eleven child IDs in a fixed order. It throws a NullPointerException naming the first
 * absent ID, so a returned binding always has every required view. getRoot hands back the
 * LinearLayout the layout was inflated into.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.activity_user 对应的
 * ViewBinding 类
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * 根视图
   */
  public final LinearLayout rootLayout;

  public final TextView deleteUserView;

  public final TextView exitView;

  public final DarkTitleBar titleBar;

  public final RelativeLayout userIdLayout;

  public final TextView userIdView;

  public final TextView userNicknameView;

  public final TextView userRegisterView;

  public final TextView userVipExpireView;

  /**
   * The four row layouts come first, then the title bar, then the text views. inflate passes them
   * positionally in exactly this order, so reordering parameters means updating that call too.
   */
  public ActivityUserBinding(
      LinearLayout rootLayout,
      RelativeLayout userIdLayout,
      RelativeLayout userNicknameLayout,
      RelativeLayout userRegisterLayout,
      RelativeLayout userVipExpireLayout,
      DarkTitleBar titleBar,
      TextView deleteUserView,
      TextView exitView,
      TextView userIdView,
      TextView userNicknameView,
      TextView userRegisterView,
      TextView userVipExpireView) {
    this.rootLayout = rootLayout;
    this.userIdLayout = userIdLayout;
    this.titleBar = titleBar;
    this.deleteUserView = deleteUserView;
    this.exitView = exitView;
    this.userIdView = userIdView;
    this.userNicknameView = userNicknameView;
    this.userRegisterView = userRegisterView;
    this.userVipExpireView = userVipExpireView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; parent, when given, only supplies layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A failed lookup breaks out of this block with id left on the missing view's ID, which the
    // exception below reports.
    missingId: {
      // IDs prefixed rl_ are RelativeLayout rows and map to the *Layout parameters. IDs prefixed
      // tv_ map to the *View text fields, for example tv_user_vipexpire to userVipExpireView.
      id = R.id.rl_user_id;
      RelativeLayout userIdLayout = ViewBindings.findChildViewById(root, id);
      if (userIdLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_nickname;
      RelativeLayout userNicknameLayout = ViewBindings.findChildViewById(root, id);
      if (userNicknameLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_register;
      RelativeLayout userRegisterLayout = ViewBindings.findChildViewById(root, id);
      if (userRegisterLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_vipexpire;
      RelativeLayout userVipExpireLayout = ViewBindings.findChildViewById(root, id);
      if (userVipExpireLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      // This one ID is camelCase, unlike its snake_case neighbours, and must match the layout
      // exactly as written.
      id = R.id.tvDeleteUser;
      TextView deleteUserView = ViewBindings.findChildViewById(root, id);
      if (deleteUserView == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exitView = ViewBindings.findChildViewById(root, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView userIdView = ViewBindings.findChildViewById(root, id);
      if (userIdView == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView userNicknameView = ViewBindings.findChildViewById(root, id);
      if (userNicknameView == null) {
        break missingId;
      }

      id = R.id.tv_user_register;
      TextView userRegisterView = ViewBindings.findChildViewById(root, id);
      if (userRegisterView == null) {
        break missingId;
      }

      id = R.id.tv_user_vipexpire;
      TextView userVipExpireView = ViewBindings.findChildViewById(root, id);
      if (userVipExpireView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityUserBinding((LinearLayout) root, userIdLayout, userNicknameLayout,
          userRegisterLayout, userVipExpireLayout, titleBar, deleteUserView, exitView, userIdView,
          userNicknameView, userRegisterView, userVipExpireView);
    }
    // getResourceName turns the numeric ID into package:id/name so the message says which view is
    // absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
