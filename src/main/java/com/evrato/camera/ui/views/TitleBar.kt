/*
 * Provides a title bar that inflates LayoutTitleBinding into itself when constructed, attaches a
 * back-click handler to the back icon, and lets callers set the title text.
 */
package com.evrato.camera.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evrato.tianya.camera.databinding.LayoutTitleBinding
import unnamed.BackClickListener

class TitleBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    private val layoutTitleBinding by lazy {
        LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * This first read of the lazy binding inflates the layout during construction.
     */
    init {
        layoutTitleBinding.ivBack.setOnClickListener(BackClickListener(context, 1))
    }

    fun setTitle(title: String) {
        layoutTitleBinding.tvTitle.text = title
    }
}
