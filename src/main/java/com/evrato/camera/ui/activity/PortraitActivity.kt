/*
 * Screen for composing a portrait: the user picks a template from a horizontal list, places a
 * chosen picture as a sticker over the template's foreground and background images, can mirror
 * that sticker, and saves the result. The intent sets the starting point: a LocalMedia extra is
 * processed at once, and template, category or tag ids decide which list PortraitVm loads.
 * PortraitVm's LiveData drives the screen: uiState redraws the template and the list highlight,
 * bitmapResult adds the sticker, saveResult stores a record and opens the result screen, and
 * portraits fills the list or closes the screen. Choosing a picture and saving both need a login
 * first.
 */
package com.evrato.camera.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.db.Record
import com.evrato.camera.manager.UserManager
import com.evrato.camera.model.Contrast
import com.evrato.camera.module.ali.AliLogin
import com.evrato.camera.module.deviceid.DeviceManager
import com.evrato.camera.ui.views.sticker.StickerView
import com.evrato.camera.ui.vms.PortraitVm
import com.evrato.camera.ui.vms.RecordVM
import com.evrato.camera.utils.CenterLayoutManager
import com.evrato.tianya.camera.databinding.ActivityPortraitBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CropImageView
import unnamed.DataSource
import unnamed.PortraitSelection
import unnamed.SpaceItemDecoration as SpacingItemDecoration
import unnamed.Sticker
import unnamed.recycleSafely

class PortraitActivity : VBActivity<ActivityPortraitBinding>() {

    private val aliLoginVm: AliLogin by viewModels()
    private val portraitVm: PortraitVm by viewModels()
    private val recordVm: RecordVM by viewModels()

    /**
     * Shared with the adapter; the uiState observer writes selectedPosition here so that redrawn
     * items can show which one is selected.
     */
    private val portraitBinder by lazy { PortraitBinder() }

    /**
     * Read from the intent in initViews; it holds 0 when no template id was passed, and that value
     * goes to every pick call.
     */
    private var templateId: Long? = null

    // The last mirror started; the next one waits for it, so each mirrors the picture it left.
    private var flipJob: Job? = null

    private val portraitAdapter by lazy {
        DataSource(portraitBinder).apply {
            // A tap only pushes a new PortraitSelection into uiState, so all redrawing happens in
            // the uiState observer.
            onItemClick = { _, position, portraitModel ->
                // 更新状态
                portraitVm.uiState.value = PortraitSelection(position, portraitModel)
            }
        }
    }


    /**
     * Used by two views; when logged out it runs the device check and then one-key login and does
     * not open the picker, so the user has to tap again after logging in.
     */
    private val choosePicListener = View.OnClickListener {
        if (!UserManager.isLoggedIn()) {
            DeviceManager.checkDevice(this@PortraitActivity) {
                aliLoginVm.startOneKeyLogin(this@PortraitActivity)
            }
            return@OnClickListener
        }

        portraitVm.choosePic(this@PortraitActivity)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 判断是否是从选中图片进入的
        val localMedia = intent.getParcelableExtra<Parcelable?>("key_localmedia") as? LocalMedia
        // With a picture passed in, the choose overlay is hidden at once and the sticker arrives
        // later through bitmapResult.
        if (localMedia != null) {
            binding.rlChoose.visibility=View.GONE
            portraitVm.processPic(localMedia)
        } else {
            binding.rlChoose.visibility=View.VISIBLE
        }
        // 选择图片
        binding.llChooseImg.setOnClickListener(choosePicListener)
        // 选择图片
        binding.rlChoose.setOnClickListener(choosePicListener)
        // 保存
        binding.llSave.setOnClickListener { save() }

        binding.sticker.setOnItemClick(object : StickerView.OnStickerOperationListener {
            override fun onStickerClick(sticker: Sticker?) {}

            override fun onStickersDrawn(list: List<Sticker>) {
                // The mask is redrawn from the current sticker list each time the sticker view
                // reports its stickers as drawn.
                binding.mask.update(list)
            }

            override fun onLbClick(item: Sticker?) {
                if (item == null) {
                    return
                }
                // Only CropImageView stickers are mirrored; any other sticker type is ignored.
                if (item is CropImageView) {
                    val previous = flipJob
                    flipJob = lifecycleScope.launch {
                        previous?.join()
                        // Read after joining the previous job, so this is the bitmap that job
                        // left, and it is the one recycled below.
                        val bitmap = item.bitmap
                        val flippedBitmap = withContext(Dispatchers.Default) {
                            val source = item.bitmap
                            val w = source.width
                            val h = source.height

                            val matrix = Matrix().apply {
                                // 水平翻转
                                postScale(-1f, 1f)
                            }
                            // The -1 x-scale maps x to -x and createBitmap shifts the output back
                            // into bounds, so the result keeps its w×h size; with w = 100, the
                            // pixel at x = 0 ends up at x = 99.
                            Bitmap.createBitmap(source, 0, 0, w, h, matrix, true)
                        }
                        // The sticker switches to the new bitmap and a redraw is requested before
                        // the old one is recycled, so the view is not left holding a recycled
                        // bitmap.
                        item.bitmap = flippedBitmap
                        // 替换后请求一次刷新
                        binding.sticker.invalidate()
                        bitmap.recycleSafely()
                    }
                }
            }
        })

        aliLoginVm.init(this)
        portraitVm.init(this)
        portraitVm.uiState.observe(this) { selection ->
            val model = selection.portraitModel
            Glide.with(baseContext).load(model.foreground).centerCrop().into(binding.imgFore)
            Glide.with(baseContext).load(model.background).centerCrop()
                .into(binding.imgBack)
            binding.sticker.updateTemplate(model.width, model.height)
            binding.layoutTitle.setTitle(model.name)
            portraitBinder.selectedPosition = selection.position
            // 状态变了，刷新全部
            portraitAdapter.items.forEachIndexed { index, _ ->
                portraitAdapter.notifyItemChanged(index, true)
            }
            // 定位到指定位置
            binding.rvPortrait.smoothScrollToPosition(selection.position)
        }
        portraitVm.bitmapResult.observe(this) { rest ->
            if (rest.isSuccess) {
                binding.sticker.addBitmapSticker(rest.value)
                binding.rlChoose.visibility = View.GONE
            } else {
                showWarningToast(rest.msg)
            }
        }
        // 保存结果
        portraitVm.saveResult.observe(this) { value ->
            val uri = value.value
            // Success also needs a non-empty uri; the record's subtitle falls back to an empty
            // name when no portrait is selected.
            if (value.isSuccess && !uri.isNullOrEmpty()) {
                showWarningToast("缓存成功")
                val portraitName = portraitVm.uiState.value?.portraitModel?.name ?: ""
                recordVm.add(
                    Record(
                        address = uri,
                        subtitle = portraitName,
                        type = 0
                    )
                )
                ResultActivity.startActivity(this, Contrast(uri))
            } else {
                showWarningToast(value.msg)
            }
        }

        portraitVm.portraits.observe(this) {
            // An empty list shows a warning and closes the screen.
            if (it.isNotEmpty()) {
                portraitAdapter.setData(it)
            } else {
                showWarningToast("没有内容")
                finish()
            }
        }
        binding.rvPortrait.apply {
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = portraitAdapter
            addItemDecoration(SpacingItemDecoration(5.dpToPx(), RecyclerView.HORIZONTAL))
        }

        // getLongExtra returns 0 for missing ids. Category wins over tag, and tag wins over
        // template: start(context, id = 5, categoryId = 3, tagId = 7) leads to pickByCategory(3,
        // 5).
        templateId = intent.getLongExtra("key_template", 0L)
        val categoryId = intent.getLongExtra("key_category", 0L)
        val tagId = intent.getLongExtra("key_tag", 0L)
        if (categoryId != 0L) {
            // 加载指定分类的列表
            portraitVm.pickByCategory(categoryId, templateId ?: 0L)
        } else if (tagId != 0L) {
            portraitVm.pickByTag(tagId, templateId ?: 0L)
        } else {
            // 加载指定的首页列表
            portraitVm.pickByTemplate(templateId ?: 0L)
        }
    }

    // 未登录则弹出登录；已登录则执行保存
    private fun save() {
        if (!UserManager.isLoggedIn()) {
            DeviceManager.checkDevice(this) {
                aliLoginVm.startOneKeyLogin(this)
            }
            return
        }
        portraitVm.save(binding.sticker)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the sticker view's resources after the base class's own teardown.
        binding.sticker.release()
    }

    companion object {
        /**
         * A null localMedia opens the screen with the choose overlay showing, and with no ids it
         * loads through pickByTemplate(0).
         */
        fun startActivity(context: Context, localMedia: LocalMedia?) {
            val intent = Intent(context, PortraitActivity::class.java)
            intent.putExtra("key_localmedia", localMedia)
            context.startActivity(intent)
        }

        // 通过获取分类获取数据
        fun start(
            context: Context,
            id: Long? = null,
            categoryId: Long? = null,
            tagId: Long? = null
        ) {
            val intent = Intent(context, PortraitActivity::class.java)
            // Only non-null ids are put in the intent, so initViews reads any missing id as 0.
            if (id != null) {
                intent.putExtra("key_template", id)
            }
            if (categoryId != null) {
                intent.putExtra("key_category", categoryId)
            }
            if (tagId != null) {
                intent.putExtra("key_tag", tagId)
            }
            context.startActivity(intent)
        }
    }

}
