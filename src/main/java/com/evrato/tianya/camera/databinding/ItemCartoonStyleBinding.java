/*
 * Binds R.layout.item_cartoon_style, giving typed access to a style image, its RelativeLayout
 * border and its caption under a LinearLayout root. inflate looks up img_style, rl_style_border
 * and tv_style in turn. It breaks out at the first one missing, so the thrown NullPointerException
 * names that view.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class ItemCartoonStyleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imgStyle;

  public final RelativeLayout rlStyleBorder;

  public final TextView tvStyle;

  public ItemCartoonStyleBinding(LinearLayout rootView, ImageView imgStyle,
      RelativeLayout rlStyleBorder, TextView tvStyle) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.rlStyleBorder = rlStyleBorder;
    this.tvStyle = tvStyle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCartoonStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCartoonStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams. Attaching happens separately and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_cartoon_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is rewritten before every lookup, so at the break it holds the id that came back null.
    missingId: {
      id = R.id.img_style;
      ImageView imgStyle = ViewBindings.findChildViewById(root, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.rl_style_border;
      RelativeLayout rlStyleBorder = ViewBindings.findChildViewById(root, id);
      if (rlStyleBorder == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(root, id);
      if (tvStyle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ItemCartoonStyleBinding((LinearLayout) root, imgStyle, rlStyleBorder,
          tvStyle);
    }
    // Converts the int id to its package:type/entry name, for example the full name of
    // rl_style_border if that view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
