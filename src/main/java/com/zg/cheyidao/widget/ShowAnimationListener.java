/*
 * Closes the notice cycle: after the fade-in ends, the title stays for 2000 ms, then
 * ScrollRunnable is posted on the view's handler to start the next fade-out.
 */
package com.zg.cheyidao.widget;

import android.view.animation.Animation;

/**
 * ScrollTextView 淡入结束：新标题停留 2 秒后再换下一条
 */
class ShowAnimationListener implements Animation.AnimationListener {

    private final ScrollTextView scrollTextView;

    ShowAnimationListener(ScrollTextView scrollTextView) {
        this.scrollTextView = scrollTextView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        scrollTextView.handler.postDelayed(scrollTextView.scrollRunnable, 2000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
