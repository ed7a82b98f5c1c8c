/*
 * Paged list helper for the question page's answers. Each load calls the activity's loadAnswers
 * with the refresh flag.
 */
package com.zg.cheyidao.activity.question;

import com.zg.cheyidao.helper.ListHelper;

class AnswerRecyclerCallback extends ListHelper {

    private final QuestionDetailActivity activity;

    AnswerRecyclerCallback(QuestionDetailActivity host, QuestionDetailActivity activity, int containerId) {
        // host fills both superclass arguments.
        super(host, host, containerId);
        this.activity = activity;
    }

    @Override
    public void loadPageData(boolean refresh) {
        activity.loadAnswers(refresh);
    }
}
