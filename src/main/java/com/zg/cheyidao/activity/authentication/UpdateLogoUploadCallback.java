/*
 * Callback for uploading a new store logo in the first update step. It stores the returned url and
 * then saves the remaining data.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 新头像传好后再保存其他资料
 */
class UpdateLogoUploadCallback extends ApiRequestCallBack<String> {

    private final ZhimaUpdateStep1Activity activity;

    UpdateLogoUploadCallback(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        // The uploaded url must be in place before submitBaseInfo runs so that the save includes
        // it.
        activity.storeLogoPath = url;
        activity.submitBaseInfo();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        // On failure submitBaseInfo is never reached, so the loading dialog shown before submit is
        // closed here.
        activity.loadingDialog.dismiss();
    }
}
