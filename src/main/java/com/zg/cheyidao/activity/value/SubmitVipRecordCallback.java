/*
 * Once the server accepts the VIP record, hands control back to OpenVipActivity.requestPayOrder
 * without examining the Result payload.
 */
package com.zg.cheyidao.activity.value;

import com.zg.cheyidao.bean.result.Result;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 会员订单保存后按所选方式取交易号付款
 */
class SubmitVipRecordCallback extends ApiRequestCallBack<Result> {

    private final OpenVipActivity activity;

    SubmitVipRecordCallback(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result result) {
        activity.requestPayOrder();
    }
}
