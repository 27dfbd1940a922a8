/*
 * Shows the current user's tasks in a paged, pull-to-refresh list backed by TaskListVm LiveData.
 * Refresh and load-more results arrive on tasks: page 1 replaces the adapter contents and later
 * pages append. Tapping a task through the binder asks the view model to query its status. The
 * queryResult observer then copies the new status onto the matching rows. An item click opens the
 * result screen only for completed tasks.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.evrato.camera.manager.UserManager
import com.evrato.camera.ui.vms.TaskListVm
import com.evrato.tianya.camera.databinding.ActivityTaskListBinding
import unnamed.PageStyle
import unnamed.DataSource
import unnamed.SpaceItemDecoration
import unnamed.TaskListRefreshListener

class TaskListActivity : VBActivity<ActivityTaskListBinding>() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Querying needs the logged-in user's id. When there is no current user, a warning toast is
     * shown and nothing is queried.
     */
    private val taskListBinder by lazy {
        TaskListBinder().apply {
            onTaskClick = { task ->
                val userId = UserManager.currentUser?.id
                if (userId == null) {
                    showWarningToast("用户信息异常")
                } else {
                    viewModel.queryTask(task.id, userId)
                }
            }
        }
    }
    /**
     * Completed tasks open SdResultActivity with the task id. Failed tasks and all other states
     * show different warning toasts.
     */
    private val taskListAdapter by lazy {
        DataSource(taskListBinder).apply {
            onItemClick = { _, _, task ->
                if (task.isCompleted()) {
                    SdResultActivity.startActivity(this@TaskListActivity, task.id)
                } else if (task.isFailed()) {
                    showWarningToast("作品生成失败")
                } else {
                    showWarningToast("作品尚未生成")
                }
            }
        }
    }
    private val viewModel: TaskListVm by viewModels()

    override fun getPageStyle() = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("任务列表")
        binding.refreshLayout.setOnRefreshListener(TaskListRefreshListener(this, 0))
        binding.refreshLayout.setOnLoadMoreListener(TaskListRefreshListener(this, 1))
        binding.refreshLayout.autoRefresh(200)
        binding.taskListView.layoutManager = LinearLayoutManager(baseContext)
        binding.taskListView.adapter = taskListAdapter
        binding.taskListView.addItemDecoration(SpaceItemDecoration(dpToPx(10), RecyclerView.VERTICAL))
        viewModel.tasks.observe(this) {
            with(binding.refreshLayout) {
                // Whichever indicator is running is closed before the result is applied, so a
                // failed load also stops the spinner.
                if (state == RefreshState.Refreshing) finishRefresh()
                if (state == RefreshState.Loading) finishLoadMore()
                if (it.isSuccess) {
                    // For example, current = 3 appends after the rows of pages 1 and 2, while
                    // current = 1 replaces everything. A success result is assumed to carry a
                    // non-null list.
                    if (viewModel.page.current != 1) {
                        taskListAdapter.addAll(it.value!!)
                    } else {
                        taskListAdapter.setData(it.value!!)
                    }
                } else {
                    showWarningToast(it.msg)
                }
            }
        }
        // Called after the tasks observer is registered, so the first page's result is delivered
        // to it.
        viewModel.loadFirst(this)
        viewModel.hasMore.observe(this) {
            // When hasMore is false, load-more is disabled so no further page is requested.
            binding.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.queryResult.observe(this) {
            val task = it.value
            if (it.isSuccess && task != null) {
                // The queried status is copied onto the row of that task, which is redrawn.
                for ((i, sourceTask) in taskListAdapter.items.withIndex()) {
                    if (sourceTask.id != task.id) continue
                    sourceTask.apply {
                        status = task.status
                    }
                    taskListAdapter.notifyItemChanged(i)
                }
            } else {
                // Runs when the query failed, or when it succeeded but carried no task.
                showWarningToast(it.msg)
            }
        }
    }
}
