package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

class EditBaseInfoCallback extends ApiRequestCallBack<String> {

    private final ZhimaUpdateStep1Activity activity;

    EditBaseInfoCallback(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        // The loading dialog is not dismissed on this path; only the failure path here dismisses
        // it.
        activity.saveServicesAndFinish();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        activity.loadingDialog.dismiss();
    }
}
