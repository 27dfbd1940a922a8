/*
 * Contract for a selectable layer that a host view transforms and draws. Changes arrive through
 * moveBy, scaleTo, rotateTo and rotateWithTouch, the last taking the touch's down and current
 * points. getScale and getRotation report the result, and the RectF getters give the layer's whole
 * area and its handle, edge and corner areas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A layer that StickerView moves, scales and rotates and that MaskView outlines; CropOverlay and
 * CropImageView implement it.
 */
public interface Sticker {
    int getType();

    boolean isSelected();

    void setSelected(boolean select);

    boolean isDraggable();

    float getScale();

    float getRotation();

    RectF getFullRect();

    RectF getHandleRect();

    RectF getTopEdgeRect();

    RectF getLeftBottomCorner();

    RectF getRightBottomCorner();

    /** Frees the layer's bitmap. */
    void clear();

    void rotateTo(float degree);

    void scaleTo(float scale);

    void moveBy(float dx, float dy);

    void rotateWithTouch(float downX, float downY, float moveX, float moveY);

    /** The frame and handles only, drawn over the template's foreground. */
    void drawContent(Canvas canvas);

    /** The image, with the frame and handles while selected. */
    void drawWithHandles(Canvas canvas);
}
