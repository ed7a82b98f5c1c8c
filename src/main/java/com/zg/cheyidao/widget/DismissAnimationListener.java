/*
 * Second step of the ScrollTextView notice cycle: when the fade-out ends, the view shows the title
 * at its current index and starts the fade-in. ShowAnimationListener handles the end of that
 * fade-in.
 */
package com.zg.cheyidao.widget;

import android.view.animation.Animation;

/**
 * ScrollTextView 淡出结束：换成当前公告的标题，再播放淡入动画
 */
class DismissAnimationListener implements Animation.AnimationListener {

    private final ScrollTextView scrollTextView;

    DismissAnimationListener(ScrollTextView scrollTextView) {
        this.scrollTextView = scrollTextView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        scrollTextView.setText(scrollTextView.content.get(scrollTextView.index).getTitle());
        scrollTextView.startAnimation(scrollTextView.showAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
