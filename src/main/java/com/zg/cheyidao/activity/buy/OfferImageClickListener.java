/*
 * Click listener that starts taking a photo for the offer through EditOfferActivity.takePhoto.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

/**
 * 拍一张报价图片
 */
class OfferImageClickListener implements View.OnClickListener {

    private final EditOfferActivity activity;

    OfferImageClickListener(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
    }
}
