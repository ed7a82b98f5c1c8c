/*
 * Binds each Demand into the shared item_buy_list row, filling only the title view and attaching
 * no click handling.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.Demand;

import java.util.List;

/**
 * 整车大厅列表
 */
public class ListAdapter extends AnswerAdapter<Demand> {

    public ListAdapter(Context context, List<Demand> demands) {
        super(context, demands, R.layout.item_buy_list);
    }

    @Override
    public void convert(ViewHolder holder, Demand item, int position) {
        holder.setText(R.id.tv_demand_title, item.getDemand_title());
    }
}
