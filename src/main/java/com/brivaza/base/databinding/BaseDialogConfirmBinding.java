/*
 * Binds a confirm dialog layout: a LinearLayout root holding a title, a message and three text
 * buttons. The static inflate methods build the view tree and look up each child by id in a fixed
 * order. They either return a binding with all five views or throw with the name of the first id
 * that is missing. getRoot hands the root to whatever shows the dialog.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.tianya.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The binding class for the base_dialog_confirm layout file. */
public final class BaseDialogConfirmBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView buttonLeft;

  @NonNull public final TextView buttonMiddle;

  @NonNull public final TextView buttonRight;

  public BaseDialogConfirmBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMessage,
      @NonNull TextView buttonLeft, @NonNull TextView buttonMiddle, @NonNull TextView buttonRight) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.buttonLeft = buttonLeft;
    this.buttonMiddle = buttonMiddle;
    this.buttonRight = buttonRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the layout's own LinearLayout
    // rather than the parent, and that view can be cast. The parent, when given, still supplies
    // the layout params.
    View view = inflater.inflate(R.layout.base_dialog_confirm, root, false);
    // When attachToRoot is true, root must not be null, or addView throws a NullPointerException.
    if (attachToRoot) {
      root.addView(view);
    }
    // id is reassigned before every lookup, so after a break it holds the id of the view that was
    // not found.
    int id;
    // Any lookup that finds nothing breaks out of this block and skips the return, which leads
    // straight to the throw below.
    missingId:
    {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(view, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.button_left;
      TextView buttonLeft = ViewBindings.findChildViewById(view, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_middle;
      TextView buttonMiddle = ViewBindings.findChildViewById(view, id);
      if (buttonMiddle == null) {
        break missingId;
      }

      id = R.id.button_right;
      TextView buttonRight = ViewBindings.findChildViewById(view, id);
      if (buttonRight == null) {
        break missingId;
      }

      // The cast holds only while the layout's root element is a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new BaseDialogConfirmBinding((LinearLayout) view, tvTitle, tvMessage, buttonLeft,
          buttonMiddle, buttonRight);
    }
    // Turns the numeric id into its resource name, such as package:id/tv_message, so the error
    // message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
