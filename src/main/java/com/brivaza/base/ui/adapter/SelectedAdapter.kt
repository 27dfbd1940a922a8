/*
 * Adapter over SelectItem values whose selection flags are normalized to the current MODE when new
 * data arrives, before the list is handed to DataSource. Each bind also installs a fresh click
 * listener carrying the holder and position.
 */
package com.brivaza.base.ui.adapter

import unnamed.AdapterDelegate
import unnamed.DataSource
import unnamed.ItemClickListener
import unnamed.SelectItem
import unnamed.ViewHolder

/**
 * 可选择适配器
 */
class SelectedAdapter<T>(
    var mode: MODE,
    val editMode: Boolean,
    delegate: AdapterDelegate<SelectItem<T>>
) : DataSource<SelectItem<T>>(
    delegate
) {

    var selectListener: ((position: Int, item: SelectItem<T>?) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder<SelectItem<T>>, position: Int) {
        holder.bind(this, items[position], position)
        // The listener is recreated on every bind so it always carries the position just bound.
        holder.itemView.setOnClickListener(
            ItemClickListener(
                this,
                holder,
                position
            )
        )
    }

    override fun setData(datas: Collection<SelectItem<T>>) {

        // SINGLE keeps only the first selected item, so flags [false, true, true] become [false,
        // true, false]. NONE clears every flag, and MULTIPLE leaves them as given. Items are
        // changed in place before super.setData sees them.
        if (mode == MODE.SINGLE) {
            // 单选情况
            var isSelected = false
            datas.forEach {
                if (it.isSelected) {
                    if (isSelected) {
                        // 处理第一个选中后, 其他全部取消选中
                        it.isSelected = false
                    }
                    isSelected = true
                }
            }
        } else if (mode == MODE.NONE) {
            // 不可选择时，需要全部取消重置
            datas.forEach { it.isSelected = false }
        }
        super.setData(datas)
    }

    enum class MODE(val editMode: Boolean) {
        /**
         * 单选模式，可选择+编辑
         */
        SINGLE(true),

        // 多选模式
        MULTIPLE(true),

        /**
         * 不可选择的时候, 不需要编辑
         */
        NONE(false)
    }
}
