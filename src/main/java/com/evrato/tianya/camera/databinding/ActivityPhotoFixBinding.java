/*
 * Inflates the photo-fix screen and exposes its image view and dark title bar. inflate checks
 * img_choose and then title_bar under the new root, throws a NullPointerException naming the first
 * one missing, and otherwise wraps both in the binding.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityPhotoFixBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final DarkTitleBar titleBar;

  public ActivityPhotoFixBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChoose,
      @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Because id is assigned before each lookup, a missing title_bar leaves id at R.id.title_bar
    // for the message.
    missingId: {
      id = R.id.img_choose;
      ImageView imgChoose = ViewBindings.findChildViewById(root, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout for this cast.
      return new ActivityPhotoFixBinding((LinearLayout) root, imgChoose, titleBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
