/*
 * Pages through the current user's paint tasks and looks up a single task. loadFirst resets to the
 * first page before getTaskList is called. Each successful getTaskList posts the records to tasks
 * and takes page and hasMore from the server's page.
 */
package com.evrato.camera.ui.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.chatai.repo.net.Page
import com.brivaza.chatai.repo.net.PaintRepo
import com.evrato.camera.manager.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.brivaza.base.vm.BaseViewModel
import com.brivaza.base.ui.base.BaseActivity
import unnamed.PaintTask

class TaskListVm : BaseViewModel() {
    /**
     * Starts as true so the list allows a first load before any answer arrives.
     */
    val hasMore = MutableLiveData(true)
    val tasks = MutableLiveData<Rest<List<PaintTask>>>()
    val queryResult = MutableLiveData<Rest<PaintTask?>>()

    var page = Page(size = 10)
    private val paintRepo by lazy {
        PaintRepo.instance ?: PaintRepo(true).also { PaintRepo.instance = it }
    }

    /** Ties the loading dialog to the screen and starts again from the first page. */
    fun loadFirst(activity: BaseActivity) {
        init(activity)
        page = Page(size = page.size)
    }

    /** Loads the given page (the current one by default); page follows the server's answer. */
    fun getTaskList(current: Int = page.current) {
        viewModelScope.launch {
            // Needs a logged-in user, because a null currentUser throws here.
            val rest = paintRepo.queryTaskList(UserManager.currentUser!!.id, current, page.size)
            if (rest.isSuccess) {
                val result = rest.value!!
                tasks.postValue(Rest.success(result.records))
                // The next call to getTaskList without an argument reads current from this
                // server-supplied page.
                page = result.page
                hasMore.postValue(page.hasMore())
            } else {
                tasks.postValue(Rest.fail(msg = rest.msg))
            }
        }
    }

    fun queryTask(taskId: Long, userId: Long) {
        viewModelScope.launch {
            showLoading()
            // Waits one second while the loading dialog is showing, then runs the query.
            delay(1000)
            val rest = paintRepo.queryTask(taskId, userId)
            hideLoading(null)
            queryResult.postValue(rest)
        }
    }
}
