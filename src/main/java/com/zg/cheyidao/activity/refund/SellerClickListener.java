/*
 * Opens the seller's detail page, using the seller id read from the loaded refund details at click
 * time.
 */
package com.zg.cheyidao.activity.refund;

import android.view.View;

import com.zg.cheyidao.activity.seller.SellerDetailsActivity_;

/**
 * 点卖家，看卖家主页
 */
class SellerClickListener implements View.OnClickListener {

    private final RefundDetailsActivity activity;

    SellerClickListener(RefundDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SellerDetailsActivity_.builder(activity).sellerId(activity.refundDetails.getSeller_id()).start();
    }
}
