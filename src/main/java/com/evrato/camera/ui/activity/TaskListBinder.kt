/*
 * Binds one PaintTask to a task-list row. It fills in the task type, the size as width * height
 * and the creation time, then picks the status label and background from the task's done or failed
 * state, and attaches a refresh click handler built from this binder and the row's task.
 */
package com.evrato.camera.ui.activity

import com.brivaza.base.ui.adapter.VBBinder
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.ItemTaskListBinding
import unnamed.BindingViewHolder
import unnamed.RefreshClickListener
import unnamed.PaintTask

class TaskListBinder : VBBinder<PaintTask, ItemTaskListBinding>() {

    var onTaskClick: ((PaintTask) -> Unit)? = null

    override fun convert(holder: BindingViewHolder<PaintTask, ItemTaskListBinding>, data: PaintTask, position: Int) {
        val binding = holder.itemBinding
        binding.tvTypeValue.text = null
        binding.tvSizeValue.text = "0 * 0"
        binding.tvDatetimeValue.text = null
        binding.tvTypeValue.text = data.taskType
        // A task 512 wide and 768 high shows as "512 * 768".
        binding.tvSizeValue.text = "${data.width} * ${data.height}"
        binding.tvDatetimeValue.text = data.createTime
        // Done is checked before failed, so a task reporting both shows success; a task that is
        // neither shows as in progress.
        if (data.isDone()) {
            binding.tvTaskState.setText("生成成功")
            binding.tvTaskState.setBackgroundResource(R.drawable.shape_task_success)
        } else if (data.isFailed()) {
            binding.tvTaskState.setText("生成失败")
            binding.tvTaskState.setBackgroundResource(R.drawable.shape_task_fail)
        } else {
            binding.tvTaskState.setText("生成中")
            binding.tvTaskState.setBackgroundResource(R.drawable.shape_task_creating)
        }
        binding.tvTaskRefresh.setOnClickListener (RefreshClickListener(this,data))
    }

}
