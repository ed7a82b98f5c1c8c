/*
 * Date pick callback that puts the chosen date string into the write fragment's endTimeView as
 * given, with no reformatting.
 */
package com.zg.cheyidao.fragment.editneed;

import com.zg.cheyidao.helper.ImageUploader2;

/**
 * 选好的截止日期写进页面
 */
class EndTimeListener implements ImageUploader2.OnTimePickListener {

    private final RequireWriteFragment fragment;

    EndTimeListener(RequireWriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimePicked(String date) {
        fragment.endTimeView.setText(date);
    }
}
