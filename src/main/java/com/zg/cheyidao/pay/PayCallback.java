/*
 * PayHelper delivers one of these three outcomes on the UI thread.
 */
package com.zg.cheyidao.pay;

/**
 * 支付宝、微信付款的结果：成功、失败、结果确认中
 */
public interface PayCallback {

    void onPaySuccess();

    void onPayFail();

    void onPayPending();
}
