/*
 * Takes the trade number returned by the server and starts an Alipay payment through PayHelper for
 * the fee that was stored in OpenVipActivity.
 */
package com.zg.cheyidao.activity.value;

import com.zg.cheyidao.net.http.ApiRequestCallBack;
import com.zg.cheyidao.pay.PayHelper;

/**
 * 取到交易号后用支付宝付款，结果回到 OpenVipActivity 的 PayCallback；有结果之前不能再付款
 */
class OutTradeNoAlipayCallback extends ApiRequestCallBack<String> {

    private final OpenVipActivity activity;

    OutTradeNoAlipayCallback(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String outTradeNo) {
        activity.payButton.setEnabled(false);
        activity.loadingDialog.show();
        // vipFee is the value LoadVipRecordCallback copied in; the subject text and "1" are passed
        // through as literals.
        PayHelper.getHelper().pay(activity, outTradeNo, "VIP会员", "1", activity.vipFee);
    }
}
