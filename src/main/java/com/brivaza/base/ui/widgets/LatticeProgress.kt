/*
 * Draws a horizontal progress bar split into lattice equal cells, separated by gaps of a quarter
 * cell width, with half-circle caps on the outer ends. The ratio of progress to max maps onto a
 * fractional cell count. Fully reached cells use secondaryColor and the rest use progressColor,
 * while the partly reached cell gets a secondaryColor overlay cut to its fraction. Setting
 * progress or lattice schedules a redraw; setting max or the colors does not.
 */
package com.brivaza.base.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brivaza.base.utils.dpToPx
import com.evrato.tianya.camera.R

@SuppressLint("ResourceAsColor")
class LatticeProgress(context: Context, attrsSet: AttributeSet?) :
    View(context, attrsSet, 0, 0) {
    var max = 100
    var progress = 0
        set(value) {
            field = value
            postInvalidate()
        }
    var lattice = 10
        set(value) {
            field = value
            postInvalidate()
        }
    var progressColor = Color.WHITE
    var secondaryColor = Color.WHITE
    private var paint: Paint
    private var rect: RectF
    private val path = Path()
    private lateinit var leftInnerRadius: FloatArray
    private lateinit var rightInnerRadius: FloatArray

    init {
        paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        rect = RectF()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        context.obtainStyledAttributes(attrsSet, R.styleable.LatticeProgress).apply {
            max = getInteger(R.styleable.LatticeProgress_max, 100)
            progress = getInteger(R.styleable.LatticeProgress_progress, 53)
            lattice = getInteger(R.styleable.LatticeProgress_lattice, 10)
            progressColor = getColor(R.styleable.LatticeProgress_progressColor, Color.YELLOW)
            secondaryColor = getColor(R.styleable.LatticeProgress_secondaryColor, Color.GREEN)

            updateRadius(getDimension(R.styleable.LatticeProgress_radius, 20f))

            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The row holds lattice cells plus lattice−1 quarter-width gaps, e.g. 245px of content
        // with 10 cells gives 245/12.25 = 20px per cell.
        val cellWidth = (measuredWidth - paddingLeft - paddingRight) / (lattice + 0.25f * (lattice - 1))
        val cellHeight = measuredHeight - paddingTop - paddingBottom
        // Rounds the end caps to half the cell height, replacing the radius read from attributes
        // on each draw.
        updateRadius(cellHeight / 2f)

        // Progress measured in cells, e.g. 53/100 of 10 cells is 5.3.
        val bound = progress * 1f / max * lattice

        val paddingTop = paddingTop.toFloat()
        val top = paddingTop
        val bottom = paddingTop + cellHeight

        for (i in 0 until lattice) {
            // With a bound of 5.3, cells 0–4 satisfy bound ≥ i+1 and get secondaryColor, while
            // cells 5–9 start in progressColor.
            if (bound < i + 1) {
                paint.color = progressColor
            } else {
                paint.color = secondaryColor
            }
            val paddingLeft = paddingLeft.toFloat()

            // Cell i starts at 1.25·i cell widths, so cell 2 begins 2.5 widths after the left
            // padding.
            val left = paddingLeft + (1 + 0.25f) * (cellWidth * i)
            val right = left + cellWidth
            rect.set(left, top, right, bottom)
            drawCell(canvas, rect, i)

            // Only the cell holding the fractional bound is partly overlaid: with 5.3, cell 5 gets
            // 0.3 of its width, and an exact 5.0 overlays nothing.
            if (bound > i && bound.toInt() == i) {
                rect.set(left, top, left + cellWidth * (bound - i), bottom)
                paint.color = secondaryColor
                drawCell(canvas, rect, i)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var widSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Without a size limit, the width fits lattice cells of DEFAULT_SIZE, with gaps of a fifth
        // of that size, plus padding.
        when (widMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> {}
            else -> widSize = paddingRight + paddingLeft + DEFAULT_SIZE * lattice + ((lattice - 1) * DEFAULT_SIZE * 0.2f).toInt()
        }
        // Any height mode but EXACTLY, AT_MOST included, yields DEFAULT_HEIGHT plus padding.
        when (heightMode) {
            MeasureSpec.EXACTLY -> {}
            else -> heightSize = paddingBottom + paddingTop + DEFAULT_HEIGHT
        }
        setMeasuredDimension(widSize, heightSize)
    }

    /**
     * The first cell rounds its left corners and the last cell its right ones; with a lattice of
     * 1, only the left side is rounded because the first branch wins.
     */
    private fun drawCell(canvas: Canvas, rect: RectF, pos: Int) {
        path.reset()
        when (pos) {
            0 -> path.addRoundRect(rect, leftInnerRadius, Path.Direction.CW)
            lattice - 1 -> path.addRoundRect(rect, rightInnerRadius, Path.Direction.CW)
            else -> path.addRect(rect, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }

    /**
     * Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, as
     * Path.addRoundRect expects, so the left array fills pairs 0 and 3 and the right array pairs 1
     * and 2.
     */
    private fun updateRadius(f: Float) {
        leftInnerRadius = FloatArray(8).apply {
            fill(0f)
            this[0] = f
            this[1] = f
            this[6] = f
            this[7] = f
        }
        rightInnerRadius = FloatArray(8).apply {
            fill(0f)
            this[2] = f
            this[3] = f
            this[4] = f
            this[5] = f
        }
    }

    companion object {
        /**
         * 15dp in whole pixels; DEFAULT_HEIGHT is a third of it by integer division, e.g. 30px
         * gives 10px.
         */
        val DEFAULT_SIZE = 15.dpToPx()
        val DEFAULT_HEIGHT = DEFAULT_SIZE / 3
    }
}
