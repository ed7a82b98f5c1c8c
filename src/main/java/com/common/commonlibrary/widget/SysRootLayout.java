/*
 * FrameLayout that makes itself focusable, including in touch mode, in each of its constructors,
 * so it can take focus when requestFocus() is called.
 */
package com.common.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 页面根布局：可在触摸模式下获得焦点，requestFocus() 可把焦点从输入框上移走
 */
public class SysRootLayout extends FrameLayout {

    public SysRootLayout(Context context) {
        super(context);
        init();
    }

    public SysRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFocusable(true);
        // Both flags are needed: setFocusable alone does not let the view take focus in touch
        // mode.
        setFocusableInTouchMode(true);
    }
}
