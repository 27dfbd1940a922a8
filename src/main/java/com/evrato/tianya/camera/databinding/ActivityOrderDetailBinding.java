/*
 * Inflates the order-detail screen and keeps references to its text views, so callers read them
 * without further lookups. The one-argument inflate passes to the three-argument one. That method
 * inflates the layout, attaches the root to the parent only when asked, and then checks eleven ids
 * in a fixed order. The first id that is absent ends with a NullPointerException naming it; when
 * none is absent, the constructor stores the views it needs.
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

public final class ActivityOrderDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView certain;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView partId;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView state;

  /**
   * Receives every view that inflate checks, but stores only the root and nine text views;
   * imgReturn and tvTitle must still exist in the layout for inflate to succeed.
   */
  public ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgReturn, @NonNull TextView tvCertain, @NonNull TextView tvChannel,
      @NonNull TextView tvDatetime, @NonNull TextView tvId, @NonNull TextView tvPackage,
      @NonNull TextView tvPartId, @NonNull TextView tvPrice, @NonNull TextView tvRefresh,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // Each field drops the tv prefix of its argument, e.g. tvCertain becomes certain and tvPackage
    // becomes packageName.
    this.certain = tvCertain;
    this.channel = tvChannel;
    this.datetime = tvDatetime;
    this.id = tvId;
    this.packageName = tvPackage;
    this.partId = tvPartId;
    this.price = tvPrice;
    this.refresh = tvRefresh;
    this.state = tvState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while forcing attachToRoot to false lets the inflater build the root's
    // layout params from that parent; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // A true flag needs a non-null parent, and the root is added as that parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view; e.g. if
    // tv_price is absent, img_return through tv_part_id pass and id is R.id.tv_price.
    missingId: {
      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(root, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.tv_certain;
      TextView tvCertain = ViewBindings.findChildViewById(root, id);
      if (tvCertain == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(root, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(root, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(root, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(root, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_part_id;
      TextView tvPartId = ViewBindings.findChildViewById(root, id);
      if (tvPartId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(root, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(root, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(root, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) root, imgReturn, tvCertain,
          tvChannel, tvDatetime, tvId, tvPackage, tvPartId, tvPrice, tvRefresh, tvState, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string for the error text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
