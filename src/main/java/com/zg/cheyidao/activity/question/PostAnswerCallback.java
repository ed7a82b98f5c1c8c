/*
 * After an answer is posted, shows a toast, empties the input, closes the answer popup, flags the
 * count for update and refreshes the answer list.
 */
package com.zg.cheyidao.activity.question;

import android.widget.EditText;

import com.common.commonlibrary.utils.ToastUtil;
import com.zg.cheyidao.net.http.ApiRequestCallBack;

/**
 * 回答成功：清空输入、关闭弹窗，重新读取回答并移到最新一条
 */
class PostAnswerCallback extends ApiRequestCallBack<String> {

    private final QuestionDetailActivity activity;
    private final EditText input;

    PostAnswerCallback(QuestionDetailActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil.show("回答成功");
        input.setText("");
        activity.answerPopup.dismiss();
        // The flag is set before refresh so the reload that follows can see it.
        activity.needsCountUpdate = true;
        activity.answerListController.refresh();
    }
}
