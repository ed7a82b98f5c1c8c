/*
 * Links image upload to demand submission. The uploaded image URLs are stored in demandImages
 * before submitDemand runs with the URL given at construction, and a failed upload only shows a
 * toast.
 */
package com.zg.cheyidao.fragment.editneed;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.helper.ImageUploader2;

/**
 * 图片传完后带着图片地址提交求购；上传失败时不提交
 */
class UploadListener implements ImageUploader2.OnUploadListener {

    private final RequireWriteFragment fragment;
    private final String url;

    UploadListener(RequireWriteFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onUploaded(String imageUrls) {
        fragment.demandImages = imageUrls;
        fragment.submitDemand(url);
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.show("图片上传失败");
    }
}
