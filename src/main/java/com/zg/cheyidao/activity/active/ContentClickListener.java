/*
 * Moves focus to EditActiveActivity.contentInput and asks CommonUtil to open the soft keyboard for
 * that field.
 */
package com.zg.cheyidao.activity.active;

import android.view.View;

import com.common.commonlibrary.utils.CommonUtil;

/**
 * 点活动详情一栏即可输入
 */
class ContentClickListener implements View.OnClickListener {

    private final EditActiveActivity activity;

    ContentClickListener(EditActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus is requested before the keyboard call, so the field already holds focus when
        // showInputMethod receives it.
        activity.contentInput.requestFocus();
        CommonUtil.showInputMethod(activity, activity.contentInput);
    }
}
