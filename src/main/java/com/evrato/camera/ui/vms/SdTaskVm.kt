/*
 * Turns a picked image into a paint-repo fix task, then polls that task until it ends. fix wraps
 * execute with the loading dialog and posts its result to fixResult. loopQueryTask reports the
 * finished task, or a failure, through queryResult. Both paths share one PaintRepo, held in the
 * repository's static instance and created on first use.
 */
package com.evrato.camera.ui.vms

import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.chatai.repo.net.PaintRepo
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.App
import com.evrato.camera.model.FixResponse
import com.evrato.camera.repo.net.NetRepo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.brivaza.base.vm.BaseViewModel
import unnamed.PaintTask
import unnamed.Closer
import java.io.File
import java.io.FileInputStream
import java.util.Base64

class SdTaskVm : BaseViewModel() {

    val fixResult = MutableLiveData<Rest<FixResponse>>()
    val queryResult = MutableLiveData<Rest<PaintTask?>>()
    private val paintRepo by lazy {
        // Reuses the shared repository if one exists; otherwise it creates one and stores it, so
        // later view models get the same object.
        PaintRepo.instance ?: PaintRepo(true).also { PaintRepo.instance = it }
    }

    fun fix(localMedia: LocalMedia) {
        viewModelScope.launch {
            showLoading()
            val rest = execute(localMedia)
            hideLoading(null)
            fixResult.postValue(rest)
        }
    }

    /**
     * Gets a paint token first; if that call fails, its message is passed on and no image is read.
     */
    suspend fun execute(localMedia: LocalMedia): Rest<FixResponse> {
        val netRepo = NetRepo.instance ?: NetRepo(true).also { NetRepo.instance = it }
        val rest = netRepo.loadPaintToken()
        if (!rest.isSuccess) return Rest.fail(msg = rest.msg)
        val token = rest.value!!

        val availablePath = localMedia.availablePath
        val stream = if (!availablePath.startsWith("content://")) {
            FileInputStream(availablePath)
        } else {
            val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri.parse(availablePath)
            } else {
                Uri.fromFile(File(availablePath))
            }
            App.getContext().contentResolver.openInputStream(uri)
        }
        // Read the whole image and encode it as Base64 for upload
        val base64 = stream?.let {
            // The stream is closed even when reading throws.
            val bytes = try { it.readBytes() } finally { Closer.close(it) }
            String(Base64.getEncoder().encode(bytes))
        }
        // A null stream and a zero-byte image both end here with the same fixed failure message.
        if (base64.isNullOrEmpty()) return Rest.fail(msg = "图片加载异常")
        return paintRepo.fixTask(localMedia.width, localMedia.height, base64, token)
    }

    override fun onCleared() {
        // Cancelling the scope stops any running poll loop, so it posts nothing after the view
        // model is cleared.
        viewModelScope.cancel()
    }

    // Polls every 2 seconds until the task is done or has failed
    fun loopQueryTask(taskId: Long, userId: Long) {
        viewModelScope.launch {
            delay(2000)
            val rest = paintRepo.queryTask(taskId, userId)
            val task = rest.value
            if (!rest.isSuccess || task == null) {
                queryResult.postValue(Rest.fail(msg = "接口异常"))
                return@launch
            }
            when {
                task.isDone() -> queryResult.postValue(rest)
                task.isFailed() -> queryResult.postValue(Rest.fail(msg = "生成失败"))
                else -> {
                    // Each unfinished check launches a new coroutine that waits another 2 seconds.
                    // Polling ends only on done, failed, an error, or cancellation.
                    loopQueryTask(taskId, userId)
                }
            }
        }
    }
}
