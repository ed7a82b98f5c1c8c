/*
 * Passes a click on the disagree button to RefundDealActivity.disagreeRefund; no state is kept
 * here.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;

/**
 * 不同意退款（货）
 */
class DisagreeClickListener implements View.OnClickListener {

    private final RefundDealActivity activity;

    DisagreeClickListener(RefundDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.disagreeRefund();
    }
}
