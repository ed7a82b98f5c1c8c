package com.zg.cheyidao.activity.account;

import com.zg.cheyidao.bean.result.ZhimaUserInfoResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 芝麻入口信息：更新店铺状态后再取消息数（消息数用入口返回的会员 id）
 */
class ZhimaEntryCallback extends ApiRequestCallBack<ZhimaUserInfoResult> {

    private final ZhimaUserCenterActivity activity;

    ZhimaEntryCallback(ZhimaUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ZhimaUserInfoResult result) {
        activity.updateUserInfo(result);
        // Runs only on success, so a failed entry request also leaves the message count unloaded.
        activity.loadMsgCenter();
    }
}
