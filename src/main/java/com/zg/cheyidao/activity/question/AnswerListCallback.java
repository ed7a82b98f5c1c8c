/*
 * Handles one page of a question's detail response. When clear is set, it copies the question's
 * fields into QuestionDetailActivity and fills the header views. Every page then replaces
 * activity.answerList with this page's answers and calls updateAnswerList with the total and the
 * clear flag. On failure, the answer list's loading is finished after the inherited handling.
 */
package com.zg.cheyidao.activity.question;

import android.view.View;

import com.zg.cheyidao.bean.bean.QuestionDetailAnswer;
import com.zg.cheyidao.bean.bean.QuestionDetailDetail;
import com.zg.cheyidao.bean.result.QuestionDetailData;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

import java.util.ArrayList;

/**
 * 问题和一页回答：第一页时填问题本身（标题、提问人、图片、语音、回答数）
 */
class AnswerListCallback extends ApiRequestCallBack<QuestionDetailData> {

    private final QuestionDetailActivity activity;
    /**
     * True for a load from the first page. Only then is the question header redrawn.
     */
    private final boolean clear;

    AnswerListCallback(QuestionDetailActivity activity, boolean clear) {
        this.activity = activity;
        this.clear = clear;
    }

    @Override
    public void onSuccess(QuestionDetailData result) {
        final QuestionDetailDetail question = result.getData();
        if (clear) {
            activity.questionTitle = question.getFaq_content();
            activity.categoryName = question.getCategory_name();
            // questionType and category both receive faq_category.
            activity.questionType = question.getFaq_category();
            activity.category = question.getFaq_category();
            activity.avatarUrl = question.getMember_avatar();
            // Runs after the title, category name, type and avatar have been stored on the
            // activity.
            activity.bindQuestion();
            activity.userNameView.setText(question.getMember_nickname());
            activity.answerNumView.setText(result.getTotal_count() + "个回答");
            // A null image list becomes an empty list, so showPics always receives a list.
            activity.showPics(question.getFaq_images() == null ? new ArrayList<String>() : question.getFaq_images());
            // The voice row is shown only when the audio path is non-null and non-empty.
            boolean hasVoice = question.getFaq_audio() != null && !question.getFaq_audio().isEmpty();
            activity.voiceLayout.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
            // The length is followed by a double quote, so 12 shows 12". This is set even when the
            // row is hidden.
            activity.volTimeView.setText(question.getAudio_length() + "\"");
            activity.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The audio path captured from this response's question is used.
                    activity.playOrDownloadVoice(question.getFaq_audio());
                }
            });
        }
        // Holds only this page's answers; a null list becomes empty. updateAnswerList reads it
        // next.
        activity.answerList = question.getAnswer() == null ? new ArrayList<QuestionDetailAnswer>() : question.getAnswer();
        activity.updateAnswerList(result.getTotal_count(), clear);
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        activity.answerListController.finishLoading();
    }
}
