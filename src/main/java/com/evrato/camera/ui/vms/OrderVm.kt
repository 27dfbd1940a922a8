package com.evrato.camera.ui.vms

import androidx.lifecycle.MutableLiveData
import com.brivaza.base.vm.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.brivaza.base.bean.Rest
import com.brivaza.chatai.repo.net.Page
import com.evrato.camera.model.resp.Orders
import com.evrato.camera.repo.net.NetRepo
import kotlinx.coroutines.launch

class OrderVm : BaseViewModel() {
    var page = Page()
    val netRepo by lazy { NetRepo.get() }

    val orderList = MutableLiveData<Rest<List<Orders>>>()
    val order = MutableLiveData<Rest<Orders>>()
    val hasMore = MutableLiveData(true)

    /** The page the next fetch asks for: page 1 at first and after [refresh], then the next one. */
    private var next = Page()

    /** Starts the list again from page 1. */
    fun refresh() {
        next = Page()
        fetchOrders()
    }

    fun fetchOrders() = getOrderList()

    /**
     * Each success posts only that page's records, not an accumulated list. A failure leaves page
     * and hasMore unchanged.
     */
    fun getOrderList() = viewModelScope.launch {
        val rest = netRepo.orderList(next)
        if (rest.isSuccess) {
            val data = rest.value!!
            // Continue from the page returned by the server
            page = data.page
            // Posted after page is set: the list's observer reads page to replace or append.
            orderList.value = Rest.success(data.records)
            next = page.copy(current = page.current + 1)
            hasMore.value = page.hasMore()
        } else {
            orderList.value = Rest.fail(msg = rest.msg)
        }
    }

    fun getOrder(orderId: Long) = viewModelScope.launch {
        order.value = netRepo.getOrder(orderId)
    }

    /**
     * Both results are posted unchanged to the same order LiveData, including failures.
     */
    fun checkOrderPay(orderId: Long) = viewModelScope.launch {
        order.value = netRepo.checkOrderPay(orderId)
    }
}
