/*
 * Inflates the order-list screen and keeps its refresh container, its RecyclerView and its dark
 * title bar for the caller. inflate builds the root with the parent's layout params and attaches
 * it only on request. It then requires six ids in order before constructing the binding, and the
 * first absent id raises a NullPointerException carrying its resource name.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

public final class ActivityOrderListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final DarkTitleBar titleBar;

  /**
   * llNoorder, tvBack and tvPurchase are checked by inflate and so must exist in the layout, even
   * though no field keeps them.
   */
  public ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoorder, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOrderList, @NonNull DarkTitleBar titleBar, @NonNull TextView tvBack,
      @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvOrderList = rvOrderList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that adding to the parent depends only on attachToParent; a
    // true flag with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id is set before each lookup, so with ll_noorder present but refreshLayout absent the break
    // leaves id at R.id.refreshLayout.
    missingId: {
      id = R.id.ll_noorder;
      LinearLayout llNoorder = ViewBindings.findChildViewById(root, id);
      if (llNoorder == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(root, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(root, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(root, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a LinearLayout.
      return new ActivityOrderListBinding((LinearLayout) root, llNoorder, refreshLayout,
          rvOrderList, titleBar, tvBack, tvPurchase);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
