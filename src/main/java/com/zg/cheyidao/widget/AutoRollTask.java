/*
 * Advances the pager by one page and reposts itself on the pager's handler after autoRollTime, so
 * it repeats until removed from that handler.
 */
package com.zg.cheyidao.widget;

/**
 * IndicatePager 的自动轮播：翻到下一页，autoRollTime 毫秒后再来一次
 */
class AutoRollTask implements Runnable {

    private final IndicatePager indicatePager;

    AutoRollTask(IndicatePager indicatePager) {
        this.indicatePager = indicatePager;
    }

    @Override
    public void run() {
        indicatePager.viewPager.setCurrentItem(indicatePager.viewPager.getCurrentItem() + 1);
        indicatePager.handler.postDelayed(this, indicatePager.autoRollTime);
    }
}
