/*
 * Click listener for the no-coupon choice. Passing null to TicketAdapter.use means no coupon is
 * applied.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

/**
 * 不使用优惠券：按原价付
 */
class NoTicketClickListener implements View.OnClickListener {

    private final BuyPayActivity activity;

    NoTicketClickListener(BuyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TicketAdapter.use(activity, null);
    }
}
