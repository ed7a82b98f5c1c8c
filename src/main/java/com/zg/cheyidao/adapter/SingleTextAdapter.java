/*
 * Base ListView adapter where each row is a single TextView. Subclasses only supply label, which
 * turns an item into its row text. Counting, item lookup and view recycling are handled here, and
 * an item's id is its position.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.cheyidao.R;

import java.util.ArrayList;

/**
 * 每行一段文字的列表，文字由子类从数据中取出
 */
public abstract class SingleTextAdapter<T> extends BaseAdapter {

    private final Context context;
    private final ArrayList<T> list;

    protected SingleTextAdapter(Context context, ArrayList<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Called for every row bound; the returned string goes straight into setText.
     */
    protected abstract String label(T item);

    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView are never asked for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The inflated layout's root must be a TextView,
        // because the whole row is cast to TextView below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_textview_sample, parent, false);
        }
        ((TextView) convertView).setText(label(list.get(position)));
        return convertView;
    }
}
