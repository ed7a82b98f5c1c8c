/*
 * Hands the receiving address's mobile number to ActionUtil.call on click. refundDetails is read
 * at click time, so the details must already be loaded.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;

import com.zg.cheyidao.utils.ActionUtil;

/**
 * 点收货地址，拨打收货人的电话
 */
class AddressClickListener implements View.OnClickListener {

    private final RefundDetailsActivity activity;

    AddressClickListener(RefundDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActionUtil.call(activity, activity.refundDetails.getReceive_address().getMob_phone());
    }
}
