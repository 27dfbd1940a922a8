/*
 * Provides a dark title bar that inflates its layout into itself, wires the back icon when
 * constructed, and lets callers set the title text and a right icon with its click action.
 */
package com.evrato.camera.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evrato.tianya.camera.databinding.LayoutTitleDarkBinding
import unnamed.ActionClickListener
import unnamed.BackClickListener

class DarkTitleBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * The binding is lazy, but the init block reads it, so inflation happens during construction.
     */
    private val layoutTitleBinding by lazy {
        LayoutTitleDarkBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    init {
        layoutTitleBinding.ivBack.setOnClickListener(BackClickListener(context, 0))
    }

    fun setTitle(title: String) {
        layoutTitleBinding.tvTitle.text = title
    }

    fun setRightIcon(iconRes: Int, action: () -> Unit) {
        layoutTitleBinding.ivRight.setImageResource(iconRes)
        layoutTitleBinding.ivRight.setOnClickListener(ActionClickListener(action, 2))
    }
}
