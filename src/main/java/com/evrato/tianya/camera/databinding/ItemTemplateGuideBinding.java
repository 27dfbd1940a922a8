package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/** The binding class for the item_template_guide layout file. */
public final class ItemTemplateGuideBinding implements ViewBinding {
  /** The root of the item_template_guide layout. */
  @NonNull public final CardView rootView;

  /** The root of the item_template_guide layout. */
  @NonNull public final CardView rootCard;

  /** The view with ID tv_create. */
  @NonNull public final TextView tvCreate;

  /** The view with ID video. */
  @NonNull public final VideoView videoView;

  /**
   * Inflate passes one CardView as both rootView and rootCard, so the two fields are the same
   * instance.
   */
  public ItemTemplateGuideBinding(
      @NonNull CardView rootView, @NonNull CardView rootCard, @NonNull TextView tvCreate,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.tvCreate = tvCreate;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_template_guide layout without a parent. */
  @NonNull
  public static ItemTemplateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_template_guide layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemTemplateGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The false flag makes inflate return the CardView itself rather than the parent.
    View view = inflater.inflate(R.layout.item_template_guide, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    int id;
    missingId:
    {
      // Cast before any lookup, so a non-CardView root fails with ClassCastException before a
      // missing-ID error.
      CardView rootView2 = (CardView) view;

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(view, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The resource ID is video while the field is videoView. Lookups must use the ID as written
      // in the layout.
      id = R.id.video;
      VideoView videoView = ViewBindings.findChildViewById(view, id);
      if (videoView == null) {
        break missingId;
      }

      // The same root is passed twice to fill both root fields.
      return new ItemTemplateGuideBinding(rootView2, rootView2, tvCreate, videoView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
