/*
 * Binds R.layout.fragment_test_segment, which has no required children, so the binding exposes
 * only its ConstraintLayout root. inflate inflates the layout, optionally attaches it, checks that
 * the root is non-null, and casts it.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrato.tianya.camera.R;

public final class FragmentTestSegmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentTestSegmentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentTestSegmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTestSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately from inflation, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's top element is not a ConstraintLayout.
    return new FragmentTestSegmentBinding((ConstraintLayout) root);
  }
}
