/*
 * Shows the membership purchase page: a horizontal list of packages loaded through VipVm, a
 * two-column grid of rights, a pay button and an agreement line. packageBinder.selectedPosition is
 * the one selection shared by the package tap handler, the goods observer and the pay button. The
 * button's price text is rewritten whenever that selection moves. Paying hands the selected
 * GoodsBean to PayVm, whose payResult then opens the order detail or shows a warning.
 */
package com.evrato.camera.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.activity.WebViewActivity
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.showWarningToast
import com.evrato.camera.model.PayChannel
import com.evrato.camera.model.VipRight
import com.evrato.camera.model.resp.GoodsBean
import com.evrato.camera.repo.net.NetRepo
import com.evrato.camera.ui.vms.PayVm
import com.evrato.camera.ui.vms.VipVm
import com.evrato.camera.utils.CenterLayoutManager
import com.evrato.camera.utils.TextAppendWrapper
import com.evrato.tianya.camera.R
import com.evrato.tianya.camera.databinding.ActivityVipBinding
import kotlinx.coroutines.launch
import unnamed.AgreementUrls
import unnamed.DataSource
import unnamed.GridSpacingItemDecoration
import unnamed.SpaceItemDecoration
import unnamed.PageStyle

class VipActivity : VBActivity<ActivityVipBinding>() {
    override fun getPageStyle(): PageStyle {
        return PageStyle.DEFAULT
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Shared by packageAdapter and this activity, so the row the list highlights is the same
     * package the pay button buys.
     */
    private val packageBinder by lazy {
        PackageBinder()
    }

    private val packageAdapter by lazy {
        DataSource<GoodsBean>(packageBinder).apply {
            // A tap moves the selection, rewrites the price, redraws every row so the old and new
            // selection both refresh, then scrolls the tapped package into view.
            onItemClick = { baseHolder, position, goodsBean ->
                packageBinder.selectedPosition = position
                updatePriceButton(goodsBean)
                notifyDataSetChanged()
                binding.packageList.smoothScrollToPosition(position)
            }
        }
    }

    private val rightAdapter by lazy { DataSource<VipRight>(RightBinder()) }

    private val viewModel by viewModels<VipVm>()
    private val payVm by viewModels<PayVm>()

    override fun initViews(savedInstanceState: Bundle?) {
        // Opened from the splash flow the label reads "跳过", otherwise "关闭"; either way a tap only
        // finishes the page.
        val showSplash = intent.getBooleanExtra("key_splash", false)
        val skipText = if (showSplash) "跳过" else "关闭"
        binding.vipSkipText.text = skipText
        binding.vipSkipText.setOnClickListener {
            finish()
        }
        binding.vipPayText.setOnClickListener {
            // When getItem yields null for the selection, the tap does nothing.
            packageAdapter.getItem(packageBinder.selectedPosition)?.let {
                viewModel.Wx(it)
            }
        }
        binding.imgVip.setOnClickListener { }

        binding.packageList.let {
            it.layoutManager = CenterLayoutManager(baseContext, RecyclerView.HORIZONTAL, false)
            it.adapter = packageAdapter
            val margin = 5.dpToPx()
            it.addItemDecoration(SpaceItemDecoration(margin, 0))
        }
        binding.rightsList.let {
            it.layoutManager = GridLayoutManager(baseContext, 2)
            it.adapter = rightAdapter

            val spacing = 20.dpToPx() // 间距20dp
            it.addItemDecoration(
                GridSpacingItemDecoration(baseContext, 0, spacing)
            )
            // Every VipRight constant is shown, in declaration order.
            rightAdapter.setData(VipRight.values().toList())
        }

        // On success the list is replaced, the selection returns to the first package and the
        // button shows its price; an empty list leaves the button text as it was.
        viewModel.goodsLiveData.observe(this) { rest ->
            if (rest.isSuccess) {
                packageAdapter.setData(rest.value!!)
                packageBinder.selectedPosition = DEFAULT_POSITION
                if (packageAdapter.items.isNotEmpty()) {
                    updatePriceButton(packageAdapter.items[DEFAULT_POSITION])
                }
            } else {
                showWarningToast(rest.msg)
            }
        }
        viewModel.getGoodList()
        // A paid order opens its detail, which asks the backend for it; any other result says why.
        payVm.payResult.observe(this) { rest ->
            if (rest.isSuccess) OrderDetailActivity.startActivity(this, rest.value!!.order.id)
            else showWarningToast(rest.msg)
        }

        // A plain prefix followed by the agreement title in color_user_read; tapping the title
        // opens the VIP agreement in WebViewActivity.
        TextAppendWrapper().apply {
            append("开通会员代表接受", null, false, null)
            append("《增值服务协议》", getColor(R.color.color_user_read), false) {
                WebViewActivity.start(this@VipActivity, AgreementUrls.vipAgreementUrl(this@VipActivity))
            }
            applyTo(binding.userReadText)
        }
    }

    /**
     * Pays for [goods] by WeChat: PayVm has the order made and hands it to the WeChat app, whose
     * answer comes back through WXPayEntryActivity.
     */
    private fun VipVm.Wx(goods: GoodsBean) {
        lifecycleScope.launch {
            payVm.pay(PayChannel.WECHAT, VipPrePay(goods), this@VipActivity)
        }
    }

    /** The order for one package, with its discount when it has one. */
    private class VipPrePay(private val goods: GoodsBean) : PayVm.PrePayProvider {
        /**
         * The second argument is true only when discount() is below 1, e.g. 0.8, while 1 or more
         * sends false.
         */
        override suspend fun fetchPrePayOrder() = NetRepo.get().buyVip(goods.id, goods.discount() < 1F)
    }

    fun updatePriceButton(goodsBean: GoodsBean) {
        // Shows reducedPrice, not the full price: a reducedPrice of 18 reads "18元立即开通".
        val text = "${goodsBean.reducedPrice}元立即开通"
        binding.vipPayText.text = text
    }
}
