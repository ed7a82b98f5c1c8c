/*
 * Image load listener for the image browser that shows a toast when loading fails. The activity
 * argument is not stored, and other load events keep the base listener's behaviour.
 */
package com.zg.cheyidao.activity.common;

import com.common.commonlibrary.utils.ToastUtil;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageControllerListener extends BaseControllerListener<ImageInfo> {

    ImageControllerListener(ImageBrowseActivity activity) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        ToastUtil.show("图片加载失败");
    }
}
