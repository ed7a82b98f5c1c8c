/*
 * After a like request succeeds, adds one to the answer's stored like count and writes the new
 * count to the TextView that was tapped.
 */
package com.zg.cheyidao.activity.question;

import android.widget.TextView;

import com.zg.cheyidao.bean.bean.QuestionDetailAnswer;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 点赞成功：赞数加一
 */
class FaqPraiseCallback extends ApiRequestCallBack<String> {

    private final TextView praiseText;
    private final QuestionDetailAnswer answer;

    FaqPraiseCallback(QuestionDetailActivity activity, TextView praiseText, QuestionDetailAnswer answer, int position) {
        this.praiseText = praiseText;
        this.answer = answer;
    }

    @Override
    public void onSuccess(String data) {
        // faq_ding must parse as an int: "7" becomes "8". The model and the label then show the
        // same number.
        answer.setFaq_ding(String.valueOf(Integer.parseInt(answer.getFaq_ding()) + 1));
        praiseText.setText("赞 " + answer.getFaq_ding());
    }
}
