/*
 * Paints only the selected stickers in maskLayers onto its canvas; update swaps in a new list and
 * invalidates, so the next onDraw repaints.
 */
package com.evrato.camera.ui.views.sticker

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import unnamed.Sticker

class MaskView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    var maskLayers = listOf<Sticker>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        maskLayers.forEach {
            if (it.isSelected()) {
                it.drawContent(canvas)
            }
        }
    }

    fun update(layers: List<Sticker>?) {
        // A null list keeps the current layers and skips the redraw.
        layers ?: return
        maskLayers = layers
        invalidate()
    }

}
