/*
 * Shows the ToTopButton once the list has scrolled further than its own height, and hides it with
 * GONE otherwise. With a 1000 px list, an offset of 1200 shows it and 800 hides it.
 */
package com.zg.cheyidao.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表滚动超过一屏（列表的高度）时显示 ToTopButton，回到一屏以内时隐藏
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    private final ToTopButton toTopButton;

    RecyclerScrollListener(ToTopButton toTopButton) {
        this.toTopButton = toTopButton;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean beyondOneScreen = recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight();
        toTopButton.setVisibility(beyondOneScreen ? View.VISIBLE : View.GONE);
    }
}
