/*
 * Hands the loaded message-center result to ZhimaMsgCenterActivity.bindCounts. Failure handling
 * stays with the base callback.
 */
package com.zg.cheyidao.activity.message;

import com.zg.cheyidao.bean.result.ZhimaMsgCenterResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class MsgCenterCallback extends ApiRequestCallBack<ZhimaMsgCenterResult> {

    private final ZhimaMsgCenterActivity activity;

    MsgCenterCallback(ZhimaMsgCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ZhimaMsgCenterResult result) {
        activity.bindCounts(result);
    }
}
