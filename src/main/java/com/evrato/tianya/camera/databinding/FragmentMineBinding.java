/*
 * Binds the profile page layout, R.layout.fragment_mine, giving callers typed access to the
 * membership panels, avatar, settings icon, user name and four menu rows. The three-argument
 * inflate inflates the layout and optionally attaches it. It then resolves eighteen child views
 * through one nested chain of null checks. Only when every lookup succeeds does it call the
 * constructor, which keeps ten of those views as fields alongside the LinearLayout root. A failed
 * lookup leaves the chain and raises a NullPointerException naming the missing view, so the layout
 * must contain every one of these ids.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.evrato.tianya.camera.R;

public final class FragmentMineBinding implements ViewBinding {

    /**
     * Top-level view returned by getRoot. inflate casts the layout root to LinearLayout, so the
     * layout's top element must stay that type.
     */
    public final LinearLayout rootView;

    /**
     * Resolved from cl_vip_invalid as a ShadowLayout from the com.lihang library, unlike its
     * ConstraintLayout counterpart clVipValid. A layout change must keep that exact type or the
     * assignment fails.
     */
    public final ShadowLayout clVipInvalid;

    public final ConstraintLayout clVipValid;

    public final FrameLayout containerAvatar;

    public final ImageView imgMineSetting;

    public final ImageView ivUserAvatar;

    /**
     * One of four LinearLayout rows resolved in about, order, record, task order during inflation.
     * All four must exist for inflation to succeed.
     */
    public final LinearLayout llMineAbout;

    public final LinearLayout llMineOrder;

    public final LinearLayout llMineRecord;

    public final LinearLayout llMineTask;

    public final TextView tvUserName;

    /**
     * Takes all eighteen looked-up views in lookup order. Views without a matching field cannot be
     * reached through the binding afterward, so code that needs them must look them up on
     * getRoot() itself.
     */
    public FragmentMineBinding(LinearLayout rootView, TextView btnBuyVip,
                               TextView btnRenewal, ShadowLayout clVipInvalid,
                               ConstraintLayout clVipValid, FrameLayout containerAvatar,
                               ImageView imgMineSetting, ImageView ivTopBg,
                               ImageView ivUserAvatar, LinearLayout llMineAbout,
                               LinearLayout llMineOrder, LinearLayout llMineRecord,
                               LinearLayout llMineTask, TextView tvMineExpire,
                               TextView tvRenewalVipTitle, TextView tvUserName,
                               TextView tvVipTitle, View viewAnchorCrown,
                               View viewAnchorCrownToBuy) {
        this.rootView = rootView;
        this.clVipInvalid = clVipInvalid;
        this.clVipValid = clVipValid;
        this.containerAvatar = containerAvatar;
        this.imgMineSetting = imgMineSetting;
        this.ivUserAvatar = ivUserAvatar;
        this.llMineAbout = llMineAbout;
        this.llMineOrder = llMineOrder;
        this.llMineRecord = llMineRecord;
        this.llMineTask = llMineTask;
        this.tvUserName = tvUserName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater is never asked to attach. When parent is non-null, it only shapes the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // Requires a non-null parent when true. The root is added before any lookup, so a failed
        // lookup later still leaves it inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Holds the id currently being resolved. After an early exit, it is the id of the missing
        // view.
        int id;
        missingId:
        {
            // Lookup order matters only for error reporting. The first absent id in this sequence
            // is the one named in the exception, even if later ones are also missing.
            id = R.id.btnBuyVip;
            TextView btnBuyVip = ViewBindings.findChildViewById(root, id);
            if (btnBuyVip != null) {
                id = R.id.btnRenewal;
                TextView btnRenewal = ViewBindings.findChildViewById(root, id);
                if (btnRenewal != null) {
                    id = R.id.cl_vip_invalid;
                    ShadowLayout clVipInvalid = ViewBindings.findChildViewById(root, id);
                    if (clVipInvalid != null) {
                        id = R.id.cl_vip_valid;
                        ConstraintLayout clVipValid = ViewBindings.findChildViewById(root, id);
                        if (clVipValid != null) {
                            id = R.id.containerAvatar;
                            FrameLayout containerAvatar = ViewBindings.findChildViewById(root, id);
                            if (containerAvatar != null) {
                                id = R.id.img_mine_setting;
                                ImageView imgMineSetting = ViewBindings.findChildViewById(root, id);
                                if (imgMineSetting != null) {
                                    id = R.id.ivTopBg;
                                    // ivTopBg has no field, yet a layout without it still fails
                                    // inflation at this check.
                                    ImageView ivTopBg = ViewBindings.findChildViewById(root, id);
                                    if (ivTopBg != null) {
                                        id = R.id.ivUserAvatar;
                                        ImageView ivUserAvatar = ViewBindings.findChildViewById(root, id);
                                        if (ivUserAvatar != null) {
                                            id = R.id.ll_mine_about;
                                            LinearLayout llMineAbout = ViewBindings.findChildViewById(root, id);
                                            if (llMineAbout != null) {
                                                id = R.id.ll_mine_order;
                                                LinearLayout llMineOrder = ViewBindings.findChildViewById(root, id);
                                                if (llMineOrder != null) {
                                                    id = R.id.ll_mine_record;
                                                    LinearLayout llMineRecord = ViewBindings.findChildViewById(root, id);
                                                    if (llMineRecord != null) {
                                                        id = R.id.ll_mine_task;
                                                        LinearLayout llMineTask = ViewBindings.findChildViewById(root, id);
                                                        if (llMineTask != null) {
                                                            id = R.id.tv_mine_expire;
                                                            TextView tvMineExpire = ViewBindings.findChildViewById(root, id);
                                                            if (tvMineExpire != null) {
                                                                id = R.id.tvRenewalVipTitle;
                                                                TextView tvRenewalVipTitle = ViewBindings.findChildViewById(root, id);
                                                                if (tvRenewalVipTitle != null) {
                                                                    id = R.id.tvUserName;
                                                                    TextView tvUserName = ViewBindings.findChildViewById(root, id);
                                                                    if (tvUserName != null) {
                                                                        id = R.id.tvVipTitle;
                                                                        TextView tvVipTitle = ViewBindings.findChildViewById(root, id);
                                                                        if (tvVipTitle != null) {
                                                                            id = R.id.viewAnchorCrown;
                                                                            // viewAnchorCrown and viewAnchorCrownToBuy are
                                                                            // looked up as plain Views, so any view type with
                                                                            // these ids satisfies the two checks.
                                                                            View viewAnchorCrown = ViewBindings.findChildViewById(root, id);
                                                                            if (viewAnchorCrown != null) {
                                                                                id = R.id.viewAnchorCrownToBuy;
                                                                                View viewAnchorCrownToBuy = ViewBindings.findChildViewById(root, id);
                                                                                if (viewAnchorCrownToBuy != null) {
                                                                                    // Reached only after all eighteen lookups succeed.
                                                                                    // The root cast to LinearLayout can still throw a
                                                                                    // ClassCastException if the layout's top element
                                                                                    // changes type.
                                                                                    return new FragmentMineBinding((LinearLayout) root, btnBuyVip, btnRenewal,
                                                                                            clVipInvalid, clVipValid, containerAvatar, imgMineSetting, ivTopBg, ivUserAvatar,
                                                                                            llMineAbout, llMineOrder, llMineRecord, llMineTask, tvMineExpire, tvRenewalVipTitle,
                                                                                            tvUserName, tvVipTitle, viewAnchorCrown, viewAnchorCrownToBuy);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check in the chain exits its if blocks and lands here. Example: if
            // tvVipTitle is missing, the fifteen earlier lookups succeeded, id equals
            // R.id.tvVipTitle, and the message names that id.
            break missingId;
        }
        // getResourceName expands the int id to its package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
