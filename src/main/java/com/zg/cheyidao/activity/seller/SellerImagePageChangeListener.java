/*
 * Updates the page indicator when a page is selected, counting from 1 over the picture count of
 * the details given at construction.
 */
package com.zg.cheyidao.activity.seller;

import android.support.v4.view.ViewPager;

import com.zg.cheyidao.bean.bean.SellerDetails;

/**
 * 翻到第几张图片，角标显示“第几张/共几张”
 */
class SellerImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final SellerDetailsActivity activity;
    private final SellerDetails details;

    SellerImagePageChangeListener(SellerDetailsActivity activity, SellerDetails details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void onPageSelected(int position) {
        // position starts at 0, so selecting position 2 of 5 pictures shows 3/5.
        activity.pageIndicator.setText((position + 1) + "/" + details.getPic().size());
    }
}
