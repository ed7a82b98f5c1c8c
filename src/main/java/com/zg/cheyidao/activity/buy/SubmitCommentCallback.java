/*
 * When the evaluation is accepted, shows a toast, posts event 14 with a null payload, and closes
 * the evaluate screen.
 */
package com.zg.cheyidao.activity.buy;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 评价成功：订单详情刷新（消息 14），关闭本页
 */
class SubmitCommentCallback extends ApiRequestCallBack<String> {

    private final EvaluateActivity activity;

    SubmitCommentCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("评价成功");
        EventBus.getInstance().post(14, null);
        // Closing comes last, after the toast and the event.
        activity.finish();
    }
}
