/*
 * Binds R.layout.item_category, exposing a GradientColorTextView and a plain TextView under a
 * RelativeLayout root. Here the lookup lives in bind rather than in a labelled block. inflate
 * calls bind after inflating and optionally attaching. bind can also be called on an already
 * inflated view that contains the same ids.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.GradientColorTextView;
import com.evrato.tianya.camera.R;

public final class ItemCategoryBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final GradientColorTextView gradientItemCategory;

    public final TextView tvItemCategory;

    public ItemCategoryBinding(RelativeLayout rootView, GradientColorTextView gradientItemCategory,
                               TextView tvItemCategory) {
        this.rootView = rootView;
        this.gradientItemCategory = gradientItemCategory;
        this.tvItemCategory = tvItemCategory;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // A non-null parent only supplies LayoutParams. A true attachToParent requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before bind, so a missing view throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * rootView must contain both ids and itself be a RelativeLayout. It is not inflated here, only
     * searched and cast.
     */
    public static ItemCategoryBinding bind(View rootView) {
        int id = R.id.gradient_item_category;
        // GradientColorTextView comes from com.evrato.camera.ui.views, a different package from
        // this binding, so the layout must use that class for this id.
        GradientColorTextView gradientItemCategory = ViewBindings.findChildViewById(rootView, id);
        if (gradientItemCategory != null) {
            id = R.id.tv_item_category;
            TextView tvItemCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCategory != null) {
                return new ItemCategoryBinding((RelativeLayout) rootView, gradientItemCategory, tvItemCategory);
            }
        }
        // Reached when either lookup returns null. id still holds the failing id, for example
        // R.id.tv_item_category when only the plain TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
