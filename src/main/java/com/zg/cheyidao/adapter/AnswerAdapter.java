/*
 * Generic RecyclerView base class. It inflates itemLayout for every row and passes binding to the
 * subclass's convert along with the row item and its position. It reads rows from its own copied
 * list; setData replaces the rows and addData appends, and each sends the matching change
 * notification.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 列表的通用 Adapter：每行用 itemLayout 布局，由子类在 convert 里填充
 */
public abstract class AnswerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    /**
     * The adapter's own list. The constructor and setData copy into it, so edits to the caller's
     * list do not appear until setData runs again.
     */
    protected final List<T> data = new ArrayList<>();
    private final int itemLayout;

    public AnswerAdapter(Context context, List<T> data, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
        // A null list gives an empty adapter instead of failing.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params get applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 用新的一页替换全部数据
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Uses a full refresh because the old and new row counts can differ in any way.
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加一页数据
     */
    public void addData(List<T> items) {
        int start = data.size();
        if (items != null) {
            data.addAll(items);
        }
        // Example: with 10 rows, a page of 5 gives notifyItemRangeInserted(10, 5); a null or empty
        // page gives a count of 0.
        notifyItemRangeInserted(start, data.size() - start);
    }

    public int getDataCount() {
        return data.size();
    }

    public T getItem(int position) {
        // There is no bounds check, so an index outside 0..getDataCount()-1 throws
        // IndexOutOfBoundsException.
        return data.get(position);
    }
}
