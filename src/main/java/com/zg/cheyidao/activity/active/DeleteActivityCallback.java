/*
 * Same flow as CloseActivityCallback except for the toast text: the returned String is ignored,
 * and only success is handled here.
 */
package com.zg.cheyidao.activity.active;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 成功后通知活动列表刷新（35），关闭详情
 */
class DeleteActivityCallback extends ApiRequestCallBack<String> {

    private final ActiveDetailActivity activity;

    DeleteActivityCallback(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("活动已删除");
        // Event 35 goes out before finish(), while the detail screen is still alive.
        EventBus.getInstance().post(35, null);
        activity.finish();
    }
}
