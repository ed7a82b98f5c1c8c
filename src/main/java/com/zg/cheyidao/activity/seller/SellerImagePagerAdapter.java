/*
 * Pager adapter that creates one full-size SimpleDraweeView per image URL, loads the image from
 * that URL and adds the view to the pager container. The view itself is returned as the page key,
 * and destroyItem removes it again.
 */
package com.zg.cheyidao.activity.seller;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商家的图片，一页一张
 */
class SellerImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;

    SellerImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view because instantiateItem returns that view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built on every call; the pager decides when pages are created and
        // destroyed.
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setImageURI(Uri.parse(urls.get(position)));
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing exactly the view returned by instantiateItem keeps the container free of stale
        // pages.
        container.removeView((View) object);
    }
}
