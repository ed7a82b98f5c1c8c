/*
 * Pager adapter that creates a full-size PhotoDraweeView page for each URL on demand and removes
 * it when the pager discards the page.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zg.cheyidao.widget.photodraweeview.PhotoDraweeView;

import java.util.List;

/**
 * 每页一张大图
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        // Kept by reference, so the page count follows this list's current size; after changing
        // it, callers need notifyDataSetChanged.
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view that instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoDraweeView view = new PhotoDraweeView(context);
        // Each string is parsed as a URI without changes.
        view.setImageURI(Uri.parse(urls.get(position)));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView for that page; views are not pooled, so revisiting the page creates a
        // new one.
        container.removeView((View) object);
    }
}
