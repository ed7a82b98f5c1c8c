/*
 * Stores the url from a successful answer in ZhimaCreateStep2Activity.licenseNo, then calls
 * submitStore.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 营业执照传好后（data 为执照图片地址）提交店铺资料
 */
class LicenseUploadCallback extends ApiRequestCallBack<String> {

    private final ZhimaCreateStep2Activity activity;

    LicenseUploadCallback(ZhimaCreateStep2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        // The field holds the returned url despite its name, and is set before submitStore runs.
        activity.licenseNo = url;
        activity.submitStore();
    }
}
