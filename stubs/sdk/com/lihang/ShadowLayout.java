/*
 * Stand-in for the ShadowLayout view library (com.lihang), which no package registry serves.
 * A plain FrameLayout that holds its children; it draws no shadow. The app calls only View members.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
