/*
 * Puts the ShopActive list from a successful API answer into ShopMainActivity.activeList, then has
 * that screen refresh its list.
 */
package com.zg.cheyidao.activity.active;

import com.zg.cheyidao.bean.bean.ShopActive;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

class ActivityListCallback extends ApiRequestCallBack<ArrayList<ShopActive>> {

    private final ShopMainActivity activity;

    ActivityListCallback(ShopMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<ShopActive> data) {
        // The field is set before refreshActivityList is called, so that call runs with the new
        // list already in place.
        activity.activeList = data;
        activity.refreshActivityList();
    }
}
