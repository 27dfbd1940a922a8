/*
 * Inflates the VIP purchase layout and binds its header image, package and rights lists, and the
 * read, pay and skip texts. The three-argument inflate looks up six child IDs in order. It throws
 * a NullPointerException naming the first absent one, so the constructor only ever receives found
 * views. getRoot returns the RelativeLayout at the top of the layout.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.activity_vip 对应的
 * ViewBinding 类
 */
public final class ActivityVipBinding implements ViewBinding {
  /**
   * 根视图
   */
  public final RelativeLayout rootLayout;

  public final ImageView imgVip;

  /**
   * 套餐列表
   */
  public final RecyclerView packageList;

  /**
   * 权益列表
   */
  public final RecyclerView rightsList;

  public final TextView userReadText;

  /**
   * 支付
   */
  public final TextView vipPayText;

  public final TextView vipSkipText;

  /**
   * Parameters arrive in the same order inflate finds them, and each one is stored in the matching
   * field.
   */
  public ActivityVipBinding(
      RelativeLayout rootLayout,
      ImageView imgVip,
      RecyclerView packageList,
      RecyclerView rightsList,
      TextView userReadText,
      TextView vipPayText,
      TextView vipSkipText) {
    this.rootLayout = rootLayout;
    this.imgVip = imgVip;
    this.packageList = packageList;
    this.rightsList = rightsList;
    this.userReadText = userReadText;
    this.vipPayText = vipPayText;
    this.vipSkipText = vipSkipText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false at inflation; a non-null parent only shapes layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaving this block early skips the constructor, and id then holds the ID that was not found.
    missingId: {
      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(root, id);
      if (imgVip == null) {
        break missingId;
      }

      // rv_package feeds packageList and rv_rights feeds rightsList, so the snake_case IDs do not
      // match the field names.
      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(root, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rv_rights;
      RecyclerView rvRights = ViewBindings.findChildViewById(root, id);
      if (rvRights == null) {
        break missingId;
      }

      id = R.id.tv_user_read;
      TextView tvUserRead = ViewBindings.findChildViewById(root, id);
      if (tvUserRead == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay;
      TextView tvVipPay = ViewBindings.findChildViewById(root, id);
      if (tvVipPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_skip;
      TextView tvVipSkip = ViewBindings.findChildViewById(root, id);
      if (tvVipSkip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout.
      return new ActivityVipBinding((RelativeLayout) root, imgVip, rvPackage, rvRights,
          tvUserRead, tvVipPay, tvVipSkip);
    }
    // Converts the failing ID into its package:id/name form for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
