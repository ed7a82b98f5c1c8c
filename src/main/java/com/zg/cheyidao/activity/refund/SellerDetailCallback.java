/*
 * Takes all of its behaviour from BuyerDetailCallback and adds nothing.
 */
package com.zg.cheyidao.activity.refund;

/**
 * 卖家的退款详情返回，处理同买家
 */
class SellerDetailCallback extends BuyerDetailCallback {

    SellerDetailCallback(RefundDetailsActivity activity) {
        super(activity);
    }
}
