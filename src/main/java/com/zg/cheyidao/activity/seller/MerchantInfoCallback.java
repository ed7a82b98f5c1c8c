/*
 * Stores the fetched seller details on the activity and then calls bindDetails. Failures are left
 * to the base callback.
 */
package com.zg.cheyidao.activity.seller;

import com.zg.cheyidao.bean.bean.SellerDetails;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 商家资料到达后填页面
 */
class MerchantInfoCallback extends ApiRequestCallBack<SellerDetails> {

    private final SellerDetailsActivity activity;

    MerchantInfoCallback(SellerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SellerDetails details) {
        activity.details = details;
        activity.bindDetails();
    }
}
