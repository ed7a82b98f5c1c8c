/*
 * Shows the options from BuyerPartOrderFilter.getNeedFilter() as single-choice checkboxes. A tap
 * sends the option's id through onNeedOrderFilter, clears all selections in BuyerPartOrderFilter,
 * marks the tapped item and redraws the list.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.common.commonlibrary.adapter.CommonAdapter;
import com.common.commonlibrary.adapter.ViewHolder;
import com.common.commonlibrary.utils.LogUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.bean.bean.BuyerPartOrderFilter;

public class BuyerPartOrderFilterAdapter extends CommonAdapter<BuyerPartOrderFilter> {

    private OnOrderFilterListener onOrderFilterListener;

    public BuyerPartOrderFilterAdapter(Context context, OnOrderFilterListener onOrderFilterListener) {
        super(context, BuyerPartOrderFilter.getNeedFilter(), R.layout.item_order_filter);
        this.onOrderFilterListener = onOrderFilterListener;
    }

    @Override
    public void convertView(int position, ViewHolder viewHolder, final BuyerPartOrderFilter item) {
        final CheckBox tvFilter = (CheckBox) viewHolder.getView(R.id.tv_filter_name);
        tvFilter.setText(item.getName());
        tvFilter.setChecked(item.isSelected());
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("filter", "id = " + item.getId() + "name = " + item.getName());
                onOrderFilterListener.onNeedOrderFilter(item.getId());
                // Clear first, then mark, so exactly the tapped item ends up checked. The refresh
                // redraws every checkbox from its item flag, so a second tap on a checked box
                // leaves it checked instead of unchecking it.
                BuyerPartOrderFilter.cleanSelected();
                item.setSelected(true);
                notifyDataSetChanged();

            }
        });
    }
}
