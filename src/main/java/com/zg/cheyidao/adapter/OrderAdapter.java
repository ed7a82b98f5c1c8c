/*
 * Binds Demand rows into item_order with title and state name, and sends a tap to one of two
 * detail screens depending on whether the row already has an order id.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;

import com.common.commonlibrary.utils.StringUtil;
import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.activity.order.OrderDetailsActivity_;
import com.zg.cheyidao.bean.bean.Demand;

import java.util.List;

/**
 * 求购订单列表（isWhole 为整车订单）：标题和状态；点一行看订单，还没成交的看求购详情
 */
public class OrderAdapter extends AnswerAdapter<Demand> {

    /**
     * Passed unchanged to whichever detail screen opens, for every row.
     */
    private final boolean isWhole;

    public OrderAdapter(Context context, List<Demand> demands, boolean isWhole) {
        super(context, demands, R.layout.item_order);
        this.isWhole = isWhole;
    }

    @Override
    public void convert(ViewHolder holder, final Demand item, int position) {
        holder.setText(R.id.item_order_title, item.getDemand_title());
        holder.setText(R.id.item_order_state, item.getDemand_state_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an empty order_id goes to BuyDetailsActivity_ and a non-empty one to
                // OrderDetailsActivity_; both are keyed by demand_id, not order_id.
                if (StringUtil.isEmpty(item.getOrder_id())) {
                    BuyDetailsActivity_.builder(context).demandId(item.getDemand_id()).isWhole(isWhole).start();
                } else {
                    OrderDetailsActivity_.builder(context).demandId(item.getDemand_id()).isWhole(isWhole).start();
                }
            }
        });
    }
}
