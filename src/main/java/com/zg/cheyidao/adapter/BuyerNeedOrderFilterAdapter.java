/*
 * Shows the order filter options from BuyerNeedOrderFilter.getNeedFilter() as checkboxes where
 * only one is marked at a time. A tap passes the option's id to the listener, clears every
 * selection in BuyerNeedOrderFilter, marks the tapped item and redraws the list.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.LogUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.BuyerNeedOrderFilter;

public class BuyerNeedOrderFilterAdapter extends CommonAdapter<BuyerNeedOrderFilter> {

    private OnOrderFilterListener onOrderFilterListener;

    public BuyerNeedOrderFilterAdapter(Context context, OnOrderFilterListener onOrderFilterListener) {
        super(context, BuyerNeedOrderFilter.getNeedFilter(), R.layout.item_order_filter);
        this.onOrderFilterListener = onOrderFilterListener;
    }

    @Override
    public void convertView(int position, ViewHolder viewHolder, final BuyerNeedOrderFilter item) {
        final CheckBox tvFilter = (CheckBox) viewHolder.getView(R.id.tv_filter_name);
        tvFilter.setText(item.getName());
        tvFilter.setChecked(item.isSelected());
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("filter", "id = " + item.getId() + "name = " + item.getName());
                onOrderFilterListener.onNeedOrderFilter(item.getId());
                // Clearing comes before marking the tapped item so it stays selected.
                // notifyDataSetChanged then redraws each checkbox from its item's isSelected flag,
                // which overrides the checkbox's own toggle on click.
                BuyerNeedOrderFilter.cleanSelected();
                item.setSelected(true);
                notifyDataSetChanged();

            }
        });
    }
}
