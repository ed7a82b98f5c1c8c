/*
 * Forwards each click to EditApplyInfoActivity.submitApplyInfo and ignores which view was clicked.
 */
package com.zg.cheyidao.activity.value;

import android.view.View;

class FinishApplyClickListener implements View.OnClickListener {

    private final EditApplyInfoActivity activity;

    FinishApplyClickListener(EditApplyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitApplyInfo();
    }
}
