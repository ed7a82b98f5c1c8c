/*
 * When the offer is accepted, shows a toast, posts event 16 with a null payload, and closes the
 * offer editor.
 */
package com.zg.cheyidao.activity.buy;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 报价提交成功：求购详情刷新（消息 16），关闭本页
 */
class SubmitOfferCallback extends ApiRequestCallBack<String> {

    private final EditOfferActivity activity;

    SubmitOfferCallback(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("报价成功");
        EventBus.getInstance().post(16, null);
        // Closing comes last, after the toast and the event.
        activity.finish();
    }
}
