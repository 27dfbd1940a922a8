/*
 * Shows a bitmap as a movable, scalable and rotatable overlay inside a crop frame with corner
 * handles. The constructor sizes the bitmap to half the view width, enlarges it until its short
 * side reaches minSize, centres it, and lays out cropRect, a slightly larger imageRect and four
 * handle squares on the imageRect corners. moveBy, scaleTo, rotateTo and rotateWithTouch each
 * update the shared matrix, scale, rotation and these rectangles together. The plain handles stay
 * unrotated for drawing on a rotated canvas, while the copies stay rotated about the crop centre.
 * drawCrop then draws from cropRect, imageRect and rotation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 图片剪切view
 */

public class CropImageView  extends CropOverlay{

    /**
     * Only the constructor enforces this; later scaling is bounded by the 0.15 to 3 scale limits
     * instead.
     */
    public int minSize = 300;//图片最小的长宽

    /**
     * Maps bitmap pixel coordinates onto cropRect and receives every later move, scale and
     * rotation, though drawCrop places the bitmap from cropRect and rotation.
     */
    public Matrix matrix;
    public Bitmap bitmap;
    public Paint paint2 = new Paint();

    public boolean showHandles;
    /**
     * cropRect is where the bitmap is drawn; imageRect is the same rectangle grown 10 pixels per
     * side and carries the frame and handle positions; the handles are 80-pixel squares centred on
     * imageRect corners, left unrotated because drawCrop rotates the canvas instead.
     */
    public RectF cropRect, imageRect, topLeftHandle, bottomRightHandle, topRightHandle, bottomLeftHandle;
    /**
     * Kept rotated about the crop centre by rotation so they match where the handles appear on
     * screen; after every size change they are reset from imageRect and rotated again.
     */
    public RectF topLeftHandleCopy, bottomRightHandleCopy, topRightHandleCopy, bottomLeftHandleCopy;


    public CropImageView(Context context, Bitmap bitmapIn, int viewWidth, int viewHeight) {
        super(context);
        showHandles = true;

        bitmap = bitmapIn;

        //根据view大小调整bitmap的大小
        int initialWidth = Math.min(bitmap.getWidth(), viewWidth >> 1);
        // Keeps the bitmap's aspect ratio; the integer division rounds the height down.
        int initialHeight = bitmap.getHeight() * initialWidth / bitmap.getWidth();

        // Example: an 800x400 bitmap in a 1080-wide view starts at min(800, 540) = 540 by
        // 400*540/800 = 270; 270 is below 300, so the height becomes 300 and the width
        // 540/(270/300) = 600, keeping the 2:1 ratio.
        if(Math.min(initialWidth,initialHeight) < minSize){
            if(initialWidth == Math.min(initialWidth,initialHeight)){
                initialHeight = (int)(initialHeight / ((float)initialWidth/(float)minSize));
                initialWidth = minSize;
            }else {
                initialWidth = (int)(initialWidth / ((float)initialHeight/(float)minSize));
                initialHeight = minSize;
            }
        }

        // Centres the rectangle in the view, each shift rounding down, e.g. (1080>>1) - (600>>1) =
        // 240.
        final int x1 = (viewWidth >> 1) - (initialWidth >> 1);
        final int y1 = (viewHeight >> 1) - (initialHeight >> 1);
        final int x2 = x1 + initialWidth;
        final int y2 = y1 + initialHeight;

        cropRect = new RectF(x1, y1, x2, y2);
        imageRect = new RectF(cropRect);

        matrix = new Matrix();
        // Translating first and then scaling about that same corner sends bitmap pixel (0,0) to
        // (x1,y1) and (width,height) to (x2,y2).
        matrix.postTranslate(cropRect.left, cropRect.top);
        matrix.postScale((float)initialWidth/bitmap.getWidth(), (float)initialHeight/bitmap.getHeight(), cropRect.left, cropRect.top);

        // Must run before the handles are built, since they are centred on the enlarged corners 10
        // pixels outside cropRect.
        expandImageRect();
        topLeftHandle = new RectF(imageRect.left - 40.0F,
                imageRect.top - 40.0F, imageRect.left + 40.0F,
                imageRect.top + 40.0F);

        bottomRightHandle = new RectF(imageRect.right - 40.0F,
                imageRect.bottom - 40.0F, imageRect.right + 40.0F,
                imageRect.bottom + 40.0F);

        topRightHandle = new RectF(imageRect.right - 40.0F,
                imageRect.top - 40.0F, imageRect.right + 40.0F,
                imageRect.top + 40.0F);

        bottomLeftHandle = new RectF(imageRect.left - 40.0F,
                imageRect.bottom - 40.0F, imageRect.left + 40.0F,
                imageRect.bottom + 40.0F);

        // Separate objects, so rotating a copy leaves the drawn handle where it is.
        bottomRightHandleCopy = new RectF(bottomRightHandle);
        topLeftHandleCopy = new RectF(topLeftHandle);
        topRightHandleCopy = new RectF(topRightHandle);
        bottomLeftHandleCopy = new RectF(bottomLeftHandle);
        // StickerView's hit areas: delete at the top-left handle, rotate at the bottom-right one,
        // zoom at the top-right one, edit (flip) at the bottom-left one; the body is the frame.
        topEdgeRect = topLeftHandleCopy;
        rightBottomCorner = bottomRightHandleCopy;
        handleRect = topRightHandleCopy;
        leftBottomCorner = bottomLeftHandleCopy;
        fullRect = imageRect;

        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setDither(true);
    }


    @Override
    public  void clear() {
        // If this leaves the bitmap recycled, drawCrop returns early from then on.
        BitmapUtils.recycle(bitmap);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public void rotateTo(float degree) {
        // rotation holds the absolute angle, so the matrix turns only by the difference, e.g. from
        // 30 to 45 it turns 15 degrees about the crop centre.
        final float rotateDegree = degree - rotation;
        matrix.postRotate(rotateDegree, cropRect.centerX(), cropRect.centerY());

        // Each copy is turned back by the old angle and then turned by the new full angle, rather
        // than by the difference.
        RectUtils.rotateRect(bottomRightHandleCopy, cropRect.centerX(), cropRect.centerY(), -rotation);
        RectUtils.rotateRect(topLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), -rotation);
        RectUtils.rotateRect(bottomLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), -rotation);
        RectUtils.rotateRect(topRightHandleCopy, cropRect.centerX(), cropRect.centerY(), -rotation);

        rotation = degree;

        RectUtils.rotateRect(bottomRightHandleCopy, cropRect.centerX(), cropRect.centerY(), degree);
        RectUtils.rotateRect(topLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), degree);
        RectUtils.rotateRect(bottomLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), degree);
        RectUtils.rotateRect(topRightHandleCopy, cropRect.centerX(), cropRect.centerY(), degree);
    }

    @Override
    public void scaleTo(float scale) {
        // Requests outside 0.15 to 3 are ignored entirely, leaving matrix, rectangles and scale
        // unchanged.
        if (scale < 0.15f || scale > 3f) {
            return;
        }

        // Turns the absolute scale into a step: from 1.0 to 1.5 multiplies by 1.5, and then from
        // 1.5 to 0.75 by 0.5.
        float scaleFactor = scale / this.scale;
        matrix.postScale(scaleFactor, scaleFactor, cropRect.centerX(), cropRect.centerY());
        this.scale = scale;

        RectUtils.scaleRect(cropRect, scaleFactor);
        // imageRect is rebuilt from cropRect rather than scaled, so its 10-pixel margin stays the
        // same at any size.
        imageRect.set(cropRect);
        expandImageRect();

        // offsetTo moves each square to the new corner without resizing it, so the handles stay 80
        // pixels.
        bottomRightHandle.offsetTo(imageRect.right - 40.0F, imageRect.bottom - 40.0F);
        topLeftHandle.offsetTo(imageRect.left - 40.0F, imageRect.top - 40.0F);
        topRightHandle.offsetTo(imageRect.right - 40.0F,
                imageRect.top - 40.0F);
        bottomLeftHandle.offsetTo(imageRect.left - 40.0F,
                imageRect.bottom - 40.0F);

        // The copies are first put back at unrotated corners, which is why the rotation below uses
        // the full rotation and not a change.
        bottomRightHandleCopy.offsetTo(imageRect.right - 40.0F,
                imageRect.bottom - 40.0F);
        topLeftHandleCopy.offsetTo(imageRect.left - 40.0F,
                imageRect.top - 40.0F);
        topRightHandleCopy.offsetTo(imageRect.right - 40.0F,
                imageRect.top - 40.0F);
        bottomLeftHandleCopy.offsetTo(imageRect.left - 40.0F,
                imageRect.bottom - 40.0F);

        RectUtils.rotateRect(bottomRightHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);
        RectUtils.rotateRect(topLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);
        RectUtils.rotateRect(topRightHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);
        RectUtils.rotateRect(bottomLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);

    }

    @Override
    public void drawContent(Canvas canvas) {
        // Draws only the frame and handles; drawImage false leaves the bitmap out.
        drawCrop(canvas, showHandles,false);

    }

    @Override
    public void rotateWithTouch(float downX, float downY, float moveX, float moveY) {
        //缩放系数
        final float oldR = (float) Math.sqrt(cropRect.width() * cropRect.width() + cropRect.height() * cropRect.height()) / 2;
        final float newR = (float) Math.sqrt((moveX - cropRect.centerX()) * (moveX - cropRect.centerX()) + (moveY - cropRect.centerY()) * (moveY - cropRect.centerY()));
        // The scale step is the finger's distance from the crop centre over half the crop
        // diagonal: for a 600x300 rectangle the half-diagonal is about 335.4, so a finger 402.5
        // away gives about 1.2.
        final float scaleFactor = newR / oldR;

        //旋转角度

        final double a = this.distance(downX, downY, cropRect.centerX(), cropRect.centerY());

        final double b = this.distance(moveX, moveY, downX, downY);

        final double c = this.distance(moveX, moveY, cropRect.centerX(), cropRect.centerY());


        // Law of cosines for the angle at the crop centre between the down and move points; down
        // 100 right of the centre and move 100 below it give a = c = 100, b ≈ 141.4, cosB = 0, so
        // 90 degrees.
        double cosB = (a * a + c * c - b * b) / (2 * a * c);

        // Rounding can push cosB slightly above 1, where Math.acos would return NaN; clamping
        // gives zero degrees instead.
        if (cosB > 1) {
            System.out.println(" sf:" + scaleFactor + " cosB:" + cosB);
            cosB = 1;
        }
        // acos yields 0 to 180 degrees with no direction, so the checks below choose the sign.
        float rotateDegree = (float) (Math.acos(cosB) / Math.PI * 180);

        //角度的正负
        float x1 = downX - cropRect.centerX();
        float x2 = moveX - cropRect.centerX();
        float y1 = downY - cropRect.centerY();
        float y2 = moveY - cropRect.centerY();


        // Points straight above or below the centre have x = 0 and are handled apart because the
        // slope test divides by x; in the example above x2 = 0 and x1 > 0, so the angle stays +90,
        // clockwise on screen where y grows downward.
        if (x1 == 0) {
            if ((x2 > 0 && y1 >= 0 && y2 >= 0) || (x2 < 0 && y1 < 0 && y2 < 0)) {
                rotateDegree = -rotateDegree;
            }
        } else if (x2 == 0) {
            if ((x1 < 0 && y1 >= 0 && y2 >= 0) || (x1 > 0 && y1 < 0 && y2 < 0)) {
                rotateDegree = -rotateDegree;
            }
        } else {
            // Otherwise the slopes y/x decide, with extra checks for points on opposite sides of
            // the vertical axis in the same half.
            if (y1 / x1 < y2 / x2) {
                if ((x1 < 0 && x2 > 0 && y1 >= 0 && y2 >= 0) || (x2 < 0 && x1 > 0 && y1 < 0 && y2 < 0)) {
                    rotateDegree = -rotateDegree;
                }
            } else {
                if ((x2 < 0 && x1 > 0 && y1 >= 0 && y2 >= 0) || (x2 > 0 && x1 < 0 && y1 < 0 && y2 < 0)) {

                } else {
                    rotateDegree = -rotateDegree;
                }
            }
        }

        //处理缩放系数
        this.scale *= scaleFactor;
        final boolean flag;
        // A scale at or below 0.15 is reset to 0.15. When clamped, the matrix and cropRect are not
        // scaled on this move.
        if (scale <= 0.15f) {
            this.scale = 0.15f;
            flag = true;
        } else if (scale >= 3.0f) {
            this.scale = 3.0f;
            flag = true;
        } else {
            flag = false;
        }

        if (!flag) {
            matrix.postScale(scaleFactor, scaleFactor, cropRect.centerX(), cropRect.centerY());
            RectUtils.scaleRect(cropRect, scaleFactor);
        }


        // Even when the scale was clamped, imageRect and the handles are rebuilt from cropRect, so
        // the rotation below starts from current positions.
        imageRect.set(cropRect);
        expandImageRect();

        bottomRightHandle.offsetTo(imageRect.right - 40.0F, imageRect.bottom - 40.0F);
        topLeftHandle.offsetTo(imageRect.left - 40.0F, imageRect.top - 40.0F);
        topRightHandle.offsetTo(imageRect.right - 40.0F,
                imageRect.top - 40.0F);
        bottomLeftHandle.offsetTo(imageRect.left - 40.0F,
                imageRect.bottom - 40.0F);

        // As in scaleTo, the copies are reset unrotated so they can be turned by the full
        // accumulated rotation.
        bottomRightHandleCopy.offsetTo(imageRect.right - 40.0F,
                imageRect.bottom - 40.0F);
        topLeftHandleCopy.offsetTo(imageRect.left - 40.0F,
                imageRect.top - 40.0F);
        topRightHandleCopy.offsetTo(imageRect.right - 40.0F,
                imageRect.top - 40.0F);
        bottomLeftHandleCopy.offsetTo(imageRect.left - 40.0F,
                imageRect.bottom - 40.0F);

        // The step is added to the absolute rotation that drawCrop uses for the canvas, while the
        // matrix receives only the step.
        this.rotation += rotateDegree;
        matrix.postRotate(rotateDegree, cropRect.centerX(), cropRect.centerY());

        RectUtils.rotateRect(bottomRightHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);
        RectUtils.rotateRect(topLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);
        RectUtils.rotateRect(topRightHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);
        RectUtils.rotateRect(bottomLeftHandleCopy, cropRect.centerX(), cropRect.centerY(), rotation);
    }

    @Override
    public void moveBy(float dx, float dy) {
        // Every rectangle shifts by the same offset, and so does the rotation centre, so the
        // rotated copies need no re-rotating.
        matrix.postTranslate(dx, dy);

        cropRect.offset(dx, dy);
        imageRect.offset(dx, dy);

        topLeftHandle.offset(dx, dy);
        bottomRightHandle.offset(dx, dy);
        topRightHandle.offset(dx, dy);
        bottomLeftHandle.offset(dx, dy);

        bottomRightHandleCopy.offset(dx, dy);
        topLeftHandleCopy.offset(dx, dy);
        bottomLeftHandleCopy.offset(dx, dy);
        topRightHandleCopy.offset(dx, dy);
    }

    @Override
    public void drawWithHandles(Canvas canvas) {
        // The handles follow the selection, so an export after setSelected(false) has none.
        drawCrop(canvas, showHandles && selected, true);
    }


    /**
     * Rotates about imageRect's centre, which equals cropRect's because the margin is equal on
     * every side; does nothing without a usable bitmap.
     */
    public void drawCrop(Canvas canvas, boolean showhandle, boolean drawImage) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        int sc = canvas.save();
        canvas.rotate(rotation, imageRect.centerX(), imageRect.centerY());

        if (drawImage) {
            // A null source rectangle draws the whole bitmap stretched into cropRect.
            canvas.drawBitmap(bitmap, null, cropRect, null);
        }

        if (showhandle) {
            canvas.drawRoundRect(imageRect, 10, 10, paint);
            canvas.drawBitmap(ltBitmap, null, topLeftHandle, null);
            canvas.drawBitmap(rbBitmap, null, bottomRightHandle, null);
            canvas.drawBitmap(lbBitmap, null, bottomLeftHandle, null);
        }

        // Restoring to the saved count undoes the rotation, so later drawing on this canvas is
        // unaffected.
        canvas.restoreToCount(sc);
    }


    /**
     * Euclidean distance between two points, as a float.
     */
    public final float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }


    /**
     * Grows imageRect by 10 pixels on every side in place; every call in this class first resets
     * imageRect from cropRect, so the growth never adds up.
     */
    public final void expandImageRect(){
        imageRect.left -= 10.0F;//偏差量
        imageRect.right += 10.0F;
        imageRect.top -= 10.0F;
        imageRect.bottom += 10.0F;
    }

}
