/*
 * Looks up finished works and saves their images into the device gallery, reporting each outcome
 * as a Rest through LiveData. download and loadImage both end in the url overload of
 * downloadAndSaveAsync. That overload fetches bytes through CommonNetRepo, decodes them on the IO
 * dispatcher, writes a PNG via saveToGallery and publishes the saved location or a failure to
 * downloadResult. loadWork asks PaintRepo for a work of the current user and publishes the first
 * match to workResult. workData and saveData return these same two holders.
 */
package com.evrato.camera.ui.vms

import androidx.lifecycle.MutableLiveData
import com.brivaza.base.bean.Rest
import com.brivaza.base.vm.BaseViewModel
import com.brivaza.chatai.repo.net.PaintRepo
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.SdWork
import com.evrato.camera.App
import com.evrato.camera.repo.net.CommonNetRepo
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.BitmapUtils
import unnamed.isEmptyPath

class SdResultVm() : BaseViewModel() {

    val downloadResult = MutableLiveData<Rest<String>>()
    val workResult = MutableLiveData<Rest<SdWork>>()

    val workData: MutableLiveData<Rest<SdWork>> get() = workResult
    val saveData: MutableLiveData<Rest<String>> get() = downloadResult

    /**
     * A null work still ends in a failure Rest on downloadResult, so observers get an update
     * either way.
     */
    fun download(sdWork: SdWork?) {
        launch {
            showLoading()
            val rest = downloadAndSaveAsync(sdWork)
            hideLoading(null)
            downloadResult.setValue(rest)
        }
    }

    /**
     * A null work fails at once with a message; otherwise the work's hdUrl is passed to the url
     * overload.
     */
    private suspend fun downloadAndSaveAsync(sdWork: SdWork?): Rest<String> {
        if (sdWork == null) return Rest.fail(msg = "作品信息异常")
        return downloadAndSaveAsync(sdWork.hdUrl)
    }

    /** Downloads the picture at url into the gallery; saveData gets where it was saved. */
    fun loadImage(url: String) {
        launch {
            showLoading()
            val rest = downloadAndSaveAsync(url)
            hideLoading(null)
            downloadResult.setValue(rest)
        }
    }

    private suspend fun downloadAndSaveAsync(url: String): Rest<String> {
        val bytes = CommonNetRepo.instance.downloadWorkAsync(url)
        val data = bytes.value
        // A failed fetch, or a success that carries no bytes, is passed on through
        // Rest.fromFailure before any decoding.
        if (!bytes.isSuccess || data == null) return Rest.fromFailure(bytes)
        return withContext(Dispatchers.IO) {
            try {
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                    ?: return@withContext Rest.fail<String>(msg = "图片解析失败")
                val path = saveToGallery(App.getContext(), bitmap, "${System.currentTimeMillis()}.png")
                // The bitmap is recycled once saveToGallery has returned, whether or not the save
                // worked.
                BitmapUtils.recycle(bitmap)
                if (path.isEmptyPath()) Rest.fail(msg = "图片保存失败") else Rest.success(path!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Rest.fail(e, "图片保存失败")
            }
        }
    }

    /**
     * Saves a PNG into the shared Pictures folder: through MediaStore from Android 10 on (the
     * content URI is returned), else as a file (its path is returned). Null when it failed.
     */
    private fun saveToGallery(context: Context, bitmap: Bitmap, fileName: String): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // written is null when no stream could be opened and false when compress fails; only
            // true counts as saved.
            val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (written == true) return uri.toString()
            // Removes the MediaStore row inserted above, so a failed write leaves no empty entry
            // behind.
            resolver.delete(uri, null, null)
            return null
        }
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, fileName)
        val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return if (written) file.absolutePath else null
    }


    fun loadWork(id: Long) {
        launch {
            showLoading()
            val paintRepo = PaintRepo.getInstance()
            // Needs a logged-in user, because currentUser!! throws when it is null.
            val rest = paintRepo.queryWork(userId = UserManager.currentUser!!.id, workId = id)
            hideLoading()
            val workList = rest.value
            // A missing or empty list also counts as a failure, and the repo's msg is carried
            // along.
            if (rest.isSuccess && workList?.isNotEmpty() == true) {
                workResult.value = Rest.success(workList[0])
            } else {
                workResult.value = Rest.fail(msg = rest.msg)
            }
        }
    }

}
