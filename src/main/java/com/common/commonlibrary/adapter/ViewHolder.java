/*
 * Caches the child views of one list row. The holder inflates the row and stores itself as the
 * row's tag, so a recycled convertView yields the same holder and its already-found views. The
 * setters look up a child by id, apply the value and return the holder, so calls can be chained.
 */
package com.common.commonlibrary.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.commonlibrary.utils.ImageUtil;

/**
 * 列表一行的视图缓存，随 convertView 复用
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this holder again when the row is recycled.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Assumes the recycled view was created by this class, so its tag holds a ViewHolder.
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first lookup for an id calls findViewById and caches the result in the SparseArray;
        // later lookups skip the view-tree search.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view, or a
        // ClassCastException surfaces at the assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 图片经 ImageUtil 加载，支持网络地址、相对路径和 drawable:// 等
     */
    public ViewHolder setImage(int viewId, String uri) {
        ImageView view = getView(viewId);
        ImageUtil.displayImage(uri, view);
        return this;
    }
}
