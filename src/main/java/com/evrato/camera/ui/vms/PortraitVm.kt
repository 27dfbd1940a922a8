/*
 * Lets the user pick a photo, shrinks it and runs person segmentation on the IO dispatcher,
 * publishing the cutout through bitmapResult. It then layers the sticker view's image between a
 * template's background and foreground, saves the result as a PNG and publishes the path through
 * saveResult. Templates enter through pickByTag into portraits, which uiState watches to select
 * the first entry. Both long jobs call showLoading before the IO work and hideLoading after it,
 * then post a Rest result. save reads uiState when it is called, so a template must already be
 * selected.
 */
package com.evrato.camera.ui.vms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.base.utils.showWarningToast
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.App
import com.evrato.camera.module.AppConfig
import com.evrato.camera.module.segment.SegmentEngine
import com.evrato.camera.module.segment.SegmentType
import com.evrato.camera.repo.TemplateRepo
import com.evrato.camera.ui.views.sticker.StickerView
import com.evrato.camera.utils.pictureselector.AlbumUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BitmapUtils
import unnamed.MaterialItem
import unnamed.PortraitMaterial
import unnamed.PortraitSelection
import unnamed.isEmptyPath

class PortraitVm : TemplateVm() {

    /**
     * Each nonempty list posted to portraits resets the selection to index 0 and its first
     * template; an empty list leaves the previous selection in place.
     */
    val uiState = MediatorLiveData<PortraitSelection>().apply {
        addSource(portraits) {
            if (it.isNotEmpty()) {
                value = PortraitSelection(0, it.first())
            }
        }
    }

    // 要制作的数据
    val bitmapResult = MutableLiveData<Rest<Bitmap>>()

    val saveResult = MutableLiveData<Rest<String>>()

    /**
     * Opens the gallery for one picture, which becomes the sticker; a failure is shown as a toast.
     */
    fun choosePic(activity: FragmentActivity) =
        AlbumUtils.choosePic(activity, onFail = PickedPathHandler(activity), onSuccess = PickedMediaHandler(this))

    /** Turns a picture the screen was started with into the sticker. */
    fun processPic(media: LocalMedia) = PickedMediaHandler(this)(media)

    /**
     * Loads the templates that carry the tag, in category order, with the chosen template (0 for
     * none) first.
     */
    fun pickByTag(tagId: Long, selectTemplateId: Long) {
        // A template listed under several categories appears more than once after flatMap;
        // distinct keeps only the first of equal entries, so the category order is kept.
        val result = TemplateRepo.getCategories().flatMap { it.templateList }
            .filter { model -> model.tagList.any { it.id == tagId } }.distinct().toMutableList()
        // A selectTemplateId of 0 means no template was requested, and the order is left as found.
        if (selectTemplateId != 0L) {
            result.moveMatchToFront { it.id == selectTemplateId }
        }
        portraits.value = result
    }

    fun loadBitmap(path: String): Bitmap {
        if (!path.startsWith("content://")) {
            return BitmapFactory.decodeFile(path)
        }

        val pathUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }
        // use closes the stream after decoding; the !! throws if the resolver returns no stream,
        // and PickedMediaHandler catches that as an Exception.
        return App.getContext().contentResolver.openInputStream(pathUri)!!.use { BitmapFactory.decodeStream(it) }
    }

    /**
     * The album's success callback invokes this function object; the work runs in viewModelScope,
     * so it is cancelled when the view model is cleared.
     */
    private class PickedMediaHandler constructor(private val vm: PortraitVm) : (LocalMedia?) -> Unit {
        override fun invoke(localMedia: LocalMedia?) {
            vm.viewModelScope.launch {
                vm.showLoading()
                val rest = withContext(Dispatchers.IO) {
                    if (localMedia == null) {
                        return@withContext Rest.fail(msg = "图片异常")
                    }
                    val bitmap: Bitmap? = try {
                        val availablePath = localMedia.availablePath
                        val bitmap = vm.loadBitmap(availablePath)
                        val outWidth = bitmap.width
                        val outHeight = bitmap.height
                        // Only images whose longer side exceeds 1900 are scaled. For 3800x2000,
                        // ratio = min(1, min(0.5, 0.95)) = 0.5, giving 1900x1000, so the aspect
                        // ratio is kept and the longer side becomes 1900.
                        val maxSize = Math.max(outWidth, outHeight)
                        val standSize = 1900
                        if (maxSize > standSize) {
                            val ratio = Math.min(1f, Math.min(standSize / outWidth.toFloat(), standSize / outHeight.toFloat()))
                            val sWidth = (outWidth * ratio).toInt()
                            val sHeight = (outHeight * ratio).toInt()
                            val result = Bitmap.createScaledBitmap(bitmap, sWidth, sHeight, false)
                            // Once the scaled copy exists, only it is used, so the full-size
                            // decode is recycled.
                            BitmapUtils.recycle(bitmap)
                            result
                        } else {
                            bitmap
                        }
                    } catch (e: Exception) {
                        // Any failure in decoding or scaling becomes null, which is then reported
                        // as a failed Rest instead of an exception.
                        e.printStackTrace()
                        null
                    }
                    if (bitmap == null) {
                        return@withContext Rest.fail(msg = "贴图生成失败")
                    }
                    // The config value must exactly match a SegmentType constant name. HUA_WEI is used
                    // when the key is absent or names no constant.
                    val type: SegmentType = if (AppConfig.commonConfig?.containsKey("segment_engine") == true) {
                        SegmentType.values().find { it.name == AppConfig.commonConfig!!.get("segment_engine").toString() }
                            ?: SegmentType.HUA_WEI
                    } else {
                        SegmentType.HUA_WEI
                    }

                    // 在子线程分割
                    SegmentEngine.segmentAsync(bitmap, type, true)
                }
                // Loading is hidden before the result is posted, on success and on failure.
                vm.hideLoading(null)
                vm.bitmapResult.postValue(rest)
            }
        }
    }

    /**
     * The selected template is read on the calling thread before launch, so changing the selection
     * during the save does not affect this run.
     */
    fun save(stickerView: StickerView) {
        // 选择的人像
        val selection = uiState.value
        val model = selection?.portraitModel
        val context = App.getContext()
        viewModelScope.launch {
            showLoading()
            val rest = withContext(Dispatchers.IO) {
                if (model == null) {
                    return@withContext Rest.fail(msg = "数据异常")
                }
                // 加载所有素材
                val cacheDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    stickerView.context.getExternalFilesDir("portrait/${model.id}")
                } else {
                    File(stickerView.context.getDir("portrait", Context.MODE_PRIVATE), "${model.id}")
                }
                if (cacheDir != null && !cacheDir.exists()) {
                    cacheDir.mkdirs()
                }

                val materialRest = if (cacheDir == null) {
                    Rest.fail(msg = "缓存路径异常")
                } else {
                    // The foreground is loaded first; if it fails, the background is never
                    // attempted.
                    val fore = MaterialItem(model.foreground, model.foreName, cacheDir)
                    if (!fore.loadBitmap()) {
                        Rest.fail(msg = "前景素材加载失败")
                    } else {
                        val back = MaterialItem(model.background, model.backName, cacheDir)
                        if (!back.loadBitmap()) {
                            Rest.fail(msg = "背景素材加载失败")
                        } else {
                            Rest.success(PortraitMaterial(model.width, model.height, fore, back))
                        }
                    }
                }
                val output = materialRest.value
                if (!materialRest.isSuccess || output == null) {
                    // The material failure is passed on as the save result.
                    return@withContext Rest.fromFailure(materialRest)
                }
                // 生成贴图
                val stickerBitmap = stickerView.getMixStickerBitmap() ?: return@withContext Rest.fail(msg = "贴图生成失败")

                // 开始融合
                // 创建目标大小的画布
                val outputBitmap = Bitmap.createBitmap(output.width, output.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outputBitmap)
                val dstRect = RectF(0f, 0f, output.width.toFloat(), output.height.toFloat())
                val srcRect = Rect(0, 0, stickerBitmap.width, stickerBitmap.height)
                val backgroundBitmap = output.background.bitmap
                val foregroundBitmap = output.foreground.bitmap
                // 底层背景
                if (backgroundBitmap != null) {
                    // Draw order sets stacking: background at the bottom, then the sticker, then
                    // the foreground on top, so the foreground's opaque areas cover the sticker.
                    canvas.drawBitmap(backgroundBitmap, null, dstRect, null)
                }
                // 在前景之下
                canvas.drawBitmap(stickerBitmap, srcRect, dstRect, null)
                if (foregroundBitmap != null) {
                    canvas.drawBitmap(foregroundBitmap, null, dstRect, null)
                }
                canvas.save()
                // 回收
                BitmapUtils.recycle(foregroundBitmap)
                BitmapUtils.recycle(backgroundBitmap)
                BitmapUtils.recycle(stickerBitmap)

                // 开始保存
                val outputRest = Rest.success(outputBitmap)
                if (!outputRest.isSuccess) {
                    return@withContext Rest.fail(msg = outputRest.msg)
                }
                val bitmap = outputRest.value!!

                // 保存
                val fileName = "${System.currentTimeMillis()}.png"
                val path = BitmapUtils.saveBitmap(context, bitmap, fileName, Bitmap.CompressFormat.PNG)
                BitmapUtils.recycle(bitmap)
                // If the path returned by saveBitmap is flagged by isEmptyPath, the save is
                // reported as a failure; otherwise the saved path is the result.
                return@withContext if (path.isEmptyPath()) {
                    Rest.fail(msg = "图片保存失败")
                } else {
                    Rest.success(path)
                }
            }
            hideLoading(null)
            saveResult.postValue(rest)
        }
    }

    /**
     * Receives the failure text from the album picker and shows it as a warning toast in the
     * activity that opened the picker.
     */
    private class PickedPathHandler constructor(private val activity: FragmentActivity) : (String) -> Unit {
        override fun invoke(text: String) {
            showWarningToast(activity, text)
        }
    }
}
