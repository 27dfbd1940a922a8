/*
 * Inflates a layout with no bound children and wraps its ConstraintLayout root, so only getRoot is
 * offered.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.activity_wxentry 对应的
 * ViewBinding 类
 */
public final class ActivityWxentryBinding implements ViewBinding {
  /**
   * 根视图
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root alone; there are no child views to look up.
   */
  public ActivityWxentryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; any attaching is done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_wxentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Rejects a null root before the cast, with the message rootView.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a ConstraintLayout.
    return new ActivityWxentryBinding((ConstraintLayout) root);
  }
}
