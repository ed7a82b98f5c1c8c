/*
 * ViewPager that answers false to isFocused() whatever its actual focus state, so anything asking
 * whether it holds focus gets false.
 */
package com.zg.cheyidao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * isFocused() 始终返回 false 的 ViewPager
 */
public class NoFocusViewPager extends ViewPager {
    public NoFocusViewPager(Context context) {
        super(context);
    }

    public NoFocusViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return false;
    }
}
