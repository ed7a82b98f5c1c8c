/*
 * Applies the same rule to a NestedScrollView: the button shows once scrollY exceeds the view's
 * height. With a 900 px view, scrollY 901 shows it and 900 hides it.
 */
package com.zg.cheyidao.widget;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

/**
 * 滚动超过一屏（目标视图的高度）时显示 ToTopButton，回到一屏以内时隐藏
 */
class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    private final ToTopButton toTopButton;

    ScrollChangeListener(ToTopButton toTopButton) {
        this.toTopButton = toTopButton;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        toTopButton.setVisibility(scrollY > v.getHeight() ? View.VISIBLE : View.GONE);
    }
}
