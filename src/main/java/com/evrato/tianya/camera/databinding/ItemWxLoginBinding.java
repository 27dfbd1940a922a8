package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/** The binding class for the item_wx_login layout file. */
public final class ItemWxLoginBinding implements ViewBinding {
  /** The root of the item_wx_login layout. */
  @NonNull public final LinearLayoutCompat rootView;

  /** The view with ID btn_login_by_wx. */
  @NonNull public final Button btnLoginByWx;

  /** The view with ID tvLoginByOther. */
  @NonNull public final TextView tvLoginByOther;

  /**
   * Both child views must come from the item_wx_login tree whose root is rootView.
   */
  public ItemWxLoginBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull Button btnLoginByWx,
      @NonNull TextView tvLoginByOther) {
    this.rootView = rootView;
    this.btnLoginByWx = btnLoginByWx;
    this.tvLoginByOther = tvLoginByOther;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the item_wx_login layout without a parent. */
  @NonNull
  public static ItemWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the item_wx_login layout, attaching it to root if attachToRoot is set. */
  @NonNull
  public static ItemWxLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false returns the LinearLayoutCompat root needed by the cast below. Root only
    // supplies layout params.
    View view = inflater.inflate(R.layout.item_wx_login, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Holds the current ID so the thrown message can name the missing view.
    int id;
    missingId:
    {
      id = R.id.btn_login_by_wx;
      // The view with this ID must be a Button, or the cast throws ClassCastException.
      Button btnLoginByWx = ViewBindings.findChildViewById(view, id);
      if (btnLoginByWx == null) {
        break missingId;
      }

      // This ID is written in camelCase as tvLoginByOther, unlike the others. The lookup must use
      // that exact spelling.
      id = R.id.tvLoginByOther;
      TextView tvLoginByOther = ViewBindings.findChildViewById(view, id);
      if (tvLoginByOther == null) {
        break missingId;
      }

      return new ItemWxLoginBinding((LinearLayoutCompat) view, btnLoginByWx, tvLoginByOther);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
