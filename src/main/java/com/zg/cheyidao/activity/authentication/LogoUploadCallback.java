/*
 * Stores the url from a successful answer in storeLogoPath of ZhimaCreateStep2Activity, then
 * starts uploadLicenseLogo.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 门店头像传好后（data 为图片地址）再传营业执照
 */
class LogoUploadCallback extends ApiRequestCallBack<String> {

    private final ZhimaCreateStep2Activity activity;

    LogoUploadCallback(ZhimaCreateStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        // Set before the next upload starts, so the logo url is already in place when later steps
        // run.
        activity.storeLogoPath = url;
        activity.uploadLicenseLogo();
    }
}
