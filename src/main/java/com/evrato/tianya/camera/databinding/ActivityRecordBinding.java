/*
 * Inflates the record screen and exposes its RecyclerView and dark title bar. inflate checks
 * rv_record and then title_bar under the new root, throws a NullPointerException naming the first
 * one not found, and otherwise returns both wrapped with the root.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityRecordBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final DarkTitleBar titleBar;

  public ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecord,
      @NonNull DarkTitleBar titleBar) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows the flag below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is updated before each lookup, so when rv_record is present but title_bar is not, the
    // break leaves id at R.id.title_bar.
    missingId: {
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(root, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityRecordBinding((LinearLayout) root, rvRecord, titleBar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
