/*
 * Inflates the portrait-editing screen and keeps nine child views: two image views, a title bar,
 * two LinearLayouts, a mask view, a RelativeLayout, a RecyclerView and a sticker view. inflate
 * looks each one up by id in the order the constructor takes them. The first id not found under
 * the root stops the sequence and is reported by name in a NullPointerException. When all nine are
 * found they are passed to the constructor, which stores each one with the root.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.camera.ui.views.TitleBar;
import com.evrato.camera.ui.views.sticker.MaskView;
import com.evrato.camera.ui.views.sticker.StickerView;
import com.evrato.tianya.camera.R;

public final class ActivityPortraitBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFore;

  @NonNull
  public final TitleBar layoutTitle;

  @NonNull
  public final LinearLayout llChooseImg;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final MaskView mask;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final RecyclerView rvPortrait;

  @NonNull
  public final StickerView sticker;

  /**
   * Every argument is stored, so each view that inflate checks is reachable through a field of the
   * same name.
   */
  public ActivityPortraitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgFore, @NonNull TitleBar layoutTitle, @NonNull LinearLayout llChooseImg,
      @NonNull LinearLayout llSave, @NonNull MaskView mask, @NonNull RelativeLayout rlChoose,
      @NonNull RecyclerView rvPortrait, @NonNull StickerView sticker) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgFore = imgFore;
    this.layoutTitle = layoutTitle;
    this.llChooseImg = llChooseImg;
    this.llSave = llSave;
    this.mask = mask;
    this.rlChoose = rlChoose;
    this.rvPortrait = rvPortrait;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while
    // attachToRoot stays false so this method controls attaching.
    View root = inflater.inflate(R.layout.activity_portrait, parent, false);
    // Attaching requires a non-null parent; the root becomes its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The block is left either by returning a finished binding or by a break with id holding the
    // failed lookup; e.g. with img_back, img_fore and layout_title found but ll_choose_img absent,
    // id is R.id.ll_choose_img when the block ends.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(root, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_fore;
      ImageView imgFore = ViewBindings.findChildViewById(root, id);
      if (imgFore == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TitleBar layoutTitle = ViewBindings.findChildViewById(root, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_choose_img;
      LinearLayout llChooseImg = ViewBindings.findChildViewById(root, id);
      if (llChooseImg == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(root, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.mask;
      MaskView mask = ViewBindings.findChildViewById(root, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rl_choose;
      RelativeLayout rlChoose = ViewBindings.findChildViewById(root, id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.rv_portrait;
      RecyclerView rvPortrait = ViewBindings.findChildViewById(root, id);
      if (rvPortrait == null) {
        break missingId;
      }

      id = R.id.sticker;
      StickerView sticker = ViewBindings.findChildViewById(root, id);
      if (sticker == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast requires a LinearLayout at
      // the top of the layout.
      return new ActivityPortraitBinding((LinearLayout) root, imgBack, imgFore, layoutTitle,
          llChooseImg, llSave, mask, rlChoose, rvPortrait, sticker);
    }
    // getResourceName gives the package:type/name form of the failed id for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
