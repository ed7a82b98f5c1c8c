/*
 * Callback for the store's current services in the first update step. A successful
 * ZhimaServiceResult is passed to ZhimaUpdateStep1Activity.applyServices, and failures use the
 * base handling.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.bean.result.ZhimaServiceResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class StoreServiceCallback extends ApiRequestCallBack<ZhimaServiceResult> {

    private final ZhimaUpdateStep1Activity activity;

    StoreServiceCallback(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ZhimaServiceResult result) {
        activity.applyServices(result);
    }
}
