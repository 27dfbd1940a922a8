/*
 * Loads a generated work by task id, shows its hd image, and lets the user switch to the original
 * and download whichever version is selected. initViews checks the id and asks SdResultVm to load
 * the work. It then observes workData, which fills the shared work field, and saveData, which
 * reports a download and adds a Record. The work field stays null until a load succeeds, and both
 * the download button and the switch do nothing while it is null.
 */
package com.evrato.camera.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.showToast
import com.evrato.camera.db.Record
import com.evrato.camera.model.SdWork
import com.evrato.camera.ui.vms.RecordVM
import com.evrato.tianya.camera.databinding.ActivitySdResultBinding
import unnamed.ImageLoader
import unnamed.PageStyle
import com.evrato.camera.ui.vms.SdResultVm
import unnamed.UrlLoader

class SdResultActivity : VBActivity<ActivitySdResultBinding>() {

    companion object {

        fun startActivity(context: Context, taskId: Long) {
            context.startActivity(Intent(context, SdResultActivity::class.java).apply {
                putExtra("key_task_id", taskId)
            })
        }
    }

    private val workVm: SdResultVm by viewModels()

    private val recordVm: RecordVM by viewModels()

    private var work: SdWork? = null

    override fun getPageStyle(): PageStyle = PageStyle.DEFAULT

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("作品")
        // -1 is the fallback when the extra is missing, so a task id that really equals -1 is
        // rejected as well.
        val taskId = intent.getLongExtra("key_task_id", -1)
        if (-1L == taskId) {
            showToast("无效任务id")
            finish()
            return
        }
        workVm.init(this)
        workVm.loadWork(taskId)
        workVm.workData.observe(this) {
            // work is assigned before the check, so a failed result leaves it null while the
            // screen finishes.
            work = it.value
            if (it.isSuccess && null != work) {
                UrlLoader.load(ImageLoader.with(this), work!!.hdUrl).into(binding.img)
            } else {
                showToast("作品请求失败")
                finish()
            }
        }
        workVm.saveData.observe(this) {
            // A success only counts when the saved address is non-empty, which is what the !!
            // below relies on; the address is stored as a TYPE_FIX record.
            if (it.isSuccess && !TextUtils.isEmpty(it.value)) {
                showToast("图片已保存至相册")
                recordVm.add(Record(address = it.value!!, type = Record.TYPE_FIX))
            } else {
                showToast(it.msg)
            }
        }
        binding.tvDownload.setOnClickListener {
            // Nothing happens until the work has loaded.
            if (work == null) return@setOnClickListener
            // The URL follows the switch, so the download matches the version currently shown.
            workVm.loadImage(if (binding.switchOriginal.isChecked) work!!.originUrl else work!!.hdUrl)
        }
        // The switch only changes which URL is loaded into the image view; nothing is downloaded.
        binding.switchOriginal.setOnCheckedChangeListener { _, isChecked ->
            if (null == work) return@setOnCheckedChangeListener
            if (isChecked) {
                UrlLoader.load(ImageLoader.with(this), work!!.originUrl).into(binding.img)
            } else {
                UrlLoader.load(ImageLoader.with(this), work!!.hdUrl).into(binding.img)
            }
        }
    }
}
