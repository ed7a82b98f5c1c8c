/*
 * Click handler that passes the answer EditText to QuestionDetailActivity.postAnswer. The text is
 * read there, when the click happens.
 */
package com.zg.cheyidao.activity.question;

import android.view.View;
import android.widget.EditText;

class SendClickListener implements View.OnClickListener {

    private final QuestionDetailActivity activity;
    private final EditText input;

    SendClickListener(QuestionDetailActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        activity.postAnswer(input);
    }
}
