/*
 * Shows one tab's coupons and writes their count into that tab's title on TicketActivity.
 */
package com.zg.cheyidao.fragment.ticket;

import com.zg.cheyidao.activity.ticket.TicketActivity;
import com.zg.cheyidao.bean.bean.Ticket;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.List;

/**
 * 一个标签页的优惠券到达：列出来，标签上显示张数
 */
class TicketLoadCallback extends ApiRequestCallBack<List<Ticket>> {

    private final TicketListFragment fragment;

    TicketLoadCallback(TicketListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Ticket> tickets) {
        // A new adapter replaces the old list each time. All coupons arrive at once, so no further
        // page is expected.
        fragment.pager.setAdapter(new TicketListAdapter(fragment.activity, tickets, fragment.index));
        fragment.pager.noMoreData();
        ((TicketActivity) fragment.activity).updateTabTitle(fragment.index, tickets.size());
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        // The pager's loading state ends after the base class reports the error.
        fragment.pager.finishLoading();
    }
}
