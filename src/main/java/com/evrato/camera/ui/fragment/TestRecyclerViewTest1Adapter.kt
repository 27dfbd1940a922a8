/*
 * Binds each String item into the item_dialog_select_list row by writing it to that row's title
 * TextView.
 */
package com.evrato.camera.ui.fragment

import android.view.View
import android.widget.TextView
import com.brivaza.base.ui.adapter.ViewBinder
import com.evrato.tianya.camera.R

class TestRecyclerViewTest1Adapter : ViewBinder<String>(R.layout.item_dialog_select_list) {

    override fun convert(view: View, data: String, position: Int) {
        // The !! throws if the inflated row has no tv_select_item_title view.
        view.findViewById<TextView>(R.id.tv_select_item_title)!!.text = data
    }

}
