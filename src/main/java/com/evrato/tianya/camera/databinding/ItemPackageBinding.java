/*
 * Inflates the item_package card and keeps typed references to its ConstraintLayout root, an inner
 * cl_card ConstraintLayout and four TextViews for daily, name, price and original price. rootView
 * and rootLayout are filled with the same object, so either refers to the outer layout. The
 * inflate path checks six IDs, including tv_package_price_unit, which the constructor takes but
 * does not store.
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

/** The binding class for the item_package layout file. */
public final class ItemPackageBinding implements ViewBinding {
  /** The root of the item_package layout. */
  @NonNull public final ConstraintLayout rootView;

  /** The root of the item_package layout. */
  @NonNull public final ConstraintLayout rootLayout;

  /** The view with ID cl_card. */
  @NonNull public final ConstraintLayout clCard;

  /** The view with ID tv_package_daily. */
  @NonNull public final TextView tvPackageDaily;

  /** The view with ID tv_package_name. */
  @NonNull public final TextView tvPackageName;

  /** The view with ID tv_package_price. */
  @NonNull public final TextView tvPackagePrice;

  /** The view with ID tv_package_price_original. */
  @NonNull public final TextView tvPackagePriceOriginal;

  /**
   * Code building this by hand should pass the same view as rootView and rootLayout to match what
   * inflate produces.
   */
  public ItemPackageBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clCard, @NonNull TextView tvPackageDaily,
      @NonNull TextView tvPackageName, @NonNull TextView tvPackagePrice,
      @NonNull TextView tvPackagePriceOriginal, @NonNull TextView tvPackagePriceUnit) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clCard = clCard;
    this.tvPackageDaily = tvPackageDaily;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackagePriceOriginal = tvPackagePriceOriginal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_package layout without a parent. */
  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_package layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemPackageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false keeps the inflater from attaching, so the call returns the card itself, using
    // root's layout parameters when root is given.
    View view = inflater.inflate(R.layout.item_package, root, false);
    // When attachToRoot is true, root must be non-null; the view joins root before the lookups, so
    // a later missing ID leaves it attached.
    if (attachToRoot) {
      root.addView(view);
    }
    int id;
    missingId:
    {
      // This cast runs before any lookup, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException before any missing ID is reported.
      ConstraintLayout rootLayout = (ConstraintLayout) view;

      id = R.id.cl_card;
      // findChildViewById takes its return type from the variable, so a widget of another type
      // carrying the cl_card ID fails here with ClassCastException.
      ConstraintLayout clCard = ViewBindings.findChildViewById(view, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.tv_package_daily;
      TextView tvPackageDaily = ViewBindings.findChildViewById(view, id);
      if (tvPackageDaily == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(view, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(view, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_package_price_original;
      TextView tvPackagePriceOriginal = ViewBindings.findChildViewById(view, id);
      if (tvPackagePriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_package_price_unit;
      TextView tvPackagePriceUnit = ViewBindings.findChildViewById(view, id);
      if (tvPackagePriceUnit == null) {
        break missingId;
      }

      return new ItemPackageBinding((ConstraintLayout) view, rootLayout, clCard, tvPackageDaily,
          tvPackageName, tvPackagePrice, tvPackagePriceOriginal, tvPackagePriceUnit);
    }
    // id holds the ID at which the chain stopped; if only tv_package_price_unit is absent, the
    // message ends with id/tv_package_price_unit.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
