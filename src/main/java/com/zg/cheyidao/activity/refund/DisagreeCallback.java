/*
 * Reuses AgreeCallback unchanged, including the dialog shown at construction.
 */
package com.zg.cheyidao.activity.refund;

/**
 * 卖家不同意退款（货），处理同同意
 */
class DisagreeCallback extends AgreeCallback {

    DisagreeCallback(RefundDealActivity activity) {
        super(activity);
    }
}
