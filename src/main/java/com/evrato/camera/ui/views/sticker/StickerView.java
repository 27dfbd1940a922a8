/*
 * Holds stickers that are drawn in list order, lets the user select, drag, rotate, pinch-scale and
 * delete them by touch, and can flatten them into a bitmap. The drawing area is fitted once to a
 * template aspect ratio given through updateTemplate, and nothing is drawn until that has
 * happened. A touch-down picks the topmost sticker under the finger and the handle that was hit,
 * and stores that as touchMode. Moves then act on the selected sticker, and the up event turns a
 * short tap into a deletion, a listener callback or a deselection, depending on the mode.
 */
package com.evrato.camera.ui.views.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.CropImageView;
import unnamed.PointUtils;
import unnamed.Sticker;

public class StickerView extends View {
    /**
     * List order is drawing order, so the last sticker is drawn on top, and hit tests walk the
     * list backwards to match.
     */
    public List<Sticker> bank = new ArrayList<>();

    public Sticker selectedSticker;

    /**
     * downX and downY stay fixed from touch-down for the tap test, while lastX and lastY follow
     * each one-finger move.
     */
    public float   lastX, lastY, downX, downY;
    /**
     * Baselines captured when the second finger goes down; pinch scale and rotation are computed
     * relative to them.
     */
    public float   startDistance = 0f, startAngle = 0f, startScale = 0f, startRotation = 0f;
    // 0:无 1:拖动 2:删除 3:旋转 4:缩放按钮 5:编辑 6:多指
    public int     touchMode;

    /**
     * False until onDraw has fitted contentRect; updateTemplate resets it.
     */
    public boolean laidOut;
    /**
     * Holds the template size until the first fitted draw, which overwrites it with the fitted
     * size in view pixels, so fitting again needs a new updateTemplate call.
     */
    public float   contentWidth;
    public float   contentHeight;
    public RectF   contentRect;

    public OnStickerOperationListener listener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 返回Sticker列表
     */
    public List<Sticker> getBank() {
        return bank;
    }

    /**
     * 返回带着Sticker的Bitmap
     */
    public Bitmap getMixStickerBitmap() {
        // Returns null before the first fitted draw, because contentRect is not yet set.
        if (contentRect == null) return null;

        // 创建一个和内容区域一样大的Bitmap
        Bitmap bitmap = Bitmap.createBitmap((int) contentRect.width(), (int) contentRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 保存初始状态
        canvas.save();
        // 将坐标原点移到内容区域左上角
        canvas.translate(-contentRect.left, -contentRect.top);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // 关闭选中框绘制
        if (selectedSticker != null) selectedSticker.setSelected(false);
        // 绘制所有Sticker
        for (Sticker sticker : bank) {
            sticker.drawWithHandles(canvas);
        }
        // 恢复初始状态
        canvas.restore();
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 按内容宽高比计算居中的内容区域，导出时超出该区域的部分会被剪切掉
        if (!laidOut && contentWidth != 0 && contentHeight != 0) {
            int vw = getWidth();
            int vh = getHeight();

            float cw = contentWidth;
            float ch = contentHeight;

            float ratio = cw / ch;
            // The 1f factor forces float division. For a 1080×1920 view and a 1000×500 template,
            // the ratio 2 exceeds 0.5625, so the content is 1080×540 with top (1920 − 540) / 2 =
            // 690.
            if (ratio > 1f * vw / vh) {
                contentWidth = vw;
                contentHeight = contentWidth / ratio;
            }
            else {
                contentHeight = vh;
                contentWidth = contentHeight * ratio;
            }
            float left = (vw - contentWidth) / 2f;
            float top = (vh - contentHeight) / 2f;
            contentRect = new RectF(left, top, left + contentWidth, top + contentHeight);
            laidOut = true;
        }
        // Without a template size nothing is drawn and the listener is not called.
        if (!laidOut) return;

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        for (Sticker sticker : bank) {
            sticker.drawWithHandles(canvas);
        }

        if (listener != null) {
            // Called after every draw, including the draws that follow each touch event's
            // invalidate.
            listener.onStickersDrawn(bank);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 处理触摸事件
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass result is kept only for ACTION_UP, ACTION_CANCEL and action types the
        // switch does not handle; the other branches overwrite it.
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        float curX = event.getX();
        float curY = event.getY();

        switch (action & MotionEvent.ACTION_MASK) {
            // 按点
            case MotionEvent.ACTION_DOWN:
                handled = onTouchDown(curX, curY);
                // A touch that misses every sticker is still consumed, so the view receives the up
                // event that clears the selection.
                if (!handled) {
                    touchMode = 0;
                    handled = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture counts as a tap when it ends less than 10 pixels from its down point
                // on each axis; modes 3, 4 and 6 take no action on a tap.
                boolean isClick = (Math.abs(curX - downX) < 10) && (Math.abs(curY - downY) < 10);
                if (isClick) {
                    if (touchMode == 2) {
                        if (selectedSticker != null) {
                            bank.remove(selectedSticker);
                            setCurrentSticker(null);
                        }
                    }
                    else if (touchMode == 5) {
                        if (listener != null && selectedSticker != null) {
                            listener.onLbClick(selectedSticker);
                        }
                    }
                    else if (touchMode == 0) {
                        // 清空选中框
                        setCurrentSticker(null);
                    } else if (touchMode == 1){
                        if (listener != null && selectedSticker != null) {
                            listener.onStickerClick(selectedSticker);
                        }
                    }
                }
                // Every gesture end resets the mode, so the next gesture depends only on its own
                // touch-down.
                touchMode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Set for any extra finger, which stops one-finger drag and rotate handling until
                // the mode is reset.
                touchMode = 6;
                if (selectedSticker == null) {
                    handled = false;
                }
                else if (event.getPointerCount() == 2) {
                    startScale = selectedSticker.getScale();
                    startRotation = selectedSticker.getRotation();
                    startDistance = spacing(event);
                    startAngle = angleBetween(event);
                    handled = true;
                }
                else {
                    handled = false;
                }
                break;

            // 松开
            case MotionEvent.ACTION_POINTER_UP:
                // The count still includes the finger being lifted, so 2 means one finger remains;
                // resetting the mode keeps that finger from dragging the sticker.
                if (event.getPointerCount() == 2) {
                    touchMode = 0;
                    if (selectedSticker != null && event.getPointerCount() == 2) {
                        startDistance = 0f;
                    }
                }
                handled = false;
                break;

            // 移动
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    // A selected sticker that is not draggable ignores one-finger moves entirely,
                    // corner rotation included; with nothing selected, lastX and lastY are still
                    // tracked.
                    if (selectedSticker != null && !selectedSticker.isDraggable()) {
                        handled = false;
                    }
                    else {
                        if (touchMode == 1) {
                            float dx = curX - lastX;
                            float dy = curY - lastY;
                            // 移动Sticker
                            if (selectedSticker != null) selectedSticker.moveBy(dx, dy);
                        }
                        else if (touchMode == 3) {   // 旋转(只有单指触发)
                            if (selectedSticker != null) selectedSticker.rotateWithTouch(lastX, lastY, curX, curY);
                        }
                        // lastX and lastY are updated on every move, so moveBy receives
                        // per-event deltas.
                        lastX = curX;
                        lastY = curY;
                        handled = true;
                    }
                }
                else if (event.getPointerCount() == 2 ) {   // 缩放和旋转
                    if (selectedSticker != null) {
                        float distance = spacing(event);
                        float angle = angleBetween(event);
                        // Rotation and scale are absolute values taken from the baselines, not
                        // per-event steps: fingers that start 200 pixels apart and are now 300
                        // give a sticker that started at scale 1 a scale of 1.5, and a 30-degree
                        // turn of the finger line adds 30 degrees to its starting rotation.
                        selectedSticker.rotateTo(angle - startAngle + startRotation);
                        selectedSticker.scaleTo(distance / startDistance * startScale);
                        handled = true;
                    } else {
                        handled = false;
                    }
                }
                break;
        }

        // Redraws after every event, whether or not anything changed.
        invalidate();
        return handled;
    }

    /**
     * 按下时确定被触摸的Sticker并设置触摸模式
     */
    private boolean onTouchDown(float x, float y) {
        downX = x;
        downY = y;
        lastX = x;
        lastY = y;

        // 判断是否需要切换选中框
        for (int i = bank.size() - 1; i >= 0; i--) {
            Sticker sticker = bank.get(i);
            // For each sticker the handle areas are checked before the body, in this fixed order,
            // so where areas overlap the earlier check wins; the handle areas are tested against
            // the raw touch point, while the body test below first undoes the sticker's rotation.
            if (sticker.getTopEdgeRect().contains(x, y)) {
                touchMode = 2;
                setCurrentSticker(sticker);
                return true;
            } else if (sticker.getRightBottomCorner().contains(x, y)) {
                touchMode = 3;
                setCurrentSticker(sticker);
                return true;
            } else if (sticker.getHandleRect().contains(x, y)) {
                touchMode = 4;
                setCurrentSticker(sticker);
                return true;
            } else if (sticker.getLeftBottomCorner().contains(x, y)) {
                touchMode = 5;
                setCurrentSticker(sticker);
                return true;
            } else {
                // 判断触点是否落在该Sticker内
                float centerX = sticker.getFullRect().centerX();
                float centerY = sticker.getFullRect().centerY();
                float rotation = -sticker.getRotation();
                PointUtils.point.set((int)x, (int)y);
                // 将触点绕Sticker中心反向旋转，换算到未旋转时的坐标
                Point point = PointUtils.point;
                double degrees = rotation;
                float sin = (float) Math.sin(Math.toRadians(degrees));
                float cos = (float) Math.cos(Math.toRadians(degrees));
                float dx = point.x - centerX;
                float dy = point.y - centerY;
                // Rotates the point by the negated sticker rotation around the centre of the full
                // rect, truncating to ints; with centre (100, 100), a 90-degree sticker and a
                // touch at (100, 150), sin is −1 and cos is 0, which gives (150, 100).
                point.set((int) (dx * cos + centerX - dy * sin), (int) (dx * sin + (dy * cos + centerY)));
                if (sticker.getFullRect().contains(PointUtils.point.x, PointUtils.point.y)) {
                    touchMode = 1;
                    setCurrentSticker(sticker);
                    return true;
                }
            }
        }

        // Returns false when no sticker or handle is under the point, and leaves the selection
        // unchanged.
        return false;
    }

    /**
     * 设置模板宽高，内容区域在下次绘制时按新的宽高比重新计算
     */
    public void updateTemplate(int width, int height) {
        contentWidth = width;
        contentHeight = height;
        // Clearing laidOut makes the next onDraw recompute contentRect from the new aspect ratio.
        laidOut = false;
        invalidate();
    }

    /**
     * 添加一张图片作为Sticker，居中放置并选中
     */
    public void addBitmapSticker(Bitmap bitmap) {
        // The sticker receives the view's current size; it is appended, so it is drawn on top and
        // is the first one hit-tested.
        Sticker sticker = new CropImageView(getContext(), bitmap, getWidth(), getHeight());
        bank.add(sticker);
        setCurrentSticker(sticker);
        invalidate();
    }

    /**
     * 释放所有Sticker的图片
     */
    public void release() {
        // Each sticker's clear runs before the list is emptied; selectedSticker is nulled
        // directly, not through setCurrentSticker.
        for (Sticker sticker : bank) {
            sticker.clear();
        }
        bank.clear();
        selectedSticker = null;
    }

    public void setOnItemClick(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public interface OnStickerOperationListener {
        /**
         * 点击Sticker本体时回调
         */
        void onStickerClick(Sticker sticker);

        /**
         * 点击Sticker的编辑区域时回调
         */
        void onLbClick(Sticker sticker);

        /**
         * 每次绘制完所有Sticker后回调
         */
        void onStickersDrawn(List<Sticker> stickers);
    }

    public final float angleBetween(MotionEvent ev) {
        // Angle of the vector from the second pointer to the first, in degrees from −180 to 180,
        // by way of atan2.
        double delta_x = (ev.getX(0) - ev.getX(1));
        double delta_y = (ev.getY(0) - ev.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public final float spacing(MotionEvent event) {
        // Straight-line distance in pixels between the first two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Passing null deselects the current sticker and clears selectedSticker.
     */
    public final void setCurrentSticker(Sticker sticker) {
        // The previous selection is cleared before the new one is set, so selecting the same
        // sticker again still leaves it selected.
        if (selectedSticker != null)
            selectedSticker.setSelected(false);
        selectedSticker = sticker;
        if (sticker == null)
            return;

        selectedSticker.setSelected(true);
    }
}
