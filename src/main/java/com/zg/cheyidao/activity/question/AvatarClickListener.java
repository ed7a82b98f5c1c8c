/*
 * Click handler that asks QuestionDetailActivity to open its image browser. It does nothing else.
 */
package com.zg.cheyidao.activity.question;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

    private final QuestionDetailActivity activity;

    AvatarClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openImageBrowser();
    }
}
