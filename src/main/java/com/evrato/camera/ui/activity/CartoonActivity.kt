/*
 * Lets the user pick a cartoon style from a horizontal list and then a photo, which is sent to
 * CartoonVm with that style's type. The choice lives in two places that must stay in step:
 * selectedStyle, set by loadPreview, and the binder's selectedPosition, which draws the
 * highlighted border. A successful result is saved as a cartoon Record through RecordVM and opens
 * ResultActivity. A failure only shows the Rest's message.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.bean.Rest
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.db.Record
import com.evrato.camera.model.Contrast
import com.evrato.camera.module.ali.AliLogin
import com.evrato.camera.ui.vms.RecordVM
import com.evrato.camera.utils.CenterLayoutManager
import com.evrato.tianya.camera.databinding.ActivityCartoonBinding
import unnamed.AssetUtils
import unnamed.PageStyle
import unnamed.ViewHolder
import unnamed.CartoonStyle
import unnamed.CartoonVm
import unnamed.DataSource
import unnamed.ImageLoader
import unnamed.ImagePicker
import unnamed.SpaceItemDecoration

class CartoonActivity: VBActivity<ActivityCartoonBinding>() {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    private val aliLoginVm by viewModels<AliLogin>()
    private val cartoonVm by viewModels<CartoonVm>()
    private val recordVm by viewModels<RecordVM>()

    override fun getPageStyle() = PageStyle.DEFAULT
    private var selectedStyle: CartoonStyle? = null

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle("人物动漫化")

        binding.imgChoose.setOnClickListener {
            // The first callback starts one-key login through AliLogin. The second receives the
            // picked media and checks it before any request is made.
            ImagePicker.pickSingle(this, {
                aliLoginVm.startOneKeyLogin(this)
            }, { localMedia: LocalMedia? ->
                if (localMedia == null) {
                    showWarningToast(this, "图片异常")
                } else if (selectedStyle == null) {
                    showWarningToast(this, "请选择风格")
                } else {
                    cartoonVm.getCartoon(localMedia, selectedStyle!!.type)
                }
            })
        }

        aliLoginVm.init(this)
        cartoonVm.init(this)

        cartoonVm.resultLiveData.observe(this) { rest: Rest<Contrast> ->
            val res = rest.value
            // Both the success flag and a non-null payload are required. A success with a null
            // value falls through to the toast.
            if (rest.isSuccess && res != null) {
                recordVm.add(
                    Record(
                        type = Record.TYPE_CARTOON,
                        address = res.image
                    )
                )
                ResultActivity.startActivity(this, res)
            } else {
                showWarningToast(this, rest.msg)
            }
        }

        binding.rvStyle.apply {
            layoutManager = CenterLayoutManager(this@CartoonActivity, RecyclerView.HORIZONTAL, false)
            // Reading styleAdapterHolder.value creates the DataSource and, through it, the shared
            // CartoonStyleBinder.
            adapter = styleAdapterHolder.value
            addItemDecoration(SpaceItemDecoration(10.dpToPx(), RecyclerView.HORIZONTAL))
        }

        val styles = ArrayList<CartoonStyle>().apply {
            add(CartoonStyle("cartoon_style/anime.jpg", "日漫", "anime"))
            add(CartoonStyle("cartoon_style/3d.jpg", "3D特效", "3d"))
            add(CartoonStyle("cartoon_style/handdrawn.jpg", "手绘风", "handdrawn"))
            add(CartoonStyle("cartoon_style/sketch.jpg", "铅笔画", "sketch"))
            add(CartoonStyle("cartoon_style/artstyle.jpg", "艺术特效", "artstyle"))
        }
        if (styles.isNotEmpty()) {
            // The position is set before setData, so the first bind already draws the border on
            // item 0. This matches the preview loaded on the next line.
            cartoonStyleBinder.selectedPosition = DEFAULT_POSITION
            loadPreview(styles[DEFAULT_POSITION])
            styleAdapterHolder.value.setData(styles)
        }
    }

    private fun loadPreview(style: CartoonStyle) {
        selectedStyle = style
        // The current drawable is reused as the placeholder, so the preview does not flash empty
        // while the asset loads.
        ImageLoader.with(binding.imgShow)
            .load(AssetUtils.toAssetUri(style.image))
            .placeholder(binding.imgShow.drawable)
            .dontAnimate()
            .into(binding.imgShow)
    }

    /**
     * A single binder instance is shared by the adapter and the activity, so the selectedPosition
     * written here is the one that convert reads.
     */
    private val cartoonStyleBinderHolder = lazy { CartoonStyleBinder() }
    private val cartoonStyleBinder: CartoonStyleBinder
        get() = cartoonStyleBinderHolder.value

    private val styleAdapterHolder = lazy {
        DataSource(cartoonStyleBinder).apply {
            // On click, the preview and selectedStyle are updated first, then selectedPosition,
            // then every item is refreshed so both the old and the new item redraw their border.
            onItemClick = { _: ViewHolder<CartoonStyle>, pos: Int, item: CartoonStyle ->
                loadPreview(item)
                cartoonStyleBinder.selectedPosition = pos
                // Refresh every item's selection state through the payload path
                items.forEachIndexed { i, _ -> notifyItemChanged(i, true) }
                binding.rvStyle.smoothScrollToPosition(pos)
            }
        }
    }

}
