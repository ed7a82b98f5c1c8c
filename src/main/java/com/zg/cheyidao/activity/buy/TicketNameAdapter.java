/*
 * Shows coupon titles in the popup. A tapped row maps back to a coupon by its position and is
 * applied through TicketAdapter.use.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;

import java.util.List;

/**
 * 选优惠券的弹窗（按券名）：点一行就用同一位置的优惠券
 */
class TicketNameAdapter extends AnswerAdapter<String> {

    private final BuyPayActivity activity;

    @SuppressWarnings("unchecked")
    TicketNameAdapter(BuyPayActivity activity, Context context, List<?> names, int itemLayout) {
        super(context, (List<String>) names, itemLayout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, String item, final int position) {
        ((TextView) holder.itemView).setText(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on ticketNames and ticketList sharing the same order, as
                // ValidSubsidysCallback fills them, so row n is coupon n.
                TicketAdapter.use(activity, activity.ticketList.get(position));
            }
        });
    }
}
