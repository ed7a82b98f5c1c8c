/*
 * Starts the next notice: the index steps forward and wraps, so with 3 notices index 2 becomes 0.
 * Then the fade-out plays, and DismissAnimationListener swaps the text.
 */
package com.zg.cheyidao.widget;

/**
 * ScrollTextView 换下一条公告（到末尾回到第一条），先播放淡出动画，动画结束时才换文字
 */
class ScrollRunnable implements Runnable {

    private final ScrollTextView scrollTextView;

    ScrollRunnable(ScrollTextView scrollTextView) {
        this.scrollTextView = scrollTextView;
    }

    @Override
    public void run() {
        scrollTextView.index++;
        if (scrollTextView.index >= scrollTextView.content.size()) {
            scrollTextView.index = 0;
        }
        scrollTextView.startAnimation(scrollTextView.dismissAnimation);
    }
}
