/*
 * Forwards clicks on the coupon row to BuyPayActivity.onViewClick with the clicked view.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

/**
 * 选优惠券
 */
class TicketLayoutClickListener implements View.OnClickListener {

    private final BuyPayActivity activity;

    TicketLayoutClickListener(BuyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
