/*
 * Stores the Shop from a successful answer in ShopMainActivity.shop, then calls bindShopInfo so
 * the screen shows it.
 */
package com.zg.cheyidao.activity.active;

import com.zg.cheyidao.bean.bean.Shop;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class ShopDetailCallback extends ApiRequestCallBack<Shop> {

    private final ShopMainActivity activity;

    ShopDetailCallback(ShopMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Shop data) {
        // Set before bindShopInfo so that call already sees the new shop.
        activity.shop = data;
        activity.bindShopInfo();
    }
}
