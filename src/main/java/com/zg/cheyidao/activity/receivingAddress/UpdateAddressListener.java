/*
 * After a successful address update, rebuilds an Address from the submitted values and posts it on
 * the app's EventBus under FRAGMENT_UPDATE_ADDRESS, then closes the edit screen. Name, phone and
 * detail are captured when the request is made. The address id and area name are read from the
 * activity only at success time.
 */
package com.zg.cheyidao.activity.receivingAddress;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 修改收货地址成功：把这条地址发给地址列表和选地址的页面（消息 8），关闭页面
 */
class UpdateAddressListener extends ApiRequestCallBack<String> {

    private final UpdateAddressActivity activity;
    private final String addressDetail;
    private final String phone;
    private final String trueName;

    UpdateAddressListener(UpdateAddressActivity activity, String addressDetail, String phone, String trueName) {
        this.activity = activity;
        this.addressDetail = addressDetail;
        this.phone = phone;
        this.trueName = trueName;
    }

    @Override
    public void onSuccess(String addressId) {
        // The string the server returns is not used. The Address is built through a JsonObject and
        // Gson, so these keys (for example true_name and mob_phone) must match the names Gson maps
        // onto Address fields.
        JsonObject json = new JsonObject();
        json.addProperty("address_id", activity.addressId);
        json.addProperty("true_name", trueName);
        json.addProperty("mob_phone", phone);
        json.addProperty("address", addressDetail);
        json.addProperty("area_info", activity.areaName);
        EventBus.getInstance().post(ReceivingAddressActivity.FRAGMENT_UPDATE_ADDRESS, new Gson().fromJson(json, Address.class));
        activity.finish();
    }
}
