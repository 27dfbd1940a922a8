/*
 * Inflates the task list layout and collects its pull-to-refresh layout, task list and title bar
 * into final fields for the screen to use. Callers go through either inflate method. The
 * three-argument one looks up each child by ID in a fixed order and stops at the first one that is
 * absent. It then throws a NullPointerException naming that ID's resource, so a binding only
 * exists when every view was found.
 */
package com.evrato.tianya.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrato.camera.ui.views.DarkTitleBar;
import com.evrato.tianya.camera.R;

/**
 * 这是 R.layout.activity_task_list 对应的
 * ViewBinding 类
 */
public final class ActivityTaskListBinding implements ViewBinding {
  /**
   * 根视图
   */
  public final LinearLayout rootLayout;

  /**
   * 下拉刷新
   */
  public final SmartRefreshLayout refreshLayout;

  /**
   * 任务列表
   */
  public final RecyclerView taskListView;

  /**
   * 标题栏
   */
  public final DarkTitleBar titleBar;

  /**
   * Only stores views that inflate has already found; it does no lookups or null checks itself.
   */
  public ActivityTaskListBinding(
          LinearLayout rootLayout,
          SmartRefreshLayout refreshLayout,
          RecyclerView taskListView,
          DarkTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.taskListView = taskListView;
    this.titleBar = titleBar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Always inflates with attach set to false; parent, when given, only supplies layout params,
    // and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Any failed lookup breaks out of this block past the constructor call, leaving id set to the
    // ID that was not found.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView taskListView = ViewBindings.findChildViewById(root, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DarkTitleBar titleBar = ViewBindings.findChildViewById(root, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityTaskListBinding((LinearLayout) root, refreshLayout, taskListView,
              titleBar);
    }
    // getResourceName yields the package:id/name form, so the message names the missing view
    // rather than a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
