/*
 * Binds a list-selection dialog made of a title, a RecyclerView for the choices, a LinearLayout
 * container and a cancel button, all under a LinearLayout root. inflate looks up the four children
 * in order. It either returns them together or throws with the name of the first one that is
 * absent, so a caller never gets a partly filled binding.
 */
package com.brivaza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrato.tianya.camera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The binding class for the dialog_select_list layout file. */
public final class DialogSelectListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView tvDialogSelectListTitle;

  @NonNull public final RecyclerView rvDialogSelectList;

  @NonNull public final LinearLayout llOprContainer;

  @NonNull public final TextView btnDialogSelectListCancel;

  public DialogSelectListBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvDialogSelectListTitle,
      @NonNull RecyclerView rvDialogSelectList, @NonNull LinearLayout llOprContainer,
      @NonNull TextView btnDialogSelectListCancel) {
    this.rootView = rootView;
    this.tvDialogSelectListTitle = tvDialogSelectListTitle;
    this.rvDialogSelectList = rvDialogSelectList;
    this.llOprContainer = llOprContainer;
    this.btnDialogSelectListCancel = btnDialogSelectListCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflater is always told not to attach, so the returned view is this layout's own root; a
    // given parent only lends its layout params.
    View view = inflater.inflate(R.layout.dialog_select_list, root, false);
    // root must not be null when attachToRoot is true, or addView throws.
    if (attachToRoot) {
      root.addView(view);
    }
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    // A break from this labeled block means a lookup failed. Control can leave the block's end
    // only through the return.
    missingId:
    {
      id = R.id.tv_dialog_select_list_title;
      TextView tvDialogSelectListTitle = ViewBindings.findChildViewById(view, id);
      if (tvDialogSelectListTitle == null) {
        break missingId;
      }

      id = R.id.rv_dialog_select_list;
      RecyclerView rvDialogSelectList = ViewBindings.findChildViewById(view, id);
      if (rvDialogSelectList == null) {
        break missingId;
      }

      // ll_opr_container is required as well: if it is absent, inflation fails just as it would
      // for a missing title.
      id = R.id.ll_opr_container;
      LinearLayout llOprContainer = ViewBindings.findChildViewById(view, id);
      if (llOprContainer == null) {
        break missingId;
      }

      id = R.id.btn_dialog_select_list_cancel;
      TextView btnDialogSelectListCancel = ViewBindings.findChildViewById(view, id);
      if (btnDialogSelectListCancel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new DialogSelectListBinding((LinearLayout) view, tvDialogSelectListTitle,
          rvDialogSelectList, llOprContainer, btnDialogSelectListCancel);
    }
    // Looks up the name of the last id tried. For example, when the list is absent the message
    // names package:id/rv_dialog_select_list.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
