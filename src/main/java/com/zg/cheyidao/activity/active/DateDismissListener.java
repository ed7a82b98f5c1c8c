package com.zg.cheyidao.activity.active;

import android.content.DialogInterface;

import com.common.commonlibrary.utils.TimeUtil;

/**
 * 日期框关闭时，若选过日期，按 yyyy-MM-dd 填进开始或结束时间
 */
class DateDismissListener implements DialogInterface.OnDismissListener {

    private final EditActiveActivity activity;
    private final boolean isStart;
    private final long before;

    DateDismissListener(EditActiveActivity activity, boolean isStart) {
        this.activity = activity;
        this.isStart = isStart;
        // Must run before the dialog opens, so a date left over from an earlier pick is not
        // mistaken for a new one.
        activity.calendar.clear();
        this.before = activity.calendar.getTimeInMillis();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        long picked = activity.calendar.getTimeInMillis();
        // An unchanged time means the dialog closed without a date being set, so neither field is
        // touched.
        if (picked != before) {
            String date = TimeUtil.millisToStringDate(picked, "yyyy-MM-dd");
            (isStart ? activity.startDateText : activity.endDateText).setText(date);
        }
    }
}
