/*
 * Builds the home page banner pages. Each position gets a new SimpleDraweeView that loads that
 * ad's picture, fills the container and is removed when the pager drops the page. Views are never
 * reused, and each view also serves as its own page key.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zg.cheyidao.bean.bean.HomepageAd;

import java.util.List;

/**
 * 首页广告轮播：每页一张广告图
 */
public class AdBannerAdapter extends PagerAdapter {

    private final Context context;
    private final List<HomepageAd> ads;

    public AdBannerAdapter(Context context, List<HomepageAd> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public int getCount() {
        // Reads the caller's list directly, so after that list changes the owner must call
        // notifyDataSetChanged for the pager to notice.
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        // The adv_pic string is parsed as it is, with no path resolution.
        view.setImageURI(Uri.parse(ads.get(position).getAdv_pic()));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so this undoes its addView.
        container.removeView((View) object);
    }
}
