/*
 * Draws its own text without calling the superclass drawing and fills the glyphs with a horizontal
 * linear gradient that runs from the start color to the end color across the full measured width.
 * The text is centred horizontally by its measured bounds and vertically by its font metrics.
 */
package com.evrato.camera.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evrato.tianya.camera.R;

public class GradientColorTextView extends AppCompatTextView {
    public           int    startColor;
    public           int    endColor;
    public           int    measuredWidth = 0;
    public           Paint  paint;
    public           Rect   textBounds    = new Rect();  //文字占的宽和高


    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startColor = context.getColor(R.color.color_gradient_start);
        endColor = context.getColor(R.color.color_gradient_end);
    }

    @Override
    public void onDraw(Canvas canvas) {
        measuredWidth = getMeasuredWidth();

        paint = getPaint();
        String text =  getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        LinearGradient lg =
            new LinearGradient(0, 0, measuredWidth, 0,
                new int[]{startColor, endColor},
                null,
                Shader.TileMode.REPEAT);
        // The shader is set on the view's own paint, so it stays in effect for later drawing with
        // that paint.
        paint.setShader(lg);
        // The integer division happens before the cast, so an odd difference loses half a pixel.
        float x = (float) (getMeasuredWidth() / 2 - textBounds.width() / 2);
        float y =  (float) ((getMeasuredHeight() / 2));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Moves the baseline so the middle of the line sits at y: with ascent −40 and descent 10,
        // len = 25 − 10 = 15, which puts the baseline 15 pixels below the centre.
        float len = (fontMetrics.descent - fontMetrics.ascent) / 2.f - fontMetrics.descent;
        canvas.drawText(text, x, y + len, paint);
    }
}
