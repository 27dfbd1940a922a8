/*
 * Inflates the item_order_list row and keeps typed references to its ConstraintLayout root and
 * five TextViews: the channel, id and state values, the name and the price. The inflate path
 * checks eleven TextView IDs in a fixed order, labels, price unit and time views included, and
 * passes all eleven to the constructor, which keeps only those five as fields. A layout change
 * that removes any of the eleven IDs therefore makes inflation throw, even for views the binding
 * does not expose.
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

import com.evrato.tianya.camera.R;

/** The binding class for the item_order_list layout file. */
public final class ItemOrderListBinding implements ViewBinding {
  /** The root of the item_order_list layout. */
  @NonNull public final ConstraintLayout rootView;

  /** The view with ID tv_order_channel_value. */
  @NonNull public final TextView tvOrderChannelValue;

  /** The view with ID tv_order_id_value. */
  @NonNull public final TextView tvOrderIdValue;

  /** The view with ID tv_order_name. */
  @NonNull public final TextView tvOrderName;

  /** The view with ID tv_order_price. */
  @NonNull public final TextView tvOrderPrice;

  /** The view with ID tv_order_state_value. */
  @NonNull public final TextView tvOrderStateValue;

  /**
   * Parameters arrive in lookup order; exposing another view means adding a field and assigning
   * the matching parameter here.
   */
  public ItemOrderListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderChannel,
      @NonNull TextView tvOrderChannelValue,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderIdValue,
      @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderPriceUnit,
      @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderStateValue,
      @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeValue) {
    this.rootView = rootView;
    this.tvOrderChannelValue = tvOrderChannelValue;
    this.tvOrderIdValue = tvOrderIdValue;
    this.tvOrderName = tvOrderName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStateValue = tvOrderStateValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_order_list layout without a parent. */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_order_list layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemOrderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation never attaches through the inflater; root, if non-null, only shapes the layout
    // parameters, and attaching is done explicitly so the returned root is the item.
    View view = inflater.inflate(R.layout.item_order_list, root, false);
    // A null root with attachToRoot true throws at addView, and because this runs before the
    // checks, a missing ID still leaves the view attached.
    if (attachToRoot) {
      root.addView(view);
    }
    // id is reassigned before every lookup, so it always holds the ID of the check that broke out;
    // with the first ten views present and tv_order_time_value missing, the message names
    // tv_order_time_value.
    int id;
    missingId:
    {
      id = R.id.tv_order_channel;
      TextView tvOrderChannel = ViewBindings.findChildViewById(view, id);
      if (tvOrderChannel == null) {
        break missingId;
      }

      id = R.id.tv_order_channel_value;
      TextView tvOrderChannelValue = ViewBindings.findChildViewById(view, id);
      if (tvOrderChannelValue == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(view, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_id_value;
      TextView tvOrderIdValue = ViewBindings.findChildViewById(view, id);
      if (tvOrderIdValue == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(view, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(view, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price_unit;
      TextView tvOrderPriceUnit = ViewBindings.findChildViewById(view, id);
      if (tvOrderPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(view, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_state_value;
      TextView tvOrderStateValue = ViewBindings.findChildViewById(view, id);
      if (tvOrderStateValue == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(view, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_value;
      TextView tvOrderTimeValue = ViewBindings.findChildViewById(view, id);
      if (tvOrderTimeValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root fails
      // here with ClassCastException rather than the missing-ID error.
      return new ItemOrderListBinding((ConstraintLayout) view, tvOrderChannel,
          tvOrderChannelValue, tvOrderId, tvOrderIdValue, tvOrderName, tvOrderPrice,
          tvOrderPriceUnit, tvOrderState, tvOrderStateValue, tvOrderTime, tvOrderTimeValue);
    }
    // The first missing ID in check order is reported; later IDs are never examined once a break
    // occurs.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
