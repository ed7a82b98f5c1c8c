/*
 * Replaces the activity's coupon lists with the coupons valid for this order and updates the label
 * that shows the coupon count.
 */
package com.zg.cheyidao.activity.buy;

import com.zg.cheyidao.bean.bean.Ticket;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.List;

/**
 * 这笔订单能用的优惠券：记下来，选券时弹出
 */
class ValidSubsidysCallback extends ApiRequestCallBack<List<Ticket>> {

    private final BuyPayActivity activity;

    ValidSubsidysCallback(BuyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Ticket> tickets) {
        // Both lists are cleared and refilled in one loop, so each title stays at the same index
        // as its coupon.
        activity.ticketList.clear();
        activity.ticketNames.clear();
        for (Ticket ticket : tickets) {
            activity.ticketList.add(ticket);
            activity.ticketNames.add(ticket.getTitle());
        }
        // For example, three coupons show "3张优惠券可用".
        activity.ticketTitleText.setText(tickets.isEmpty() ? "暂无可用优惠券" : tickets.size() + "张优惠券可用");
    }
}
