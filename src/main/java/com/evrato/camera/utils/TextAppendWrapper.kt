/*
 * Builds one styled string chunk by chunk, giving each appended chunk its own ClickableLinkSpan,
 * then hands the result to a TextView. All append calls should come before applyTo, because the
 * builder is shared state that applyTo sets as the view's text.
 */
package com.evrato.camera.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import unnamed.Action
import unnamed.ClickableLinkSpan

class TextAppendWrapper{

    private val spannableStringBuilder by lazy { SpannableStringBuilder() }
    /**
     * The two offsets move in step: append adds the chunk length to endOffset, spans from
     * startOffset to endOffset, then moves startOffset up to match. For example, appending "ab"
     * then "cde" gives spans 0–2 and 2–5.
     */
    private var startOffset = 0   // 记录每个ClickSpan起止的start
    private var endOffset = 0   // 记录每个ClickSpan 起止的end

    /**
     * 拼接内容和颜色（控制是否有下划线）
     * @param content 拼接的文本
     * @param contentColor 文本颜色
     * @param supportUnderline 是否支持下划线
     */
    fun append(
        content: String,
        contentColor: Int?,
        supportUnderline: Boolean,
        onClick: Action<Unit>?
    ): TextAppendWrapper {
        endOffset += content.length

        val clickableLinkSpan = ClickableLinkSpan(onClick, contentColor, supportUnderline)

        // 组装clickSpan
        spannableStringBuilder.append(content)
        // Exclusive flags keep text inserted at either edge out of this span.
        spannableStringBuilder.setSpan(
            clickableLinkSpan,
            startOffset,
            endOffset,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        startOffset += content.length
        return this
    }

    /**
     * [append] with the colour, the underline and the click optional.
     */
    fun append2(
        content: String,
        contentColor: Int? = null,
        isUnderline: Boolean = false,
        onClick: Action<Unit>? = null
    ): TextAppendWrapper = append(content, contentColor, isUnderline, onClick)

    /**
     * 应用到TextView上
     */
    fun applyTo(textView: TextView) {
        textView.text = spannableStringBuilder
        // LinkMovementMethod sends touches to the clickable spans, and the transparent highlight
        // hides the pressed-span background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

}
