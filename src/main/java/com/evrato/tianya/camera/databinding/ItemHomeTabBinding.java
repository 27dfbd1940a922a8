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

/** The binding class for the item_home_tab layout file. */
public final class ItemHomeTabBinding implements ViewBinding {
  /** The root of the item_home_tab layout. */
  @NonNull public final CardView rootView;

  /** The root of the item_home_tab layout. */
  @NonNull public final CardView rootCard;

  /** The view with ID img_item_home_tab. */
  @NonNull public final ImageView imgItemHomeTab;

  /** The view with ID tv_item_home_tab. */
  @NonNull public final TextView tvItemHomeTab;

  /**
   * Inflate passes the same CardView as rootView and rootCard, so both fields refer to one
   * instance.
   */
  public ItemHomeTabBinding(
      @NonNull CardView rootView, @NonNull CardView rootCard, @NonNull ImageView imgItemHomeTab,
      @NonNull TextView tvItemHomeTab) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.imgItemHomeTab = imgItemHomeTab;
    this.tvItemHomeTab = tvItemHomeTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_home_tab layout without a parent. */
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_home_tab layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemHomeTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The false flag makes the return value the inflated CardView, not the parent. Attaching
    // happens separately.
    View view = inflater.inflate(R.layout.item_home_tab, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Keeps the most recent ID searched, so the exception below reports the first absent view in
    // lookup order.
    int id;
    missingId:
    {
      // This cast runs before any lookup. A root that is not a CardView fails with
      // ClassCastException before any missing-ID error can occur.
      CardView rootView2 = (CardView) view;

      id = R.id.img_item_home_tab;
      ImageView imgItemHomeTab = ViewBindings.findChildViewById(view, id);
      if (imgItemHomeTab == null) {
        break missingId;
      }

      id = R.id.tv_item_home_tab;
      TextView tvItemHomeTab = ViewBindings.findChildViewById(view, id);
      if (tvItemHomeTab == null) {
        break missingId;
      }

      return new ItemHomeTabBinding(rootView2, rootView2, imgItemHomeTab, tvItemHomeTab);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
