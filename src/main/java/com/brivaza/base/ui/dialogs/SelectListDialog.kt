/*
 * Shows a list of items in a centered dialog and reports the item the user picks. create fills in
 * the title, items, current selection, a label function and a change callback, and initView turns
 * them into a SelectedAdapter once the binding exists. Each item is wrapped in a SelectItem whose
 * flag says whether its index equals selectedIndex, and each row shows its label plus a check view
 * only when flagged. Tapping a row passes its index and item to onChange and then closes the
 * dialog.
 */
package com.brivaza.base.ui.dialogs

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.brivaza.base.databinding.DialogSelectListBinding
import com.brivaza.base.databinding.ItemDialogSelectListBinding
import com.brivaza.base.ui.adapter.SelectedAdapter
import com.brivaza.base.ui.adapter.VBBinder
import com.brivaza.base.ui.base.BaseDialog
import com.brivaza.base.utils.dpToPx
import com.brivaza.base.utils.resolveThemeAttribute

import com.evrato.camera.App
import unnamed.BindingViewHolder
import unnamed.CancelClickListener
import unnamed.DialogConfig
import unnamed.DividerDecoration
import unnamed.ScreenUtils
import unnamed.SelectItem

class SelectListDialog<D>(
) : BaseDialog<DialogSelectListBinding>(
    DialogConfig().apply {
        width = (ScreenUtils.getScreenWidth(App.getContext()) * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
        cancelable = false
        canceledOnTouchOutside = true
        dimAmount = 0.7f
    }
) {
    var title: String? = null
    // Required, because initView dismisses the dialog immediately when this is null.
    var onChange: ((Int, D) -> Unit)? = null
    // Turns an item into its row label and defaults to toString.
    var convert: (D) -> String = { it.toString() }
    var items = emptyList<D>()
    // -1 preselects nothing, and any index outside items likewise leaves every row unflagged.
    var selectedIndex = -1

    override fun initView(view: View) {
        val vb = binding!!
        val listener = onChange
        if (listener == null) {
            this.dismiss()
            return
        }
        val adapter: SelectedAdapter<D> = SelectedAdapter(
            SelectedAdapter.MODE.SINGLE,
            true,
            object : VBBinder<SelectItem<D>, ItemDialogSelectListBinding>() {

                override fun convert(
                    holder: BindingViewHolder<SelectItem<D>, ItemDialogSelectListBinding>,
                    data: SelectItem<D>,
                    position: Int
                ) {
                    // The call is qualified with this@SelectListDialog because the binder's own
                    // convert method would otherwise shadow the dialog's label function.
                    holder.itemBinding.tvSelectItemTitle.text = this@SelectListDialog.convert(data.item)
                    holder.itemBinding.cbSelectItem.visibility =
                        if (data.isSelected) View.VISIBLE else View.GONE
                }
            }
        )
        // For example, items [a, b, c] with selectedIndex 1 become flags false, true, false.
        adapter.setData(items.mapIndexed { index, d ->
            if (selectedIndex == index) {
                SelectItem(item = d, isSelected = true)
            } else {
                SelectItem(item = d, isSelected = false)
            }
        })
        vb.tvDialogSelectListTitle.text = title
        // A null or empty title hides the title view, so create accepts a null title.
        vb.tvDialogSelectListTitle.visibility =
            if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        vb.rvDialogSelectList.adapter = adapter
        vb.rvDialogSelectList.layoutManager = LinearLayoutManager(requireContext())
        // The divider color is read from the theme's backgroundColor attribute, so it follows the
        // current theme.
        val divideColor =
            resolveThemeAttribute(com.evrato.tianya.camera.R.attr.backgroundColor, requireContext())
        val divider =
            DividerDecoration(LinearLayoutManager.VERTICAL, divideColor, 2.dpToPx(), 1.dpToPx().toFloat())
        vb.rvDialogSelectList.addItemDecoration(divider)
        // A null bean skips onChange but still dismisses, and onChange is read again here rather
        // than taken from the listener checked above.
        adapter.selectListener = { i, bean ->
            bean?.let { this@SelectListDialog.onChange?.invoke(i, it.item) }
            dismiss()
        }
        // The operation container is hidden, leaving only the title, the list and the cancel
        // button.
        vb.llOprContainer.visibility = View.GONE
        vb.btnDialogSelectListCancel.setOnClickListener(CancelClickListener(this))
    }

    companion object {
        fun <D : Any> create(
            items: List<D>,
            title: String?,
            selectedIndex: Int = -1,
            convert: (D) -> String = { it.toString() },
            onChange: ((Int, D) -> Unit)
        ): SelectListDialog<D> {
            // Because onChange is a required parameter here, a dialog built through create always
            // passes the null check in initView.
            return SelectListDialog<D>().also {
                it.convert = convert
                it.items = items
                it.title = title
                it.selectedIndex = selectedIndex
                it.onChange = onChange
            }
        }
    }
}
