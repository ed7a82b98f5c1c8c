/*
 * Opens RefundDealActivity for the refund's order and passes the refund type given at
 * construction. The one-argument constructor uses 1, and ReturnDealClickListener passes 2.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;

/**
 * 卖家处理退款（refundType 1）
 */
class RefundDealClickListener implements View.OnClickListener {

    private final RefundDetailsActivity activity;
    private final int refundType;

    RefundDealClickListener(RefundDetailsActivity activity) {
        this(activity, 1);
    }

    RefundDealClickListener(RefundDetailsActivity activity, int refundType) {
        this.activity = activity;
        this.refundType = refundType;
    }

    @Override
    public void onClick(View v) {
        // The order id is read from refundDetails at click time.
        RefundDealActivity_.intent(activity).orderId(activity.refundDetails.getOrder_id()).refundType(refundType).start();
    }
}
