/*
 * TextWatcher for OrderRefundActivity's reason input. Only afterTextChanged acts.
 */
package com.zg.cheyidao.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 退款原因输入时，在 textNum 里显示已输入的字数
 */
class RefundTextWatcher implements TextWatcher {

    private final OrderRefundActivity activity;

    RefundTextWatcher(OrderRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts every character, spaces included. For example, "ab c" shows 4.
        activity.textNum.setText(String.valueOf(s.length()));
    }
}
