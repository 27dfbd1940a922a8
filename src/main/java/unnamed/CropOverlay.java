/*
 * Abstract base for overlay stickers: the constructor builds the outline paint and decodes the
 * four corner handle bitmaps, and the Sticker getters return the shape rectangles, selection flag,
 * scale and rotation. The rectangle fields start null and are never assigned here, so subclasses
 * must fill them before those getters are used. Subclasses also supply getType.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evrato.tianya.camera.R;

/**
 * Base for overlay shapes: holds edge and corner rectangles, selection state,
 * the outline paint and the corner handle bitmaps.
 */
public abstract class CropOverlay implements Sticker {

    public Bitmap ltBitmap;
    public Bitmap lbBitmap;
    public Bitmap rbBitmap;
    public Bitmap rtBitmap;


    /**
     * Starts at 0 and scale starts at 1, so a new overlay is neither rotated nor resized.
     */
    public float rotation;

    public RectF leftEdgeRect;
    public RectF topEdgeRect;
    public RectF rightEdgeRect;
    public RectF bottomEdgeRect;

    public float scale = 1.0f;

    public RectF leftTopCorner;
    public RectF rightTopCorner;
    public RectF leftBottomCorner;
    public RectF rightBottomCorner;

    public RectF fullRect;

    public RectF handleRect;

    public boolean selected = false;

    public Paint paint;

    public CropOverlay(Context context) {
        paint = new Paint();

        // The paint is an anti-aliased 4-pixel stroke in the theme colour, so shapes are outlined
        // and not filled.
        paint.setColor(context.getResources().getColor(R.color.color_theme));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4.0f);

        // Each of these checks passes here, because the fields have no initializer and a
        // subclass's own initializers run only after this constructor returns.
        if (ltBitmap == null) {
            ltBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_lt_bt);
        }

        if (rbBitmap == null) {
            rbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rb_bt);
        }

        if (rtBitmap == null) {
            rtBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rt_bt);
        }

        if (lbBitmap == null) {
            lbBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_lb_bt);
        }

        Rect srcRect = new Rect(0, 0, ltBitmap.getWidth(), ltBitmap.getHeight());
    }

    @Override
    public RectF getLeftBottomCorner() {
        return leftBottomCorner;
    }

    @Override
    public RectF getHandleRect() {

        return handleRect;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public abstract int getType();

    @Override
    public boolean isDraggable() {

        return false;
    }

    @Override
    public RectF getFullRect() {
        return fullRect;
    }

    @Override
    public void setSelected(boolean select) {

        selected = select;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public RectF getTopEdgeRect() {
        return topEdgeRect;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public RectF getRightBottomCorner() {
        return rightBottomCorner;
    }
}
