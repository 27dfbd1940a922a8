/*
 * Inflates the result screen and keeps an image view, a zoomable PhotoView, a switch and a dark
 * title bar. inflate checks img, photoview, switch_original and title_bar in that order. The first
 * one absent raises a NullPointerException with its resource name; when all four are present they
 * are passed to the constructor and stored.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityResultBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SwitchCompat switchOriginal;

  @NonNull
  public final DarkTitleBar titleBar;

  /**
   * All four child views are stored; note that the photoview id becomes the photoView field.
   */
  public ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull PhotoView photoView, @NonNull SwitchCompat switchOriginal,
      @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.img = img;
    this.photoView = photoView;
    this.switchOriginal = switchOriginal;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent only shapes the root's layout params; attaching is decided by
    // attachToParent, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each id is set before its lookup, so if img and photoview exist but switch_original does
    // not, the break leaves id at R.id.switch_original.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoView = ViewBindings.findChildViewById(root, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.switch_original;
      SwitchCompat switchOriginal = ViewBindings.findChildViewById(root, id);
      if (switchOriginal == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs a LinearLayout at the top of the layout.
      return new ActivityResultBinding((LinearLayout) root, img, photoView, switchOriginal,
          titleBar);
    }
    // The failed id is turned into its package:type/name string for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
