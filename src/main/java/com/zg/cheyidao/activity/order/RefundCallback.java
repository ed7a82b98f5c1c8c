/*
 * Handles the response to a refund request from OrderRefundActivity. The progress dialog is shown
 * when this callback is built and dismissed on success, failure or error.
 */
package com.zg.cheyidao.activity.order;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 申请退款：请求期间显示加载框，成功后提示、刷新订单列表（消息 13）和订单详情（消息 14）并关闭本页
 */
class RefundCallback extends ApiRequestCallBack<String> {

    private final OrderRefundActivity activity;

    RefundCallback(OrderRefundActivity activity) {
        this.activity = activity;
        // The dialog is shown here in the constructor, so this callback should be created just
        // before the request is sent.
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(String data) {
        // The dialog is dismissed before the toast, the events and finish.
        activity.progressDialog.dismiss();
        ToastUtil.show("申请" + activity.title + "成功");
        EventBus.getInstance().post(13, null);
        EventBus.getInstance().post(14, null);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.progressDialog.dismiss();
        super.onFailure(message);
    }

    @Override
    public void onError(Exception e) {
        activity.progressDialog.dismiss();
        super.onError(e);
    }
}
