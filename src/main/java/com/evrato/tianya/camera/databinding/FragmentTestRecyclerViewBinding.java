/*
 * Binds R.layout.fragment_test_recycler_view, exposing a RecyclerView and three buttons under a
 * LinearLayoutCompat root. inflate looks up the list and then the buttons, stopping at the first
 * one missing and throwing a NullPointerException that names it. On success, the constructor
 * stores all four views plus the root.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class FragmentTestRecyclerViewBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * The field name differs from its layout id: it is resolved from R.id.rv, so searching the
   * layout for recyclerView finds nothing.
   */
  public final RecyclerView recyclerView;

  /**
   * test1Button, test2Button and test3Button come from ids test1, test2 and test3 respectively.
   */
  public final Button test1Button;

  public final Button test2Button;

  public final Button test3Button;

  public FragmentTestRecyclerViewBinding(LinearLayoutCompat rootView,
      RecyclerView recyclerView, Button test1Button, Button test2Button,
      Button test3Button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.test1Button = test1Button;
    this.test2Button = test2Button;
    this.test3Button = test3Button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentTestRecyclerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTestRecyclerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment, if requested, happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_test_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The order rv, test1, test2, test3 decides which id is reported when several are missing.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.test1;
      Button test1Button = ViewBindings.findChildViewById(root, id);
      if (test1Button == null) {
        break missingId;
      }

      id = R.id.test2;
      Button test2Button = ViewBindings.findChildViewById(root, id);
      if (test2Button == null) {
        break missingId;
      }

      id = R.id.test3;
      Button test3Button = ViewBindings.findChildViewById(root, id);
      if (test3Button == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayoutCompat.
      return new FragmentTestRecyclerViewBinding((LinearLayoutCompat) root, recyclerView,
          test1Button, test2Button, test3Button);
    }
    // id still holds the failed lookup's id, turned into its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
