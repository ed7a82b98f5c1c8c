/*
 * Tapping the question's top bar starts CheckUserInfoActivity_ with a plain Intent that carries no
 * extras.
 */
package com.zg.cheyidao.activity.question;

import android.content.Intent;
import android.view.View;

/**
 * 问题顶部一栏：查看车主信息
 */
class TopViewClickListener implements View.OnClickListener {

    private final QuestionDetailActivity activity;

    TopViewClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CheckUserInfoActivity_.class));
    }
}
