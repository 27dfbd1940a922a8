/*
 * Binds the login screen: inflate builds the layout, looks up ten required views by id, and wraps
 * the two included sections in their own bindings before constructing this one. The order of
 * lookups decides which missing view is reported. A shared id variable and a labeled block turn
 * the first null result into a NullPointerException carrying the resource name. Callers reach the
 * nested sections through layoutLoginAgree and layoutVerifyCode.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrato.tianya.camera.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final View btnLoginMask;

  /**
   * Declared as LinearLayoutCompat, so the btn_login_wx element in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat btnLoginWx;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LayoutLoginAgreeBinding layoutLoginAgree;

  @NonNull
  public final LayoutVerifyCodeBinding layoutVerifyCode;

  /**
   * Arguments follow the lookup order in inflate; a direct caller must pass the two nested
   * bindings, not their raw views.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull View btnLoginMask, @NonNull LinearLayoutCompat btnLoginWx,
      @NonNull LinearLayoutCompat containerLogin, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull LayoutLoginAgreeBinding layoutLoginAgree,
      @NonNull LayoutVerifyCodeBinding layoutVerifyCode, @NonNull ImageView topBack) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginMask = btnLoginMask;
    this.btnLoginWx = btnLoginWx;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.layoutLoginAgree = layoutLoginAgree;
    this.layoutVerifyCode = layoutVerifyCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attaching is manual below, and attachToParent set to true with a
    // null parent fails at addView.
    View rootView = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The ids mix camelCase and snake_case and must match the layout exactly; btnLogin and
      // btn_login_wx are separate resources.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginMask;
      // Typed as a plain View, so any widget class can serve as btnLoginMask in the layout.
      View btnLoginMask = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginMask == null) {
        break missingId;
      }

      id = R.id.btn_login_wx;
      LinearLayoutCompat btnLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWx == null) {
        break missingId;
      }

      id = R.id.containerLogin;
      LinearLayoutCompat containerLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.layoutLoginAgree;
      // The included layout is fetched as a plain View; bind runs only after the null check, so it
      // never receives null.
      View layoutLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginAgree == null) {
        break missingId;
      }
      LayoutLoginAgreeBinding binding_layoutLoginAgree = LayoutLoginAgreeBinding.bind(layoutLoginAgree);

      // Same pattern as the agreement section: locate the included view, then wrap it with
      // LayoutVerifyCodeBinding.bind.
      id = R.id.layout_verify_code;
      View layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyCode == null) {
        break missingId;
      }
      LayoutVerifyCodeBinding binding_layoutVerifyCode = LayoutVerifyCodeBinding.bind(layoutVerifyCode);

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the nested bindings are passed in place of
      // their raw views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnLoginMask,
          btnLoginWx, containerLogin, etPhone, etVerifyCode, binding_layoutLoginAgree,
          binding_layoutVerifyCode, topBack);
    }
    // Only a break reaches here; getResourceName reports the failing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
