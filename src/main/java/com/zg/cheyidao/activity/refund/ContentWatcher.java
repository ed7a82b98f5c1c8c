/*
 * Keeps the character counter in step with the reason text. Only the after-change hook does any
 * work.
 */
package com.zg.cheyidao.activity.refund;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 处理理由输入时，在 numberText 里显示已输入的字数
 */
class ContentWatcher implements TextWatcher {

    private final RefundDealActivity activity;

    ContentWatcher(RefundDealActivity activity) {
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
        // This counts the whole current text, not just the change, so pasting and deleting stay
        // correct. For example, typing one character into an empty field shows 1.
        activity.numberText.setText(String.valueOf(s.length()));
    }
}
