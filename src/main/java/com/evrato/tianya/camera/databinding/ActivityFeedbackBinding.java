/*
 * Binds the feedback screen: inflate creates the tree, requires two cards, a title bar and an
 * email text view, and returns them in one binding with the LinearLayout root. Lookups run in a
 * fixed order under a labeled block; the first null result breaks out, and the id it was seeking
 * is turned into a resource name for a NullPointerException.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardEmail;

  @NonNull
  public final CardView cardWx;

  @NonNull
  public final DarkTitleBar titleBar;

  @NonNull
  public final TextView tvEmail;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull CardView cardEmail,
      @NonNull CardView cardWx, @NonNull DarkTitleBar titleBar, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.cardEmail = cardEmail;
    this.cardWx = cardWx;
    this.titleBar = titleBar;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching, so attaching, when asked for, is done
    // below and needs a non-null parent.
    View rootView = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Card lookups come first, so a layout missing both a card and tv_email reports the card.
      id = R.id.card_email;
      CardView cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.card_wx;
      CardView cardWx = ViewBindings.findChildViewById(rootView, id);
      if (cardWx == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, cardEmail, cardWx, titleBar,
          tvEmail);
    }
    // Only reachable by break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
