package com.zg.cheyidao.activity.active;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.event.EventBus;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 发布成功：活动列表刷新（35），关闭编辑页
 */
class SubmitCallback extends ApiRequestCallBack<String> {

    private final EditActiveActivity activity;

    SubmitCallback(EditActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("发布成功");
        EventBus.getInstance().post(35, null);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        // Cleared only on failure, because on success the screen finishes instead.
        activity.submitting = false;
    }
}
