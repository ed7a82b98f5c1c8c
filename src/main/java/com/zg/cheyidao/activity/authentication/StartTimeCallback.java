/*
 * Listener for the time picker that chains the two business-hour choices.
 */
package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.dialog.TimePickerDialog;

/**
 * 选好营业开始时间后接着选结束时间
 */
class StartTimeCallback implements TimePickerDialog.OnTimeSetListener {

    private final ZhimaUpdateStep1Activity activity;

    StartTimeCallback(ZhimaUpdateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(String time) {
        // The chosen start time is passed on so the end-time picker can combine it with the end
        // time it gets.
        activity.showEndTimePicker(time);
    }
}
