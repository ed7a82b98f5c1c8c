/*
 * Lists coupons in the popup and labels each row from the coupon's minimum and discount amounts.
 * Tapping a row calls use, which TicketNameAdapter shares. use stores the choice on the activity,
 * closes the popup, and refreshes the coupon row and the amount due.
 */
package com.zg.cheyidao.activity.buy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.Ticket;

import java.util.List;

/**
 * 选优惠券的弹窗：每行“满X减Y”，点一张就用它
 */
class TicketAdapter extends AnswerAdapter<Ticket> {

    private final BuyPayActivity activity;

    @SuppressWarnings("unchecked")
    TicketAdapter(BuyPayActivity activity, Context context, List<?> tickets, int itemLayout) {
        super(context, (List<Ticket>) tickets, itemLayout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final Ticket item, int position) {
        ((TextView) holder.itemView).setText("满" + item.getView_minprice() + "减" + item.getView_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                use(activity, item);
            }
        });
    }

    /**
     * 用这张优惠券（null 为不用），关掉弹窗，重算应付金额
     */
    static void use(BuyPayActivity activity, Ticket ticket) {
        activity.selectedTicket = ticket;
        // ticketPopup must already exist, because dismiss is called on it without a null check.
        activity.ticketPopup.dismiss();
        activity.refreshTicketView();
        activity.refreshPayPrice();
    }
}
