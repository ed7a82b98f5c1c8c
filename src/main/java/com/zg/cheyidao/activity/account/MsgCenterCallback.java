/*
 * Passes a successful message-center response straight to ZhimaUserCenterActivity.updateMsgCount.
 * Failures are not overridden, so the ApiRequestCallBack base handles them.
 */
package com.zg.cheyidao.activity.account;

import com.zg.cheyidao.bean.result.ZhimaMsgCenterResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class MsgCenterCallback extends ApiRequestCallBack<ZhimaMsgCenterResult> {

    private final ZhimaUserCenterActivity activity;

    MsgCenterCallback(ZhimaUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ZhimaMsgCenterResult result) {
        // The whole result object goes to the activity unchanged, with no checks done here.
        activity.updateMsgCount(result);
    }
}
