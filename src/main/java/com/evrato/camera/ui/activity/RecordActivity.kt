/*
 * Lists saved generation records and opens one in ResultActivity. The RecordVM query result fills
 * a DataSource adapter that uses RecordBinder. Tapping an item first asks for gallery permissions,
 * then checks that the file at the record's address can still be opened before moving on. An
 * unreadable file shows a warning toast instead.
 */
package com.evrato.camera.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.App
import com.evrato.camera.db.Record
import com.evrato.camera.model.Contrast
import com.evrato.camera.ui.vms.RecordVM
import com.evrato.camera.utils.pictureselector.AlbumUtils
import com.evrato.tianya.camera.databinding.ActivityRecordBinding
import java.io.File
import unnamed.Closer
import unnamed.DataSource
import unnamed.PermissionRequester
import unnamed.SpaceItemDecoration
import unnamed.PageStyle

class RecordActivity :
    VBActivity<ActivityRecordBinding>() {

    companion object {
        const val REQUEST_CODE = 0
    }

    private val recordVm by viewModels<RecordVM>()

    /**
     * lazy builds the adapter the first time initViews attaches it to the RecyclerView.
     */
    private val recordAdapter by lazy {
        DataSource<Record>(binder = RecordBinder()).apply {
            onItemClick = { _, _, data ->
                PermissionRequester.requestPermissions(
                    this@RecordActivity,
                    AlbumUtils.galleryPermissions()
                ) {
                    val uri = if (data.address.startsWith("content://")) {
                        Uri.parse(data.address)
                    } else {
                        Uri.fromFile(File(data.address))
                    }
                    // the file counts as intact when it can be opened
                    val available = try {
                        // The stream is only a probe; it is closed at once and nothing is read
                        // from it.
                        val stream = App.getContext().contentResolver.openInputStream(uri)
                        if (stream != null) {
                            Closer.close(stream)
                            true
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (available) {
                        // The stored address, not the built Uri, is what is passed on in the
                        // Contrast.
                        ResultActivity.startActivity(
                            this@RecordActivity, Contrast(data.address)
                        )
                    } else {
                        showWarningToast("文件已损坏")
                    }
                }

            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding.rvRecord) {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = recordAdapter
            addItemDecoration(SpaceItemDecoration(dpToPx(10), RecyclerView.VERTICAL))
        }
        // The observer is registered before query is called, so the query result reaches setData.
        recordVm.records.observe(this) {
            if (it.isSuccess) {
                // setData replaces the shown list with the full result; a failure keeps the old
                // list and shows a toast.
                recordAdapter.setData(it.value!!)
            } else {
                showWarningToast("查询记录失败")
            }
        }
        recordVm.query()
        binding.titleBar.setTitle("生成记录")
    }

    override fun getPageStyle() = PageStyle.DEFAULT
}
