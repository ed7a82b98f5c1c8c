/*
 * Stores the fetched refund details on the activity, then switches to the details view and binds
 * the fields. On failure it shows the error view before the base failure handling runs.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.bean.bean.RefundOrderDetails;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 退款详情返回：保存并显示；失败时显示没有数据
 */
class BuyerDetailCallback extends ApiRequestCallBack<RefundOrderDetails> {

    private final RefundDetailsActivity activity;

    BuyerDetailCallback(RefundDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundOrderDetails details) {
        // This field is assigned first because bindDetails and the click listeners on that screen
        // read activity.refundDetails.
        activity.refundDetails = details;
        activity.showDetails();
        activity.bindDetails();
    }

    @Override
    public void onFailure(String message) {
        activity.showError();
        super.onFailure(message);
    }
}
