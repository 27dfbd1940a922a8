/*
 * Inflates the result screen variant that has a download text view. It keeps the image view, the
 * original-image switch, the dark title bar and that text view. inflate checks img,
 * switch_original, title_bar and tv_download in order. The first one missing ends with a
 * NullPointerException naming it; otherwise all four are stored with the root.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivitySdResultBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SwitchCompat switchOriginal;

  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvDownload;

  /**
   * Each argument is stored in the field of the same name, so every view that inflate checks stays
   * reachable.
   */
  public ActivitySdResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull SwitchCompat switchOriginal, @NonNull DarkTitleBar titleBar,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.img = img;
    this.switchOriginal = switchOriginal;
    this.titleBar = titleBar;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; the root is attached later, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sd_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Because id changes before each lookup, a missing tv_download after three successful checks
    // leaves id at R.id.tv_download.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(root, id);
      if (img == null) {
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

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(root, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout for this cast.
      return new ActivitySdResultBinding((LinearLayout) root, img, switchOriginal, titleBar,
          tvDownload);
    }
    // getResourceName gives a readable name for the missing id in the error.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
