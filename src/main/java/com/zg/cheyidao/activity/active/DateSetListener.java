package com.zg.cheyidao.activity.active;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 记下选中的日期，由 DateDismissListener 填进开始或结束时间
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {

    private final EditActiveActivity activity;

    DateSetListener(EditActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, like Calendar.set, so it is passed on unchanged. The
        // time-of-day fields keep their cleared values.
        activity.calendar.set(year, monthOfYear, dayOfMonth);
    }
}
