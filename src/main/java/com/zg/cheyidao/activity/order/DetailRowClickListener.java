/*
 * Opens BuyDetailsActivity_ for the demand captured at construction. The demand id is read at
 * click time, so later changes to that object are seen.
 */
package com.zg.cheyidao.activity.order;

import android.view.View;

import com.zg.cheyidao.activity.buy.BuyDetailsActivity_;
import com.zg.cheyidao.bean.bean.Demand;

/**
 * 点订单里的求购单，看求购详情
 */
class DetailRowClickListener implements View.OnClickListener {

    private final OrderDetailsActivity activity;
    private final Demand demand;

    DetailRowClickListener(OrderDetailsActivity activity, Demand demand) {
        this.activity = activity;
        this.demand = demand;
    }

    @Override
    public void onClick(View v) {
        BuyDetailsActivity_.builder(activity).demandId(demand.getDemand_id()).start();
    }
}
