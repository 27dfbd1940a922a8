/*
 * Inflates an item_task_list card and keeps typed references to its CardView root and five
 * TextViews: the datetime, size and type values plus tv_task_refresh and tv_task_state. inflate
 * checks nine child IDs in a fixed order, three title TextViews and a plain View divider among
 * them, and passes all of them to the constructor, which stores only the five. The root cast to
 * CardView happens only once every child lookup has succeeded.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/** The binding class for the item_task_list layout file. */
public final class ItemTaskListBinding implements ViewBinding {
  /** The root of the item_task_list layout. */
  @NonNull public final CardView rootView;

  /** The view with ID tv_datetime_value. */
  @NonNull public final TextView tvDatetimeValue;

  /** The view with ID tv_size_value. */
  @NonNull public final TextView tvSizeValue;

  /** The view with ID tv_task_refresh. */
  @NonNull public final TextView tvTaskRefresh;

  /** The view with ID tv_task_state. */
  @NonNull public final TextView tvTaskState;

  /** The view with ID tv_type_value. */
  @NonNull public final TextView tvTypeValue;

  /**
   * Parameters follow the lookup order in inflate, so a new argument must be added at the matching
   * position in the constructor call there.
   */
  public ItemTaskListBinding(
      @NonNull CardView rootView, @NonNull TextView tvDatetimeTitle,
      @NonNull TextView tvDatetimeValue, @NonNull TextView tvSizeTitle,
      @NonNull TextView tvSizeValue, @NonNull TextView tvTaskRefresh,
      @NonNull TextView tvTaskState, @NonNull TextView tvTypeTitle, @NonNull TextView tvTypeValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvDatetimeValue = tvDatetimeValue;
    this.tvSizeValue = tvSizeValue;
    this.tvTaskRefresh = tvTaskRefresh;
    this.tvTaskState = tvTaskState;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_task_list layout without a parent. */
  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_task_list layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemTaskListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // false keeps the inflater from attaching, so the card itself is returned and root, if any,
    // only provides layout parameters.
    View view = inflater.inflate(R.layout.item_task_list, root, false);
    if (attachToRoot) {
      // A null root here throws when attachToRoot is true; attachment precedes the checks, so a
      // failed check leaves the card in root.
      root.addView(view);
    }
    // id is overwritten before each lookup and read only after a break, so it always names the
    // check that failed.
    int id;
    missingId:
    {
      id = R.id.tv_datetime_title;
      TextView tvDatetimeTitle = ViewBindings.findChildViewById(view, id);
      if (tvDatetimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_datetime_value;
      TextView tvDatetimeValue = ViewBindings.findChildViewById(view, id);
      if (tvDatetimeValue == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = ViewBindings.findChildViewById(view, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_size_value;
      TextView tvSizeValue = ViewBindings.findChildViewById(view, id);
      if (tvSizeValue == null) {
        break missingId;
      }

      id = R.id.tv_task_refresh;
      TextView tvTaskRefresh = ViewBindings.findChildViewById(view, id);
      if (tvTaskRefresh == null) {
        break missingId;
      }

      id = R.id.tv_task_state;
      TextView tvTaskState = ViewBindings.findChildViewById(view, id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(view, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(view, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // viewDivider is typed as plain View, so any widget with the view_divider ID satisfies this
      // check.
      View viewDivider = ViewBindings.findChildViewById(view, id);
      if (viewDivider == null) {
        break missingId;
      }

      CardView rootView2 = (CardView) view;

      return new ItemTaskListBinding(rootView2, tvDatetimeTitle, tvDatetimeValue, tvSizeTitle,
          tvSizeValue, tvTaskRefresh, tvTaskState, tvTypeTitle, tvTypeValue, viewDivider);
    }
    // Only the first absent ID is reported: if tv_size_title and tv_type_title were both missing,
    // the message names tv_size_title because it is checked first.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
