/*
 * Ends the update screen's save request: either outcome dismisses the loading dialog, and only
 * success also finishes ZhimaUpdateStep1Activity.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

class EditServiceCallback extends ApiRequestCallBack<String> {

    private final ZhimaUpdateStep1Activity activity;

    EditServiceCallback(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.loadingDialog.dismiss();
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        // The base class's failure handling runs first; the dialog is dismissed afterwards.
        super.onFailure(message);
        activity.loadingDialog.dismiss();
    }
}
