/*
 * One class backs both gestures of the refresh layout; type decides which callback acts, so an
 * instance registered for both reacts only to its own gesture. Both ask the screen's TaskListVm to
 * load a page, looking the view model up again on each call.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.evrato.camera.ui.activity.TaskListActivity
import com.evrato.camera.ui.vms.TaskListVm
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The task list's pull-to-refresh (type 0), which loads the first page again, and load-more
 * (type 1), which loads the page after the last one loaded.
 */
class TaskListRefreshListener(private val activity: TaskListActivity, private val type: Int) :
    OnRefreshListener, OnLoadMoreListener {

    /** The screen's own view model: the same instance its viewModels() gives. */
    private val viewModel get() = ViewModelProvider(activity)[TaskListVm::class.java]

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (type == 0) viewModel.getTaskList(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With page.current at 3, load-more requests page 4.
        if (type == 1) viewModel.getTaskList(viewModel.page.current + 1)
    }
}
