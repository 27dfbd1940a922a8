/*
 * Inflates the splash screen, whose root is a FrameLayout, and keeps its enter button, an inner
 * FrameLayout container and a gradient-coloured text view. inflate checks btnEnter, containerIcon,
 * splashContainer and tvAppInfo in order. The first one absent raises a NullPointerException with
 * its resource name; otherwise the binding is built.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.GradientColorTextView;
import com.evrato.tianya.camera.R;

public final class ActivitySplashBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final GradientColorTextView tvAppInfo;

  /**
   * containerIcon must be present for inflate to succeed, yet no field keeps it; the other three
   * views are stored.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull Button btnEnter,
      @NonNull CardView containerIcon, @NonNull FrameLayout splashContainer,
      @NonNull GradientColorTextView tvAppInfo) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.splashContainer = splashContainer;
    this.tvAppInfo = tvAppInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching depends on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each id is set before its lookup, so if btnEnter is found but containerIcon is not, the
    // break leaves id at R.id.containerIcon.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(root, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.containerIcon;
      CardView containerIcon = ViewBindings.findChildViewById(root, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = ViewBindings.findChildViewById(root, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tvAppInfo;
      GradientColorTextView tvAppInfo = ViewBindings.findChildViewById(root, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      // Unlike the other screens, the cast here needs a FrameLayout at the top of the layout.
      return new ActivitySplashBinding((FrameLayout) root, btnEnter, containerIcon,
          splashContainer, tvAppInfo);
    }
    // The resource name of the failed id goes into the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
