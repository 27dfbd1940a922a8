/*
 * Inflates the item_record card and exposes its CardView root, one ImageView and two TextViews for
 * time and type. Its inflate method checks the three child IDs first and casts the root to
 * CardView only after all are found.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/** The binding class for the item_record layout file. */
public final class ItemRecordBinding implements ViewBinding {
  /** The root of the item_record layout. */
  @NonNull public final CardView rootView;

  /** The view with ID img_item_record. */
  @NonNull public final ImageView imgItemRecord;

  /** The view with ID tv_item_record_time. */
  @NonNull public final TextView tvItemRecordTime;

  /** The view with ID tv_item_record_type. */
  @NonNull public final TextView tvItemRecordType;

  public ItemRecordBinding(
      @NonNull CardView rootView, @NonNull ImageView imgItemRecord,
      @NonNull TextView tvItemRecordTime, @NonNull TextView tvItemRecordType) {
    this.rootView = rootView;
    this.imgItemRecord = imgItemRecord;
    this.tvItemRecordTime = tvItemRecordTime;
    this.tvItemRecordType = tvItemRecordType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_record layout without a parent. */
  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_record layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is told not to attach, so the item is returned whatever root is; root only
    // supplies layout parameters.
    View view = inflater.inflate(R.layout.item_record, root, false);
    if (attachToRoot) {
      // root must be non-null for attachToRoot true, and the view is attached before the checks
      // run.
      root.addView(view);
    }
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor call.
    missingId:
    {
      id = R.id.img_item_record;
      ImageView imgItemRecord = ViewBindings.findChildViewById(view, id);
      if (imgItemRecord == null) {
        break missingId;
      }

      id = R.id.tv_item_record_time;
      TextView tvItemRecordTime = ViewBindings.findChildViewById(view, id);
      if (tvItemRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_item_record_type;
      TextView tvItemRecordType = ViewBindings.findChildViewById(view, id);
      if (tvItemRecordType == null) {
        break missingId;
      }

      // Casting after the lookups means a missing child is reported by ID before a non-CardView
      // root could raise ClassCastException.
      CardView rootView2 = (CardView) view;

      return new ItemRecordBinding(rootView2, imgItemRecord, tvItemRecordTime, tvItemRecordType);
    }
    // With img_item_record present and tv_item_record_time missing, id still holds
    // R.id.tv_item_record_time, and the type check is never reached.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
