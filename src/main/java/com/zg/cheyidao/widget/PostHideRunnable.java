/*
 * Posted from ToTopButton to run after layout. If no scroll target is known yet and a target id is
 * set, it looks the target up and, when found, attaches the scroll listener.
 */
package com.zg.cheyidao.widget;

/**
 * ToTopButton 布局完成后执行：按 targetView 属性在上层视图里找到要回顶的视图并监听其滚动
 */
class PostHideRunnable implements Runnable {

    private final ToTopButton toTopButton;

    PostHideRunnable(ToTopButton toTopButton) {
        this.toTopButton = toTopButton;
    }

    @Override
    public void run() {
        if (toTopButton.scrollTarget == null && toTopButton.targetViewId != 0) {
            toTopButton.scrollTarget = toTopButton.findTargetView(toTopButton);
            if (toTopButton.scrollTarget != null) {
                toTopButton.attachScrollListener();
            }
        }
    }
}
