/*
 * Binds Refund rows into item_order with the demand title and refund state name, and opens the
 * refund details screen for the tapped row.
 */
package com.zg.cheyidao.adapter;

import android.content.Context;
import android.view.View;

import com.zg.cheyidao.R;
import com.zg.cheyidao.activity.refund.RefundDetailsActivity_;
import com.zg.cheyidao.bean.bean.Refund;

import java.util.List;

/**
 * 求购退款列表：求购标题和退款状态；点一行看退款详情
 */
public class RefundBuyAdapter extends AnswerAdapter<Refund> {

    public RefundBuyAdapter(Context context, List<Refund> refunds) {
        super(context, refunds, R.layout.item_order);
    }

    @Override
    public void convert(ViewHolder holder, final Refund item, int position) {
        holder.setText(R.id.item_order_title, item.getDemand_title());
        holder.setText(R.id.item_order_state, item.getRefund_state_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isWhole is always false here, unlike OrderAdapter, which passes its own flag;
                // the screen is keyed by the demand id, not a refund id.
                RefundDetailsActivity_.intent(context).demandId(item.getDemand_id()).isWhole(false).start();
            }
        });
    }
}
