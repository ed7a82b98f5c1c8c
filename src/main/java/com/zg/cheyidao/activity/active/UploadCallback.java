package com.zg.cheyidao.activity.active;

import android.text.TextUtils;

import com.zg.cheyidao.helper.ImageUploader;

import java.util.List;

/**
 * 图片传好后（地址以逗号连接）发布活动
 */
class UploadCallback implements ImageUploader.OnUploadListener {

    private final EditActiveActivity activity;

    UploadCallback(EditActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(List<String> urls) {
        // For example, URLs a and b become "a,b", and an empty list gives an empty string.
        activity.logoUrl = TextUtils.join(",", urls);
        activity.submitActivity();
    }

    @Override
    public void onFailed(String message) {
        // No message is shown here; only the submitting flag is cleared.
        activity.submitting = false;
    }
}
