/*
 * Stores the ShopEvaluate from a successful answer in ShopMainActivity.shopEvaluate, then asks the
 * screen to bind its latest review.
 */
package com.zg.cheyidao.activity.active;

import com.zg.cheyidao.bean.bean.ShopEvaluate;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class ReviewCallback extends ApiRequestCallBack<ShopEvaluate> {

    private final ShopMainActivity activity;

    ReviewCallback(ShopMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopEvaluate data) {
        // Assigned first so that bindLatestReview runs with the new data already in the field.
        activity.shopEvaluate = data;
        activity.bindLatestReview();
    }
}
