package com.zg.cheyidao.activity.active;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 活动图片轮播，每页是 initImagePager 建好的一张图
 */
class ImagePagerAdapter extends PagerAdapter {

    private final ActiveDetailActivity activity;

    ImagePagerAdapter(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.imageViews.get(position);
        // A view can have only one parent, so destroyItem must have removed it before the same
        // page is instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
