/*
 * Inflates the task progress dialog and binds a linear progress bar, a circular one, and the
 * progress and state texts. The three-argument inflate requires six IDs, found in order, including
 * the progress container and help text. It throws a NullPointerException naming the first one
 * absent. getRoot returns the ConstraintLayout root.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.dialog_task_progress 对应的
 * ViewBinding 类
 */
public final class DialogTaskProgressBinding implements ViewBinding {
  /**
   * 根视图
   */
  public final ConstraintLayout rootLayout;

  public final CircleProgressBar circleProgressBar;

  public final ProgressBar progressBar;

  public final TextView progressText;

  public final TextView stateText;

  /**
   * The linear ProgressBar comes before the CircleProgressBar here, the reverse of the field
   * declarations. The progress container and help text are accepted but not kept in fields.
   */
  public DialogTaskProgressBinding(
      ConstraintLayout rootLayout,
      ProgressBar progressBar,
      CircleProgressBar circleProgressBar,
      RelativeLayout progressLayout,
      TextView helpText,
      TextView progressText,
      TextView stateText) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.circleProgressBar = circleProgressBar;
    this.progressText = progressText;
    this.stateText = stateText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskProgressBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false at inflation; a non-null parent only supplies layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.dialog_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A failed lookup breaks out here with id holding the missing ID.
    missingId: {
      // pb is the linear ProgressBar and feeds progressBar.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(root, id);
      if (pb == null) {
        break missingId;
      }

      // pb_circle uses the library's CircleProgressBar type and feeds circleProgressBar.
      id = R.id.pb_circle;
      CircleProgressBar pbCircle = ViewBindings.findChildViewById(root, id);
      if (pbCircle == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(root, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(root, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(root, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(root, id);
      if (tvState == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: pb, then pbCircle. The cast requires the
      // layout's top element to be a ConstraintLayout.
      return new DialogTaskProgressBinding((ConstraintLayout) root, pb, pbCircle, rlProgress,
          tvHelp, tvProgress, tvState);
    }
    // getResourceName supplies the package:id/name text for the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
