/*
 * After a reply is accepted, shows a toast, posts event 17 with a null payload, and closes the
 * reply screen.
 */
package com.zg.cheyidao.activity.buy;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 回复成功：查看评价页刷新（消息 17），关闭本页
 */
class ReplyCommentCallback extends ApiRequestCallBack<String> {

    private final ReplyEvaluateActivity activity;

    ReplyCommentCallback(ReplyEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("回复成功");
        // Posted before finish, while this screen is still open.
        EventBus.getInstance().post(17, null);
        activity.finish();
    }
}
