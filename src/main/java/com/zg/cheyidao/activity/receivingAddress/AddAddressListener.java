/*
 * When adding an address succeeds, builds an Address from the returned id, the entered name, phone
 * and detail, and the activity's area name. It posts that Address on the event bus under
 * FRAGMENT_ADD_ADDRESS and closes the page.
 */
package com.zg.cheyidao.activity.receivingAddress;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 添加收货地址成功：把这条地址发给地址列表和选地址的页面（消息 6），关闭页面
 */
class AddAddressListener extends ApiRequestCallBack<String> {

    private final AddAddressActivity activity;
    private final String addressDetail;
    private final String phone;
    private final String trueName;

    AddAddressListener(AddAddressActivity activity, String addressDetail, String phone, String trueName) {
        this.activity = activity;
        this.addressDetail = addressDetail;
        this.phone = phone;
        this.trueName = trueName;
    }

    @Override
    public void onSuccess(String addressId) {
        // Built as JSON and converted with Gson. The keys must match Address's serialized field
        // names, or those values stay unset.
        JsonObject json = new JsonObject();
        json.addProperty("address_id", addressId);
        json.addProperty("true_name", trueName);
        json.addProperty("mob_phone", phone);
        json.addProperty("address", addressDetail);
        // The area name is read from the activity when the request succeeds, not when the listener
        // is created.
        json.addProperty("area_info", activity.areaName);
        EventBus.getInstance().post(ReceivingAddressActivity.FRAGMENT_ADD_ADDRESS, new Gson().fromJson(json, Address.class));
        activity.finish();
    }
}
