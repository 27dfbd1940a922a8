/*
 * Connects the cartoon screen's layout to typed fields: inflate creates the tree, requires two
 * images, a style RecyclerView and a title bar, and returns them inside one binding whose getRoot
 * gives the LinearLayout root. The first id not found stops the sequence and is reported by
 * resource name in a NullPointerException, so no half-filled binding is ever returned.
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

public final class ActivityCartoonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final DarkTitleBar titleBar;

  public ActivityCartoonBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgChoose,
      @NonNull ImageView imgShow, @NonNull RecyclerView rvStyle, @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgShow = imgShow;
    this.rvStyle = rvStyle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens manually, and attachToParent set to true
    // with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.activity_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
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

      // rv_style must exist under the root even if it is never populated, or inflate throws.
      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a LinearLayout.
      return new ActivityCartoonBinding((LinearLayout) rootView, imgChoose, imgShow, rvStyle,
          titleBar);
    }
    // Only a break reaches this point; id then holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
