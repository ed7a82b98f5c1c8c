/*
 * Abstract adapter for image path strings. setData and refresh both go through
 * AnswerAdapter.setData, which copies the list and redraws every row.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;

import java.util.List;

/**
 * 选图用的图片列表：记住调用方的路径列表，调用方改了列表后 refresh() 即可刷新
 */
public abstract class ImageAdapter extends AnswerAdapter<String> {

    protected List<String> paths;

    public ImageAdapter(Context context, List<String> paths, int itemLayout) {
        super(context, paths, itemLayout);
        this.paths = paths;
    }

    @Override
    public void setData(List<String> items) {
        // Stored first so that a later refresh re-copies this new list rather than the old one.
        paths = items;
        super.setData(items);
    }

    public void refresh() {
        super.setData(paths);
    }
}
