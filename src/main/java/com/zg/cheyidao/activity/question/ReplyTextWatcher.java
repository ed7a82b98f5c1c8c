/*
 * Shows the answer input's length out of 200 in countView after each change.
 */
package com.zg.cheyidao.activity.question;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * 回答框下显示已输入的字数
 */
class ReplyTextWatcher implements TextWatcher {

    private final TextView countView;

    ReplyTextWatcher(QuestionDetailActivity activity, TextView countView) {
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts after trimming, so " hi " shows 2/200. The 200 is only displayed and is not
        // enforced here.
        countView.setText(s.toString().trim().length() + "/200");
    }
}
