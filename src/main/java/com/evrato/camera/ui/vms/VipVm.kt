/*
 * Fetches purchasable goods from NetRepo and publishes the outcome as a Rest through goods, the
 * same object goodsLiveData returns.
 */
package com.evrato.camera.ui.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.evrato.camera.model.resp.GoodsBean
import com.evrato.camera.repo.net.NetRepo
import kotlinx.coroutines.launch

class VipVm : ViewModel() {
    val goods = MutableLiveData<Rest<List<GoodsBean>>>()
    val goodsLiveData: MutableLiveData<Rest<List<GoodsBean>>> get() = goods

    fun getGoodList() = viewModelScope.launch {
        val repo = NetRepo.getInstance()
        val rest = repo.getGoodList()
        // Success rewraps the value, and value!! throws if it is null; failure falls back to a
        // fixed message when the server's is blank.
        if (rest.isSuccess) {
            goods.value = Rest.success(rest.value!!)
        } else {
            goods.value = Rest.fail(msg = if (rest.msg.isBlank()) "套餐获取失败" else rest.msg)
        }
    }
}
