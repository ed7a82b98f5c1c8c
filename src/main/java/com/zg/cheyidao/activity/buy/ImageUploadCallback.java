/*
 * Upload listener for offer images. Once every image is uploaded, it stores the urls and submits
 * the offer.
 */
package com.zg.cheyidao.activity.buy;

import android.text.TextUtils;

import com.zg.cheyidao.helper.ImageUploader;

import java.util.List;

/**
 * 图片传完后带上图片地址提交报价
 */
class ImageUploadCallback implements ImageUploader.OnUploadListener {

    private final EditOfferActivity activity;

    ImageUploadCallback(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploaded(List<String> urls) {
        // The urls are joined into one comma-separated string, for example "a.jpg,b.jpg", and must
        // be set before submitOffer reads them.
        activity.imagePaths = TextUtils.join(",", urls);
        activity.submitOffer();
    }

    @Override
    public void onFailed(String message) {
    }
}
