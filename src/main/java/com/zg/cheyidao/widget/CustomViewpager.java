/*
 * A ViewPager whose touch handling catches any exception from the framework, prints its stack
 * trace and reports false, meaning neither intercepted nor consumed.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewpager extends ViewPager {

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // false is returned when the superclass throws, so the parent keeps handling the gesture.
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the pager's result, or false after logging any exception.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            result = super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
