/*
 * Keeps the list browser's current index and its counter text in step with the pager.
 */
package com.zg.cheyidao.activity.common;

import android.support.v4.view.ViewPager;

/**
 * 翻页时更新 "第几张/共几张"
 */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ImageListBrowseActivity activity;

    ImagePageChangeListener(ImageListBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        // The index is zero-based, and the addition runs before the string joins because
        // evaluation goes left to right, so page 0 of 5 shows "1/5".
        activity.countView.setText(position + 1 + "/" + activity.imageUrls.size());
    }
}
