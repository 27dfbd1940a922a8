/*
 * Binds the age screen's layout: inflate builds the tree, then fetches two images, a RecyclerView
 * and a title bar in that order and wraps them with the LinearLayout root. A failed lookup breaks
 * out of the labeled block with id still holding the id it looked for, and the exception message
 * is built from that id.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityAgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final RecyclerView rvAge;

  @NonNull
  public final DarkTitleBar titleBar;

  public ActivityAgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChoose,
      @NonNull ImageView imgShow, @NonNull RecyclerView rvAge, @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgShow = imgShow;
    this.rvAge = rvAge;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout
    // parameters. The addView below needs a non-null parent whenever attachToParent is true.
    View rootView = inflater.inflate(R.layout.activity_age, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Lookups run in this order, so if img_choose and rv_age were both absent, the error would
      // name img_choose only.
      id = R.id.img_choose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.rv_age;
      RecyclerView rvAge = ViewBindings.findChildViewById(rootView, id);
      if (rvAge == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAgeBinding((LinearLayout) rootView, imgChoose, imgShow, rvAge, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
