/*
 * Inflates item_home_shortcut and exposes its LinearLayout root with one ImageView and one
 * TextView. The one-argument inflate delegates to the three-argument form with no parent and no
 * attaching; that form looks up img_item_home_shorcut, then tv_item_home_shorcut, and builds the
 * binding only when both are found.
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

/** The binding class for the item_home_shortcut layout file. */
public final class ItemHomeShortcutBinding implements ViewBinding {
  /** The root of the item_home_shortcut layout. */
  @NonNull public final LinearLayout rootView;

  /** The view with ID img_item_home_shorcut. */
  @NonNull public final ImageView imgItemHomeShortcut;

  /** The view with ID tv_item_home_shorcut. */
  @NonNull public final TextView tvItemHomeShortcut;

  public ItemHomeShortcutBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imgItemHomeShortcut,
      @NonNull TextView tvItemHomeShortcut) {
    this.rootView = rootView;
    this.imgItemHomeShortcut = imgItemHomeShortcut;
    this.tvItemHomeShortcut = tvItemHomeShortcut;
  }

  /**
   * getRoot returns the inflated LinearLayout, not the parent passed to inflate, even when
   * attachToRoot was true.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_home_shortcut layout without a parent. */
  @NonNull
  public static ItemHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_home_shortcut layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemHomeShortcutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.item_home_shortcut, root, false);
    // attachToRoot true with a null root fails at addView; attaching before the lookups means a
    // failed lookup leaves the view in root.
    if (attachToRoot) {
      root.addView(view);
    }
    int id;
    missingId:
    {
      // findChildViewById searches the views below view and returns null when none of them has the
      // ID.
      id = R.id.img_item_home_shorcut;
      ImageView imgItemHomeShortcut = ViewBindings.findChildViewById(view, id);
      if (imgItemHomeShortcut == null) {
        break missingId;
      }

      id = R.id.tv_item_home_shorcut;
      TextView tvItemHomeShortcut = ViewBindings.findChildViewById(view, id);
      if (tvItemHomeShortcut == null) {
        break missingId;
      }

      return new ItemHomeShortcutBinding((LinearLayout) view, imgItemHomeShortcut,
          tvItemHomeShortcut);
    }
    // Because id was last set at the failing check, the message names that view, e.g. "Missing
    // required view with ID: <package>:id/tv_item_home_shorcut" when only the text view is
    // missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
