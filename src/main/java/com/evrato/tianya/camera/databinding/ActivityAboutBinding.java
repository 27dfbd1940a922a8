/*
 * Binds the about-screen layout to typed view fields. inflate builds the view tree and looks up
 * six required children by id in a fixed order, then passes them with the root to the constructor.
 * All lookups share one id variable, so when any lookup fails the labeled block exits and that id
 * names the missing view in the thrown exception. The one-argument overload delegates with no
 * parent and no attaching.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvVersionCheck;

  public ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DarkTitleBar titleBar, @NonNull TextView tvAppName, @NonNull TextView tvChannel,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvDeveloper,
      @NonNull TextView tvVersionCheck) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvChannel = tvChannel;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeveloper = tvDeveloper;
    this.tvVersionCheck = tvVersionCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the inflated root, the same object that inflate adds to the parent when attaching is
    // requested.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done just below, and attachToParent set to true needs a non-null parent, or
    // addView throws NullPointerException.
    View rootView = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first id that was not
      // found. findChildViewById searches below the root, not the root itself.
      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      TextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_version_check;
      TextView tvVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCheck == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, titleBar, tvAppName, tvChannel,
          tvCurrentVersion, tvDeveloper, tvVersionCheck);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name, so a missing tv_channel is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
