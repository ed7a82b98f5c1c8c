/*
 * ListView adapter that fills only the title into each item_buy_list row and swaps in a whole new
 * list through updateData.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.HomepageBuyDetails;

import java.util.List;

/**
 * 首页最新求购列表
 */
public class HomepageBuyAdapter extends BaseAdapter {

    private final Context context;
    private List<HomepageBuyDetails> details;

    public HomepageBuyAdapter(Context context, List<HomepageBuyDetails> details) {
        this.context = context;
        // Must not be null, because getCount calls size() on it directly.
        this.details = details;
    }

    public void updateData(List<HomepageBuyDetails> details) {
        this.details = details;
        // Swaps the reference instead of copying, so from then on the ListView reads the caller's
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public HomepageBuyDetails getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across updateData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; only the title is reset, so the other views keep
        // the layout's defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_demand_title)).setText(getItem(position).getDemand_title());
        return convertView;
    }
}
