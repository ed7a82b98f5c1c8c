/*
 * Relays the progress screen's refund info response to the activity. On success it calls
 * hideContent and then loadProgress. On failure it calls showNoData and then the base failure
 * handling.
 */
package com.zg.cheyidao.activity.refund;

import com.zg.cheyidao.bean.bean.RefundInfo;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 退款（货）信息返回：先隐藏内容再排好每一步；失败时显示没有数据
 */
class RefundInfoCallback extends ApiRequestCallBack<RefundInfo> {

    private final RefundProgressActivity activity;

    RefundInfoCallback(RefundProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundInfo info) {
        activity.hideContent();
        activity.loadProgress(info);
    }

    @Override
    public void onFailure(String message) {
        activity.showNoData();
        super.onFailure(message);
    }
}
