/*
 * Keeps ActiveDetailActivity.currentIndex equal to the ViewPager's selected page; other page
 * callbacks keep SimpleOnPageChangeListener's empty defaults.
 */
package com.zg.cheyidao.activity.active;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ActiveDetailActivity activity;

    ImagePageChangeListener(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
    }
}
