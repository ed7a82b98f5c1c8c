/*
 * Click listener that holds an activity and a phone number and passes both to ActionUtil.call on
 * each click, so the number is fixed when the listener is built.
 */
package com.zg.cheyidao.listener;

import android.app.Activity;
import android.view.View;

import com.zg.cheyidao.utils.ActionUtil;

/**
 * 点击后打开拨号页，号码已填好
 */
public class CallClickListener implements View.OnClickListener {

    private final Activity activity;
    private final String phone;

    public CallClickListener(Activity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        ActionUtil.call(activity, phone);
    }
}
