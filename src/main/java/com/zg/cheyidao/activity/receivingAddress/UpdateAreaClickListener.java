/*
 * Forwards a click on the area row to the update activity's showAreaPicker and keeps no state of
 * its own.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.view.View;

/**
 * 修改收货地址：点所在区域，弹出省市县选择
 */
class UpdateAreaClickListener implements View.OnClickListener {

    private final UpdateAddressActivity activity;

    UpdateAreaClickListener(UpdateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAreaPicker();
    }
}
