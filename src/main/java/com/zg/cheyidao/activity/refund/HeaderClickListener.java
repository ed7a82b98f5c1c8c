/*
 * Opens RefundProgressActivity for the order id read from refundDetails at click time, so the
 * details must be loaded first.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;

/**
 * 查看进度：按订单看退款（货）的每一步
 */
class HeaderClickListener implements View.OnClickListener {

    private final RefundDetailsActivity activity;

    HeaderClickListener(RefundDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RefundProgressActivity_.intent(activity).orderId(activity.refundDetails.getOrder_id()).start();
    }
}
