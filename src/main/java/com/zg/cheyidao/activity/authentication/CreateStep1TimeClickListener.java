package com.zg.cheyidao.activity.authentication;

import android.view.View;

import com.zg.cheyidao.dialog.TimePickerDialog;

class CreateStep1TimeClickListener implements View.OnClickListener {

    private final ZhimaCreateStep1Activity activity;

    CreateStep1TimeClickListener(ZhimaCreateStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new TimePickerDialog().show(activity, "请设置营业开始时间", new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(final String start) {
                new TimePickerDialog().show(activity, "请设置营业结束时间", new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(String end) {
                        // A start A and an end B show as A-B. Nothing is stored apart from this
                        // view text.
                        activity.timeView.setText(start + "-" + end);
                    }
                });
            }
        });
    }
}
