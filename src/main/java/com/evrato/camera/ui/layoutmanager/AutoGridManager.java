/*
 * Places items left to right in rows and starts a new row at the left edge whenever the next
 * item's decorated width would push the row past the RecyclerView's width. Each layout pass
 * measures, adds and places every item, and each row is as tall as its tallest item.
 */
package com.evrato.camera.ui.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不规则流式布局
 */

public class AutoGridManager extends RecyclerView.LayoutManager {
    
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All current views are scrapped first, so the loop can fetch every position again from
        // the recycler without adding duplicates.
        detachAndScrapAttachedViews(recycler);
        
        int parentWidth = getWidth();//RecyclerView的宽度
        int currentWidth = 0;//当前行的总宽度
        int parentHeight = 0;//当前行的顶部位置
        int currentHeight = 0;//当前行的最大高度
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);//将view添加到RV
            measureChildWithMargins(view, 0, 0);//测量view，并将margin也计算在内
            
            int childWidth = getDecoratedMeasuredWidth(view);//获取已经测量完成的width，包含ItemDecoration
            int childHeight = getDecoratedMeasuredHeight(view);
            
            currentWidth += childWidth;//累加总宽度
            
            // Example with width 300 and items of widths 120, 120, 100 and heights 40, 50, 30: the
            // first two fit at 0–120 and 120–240 and the row height becomes 50; the third brings
            // the total to 340, so it starts a new row at top 50 spanning 0–100.
            if (currentWidth <= parentWidth) {//当前行宽度未超出RV，则进行item布局
                layoutDecorated(view,
                                currentWidth - childWidth,//左：当前行总宽度-自己本身的width
                                parentHeight,//上：当前行的顶部位置
                                currentWidth,//右：当前行总宽度
                                parentHeight + childHeight//下：当前行的顶部位置+自己本身的height
                );
                currentHeight = Math.max(currentHeight, childHeight);//当前行最大的高度
            } else {//newline
                currentWidth = childWidth;//注意，此时要重置宽度定义
                
                // currentHeight is still 0 only when the very first item already overflows, so the
                // row top then moves down by that item's own height before the item is placed.
                if (currentHeight == 0) currentHeight = childHeight;//上一行高度为0时取当前item的高度
                parentHeight += currentHeight;
                currentHeight = childHeight;//newline之后，要重置高度
                
                layoutDecorated(view,
                                0,//左：0
                                parentHeight,//上：新一行的顶部位置
                                childWidth,//右：自己width
                                parentHeight + childHeight//下：新一行的顶部位置+自己本身的height
                );
            }
        }
    }
}
