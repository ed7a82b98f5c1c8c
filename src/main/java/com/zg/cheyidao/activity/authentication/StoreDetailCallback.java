/*
 * Callback for the store-detail request of the first update step. The returned
 * ZhimaBusinessInfoResult is handed unchanged to ZhimaUpdateStep1Activity.applyBusinessInfo to
 * fill the form.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.bean.result.ZhimaBusinessInfoResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class StoreDetailCallback extends ApiRequestCallBack<ZhimaBusinessInfoResult> {

    private final ZhimaUpdateStep1Activity activity;

    StoreDetailCallback(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ZhimaBusinessInfoResult result) {
        activity.applyBusinessInfo(result);
    }
}
