package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/** The binding class for the item_right layout file. */
public final class ItemRightBinding implements ViewBinding {
  /** The root of the item_right layout. */
  @NonNull public final ConstraintLayout rootView;

  /** The view with ID img_item_right. */
  @NonNull public final ImageView imgItemRight;

  /** The view with ID tv_item_right. */
  @NonNull public final TextView tvItemRight;

  /**
   * Both child views must be taken from the item_right tree whose root is rootView.
   */
  public ItemRightBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imgItemRight,
      @NonNull TextView tvItemRight) {
    this.rootView = rootView;
    this.imgItemRight = imgItemRight;
    this.tvItemRight = tvItemRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_right layout without a parent. */
  @NonNull
  public static ItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_right layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false returns the layout root for the ConstraintLayout cast, while root still shapes
    // the layout params.
    View view = inflater.inflate(R.layout.item_right, root, false);
    if (attachToRoot) {
      // Requires a non-null root whenever attachToRoot is true.
      root.addView(view);
    }
    // Records the ID being searched so the exception names whichever view was missing first.
    int id;
    missingId:
    {
      id = R.id.img_item_right;
      ImageView imgItemRight = ViewBindings.findChildViewById(view, id);
      if (imgItemRight == null) {
        break missingId;
      }

      id = R.id.tv_item_right;
      TextView tvItemRight = ViewBindings.findChildViewById(view, id);
      if (tvItemRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemRightBinding((ConstraintLayout) view, imgItemRight, tvItemRight);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
