/*
 * Scrolls a RecyclerView so the target item ends up centered rather than just visible. Each
 * smoothScrollToPosition call creates a new CenterSmoothScroller, whose two overrides set the
 * scroll distance and a slower speed.
 */
package com.evrato.camera.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平Recyclerview居中工具类
 * 1.设置app:layoutManager="com.evrato.camera.utils.CenterLayoutManager"
 * 2.rv.smoothScrollToPosition(pos);
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean
            reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * RecyclerView calls this four-argument constructor by reflection when the manager is named in
     * the layoutManager XML attribute, so the XML setup depends on it.
     */
    public CenterLayoutManager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // 自定义一个LinearSmoothScroller，并且重写它的calculateDtToFit方法：
        RecyclerView.SmoothScroller linearSmoothScroller =
                new CenterSmoothScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll, which rejects a scroller that has no
        // target position.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // 我们需要让这个子view居中，所以需要把item的中点与RecyclerView的中点重叠。
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart,
                                    int boxEnd, int snapPreference) {
            // Ignores snapPreference and returns the box center minus the view center. Example: a
            // box from 0 to 1000 and a view from 700 to 900 give 500 - 800 = -300, which moves the
            // item 300 pixels toward the start. The halves truncate, so a box from 0 to 999
            // centers at 499.
            return (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2);
        }

        // 修改滑动的速度。
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Gives milliseconds per pixel at 100 ms per inch. At 480 dpi that is about 0.21 ms
            // per pixel, so 1000 pixels take about 208 ms, four times slower than the library's
            // default of 25 ms per inch.
            return 100f / displayMetrics.densityDpi;
        }

    }
}
