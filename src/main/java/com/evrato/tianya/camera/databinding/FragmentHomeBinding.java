/*
 * Binds the home screen layout, R.layout.fragment_home, to typed references for its four cards,
 * shortcut list, tab strip and pager. The single-argument inflate delegates to the three-argument
 * one. That method inflates the layout and optionally adds it to a parent. It then checks nine
 * child views in a fixed order before constructing the binding. The app bar and collapsing toolbar
 * are checked and passed to the constructor, but only the cards, RecyclerView, TabLayout and
 * ViewPager2 are exposed as fields.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evrato.tianya.camera.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. inflate casts the layout root to CoordinatorLayout, so changing the
   * layout's top element requires changing this type too.
   */
  public final CoordinatorLayout rootView;

  public final CardView cardCartoon;

  public final CardView cardFilter;

  public final CardView cardHair;

  public final CardView cardOldphoto;

  public final RecyclerView rvShortcut;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public FragmentHomeBinding(CoordinatorLayout rootView,
      AppBarLayout appbarLayout, CardView cardCartoon,
      CardView cardFilter, CardView cardHair, CardView cardOldphoto,
      RecyclerView rvShortcut, TabLayout tabLayout,
      CollapsingToolbarLayout toolbarLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardCartoon = cardCartoon;
    this.cardFilter = cardFilter;
    this.cardHair = cardHair;
    this.cardOldphoto = cardOldphoto;
    this.rvShortcut = rvShortcut;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies LayoutParams, and
    // attachment happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView. The root is
    // attached before any lookup, so it stays attached even if a lookup below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Tracks the id being resolved so the failure message can name the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. Example: a layout missing both
      // card_hair and viewPager reports only card_hair.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(root, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.card_cartoon;
      CardView cardCartoon = ViewBindings.findChildViewById(root, id);
      if (cardCartoon == null) {
        break missingId;
      }

      id = R.id.card_filter;
      CardView cardFilter = ViewBindings.findChildViewById(root, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.card_hair;
      CardView cardHair = ViewBindings.findChildViewById(root, id);
      if (cardHair == null) {
        break missingId;
      }

      id = R.id.card_oldphoto;
      CardView cardOldphoto = ViewBindings.findChildViewById(root, id);
      if (cardOldphoto == null) {
        break missingId;
      }

      id = R.id.rv_shortcut;
      RecyclerView rvShortcut = ViewBindings.findChildViewById(root, id);
      if (rvShortcut == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(root, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine views were found. root must also be a CoordinatorLayout, or this cast throws a
      // ClassCastException.
      return new FragmentHomeBinding((CoordinatorLayout) root, appbarLayout, cardCartoon,
          cardFilter, cardHair, cardOldphoto, rvShortcut, tabLayout, toolbarLayout, viewPager);
    }
    // Reached through break missingId. getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
