/*
 * Binds one row of the selection list: a title TextView and a CheckBox under a LinearLayout root.
 * inflate finds the title first and then the check box. It returns both together or throws with
 * the name of the first one that is missing.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrato.tianya.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The binding class for the item_dialog_select_list layout file. */
public final class ItemDialogSelectListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView tvSelectItemTitle;

  @NonNull public final CheckBox cbSelectItem;

  public ItemDialogSelectListBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvSelectItemTitle,
      @NonNull CheckBox cbSelectItem) {
    this.rootView = rootView;
    this.tvSelectItemTitle = tvSelectItemTitle;
    this.cbSelectItem = cbSelectItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, so the row's own root is returned; a given parent
    // only lends its layout params.
    View view = inflater.inflate(R.layout.item_dialog_select_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // id holds the id being looked up, so after a break it is the missing one.
    int id;
    missingId:
    {
      id = R.id.tv_select_item_title;
      TextView tvSelectItemTitle = ViewBindings.findChildViewById(view, id);
      if (tvSelectItemTitle == null) {
        break missingId;
      }

      id = R.id.cb_select_item;
      CheckBox cbSelectItem = ViewBindings.findChildViewById(view, id);
      if (cbSelectItem == null) {
        break missingId;
      }

      // The cast holds only while the row layout's root is a LinearLayout.
      return new ItemDialogSelectListBinding((LinearLayout) view, tvSelectItemTitle, cbSelectItem);
    }
    // If the title is missing, the check box is never looked up, and the message names the title's
    // id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
