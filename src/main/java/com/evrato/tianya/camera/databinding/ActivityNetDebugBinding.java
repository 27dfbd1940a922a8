/*
 * Binds the network-debug screen: inflate builds the layout, requires two buttons and two text
 * views under a LinearLayoutCompat root, and exposes the root and tvResult as fields. Lookups
 * share one id variable inside a labeled block, so the first missing view ends the sequence and is
 * named in a NullPointerException.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class ActivityNetDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvResult;

  /**
   * The arguments follow the lookup order in inflate, with tvResult last.
   */
  public ActivityNetDebugBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnChangeBaseUrl, @NonNull Button btnRefreshKey, @NonNull TextView tvCurrentUrl,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true, the addView below needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.activity_net_debug, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Both buttons are checked before the text views, so a layout missing one of each reports
      // the button.
      id = R.id.btnChangeBaseUrl;
      Button btnChangeBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBaseUrl == null) {
        break missingId;
      }

      id = R.id.btnRefreshKey;
      Button btnRefreshKey = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshKey == null) {
        break missingId;
      }

      id = R.id.tvCurrentUrl;
      TextView tvCurrentUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUrl == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new ActivityNetDebugBinding((LinearLayoutCompat) rootView, btnChangeBaseUrl,
          btnRefreshKey, tvCurrentUrl, tvResult);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
