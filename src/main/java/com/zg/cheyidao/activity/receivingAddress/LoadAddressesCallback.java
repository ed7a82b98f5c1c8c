/*
 * Replaces the address list's contents with the server result and notifies the adapter. It then
 * refreshes the delete item's visibility, but only when that item exists.
 */
package com.zg.cheyidao.activity.receivingAddress;

import com.zg.cheyidao.bean.bean.Address;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 收货地址列表返回：换上新列表，刷新删除按钮
 */
class LoadAddressesCallback extends ApiRequestCallBack<ArrayList<Address>> {

    private final ReceivingAddressActivity activity;

    LoadAddressesCallback(ReceivingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<Address> addresses) {
        // Clearing before addAll makes a reload replace the earlier entries instead of appending
        // duplicates.
        activity.addresses.clear();
        activity.addresses.addAll(addresses);
        activity.adapter.notifyDataSetChanged();
        // deleteItem can be null here; the visibility update is then skipped.
        if (activity.deleteItem != null) {
            activity.updateDeleteVisibility();
        }
    }
}
