/*
 * Shows a task's progress while its result is polled. initView reads the task id from the
 * arguments and starts polling through the view model. It then observes the result and runs a
 * 10-second animation that moves the progress views from 0 to 99 while the query runs. When a
 * result arrives, the animation is cancelled and progress jumps to 100. A completed task opens the
 * result screen after a short pause; any other outcome closes the dialog. onDestroy cancels the
 * animation if it is still running.
 */
package com.evrato.camera.ui.dialog

import android.animation.ValueAnimator
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.manager.UserManager
import com.evrato.camera.ui.activity.SdResultActivity
import com.evrato.camera.ui.vms.SdTaskVm
import com.evrato.tianya.camera.databinding.DialogTaskProgressBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.evrato.camera.App
import unnamed.DialogConfig
import unnamed.ScreenUtils

/**
 * 图片生成任务进度弹窗页面
 */
class TaskProgressDialog: BaseDialog<DialogTaskProgressBinding>(createOptions()){

    companion object {
        const val INITIAL_PROGRESS = 0

        private fun createOptions() = DialogConfig().apply {
            width = (ScreenUtils.getScreenWidth(App.getContext()) * 0.9).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            cancelable = true
            canceledOnTouchOutside = true
            dimAmount = 0.7f
        }
    }

    /**
     * Set in initView and null before that, so every access goes through a safe call.
     */
    private var progressAnimator: ValueAnimator? = null

    private val viewModel: SdTaskVm by viewModels()

    /**
     * Writes one value to the text and to both bars, so all three always show the same number.
     */
    private fun update(progress: Int) {
        binding!!.progressText.text = progress.toString()
        binding!!.progressBar.progress = progress
        binding!!.circleProgressBar.progress = progress
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the animator's further calls to update.
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
    }

    override fun initView(view: View) {

        // 读取任务id，类型不匹配时记录错误并按无效处理
        var taskId = -1L
        // The value is read untyped, so a wrong type can be logged instead of failing the read.
        val argument = arguments?.get("key_taskid")
        if (argument != null) {
            // as? gives null for any other type, e.g. an Int 5 is rejected and taskId stays -1.
            val argumentLong = argument as? Long
            if (argumentLong == null) {
                Log.e("BaseFragment",
                    "key_taskid 的值不匹配， value=" + argument + ", type=" + argument.javaClass + ", require ="
                        + Long::class.javaObjectType.toString())
            } else {
                taskId = argumentLong
            }
        }
        // -1 covers both a missing key and a mismatched type; the dialog warns and closes before
        // any polling starts.
        if(taskId == -1L){
            requireContext().showWarningToast("任务状态异常")
            dismiss()
            return
        }

        // 请求任务结果
        viewModel.loopQueryTask(taskId, UserManager.currentUser!!.id)
        // 观察任务结果
        viewModel.queryResult.observe(this){
            if(it.isSuccess){
                // A successful result is assumed to carry data.
                val data = it.value!!
                // 取消下动画
                if (progressAnimator?.isRunning == true) {
                    progressAnimator?.cancel()
                }
                // 设置进度为100%
                update(100)
                // 任务已完成
                if(data.isCompleted()){
                    binding!!.stateText.text = "已完成"
                    // 跳到结果页面
                    lifecycleScope.launch {
                        // 延迟500毫秒
                        delay(500)
                        // The 500 ms pause lets the user see 100% and the completed state; the
                        // dialog closes only after the result screen has been started.
                        SdResultActivity.startActivity(requireContext(), taskId)
                        // 再关闭弹窗
                        dismiss()
                    }
                }else{
                    // A successful query whose task is not completed is treated as a failure.
                    binding!!.stateText.text = "生成失败"
                    dismiss()
                }

            }else{
                // 设置进度为100%
                update(100)
                // A failed query shows the message from the result and closes the dialog.
                requireContext().showWarningToast(it.msg)
                dismiss()
            }
        }

        // 启动动画，从0到99，持续时间10秒
        progressAnimator = ValueAnimator.ofInt(0, 99).apply {
            // The animation stops at 99, never 100, so only a real result shows full progress; if
            // the query takes longer than 10000 ms, the bar stays at 99.
            duration = 10000
            // ofInt makes animatedValue an Int, so the cast holds.
            addUpdateListener { animation ->
               update(animation.animatedValue as Int)
            }
        }
        progressAnimator?.start()

    }

}
