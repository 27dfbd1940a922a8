/*
 * Inflates the test screen layout and gathers its buttons into final fields. Each button opens one
 * test path, such as filter, portrait, recording or list checks. The three-argument inflate
 * requires twelve child IDs, found one at a time in a fixed order. If any is absent, it throws a
 * NullPointerException naming that ID; otherwise it builds the binding around the
 * LinearLayoutCompat root. The one-argument inflate delegates with no parent, so the caller
 * attaches the root.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.activity_test 对应的
 * ViewBinding 类
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * 根视图
   */
  public final LinearLayoutCompat rootLayout;

  public final Button btnDialog;

  public final Button btnHome;

  public final Button filterTestButton;

  public final Button btnLogin;

  public final Button btnNetDebug;

  public final Button btnOther;

  public final Button btnSplash;

  public final Button portraitTestButton;

  /**
   * 录制测试
   */
  public final Button recordTestButton;

  public final Button recyclerTestButton;

  /**
   * Parameter order differs from field order: the three test buttons for filter, portrait and
   * recording come first, before btnDialog. Positional callers such as inflate below must keep
   * this sequence.
   */
  public ActivityTestBinding(
      LinearLayoutCompat rootLayout,
      Button filterTestButton,
      Button portraitTestButton,
      Button recordTestButton,
      Button btnDialog,
      Button btnHome,
      Button btnLogin,
      Button btnNetDebug,
      Button btnOther,
      Button btnSplash,
      AppCompatImageView ivResult,
      Button recyclerTestButton,
      TextView tvResult) {
    // Each assignment goes by parameter name, so the field declaration order above has no effect
    // here.
    this.rootLayout = rootLayout;
    this.btnDialog = btnDialog;
    this.btnHome = btnHome;
    this.btnLogin = btnLogin;
    this.btnNetDebug = btnNetDebug;
    this.btnOther = btnOther;
    this.btnSplash = btnSplash;
    this.filterTestButton = filterTestButton;
    this.portraitTestButton = portraitTestButton;
    this.recordTestButton = recordTestButton;
    this.recyclerTestButton = recyclerTestButton;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params, while the
    // separate addView call does the attaching only when it is asked for.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The first lookup that returns null jumps out of this block, and id still holds that lookup's
    // ID for the error below.
    missingId: {
      // Layout IDs differ from field names: btFilterTest feeds filterTestButton, btPortraitTest
      // feeds portraitTestButton, btRecordTest feeds recordTestButton, and recyclerTest feeds
      // recyclerTestButton.
      id = R.id.btFilterTest;
      Button btFilterTest = ViewBindings.findChildViewById(root, id);
      if (btFilterTest == null) {
        break missingId;
      }

      id = R.id.btPortraitTest;
      Button btPortraitTest = ViewBindings.findChildViewById(root, id);
      if (btPortraitTest == null) {
        break missingId;
      }

      id = R.id.btRecordTest;
      Button btRecordTest = ViewBindings.findChildViewById(root, id);
      if (btRecordTest == null) {
        break missingId;
      }

      id = R.id.btnDialog;
      Button btnDialog = ViewBindings.findChildViewById(root, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(root, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(root, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNetDebug;
      Button btnNetDebug = ViewBindings.findChildViewById(root, id);
      if (btnNetDebug == null) {
        break missingId;
      }

      id = R.id.btnOther;
      Button btnOther = ViewBindings.findChildViewById(root, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnSplash;
      Button btnSplash = ViewBindings.findChildViewById(root, id);
      if (btnSplash == null) {
        break missingId;
      }

      // The image and result text views are required like the buttons, so a layout without
      // ivResult or tvResult fails here.
      id = R.id.ivResult;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(root, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.recyclerTest;
      Button recyclerTest = ViewBindings.findChildViewById(root, id);
      if (recyclerTest == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(root, id);
      if (tvResult == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order of the lookups. The cast
      // requires a LinearLayoutCompat at the top of the layout.
      return new ActivityTestBinding((LinearLayoutCompat) root, btFilterTest, btPortraitTest,
          btRecordTest, btnDialog, btnHome, btnLogin, btnNetDebug, btnOther, btnSplash, ivResult,
          recyclerTest, tvResult);
    }
    // Converts the failing numeric ID into its package:id/name form for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
