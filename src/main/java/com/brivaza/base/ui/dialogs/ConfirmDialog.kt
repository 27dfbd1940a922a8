/*
 * Builds a centered confirmation dialog with a title, an optional message and three configurable
 * buttons. Callers set the title, message and button configs on the instance, and initView later
 * copies them into the bound views once the binding exists. Each button's text, visibility, color
 * and click handling come from a ButtonConfig that binds itself to one TextView. Config changes
 * made after initView has run do not reach the views.
 */
package com.brivaza.base.ui.dialogs

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brivaza.base.databinding.BaseDialogConfirmBinding
import com.brivaza.base.ui.base.BaseDialog

import com.evrato.camera.App
import unnamed.ButtonClickListener
import unnamed.DialogConfig
import unnamed.ScreenUtils

open class ConfirmDialog : BaseDialog<BaseDialogConfirmBinding> {

    var title: CharSequence? = null
    var message: String? = null

    var rightButton: ButtonConfig =
        ButtonConfig("确定", true, onClick = NO_HANDLER_CLICK)
    var middleButton: ButtonConfig =
        ButtonConfig("取消", true, onClick = NO_HANDLER_CLICK)
    /**
     * The left button starts hidden, so a default dialog shows only the middle and right buttons.
     */
    var leftButton: ButtonConfig =
        ButtonConfig("取消", false, onClick = NO_HANDLER_CLICK)

    /**
     * The dialog takes 90% of the screen width and wraps its height, and back presses and outside
     * taps are both turned off, so it closes only through a button or a dismiss() call.
     */
    constructor() : super(DialogConfig().apply {
        width = (ScreenUtils.getScreenWidth(App.getContext()) * 0.9).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
        cancelable = false
        canceledOnTouchOutside = false
        dimAmount = 0.7f
    })

    inner class ButtonConfig(
        val text: String? = null,
        val visible: Boolean = true,
        val textColor: Int? = null,
        val dismissOnClick: Boolean = true,
        val onClick: (() -> Unit)? = null
    ) {
        fun bindButton(view: TextView, dialog: ConfirmDialog) {
            // Null text or a null color leaves the layout's own value, while visibility is set
            // every time.
            if (text != null) view.text = text
            view.visibility = if (visible) View.VISIBLE else View.GONE
            if (textColor != null) view.setTextColor(textColor)
            // Click handling goes to ButtonClickListener, which receives both this config and the
            // dialog it belongs to.
            view.setOnClickListener(ButtonClickListener(this, dialog))
        }
    }

    override fun initView(view: View) {
        val vb = binding!!
        // A dialog with a null title closes itself as soon as its view is set up, instead of
        // showing.
        if (title == null) {
            this.dismiss()
            return
        }
        // The message view is shown only when a message exists; otherwise it keeps the visibility
        // from the layout.
        message?.let {
            vb.tvMessage.text = it
            vb.tvMessage.visibility = View.VISIBLE
        }
        vb.tvTitle.text = title
        // The scrolling movement method lets a title longer than its view scroll inside it.
        vb.tvTitle.movementMethod = ScrollingMovementMethod.getInstance()

        leftButton.bindButton(vb.buttonLeft, this)
        rightButton.bindButton(vb.buttonRight, this)
        middleButton.bindButton(vb.buttonMiddle, this)
    }

    /**
     * This replaces the whole config, so any argument left out goes back to its default. Buttons
     * are bound only in initView, so call this before the view is bound.
     */
    fun setLeftButton(
        text: String? = null,
        visible: Boolean = true,
        textColor: Int? = null,
        dismissOnClick: Boolean = true,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        leftButton = ButtonConfig(text, visible, textColor, dismissOnClick, onClick)
        return this
    }

    fun setMiddleButton(
        text: String? = null,
        visible: Boolean = true,
        textColor: Int? = null,
        dismissOnClick: Boolean = true,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        middleButton = ButtonConfig(text, visible, textColor, dismissOnClick, onClick)
        return this
    }

    fun setRightButton(
        text: String? = null,
        visible: Boolean = true,
        textColor: Int? = null,
        dismissOnClick: Boolean = true,
        onClick: (() -> Unit)? = null
    ): ConfirmDialog {
        rightButton = ButtonConfig(text, visible, textColor, dismissOnClick, onClick)
        return this
    }

    companion object {
        /**
         * Shared empty lambda used as the default onClick, so default buttons carry a non-null
         * action that does nothing.
         */
        val NO_HANDLER_CLICK = {}
    }
}
