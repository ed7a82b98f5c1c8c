/*
 * Click handler for the answer button on the question page. It only calls the activity's
 * openZhimaEntry.
 */
package com.zg.cheyidao.activity.question;

import android.view.View;

class AnswerButtonClickListener implements View.OnClickListener {

    private final QuestionDetailActivity activity;

    AnswerButtonClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openZhimaEntry();
    }
}
