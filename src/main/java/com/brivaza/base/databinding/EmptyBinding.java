/*
 * Binds a layout that has nothing but a FrameLayout root, giving callers a ViewBinding with no
 * child views. inflate makes no lookups, so it cannot fail on a missing id.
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

/** The binding class for the empty layout file, which has only its root. */
public final class EmptyBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  public EmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated without attaching and then added by hand, so the returned root is the
    // FrameLayout. root must not be null when attachToRoot is true.
    View view = inflater.inflate(R.layout.empty, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new EmptyBinding((FrameLayout) view);
  }
}
