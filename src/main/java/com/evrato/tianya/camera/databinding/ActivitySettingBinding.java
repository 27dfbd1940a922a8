/*
 * Inflates the settings screen and keeps its seven setting rows, each a LinearLayout, together
 * with the dark title bar. inflate checks the seven ll_setting ids and then title_bar. The first
 * one not found under the root ends with a NullPointerException carrying its resource name. When
 * all eight are found the constructor stores them with the root, so callers can attach handlers to
 * each row directly.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivitySettingBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettingAgreement;

  @NonNull
  public final LinearLayout llSettingCache;

  @NonNull
  public final LinearLayout llSettingFeedback;

  @NonNull
  public final LinearLayout llSettingNet;

  @NonNull
  public final LinearLayout llSettingPrivacy;

  @NonNull
  public final LinearLayout llSettingRecord;

  @NonNull
  public final LinearLayout llSettingUser;

  @NonNull
  public final DarkTitleBar titleBar;

  /**
   * Every argument is kept; the eight views arrive in the same order inflate checks them.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingAgreement, @NonNull LinearLayout llSettingCache,
      @NonNull LinearLayout llSettingFeedback, @NonNull LinearLayout llSettingNet,
      @NonNull LinearLayout llSettingPrivacy, @NonNull LinearLayout llSettingRecord,
      @NonNull LinearLayout llSettingUser, @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.llSettingAgreement = llSettingAgreement;
    this.llSettingCache = llSettingCache;
    this.llSettingFeedback = llSettingFeedback;
    this.llSettingNet = llSettingNet;
    this.llSettingPrivacy = llSettingPrivacy;
    this.llSettingRecord = llSettingRecord;
    this.llSettingUser = llSettingUser;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout params
    // without adding it; adding follows attachToParent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent needs a non-null parent, and the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is assigned before every lookup, so a break leaves it on the first missing view; e.g. if
    // agreement, cache and feedback rows exist but ll_setting_net does not, id is
    // R.id.ll_setting_net when the block ends and later ids are never checked.
    missingId: {
      id = R.id.ll_setting_agreement;
      LinearLayout llSettingAgreement = ViewBindings.findChildViewById(root, id);
      if (llSettingAgreement == null) {
        break missingId;
      }

      id = R.id.ll_setting_cache;
      LinearLayout llSettingCache = ViewBindings.findChildViewById(root, id);
      if (llSettingCache == null) {
        break missingId;
      }

      id = R.id.ll_setting_feedback;
      LinearLayout llSettingFeedback = ViewBindings.findChildViewById(root, id);
      if (llSettingFeedback == null) {
        break missingId;
      }

      id = R.id.ll_setting_net;
      LinearLayout llSettingNet = ViewBindings.findChildViewById(root, id);
      if (llSettingNet == null) {
        break missingId;
      }

      id = R.id.ll_setting_privacy;
      LinearLayout llSettingPrivacy = ViewBindings.findChildViewById(root, id);
      if (llSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_setting_record;
      LinearLayout llSettingRecord = ViewBindings.findChildViewById(root, id);
      if (llSettingRecord == null) {
        break missingId;
      }

      id = R.id.ll_setting_user;
      LinearLayout llSettingUser = ViewBindings.findChildViewById(root, id);
      if (llSettingUser == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; the cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) root, llSettingAgreement, llSettingCache,
          llSettingFeedback, llSettingNet, llSettingPrivacy, llSettingRecord, llSettingUser,
          titleBar);
    }
    // The numeric id is converted to its package:type/name string so the message names the row or
    // bar that is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
