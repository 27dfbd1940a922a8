/*
 * Binds a small loading layout whose only bound view is its FrameLayout root. inflate just
 * inflates the layout, adds it to a parent if asked and wraps it. There are no child lookups, so
 * nothing can be reported missing.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.tianya.camera.R;

import androidx.viewbinding.ViewBinding;

/** The binding class for the base_dialog_loading_small layout file, which has only its root. */
public final class BaseDialogLoadingSmallBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public BaseDialogLoadingSmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLoadingSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLoadingSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating without attaching and then adding by hand returns the FrameLayout itself. root
    // must not be null when attachToRoot is true.
    View view = inflater.inflate(R.layout.base_dialog_loading_small, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new BaseDialogLoadingSmallBinding((FrameLayout) view);
  }
}
