/*
 * Click listener for the freight row that shows or hides the delivery options via
 * EditOfferActivity.toggleLogisticsLayout.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

/**
 * 点邮费一行时展开或收起物流方式
 */
class FreightClickListener implements View.OnClickListener {

    private final EditOfferActivity activity;

    FreightClickListener(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleLogisticsLayout();
    }
}
