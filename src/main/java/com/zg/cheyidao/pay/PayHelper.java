/*
 * Starts a payment on a new thread through Billing, then uses the activity's runOnUiThread to hand
 * the outcome to the activity as a PayCallback. The two public methods differ only in the channel
 * constant.
 */
package com.zg.cheyidao.pay;

import android.app.Activity;

import billing.Billing;

/**
 * 把一笔交易交给支付宝或微信付款；付款在后台线程进行，结果回到主线程交给 activity（须实现 PayCallback）
 */
public class PayHelper {

    private static PayHelper helper;

    private PayHelper() {
    }

    /**
     * Lazily creates one shared helper, which keeps no state.
     */
    public static PayHelper getHelper() {
        if (helper == null) {
            helper = new PayHelper();
        }
        return helper;
    }

    /**
     * 支付宝付款
     */
    public void pay(Activity activity, String outTradeNo, String goodsName, String goodsNum, String price) {
        pay(Billing.ALIPAY, activity, outTradeNo, goodsName, goodsNum, price);
    }

    /**
     * 微信付款
     */
    public void payByWeChat(Activity activity, String outTradeNo, String goodsName, String goodsNum, String price) {
        pay(Billing.WECHAT, activity, outTradeNo, goodsName, goodsNum, price);
    }

    private void pay(final String channel, final Activity activity, final String outTradeNo,
                     final String goodsName, final String goodsNum, final String price) {
        // The activity must implement PayCallback; otherwise this cast throws ClassCastException
        // on the caller's thread before any payment starts.
        final PayCallback callback = (PayCallback) activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Billing.pay returns only once an outcome is known, hence the background thread;
                // the subject reads e.g. "Brake pad x2".
                final Billing.Outcome outcome = Billing.pay(channel, outTradeNo, goodsName + " x" + goodsNum, price);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (outcome == Billing.Outcome.PAID) {
                            callback.onPaySuccess();
                        } else if (outcome == Billing.Outcome.PENDING) {
                            callback.onPayPending();
                        } else {
                            callback.onPayFail();
                        }
                    }
                });
            }
        }).start();
    }
}
