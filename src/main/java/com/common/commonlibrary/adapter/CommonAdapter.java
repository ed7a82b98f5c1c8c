/*
 * Generic ListView adapter over a list of items. getView gets an inflated or recycled row through
 * ViewHolder and hands it, with the row's item, to the subclass's convertView for binding. The
 * adapter keeps the caller's list reference: dataSetChanged swaps it, addData appends to it and
 * removeData deletes from it.
 */
package com.common.commonlibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：子类只需在 convertView 里给一行填数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list shows empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView inflates mItemLayoutId; otherwise the holder stored in the recycled
        // row's tag is reused.
        ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convertView(position, viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    public abstract void convertView(int position, ViewHolder viewHolder, T item);

    /**
     * 换成新的数据并刷新
     */
    public void dataSetChanged(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加一页数据并刷新
     */
    public void addData(List<T> datas) {
        if (mDatas == null) {
            // With no list yet, it adopts the passed list itself, so later addData calls append
            // into the caller's list.
            mDatas = datas;
        } else if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 去掉一行（调用方自行刷新）
     */
    public void removeData(int position) {
        // Does not call notifyDataSetChanged; the caller must refresh after removing.
        mDatas.remove(position);
    }
}
