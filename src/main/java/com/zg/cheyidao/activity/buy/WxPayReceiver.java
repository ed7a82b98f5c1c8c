/*
 * Receives the payment result broadcast and routes its status code to the activity's success,
 * pending or failure handler.
 */
package com.zg.cheyidao.activity.buy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信付款结果的广播：status 0 成功，-2 结果确认中，其它为失败
 */
class WxPayReceiver extends BroadcastReceiver {

    private final BuyPayActivity activity;

    WxPayReceiver(BuyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status extra defaults to -1, so it is handled as a failure.
        int status = intent.getIntExtra("status", -1);
        if (status == 0) {
            activity.onPaySuccess();
        } else if (status == -2) {
            activity.onPayPending();
        } else {
            activity.onPayFail();
        }
    }
}
