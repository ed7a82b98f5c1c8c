/*
 * After a reply is posted, shows a toast, clears and hides the reply bar, and refreshes the answer
 * list. Unlike a posted answer, it does not set needsCountUpdate.
 */
package com.zg.cheyidao.activity.question;

import android.view.View;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

class PostReplyCallback extends ApiRequestCallBack<String> {

    private final QuestionDetailActivity activity;

    PostReplyCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("回复成功");
        activity.replyInput.setText("");
        activity.replyLayout.setVisibility(View.GONE);
        activity.answerListController.refresh();
    }
}
