/*
 * Click listener that removes the chosen offer image via EditOfferActivity.clearImage.
 */
package com.zg.cheyidao.activity.buy;

import android.view.View;

/**
 * 删除已选的图片
 */
class DeleteImageClickListener implements View.OnClickListener {

    private final EditOfferActivity activity;

    DeleteImageClickListener(EditOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearImage();
    }
}
