/*
 * Opens the add-address screen when the footer of the address list is clicked, using the list
 * activity as the launch context.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.view.View;

/**
 * 收货地址列表底部：添加收货地址
 */
class FooterAddClickListener implements View.OnClickListener {

    private final ReceivingAddressActivity activity;

    FooterAddClickListener(ReceivingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddAddressActivity_.intent(activity).start();
    }
}
