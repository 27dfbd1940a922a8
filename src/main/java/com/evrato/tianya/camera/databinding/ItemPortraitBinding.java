/*
 * Inflates item_portrait and exposes its LinearLayout root, two ImageViews and a TextView.
 * Construction goes through inflate, which requires img_item_portrait, img_portrait_border and
 * tv_item_porttrait to be present, checked in that order, before calling the constructor.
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

/** The binding class for the item_portrait layout file. */
public final class ItemPortraitBinding implements ViewBinding {
  /** The root of the item_portrait layout. */
  @NonNull public final LinearLayout rootView;

  /** The view with ID img_item_portrait. */
  @NonNull public final ImageView imgItemPortrait;

  /** The view with ID img_portrait_border. */
  @NonNull public final ImageView imgPortraitBorder;

  /** The view with ID tv_item_porttrait. */
  @NonNull public final TextView tvItemPortrait;

  public ItemPortraitBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView imgItemPortrait,
      @NonNull ImageView imgPortraitBorder, @NonNull TextView tvItemPortrait) {
    this.rootView = rootView;
    this.imgItemPortrait = imgItemPortrait;
    this.imgPortraitBorder = imgPortraitBorder;
    this.tvItemPortrait = tvItemPortrait;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_portrait layout without a parent. */
  @NonNull
  public static ItemPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the view is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /** Inflates the item_portrait layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is never forwarded to the inflater, so this always yields the inflated
    // LinearLayout rather than root.
    View view = inflater.inflate(R.layout.item_portrait, root, false);
    if (attachToRoot) {
      // Requires a non-null root when attachToRoot is true; the view is attached before its
      // children are checked.
      root.addView(view);
    }
    int id;
    missingId:
    {
      id = R.id.img_item_portrait;
      ImageView imgItemPortrait = ViewBindings.findChildViewById(view, id);
      if (imgItemPortrait == null) {
        break missingId;
      }

      id = R.id.img_portrait_border;
      ImageView imgPortraitBorder = ViewBindings.findChildViewById(view, id);
      if (imgPortraitBorder == null) {
        break missingId;
      }

      // The ID tv_item_porttrait must match the layout's spelling exactly, or this check fails and
      // inflation throws.
      id = R.id.tv_item_porttrait;
      TextView tvItemPortrait = ViewBindings.findChildViewById(view, id);
      if (tvItemPortrait == null) {
        break missingId;
      }

      return new ItemPortraitBinding((LinearLayout) view, imgItemPortrait, imgPortraitBorder,
          tvItemPortrait);
    }
    // The reported name comes from id, which the failed check set last; with both images present
    // and the text view absent, the message names tv_item_porttrait.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
