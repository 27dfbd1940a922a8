/*
 * Binds the filter screen: inflate builds the layout, finds an image, a title bar, two clickable
 * rows and a filter RecyclerView, and passes them with the LinearLayout root to the constructor. A
 * missing view stops the sequence at once; the labeled block exits and the last id assigned names
 * it in the thrown exception.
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

import com.evrato.camera.ui.views.TitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout llChooseImg;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order puts titleBar second, unlike the field order, so a direct caller must
   * follow this constructor's order.
   */
  public ActivityFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFilter,
      @NonNull TitleBar titleBar, @NonNull LinearLayout llChooseImg,
      @NonNull LinearLayout llSave, @NonNull RecyclerView recyclerFilter) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.titleBar = titleBar;
    this.llChooseImg = llChooseImg;
    this.llSave = llSave;
    this.recyclerFilter = recyclerFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attaching is done by hand below, and attachToParent set to true
    // requires a non-null parent.
    View rootView = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      // The titleBar field is read from the view with id layout_title; renaming that id in the
      // layout makes inflate throw.
      id = R.id.layout_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ll_choose_img;
      LinearLayout llChooseImg = ViewBindings.findChildViewById(rootView, id);
      if (llChooseImg == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a LinearLayout.
      return new ActivityFilterBinding((LinearLayout) rootView, imgFilter, titleBar, llChooseImg,
          llSave, recyclerFilter);
    }
    // getResourceName turns the id that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
