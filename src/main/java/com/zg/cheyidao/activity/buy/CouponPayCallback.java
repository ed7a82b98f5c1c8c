/*
 * Callback for paying with a coupon that covers the full amount. Success goes to
 * BuyPayActivity.onPaySuccess.
 */
package com.zg.cheyidao.activity.buy;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 优惠券抵扣全额的订单付款成功
 */
class CouponPayCallback extends ApiRequestCallBack<String> {

    private final BuyPayActivity activity;

    CouponPayCallback(BuyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.onPaySuccess();
    }
}
