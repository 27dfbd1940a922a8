/*
 * Binds the settings layout, R.layout.fragment_setting, and exposes only its ConstraintLayout
 * root. inflate still requires a child with id tv and throws a NullPointerException naming it if
 * it is absent. The TextView it finds is handed to the constructor, which keeps only the root.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class FragmentSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FragmentSettingBinding(ConstraintLayout rootView, TextView tv) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(root, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) root, tv);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
