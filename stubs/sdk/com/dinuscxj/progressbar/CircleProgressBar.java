/*
 * Stand-in for the CircleProgressBar view library (com.dinuscxj.progressbar), which no package
 * registry serves. It draws a grey ring and, over it, an arc for progress out of 100, starting at
 * the top. The app calls only setProgress/getProgress.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    /**
     * Max is fixed at 100, and the XML attributes for colours, stroke and style are ignored,
     * whereas the library reads them.
     */
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        ring.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x2F, 0x80, 0xED));
        canvas.drawArc(ring, -90, 360f * progress / MAX, false, paint);
    }
}
