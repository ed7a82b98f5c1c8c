/*
 * Click listener that opens one offer image at full size.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

import com.zg.cheyidao.activity.common.ImageBrowseActivity_;

/**
 * 点报价图片时打开大图
 */
class OfferImagePreviewListener implements View.OnClickListener {

    private final OfferDetailsActivity activity;
    private final String imageUrl;

    OfferImagePreviewListener(OfferDetailsActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        // The url is fixed when the listener is made, so each image view needs its own listener.
        ImageBrowseActivity_.intentBuilder(activity).imageUrl(imageUrl).start();
    }
}
