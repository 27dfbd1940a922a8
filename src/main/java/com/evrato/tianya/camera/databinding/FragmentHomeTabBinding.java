/*
 * Wraps the tab page layout, R.layout.fragment_home_tab, and exposes its FrameLayout root and the
 * RecyclerView inside it. inflate inflates the layout and optionally attaches it to a parent. If
 * rv_home_tab is absent, it throws a NullPointerException naming that id.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class FragmentHomeTabBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView rvHomeTab;

  public FragmentHomeTabBinding(FrameLayout rootView, RecyclerView rvHomeTab) {
    this.rootView = rootView;
    this.rvHomeTab = rvHomeTab;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentHomeTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides LayoutParams here. Attaching is done separately, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Breaking out of this block skips the return, and id still holds R.id.rv_home_tab for the
    // error message.
    missingId: {
      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = ViewBindings.findChildViewById(root, id);
      if (rvHomeTab == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new FragmentHomeTabBinding((FrameLayout) root, rvHomeTab);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
