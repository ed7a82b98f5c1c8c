/*
 * Click on the area field of the add-address page. It only calls the activity's showAreaPicker.
 */
package com.zg.cheyidao.activity.receivingAddress;

import android.view.View;

/**
 * 添加收货地址：点所在区域，弹出省市县选择
 */
class AddAreaClickListener implements View.OnClickListener {

    private final AddAddressActivity activity;

    AddAreaClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAreaPicker();
    }
}
