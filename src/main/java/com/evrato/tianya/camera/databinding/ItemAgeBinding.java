/*
 * Binds one list item layout, R.layout.item_age, with an image, a RelativeLayout border and a
 * label under a LinearLayout root. inflate resolves the three children through nested null checks
 * and builds the binding only when all are found. Otherwise the labelled block exits and a
 * NullPointerException names the missing id.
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

public final class ItemAgeBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView imgType;

    public final RelativeLayout rlBorder;

    public final TextView tvType;

    public ItemAgeBinding(LinearLayout rootView, ImageView imgType,
                          RelativeLayout rlBorder, TextView tvType) {
        this.rootView = rootView;
        this.imgType = imgType;
        this.rlBorder = rlBorder;
        this.tvType = tvType;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemAgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // Passing a parent with attachToParent false gives the root LayoutParams of the parent's
        // type without adding it. Passing true adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Updated before each lookup, so it always names the most recent view searched for.
        int id;
        missingId:
        {
            id = R.id.img_type;
            ImageView imgType = ViewBindings.findChildViewById(root, id);
            if (imgType != null) {
                id = R.id.rl_border;
                RelativeLayout rlBorder = ViewBindings.findChildViewById(root, id);
                if (rlBorder != null) {
                    id = R.id.tv_type;
                    TextView tvType = ViewBindings.findChildViewById(root, id);
                    if (tvType != null) {
                        // All three children exist here. The root cast to LinearLayout is the only
                        // remaining way to fail.
                        return new ItemAgeBinding((LinearLayout) root, imgType, rlBorder, tvType);
                    }
                }
            }
            // Example: if rl_border is missing, img_type was found, id is R.id.rl_border, and the
            // exception message names rl_border.
            break missingId;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
