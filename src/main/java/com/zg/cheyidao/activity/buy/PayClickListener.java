/*
 * Forwards pay-button clicks to BuyPayActivity.onViewClick, passing the clicked view along
 * unchanged.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

/**
 * 付款
 */
class PayClickListener implements View.OnClickListener {

    private final BuyPayActivity activity;

    PayClickListener(BuyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
