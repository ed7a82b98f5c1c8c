/*
 * Callback for the service request in the second create step. A successful ServiceResult goes to
 * ZhimaCreateStep2Activity.applyServiceResult, and onFailure keeps the base class behavior.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.bean.result.ServiceResult;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class ServicesCallback extends ApiRequestCallBack<ServiceResult> {

    private final ZhimaCreateStep2Activity activity;

    ServicesCallback(ZhimaCreateStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ServiceResult result) {
        activity.applyServiceResult(result);
    }
}
