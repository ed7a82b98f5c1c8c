/*
 * Fills the edit form once the address being edited arrives. The area id and area text are copied
 * into activity fields as well as into the text views.
 */
package com.zg.cheyidao.activity.receivingAddress;

import com.zg.cheyidao.bean.bean.DetailedAddress;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 要修改的收货地址返回：填进表单
 */
class LoadAddressCallback extends ApiRequestCallBack<DetailedAddress> {

    private final UpdateAddressActivity activity;

    LoadAddressCallback(UpdateAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DetailedAddress address) {
        // The area fields sit on the activity because the area picker overwrites these same
        // fields, and UpdateAddressListener reads areaName back when the save succeeds.
        activity.address = address;
        activity.areaId = address.getArea_id();
        activity.areaName = address.getArea_info();
        activity.nameInput.setText(address.getTrue_name());
        activity.phoneInput.setText(address.getMob_phone());
        activity.areaText.setText(address.getArea_info());
        activity.addressInput.setText(address.getAddress());
    }
}
