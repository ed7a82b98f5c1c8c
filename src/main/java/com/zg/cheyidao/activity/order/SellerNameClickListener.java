/*
 * Click handler that opens the seller's detail page from OrderDetailsActivity for the order it was
 * built with.
 */
package com.zg.cheyidao.activity.order;

import android.view.View;

import com.zg.cheyidao.activity.seller.SellerDetailsActivity_;
import com.zg.cheyidao.bean.bean.Demand;

/**
 * 点卖家名，看卖家主页
 */
class SellerNameClickListener implements View.OnClickListener {

    private final OrderDetailsActivity activity;
    private final Demand demand;

    SellerNameClickListener(OrderDetailsActivity activity, Demand demand) {
        this.activity = activity;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        // The seller id is read when the click happens, from the Demand given at construction.
        SellerDetailsActivity_.builder(activity).sellerId(demand.getSeller_id()).start();
    }
}
