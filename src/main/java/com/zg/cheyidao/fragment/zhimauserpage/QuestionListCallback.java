/*
 * Delivers one page of the question list to the fragment as its items, total count and the refresh
 * flag the request was made with.
 */
package com.zg.cheyidao.fragment.zhimauserpage;

import com.zg.cheyidao.bean.result.QuestionMainData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class QuestionListCallback extends ApiRequestCallBack<QuestionMainData> {

    private final QuestionMainFragment fragment;
    private final boolean refresh;

    QuestionListCallback(QuestionMainFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(QuestionMainData result) {
        fragment.showQuestionList(result.getData(), result.getTotal_count(), refresh);
    }

    @Override
    public void onFailure(String message) {
        // The base class handles the message first; the list is then told its load has ended,
        // because no data arrives that could end it.
        super.onFailure(message);
        fragment.questionList.finishLoading();
    }
}
