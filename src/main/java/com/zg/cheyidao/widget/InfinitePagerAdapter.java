/*
 * Makes a pager appear endless by reporting Integer.MAX_VALUE pages and mapping each position onto
 * the IndicatePager's wrapped adapter. For example, with 3 real pages, position 7 builds page 1.
 */
package com.zg.cheyidao.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 无限轮播：页数取极大值，第 position 页取 IndicatePager 原适配器的第 position % 页数 页
 */
class InfinitePagerAdapter extends PagerAdapter {

    private final IndicatePager indicatePager;

    InfinitePagerAdapter(IndicatePager indicatePager) {
        this.indicatePager = indicatePager;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerAdapter pagerAdapter = indicatePager.pagerAdapter;
        // The wrapped adapter's count is the modulus, so it must report at least one page.
        return pagerAdapter.instantiateItem(container, position % pagerAdapter.getCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
