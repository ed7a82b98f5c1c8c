/*
 * Passes the agree button's click to RefundDealActivity.agreeRefund, which does the work; no state
 * is kept here.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;

/**
 * 同意退款（货）
 */
class AgreeClickListener implements View.OnClickListener {

    private final RefundDealActivity activity;

    AgreeClickListener(RefundDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.agreeRefund();
    }
}
