/*
 * Binds coupon rows whose image and state label depend on the tab index given at construction.
 */
package com.zg.cheyidao.fragment.ticket;

import android.content.Context;

import com.zg.cheyidao.R;
import com.zg.cheyidao.adapter.AnswerAdapter;
import com.zg.cheyidao.adapter.ViewHolder;
import com.zg.cheyidao.bean.bean.Ticket;

import java.util.List;

/**
 * 优惠券：名称、满多少可用、到期日、面额；index 0 可使用，1 已过期，2 已使用
 */
class TicketListAdapter extends AnswerAdapter<Ticket> {

    /**
     * index must be 0, 1 or 2; any other value throws when STATES[index] is read during binding.
     */
    private static final String[] STATES = {"可使用", "已过期", "已使用"};

    private final int index;

    TicketListAdapter(Context context, List<Ticket> tickets, int index) {
        super(context, tickets, R.layout.item_ticket);
        this.index = index;
    }

    @Override
    public void convert(ViewHolder holder, Ticket item, int position) {
        // Only tab 0 gets the coloured image; tabs 1 and 2 use the grey one.
        holder.setImageResource(R.id.img_ticket, index == 0 ? R.drawable.ticket_color1 : R.drawable.ticket_color_grey);
        holder.setText(R.id.tv_ticket_title, item.getTitle());
        holder.setText(R.id.tv_ticket_minprice, "满" + item.getView_minprice() + "元可用");
        holder.setText(R.id.tv_ticket_expire, "有效期至" + item.getExpire_date());
        // The face value is formatted through the price string resource rather than concatenated.
        holder.setText(R.id.tv_ticket_price, context.getString(R.string.price, item.getView_price()));
        holder.setText(R.id.tv_ticket_state, STATES[index]);
    }
}
