package com.zg.cheyidao.activity.authentication;

import com.zg.cheyidao.dialog.TimePickerDialog;

/**
 * 营业时间显示为 "开始-结束"
 */
class EndTimeCallback implements TimePickerDialog.OnTimeSetListener {

    private final ZhimaUpdateStep1Activity activity;
    /**
     * Fixed when this listener is created, so the start shown is the one chosen before the end
     * dialog opened.
     */
    private final String startTime;

    EndTimeCallback(ZhimaUpdateStep1Activity activity, String startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onTimeSet(String time) {
        activity.workTimeView.setText(startTime + "-" + time);
    }
}
