package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.PartDetail;

import java.util.ArrayList;

/**
 * 配件大类列表
 */
public class RequirePartAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<PartDetail> list;

    public RequirePartAdapter(Context context, ArrayList<PartDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_single_textview_sample, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getCar_parts_name());
        return convertView;
    }
}
