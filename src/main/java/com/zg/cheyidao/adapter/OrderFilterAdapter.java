/*
 * Shows order-state filters as checkboxes bound from each OrderFilter's selected flag. A click
 * rewrites the flag on every filter in data so that only the clicked one is set. It then redraws
 * all rows and reports the clicked filter's id to the listener.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.OrderFilter;

import java.util.List;

/**
 * 订单状态筛选项：点一项只勾选它，并通知监听者
 */
public class OrderFilterAdapter extends AnswerAdapter<OrderFilter> {

    private final OnFilterSelectedListener listener;

    public OrderFilterAdapter(Context context, List<OrderFilter> filters, OnFilterSelectedListener listener) {
        super(context, filters, R.layout.item_order_filter);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final OrderFilter item, int position) {
        CheckBox box = holder.getView(R.id.tv_filter_name);
        box.setText(item.getName());
        // The checked state always comes from the model, so a recycled checkbox does not keep an
        // old tick.
        box.setChecked(item.isSelected());
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (OrderFilter filter : data) {
                    // Compares by identity, so the clicked object itself stays selected, not an
                    // equal copy.
                    filter.setSelected(filter == item);
                }
                // Needed because rebinding replaces each box's own toggle with the model flag;
                // without it, other rows would keep stale ticks.
                notifyDataSetChanged();
                listener.onFilterSelected(item.getId());
            }
        });
    }
}
