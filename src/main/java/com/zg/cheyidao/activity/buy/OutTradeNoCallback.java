/*
 * Runs when the server returns a trade number for the order. It picks how to pay from the
 * activity's current amount due and from the payment option that was checked when the request was
 * made.
 */
package com.zg.cheyidao.activity.buy;

import com.zg.cheyidao.R;
import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.pay.PayHelper;

/**
 * 拿到交易号后付款：应付 0 元时用优惠券直接付，否则交给支付宝或微信
 */
class OutTradeNoCallback extends ApiRequestCallBack<String> {

    private final BuyPayActivity activity;
    /**
     * Radio button id fixed at construction, so changing the selection after the request was sent
     * does not change this payment.
     */
    private final int checkedId;

    OutTradeNoCallback(BuyPayActivity activity, int checkedId) {
        this.activity = activity;
        this.checkedId = checkedId;
    }

    @Override
    public void onSuccess(String outTradeNo) {
        // A zero or negative amount, such as when a coupon covers the whole price, settles with
        // the coupon and opens no payment app. Any id other than the Alipay button goes to WeChat.
        if (activity.payAmount <= 0) {
            activity.payWithCoupon(outTradeNo);
        } else if (checkedId == R.id.rb_pay_method_alipay) {
            PayHelper.getHelper().pay(activity, outTradeNo, activity.demand.getDemand_title(),
                    activity.demand.getDemand_quantity(), activity.payPriceText);
        } else {
            PayHelper.getHelper().payByWeChat(activity, outTradeNo, activity.demand.getDemand_title(),
                    activity.demand.getDemand_quantity(), activity.payPriceText);
        }
    }
}
