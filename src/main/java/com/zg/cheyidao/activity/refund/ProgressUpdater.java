/*
 * The lookup checks only rows two to five, because no other step ever shows the wait icon.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;

/**
 * 每一步排好以后：滚到第二到第五步中正在等待的一步，再显示内容
 */
class ProgressUpdater implements Runnable {

    private final RefundProgressActivity activity;
    private final ProgressStep[] steps;

    ProgressUpdater(RefundProgressActivity activity, ProgressStep two, ProgressStep three, ProgressStep four, ProgressStep five) {
        this.activity = activity;
        this.steps = new ProgressStep[]{two, three, four, five};
    }

    @Override
    public void run() {
        for (ProgressStep step : steps) {
            if (step.current) {
                // getTop is the row's offset inside its parent and is only meaningful after
                // layout. The first current row, in order two to five, wins.
                activity.scrollView.scrollTo(0, step.getTop());
                break;
            }
        }
        // The content is revealed even when no row is current; the scroll position is then left
        // unchanged.
        activity.scrollView.setVisibility(View.VISIBLE);
    }
}
