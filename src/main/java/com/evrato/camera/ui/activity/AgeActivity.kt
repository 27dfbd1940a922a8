/*
 * Drives an age-transform screen. A horizontal list of AgeType entries lets the user pick one,
 * which highlights it, previews its icon and stores it as the current choice. A picked image is
 * passed, with the stored type, to ContrastViewModel.change. A successful contrast result is saved
 * through RecordVM and opens ResultActivity; a failed one shows its message as a toast. initViews
 * selects the first type before any pick can arrive, because MediaPicked requires a non-null
 * selectedAgeType.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.luck.picture.lib.entity.LocalMedia
import com.evrato.camera.db.Record
import com.evrato.camera.module.ali.AliLogin
import com.evrato.camera.ui.vms.AgeType
import com.evrato.camera.ui.vms.RecordVM
import com.evrato.camera.utils.CenterLayoutManager
import com.evrato.tianya.camera.databinding.ActivityAgeBinding
import unnamed.ChooseImageClickListener
import unnamed.ContrastViewModel
import unnamed.DataSource
import unnamed.ImageLoader
import unnamed.ImageSource
import unnamed.SpaceItemDecoration
import unnamed.PageStyle

class AgeActivity : VBActivity<ActivityAgeBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val aliLoginVm by viewModels<AliLogin>()
    private val ageVm by viewModels<ContrastViewModel>()
    private val recordVm by viewModels<RecordVM>()

    private val ageBinder by lazy { AgeBinder() }
    private val ageAdapter by lazy {
        DataSource<AgeType>(ageBinder).apply {
            // Every item is notified with a payload so the binder's payload path can update only
            // the border flag, rather than reloading every row image on each tap.
            onItemClick = { holder, pos, item ->
                ageBinder.selectedPosition = pos
                // notify重绘
                items.forEachIndexed { index, _ ->
                    notifyItemChanged(index, true)
                }
                binding.rvAge.smoothScrollToPosition(pos)
                showAgeIcon(item)
            }
        }
    }

    /**
     * This is set only by showAgeIcon. MediaPicked reads it with checkNotNull, so a pick that
     * arrives before any type is shown would throw.
     */
    private var selectedAgeType: AgeType? = null

    class OneKeyLoginAction(private val activity: AgeActivity): () -> Unit{
        override fun invoke() {
            // 前往一键登录
            activity.aliLoginVm.startOneKeyLogin(activity)
        }
    }
    class MediaPicked(private val activity: AgeActivity): (LocalMedia?) -> Unit {
        override fun invoke(media: LocalMedia?) {
            // A null pick only shows a warning, and nothing is sent to ageVm.
            if (null == media){
                activity.showWarningToast("图片异常")
            } else {
                activity.ageVm.change(media, checkNotNull(activity.selectedAgeType))
            }
        }
    }

    override fun getPageStyle(): PageStyle {
        return PageStyle.DEFAULT
    }

    override fun initViews(bundle: Bundle?) {
        binding.titleBar.setTitle("年龄变换")
        binding.imgChoose.setOnClickListener(ChooseImageClickListener(this))
        aliLoginVm.init(this)
        ageVm.init(this)
        ageVm.contrastResult.observe(this) { rest ->
            val value = rest.value
            if (rest.isSuccess && null != value) {
                recordVm.add(Record(type = Record.TYPE_Age, address = value.image))
                ResultActivity.startActivity(this, value)
            } else {
                showWarningToast(rest.msg)
            }
        }
        binding.rvAge.run {
            layoutManager = CenterLayoutManager(this@AgeActivity, RecyclerView.HORIZONTAL, false)
            adapter = ageAdapter
            addItemDecoration(
                SpaceItemDecoration(dpToPx(10), RecyclerView.HORIZONTAL)
            )
        }

        // List positions index into this list in AgeType declaration order, so DEFAULT_POSITION 0
        // is the first declared type.
        val ages = AgeType.values().toList()
        // The selection is set before setData, so the first bind already highlights item 0, and
        // showAgeIcon then stores that same entry.
        ageBinder.selectedPosition = DEFAULT_POSITION
        ageAdapter.setData(ages)
        showAgeIcon(ages[DEFAULT_POSITION])
    }

    /**
     * This is called on each tap and once at start. It updates selectedAgeType before loading the
     * icon, so a later image pick uses the type now on screen.
     */
    fun showAgeIcon(age: AgeType) {
        this@AgeActivity.selectedAgeType = age
        binding.imgShow.let {
            ImageLoader.with(it)
                .load(ImageSource.of(age.icon))
                .מ(it.drawable) // 传入当前显示的图片
                .י()
                .into(it)
        }
    }
}
