/*
 * Wraps the item_filter layout so callers get typed references to its LinearLayout root, two
 * ImageViews and a TextView without calling findViewById. Bindings come from the static inflate
 * methods, which look up each required ID in a fixed order and either build the binding or throw,
 * naming the first ID that was not found.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/** The binding class for the item_filter layout file. */
public final class ItemFilterBinding implements ViewBinding {
  /** The root of the item_filter layout. */
  @NonNull public final LinearLayout rootView;

  /** The view with ID img_filter_border. */
  @NonNull public final ImageView imgFilterBorder;

  /** The view with ID img_item_filter. */
  @NonNull public final ImageView imgItemFilter;

  /** The view with ID tv_item_filter. */
  @NonNull public final TextView tvItemFilter;

  public ItemFilterBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imgFilterBorder,
      @NonNull ImageView imgItemFilter,
      @NonNull TextView tvItemFilter) {
    this.rootView = rootView;
    this.imgFilterBorder = imgFilterBorder;
    this.imgItemFilter = imgItemFilter;
    this.tvItemFilter = tvItemFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_filter layout without a parent. */
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_filter layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the item itself; root only supplies
    // layout parameters here.
    View view = inflater.inflate(R.layout.item_filter, root, false);
    if (attachToRoot) {
      // A true attachToRoot needs a non-null root, and the view is added before any ID is checked.
      root.addView(view);
    }
    // id keeps the last ID tried, so after a break it names the missing view; with img_item_filter
    // absent, id equals R.id.img_item_filter when the error is built.
    int id;
    missingId:
    {
      id = R.id.img_filter_border;
      ImageView imgFilterBorder = ViewBindings.findChildViewById(view, id);
      if (imgFilterBorder == null) {
        break missingId;
      }

      id = R.id.img_item_filter;
      ImageView imgItemFilter = ViewBindings.findChildViewById(view, id);
      if (imgItemFilter == null) {
        break missingId;
      }

      id = R.id.tv_item_filter;
      TextView tvItemFilter = ViewBindings.findChildViewById(view, id);
      if (tvItemFilter == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayout) view, imgFilterBorder, imgItemFilter,
          tvItemFilter);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
