/*
 * Holds direct references to the views of the update dialog layout, so callers can reach them
 * without repeated lookups. An instance comes from one of the two inflate overloads. These inflate
 * R.layout.dialog_update, find each required child by id and pass the children to the constructor.
 * getRoot then returns the FrameLayout root. All fields are final and set once, so the binding
 * stays tied to the single view tree it was built from.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class DialogUpdateBinding implements ViewBinding {

    /**
     * Root of the inflated tree. The cast in inflate requires the layout's top element to be a
     * FrameLayout, otherwise a ClassCastException is thrown.
     */
    public final FrameLayout rootView;

    /**
     * Typed as a TextView rather than a Button, so only TextView and View methods are available on
     * it.
     */
    public final TextView btnUpdateCancel;

    public final Button btnUpdateConfirm;

    public final ImageView ivUpdateClose;

    public final ProgressBar pbDownloadProgressbar;

    public final TextView tvErrorTips;

    public final TextView tvUpdateAppInfo;

    public DialogUpdateBinding(FrameLayout rootView, TextView btnUpdateCancel,
                               Button btnUpdateConfirm, ImageView ivUpdateClose,
                               ProgressBar pbDownloadProgressbar, TextView tvErrorTips,
                               TextView tvUpdateAppInfo) {
        this.rootView = rootView;
        this.btnUpdateCancel = btnUpdateCancel;
        this.btnUpdateConfirm = btnUpdateConfirm;
        this.ivUpdateClose = ivUpdateClose;
        this.pbDownloadProgressbar = pbDownloadProgressbar;
        this.tvErrorTips = tvErrorTips;
        this.tvUpdateAppInfo = tvUpdateAppInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived LayoutParams and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater is never asked to attach. A non-null parent only lets it build LayoutParams
        // of the parent's type, and any attaching happens in the branch below.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException. The root is added before the lookups, so a later failure leaves it
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // id is overwritten before each lookup, so at the failure point it holds the id of the
        // first view that was not found.
        int id;
        missingId:
        {
            id = R.id.btnUpdateCancel;
            TextView btnUpdateCancel = ViewBindings.findChildViewById(root, id);
            if (btnUpdateCancel != null) {
                id = R.id.btnUpdateConfirm;
                Button btnUpdateConfirm = ViewBindings.findChildViewById(root, id);
                if (btnUpdateConfirm != null) {
                    id = R.id.ivUpdateClose;
                    ImageView ivUpdateClose = ViewBindings.findChildViewById(root, id);
                    if (ivUpdateClose != null) {
                        id = R.id.pbDownloadProgressbar;
                        ProgressBar pbDownloadProgressbar = ViewBindings.findChildViewById(root, id);
                        if (pbDownloadProgressbar != null) {
                            id = R.id.tvErrorTips;
                            TextView tvErrorTips = ViewBindings.findChildViewById(root, id);
                            if (tvErrorTips != null) {
                                id = R.id.tvUpdateAppInfo;
                                TextView tvUpdateAppInfo = ViewBindings.findChildViewById(root, id);
                                if (tvUpdateAppInfo != null) {
                                    // Reached only when all six lookups succeed. The cast of root
                                    // to FrameLayout is the last step that can fail.
                                    return new DialogUpdateBinding((FrameLayout) root, btnUpdateCancel,
                                            btnUpdateConfirm, ivUpdateClose, pbDownloadProgressbar, tvErrorTips,
                                            tvUpdateAppInfo);
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup falls out of the nested ifs to here. Example: if ivUpdateClose is
            // absent, id still equals R.id.ivUpdateClose and the message below names that view.
            break missingId;
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // the layout id rather than a number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
