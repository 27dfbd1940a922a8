/*
 * Shows one picked media item with a live color-matrix preview beside a horizontal strip of filter
 * choices, and hands saving and album picking to FilterVm. A click on the strip marks the clicked
 * FilterEntity as selected and pushes it into filterVm.selectedFilter, whose observer swaps the
 * image view's color filter. When filterVm.result reports success, a Record is stored through
 * RecordVM and ResultActivity opens; otherwise its message is shown as a toast. A suspend helper
 * can also render each filter's preview to PNG files on the IO dispatcher.
 */
package com.evrato.camera.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.App
import com.evrato.camera.db.Record
import com.evrato.camera.ui.vms.RecordVM
import com.evrato.tianya.camera.databinding.ActivityFilterBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Closer
import unnamed.DataSource
import unnamed.FilterEntity
import unnamed.FilterVm
import unnamed.ImageLoader
import unnamed.BitmapUtils
import unnamed.SpaceItemDecoration

class FilterActivity : VBActivity<ActivityFilterBinding>() {

    private val filterVm: FilterVm by viewModels()

    private val recordVm: RecordVM by viewModels()

    private val filterAdapter by lazy {
        DataSource(FilterBinder())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("滤镜")
        binding.llSave.setOnClickListener {
            filterVm.save()
        }
        binding.llChooseImg.setOnClickListener {
            filterVm.chooseFromAlbum()
        }
        // The extra is read under the same key that startActivity writes. It is null when the
        // caller passed no media, and the observer below then loads nothing.
        filterVm.media.value = intent.getParcelableExtra<LocalMedia>("key_localmedia")
        filterVm.init(this)
        // This observer is registered after the value is set, so LiveData delivers the current
        // media once the activity is started.
        filterVm.media.observe(this) { media ->
            media?.let {
                ImageLoader.fromContext(baseContext).load(media.path).into(binding.imgFilter)
            }
        }
        filterVm.selectedFilter.observe(this) {
            // A null matrix stands for the unfiltered choice, so the view's filter is cleared
            // rather than wrapped.
            if (it.colorMatrix == null) {
                binding.imgFilter.colorFilter = null
            } else {
                binding.imgFilter.colorFilter = ColorMatrixColorFilter(it.colorMatrix)
            }
        }
        filterVm.result.observe(this) { rest ->
            val data = rest.value
            // A success flag with a null value still falls through to the toast.
            if (rest.isSuccess && data != null) {
                recordVm.add(Record(type = Record.TYPE_FILTER, address = data.image))
                ResultActivity.startActivity(this, data)
            } else {
                showWarningToast(rest.msg)
            }
        }

        // Each click rewrites the selected flag on every item and notifies each row with a
        // payload. RecyclerView then does a partial rebind, so only the border visibility has to
        // change.
        filterAdapter.onItemClick = { _, _, targetItem ->
            filterAdapter.items.forEachIndexed { index, item ->
                if (item == targetItem) {
                    item.selected = true
                } else {
                    item.selected = false
                }
                filterAdapter.notifyItemChanged(index, item)
            }
            filterVm.selectedFilter.value = targetItem
        }
        // Only the first filter starts selected, so its border alone shows on the first bind.
        FilterEntity.filters.forEachIndexed { index, item -> item.selected = index == 0 }
        filterAdapter.setData(FilterEntity.filters)
        binding.recyclerFilter.apply {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(dpToPx(5), RecyclerView.HORIZONTAL))
        }
    }

    // Renders every filter preview from the base asset image into the external files directory
    private suspend fun generate() = withContext(Dispatchers.IO) {
        val ctx = App.getContext()
        val stream = ctx.resources.assets.open("filters/filter_0.png")
        val bitmap = BitmapFactory.decodeStream(stream)
        val dirPath = "${ctx.getExternalFilesDir("")?.absolutePath}/filters"
        FilterEntity.filters.forEach { filter ->
            filter.colorMatrix?.let { colorMatrix ->
                val cf = ColorMatrixColorFilter(colorMatrix)
                // Filters without a matrix are skipped, so no file is written for them. Each of
                // the others gets an ARGB_8888 copy of the base image, drawn through its matrix.
                val createBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val createCanvas = Canvas(createBitmap)
                val tempPaint = Paint()
                tempPaint.colorFilter = cf
                createCanvas.drawBitmap(bitmap, 0f, 0f, tempPaint)
                val path = "$dirPath/filter_${filter.id}.png"
                val file = File(path)
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                val out = file.outputStream()
                // PNG is lossless, so the quality value of 80 has no effect. The bitmap is
                // recycled only after compression has finished writing it.
                createBitmap.compress(Bitmap.CompressFormat.PNG, 80, out)
                Log.d("Filter", "path:$path")
                BitmapUtils.recycle(createBitmap)
                Closer.close(out)
            }
        }
        // The asset stream and base bitmap stay open across the whole loop because every filter
        // draws from the same source.
        Closer.close(stream)
        BitmapUtils.recycle(bitmap)
    }

    companion object {
        fun startActivity(context: Context, media: LocalMedia?) {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra("key_localmedia", media)
            context.startActivity(intent)
        }
    }

}
