/*
 * When the date dialog closes, turns the picked Calendar into a yyyy-MM-dd start or end filter and
 * reloads the notes through the fragment's page loader.
 */
package com.zg.cheyidao.fragment.notes;

import android.content.DialogInterface;

import com.common.commonlibrary.utils.TimeUtil;

/**
 * 选过日期时按 yyyy-MM-dd 设为开始或结束时间，并重新读取日志
 */
class DatePickerDismissListener implements DialogInterface.OnDismissListener {

    private final NotesFragment fragment;
    private final boolean isStart;

    DatePickerDismissListener(NotesFragment fragment, boolean isStart) {
        this.fragment = fragment;
        this.isStart = isStart;
        // Any earlier pick is cleared when the listener is built, so closing the dialog without
        // choosing a date leaves both filters and the list as they were.
        fragment.selectedCalendar = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.selectedCalendar == null) {
            return;
        }
        fragment.timestamp = fragment.selectedCalendar.getTimeInMillis();
        String date = TimeUtil.millisToStringDate(fragment.timestamp, "yyyy-MM-dd");
        if (isStart) {
            fragment.startTime = date;
        } else {
            fragment.endTime = date;
        }
        fragment.pageLoader.refresh();
    }
}
