/*
 * Callback for the service-category request in the second update step. A successful ServiceResult
 * goes to ZhimaUpdateStep2Activity.setServices, and failures keep the ApiRequestCallBack base
 * handling.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.bean.result.ServiceResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class ServiceClassCallback extends ApiRequestCallBack<ServiceResult> {

    private final ZhimaUpdateStep2Activity activity;

    ServiceClassCallback(ZhimaUpdateStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ServiceResult result) {
        activity.setServices(result);
    }
}
