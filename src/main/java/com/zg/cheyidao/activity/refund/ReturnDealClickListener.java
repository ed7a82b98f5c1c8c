/*
 * Identical to the refund deal listener, except the type is fixed to 2.
 */
package com.zg.cheyidao.activity.refund;

/**
 * 卖家处理退货（refundType 2）
 */
class ReturnDealClickListener extends RefundDealClickListener {

    ReturnDealClickListener(RefundDetailsActivity activity) {
        super(activity, 2);
    }
}
