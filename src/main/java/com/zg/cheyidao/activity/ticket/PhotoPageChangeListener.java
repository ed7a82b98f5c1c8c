/*
 * Writes the zero-based index of each newly selected ViewPager page into the owning
 * PhotoViewActivity's currentPosition field, keeping no state of its own.
 */
package com.zg.cheyidao.activity.ticket;

import android.support.v4.view.ViewPager;

/**
 * 记下当前页，返回时交给调用方
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final PhotoViewActivity activity;

    PhotoPageChangeListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}
