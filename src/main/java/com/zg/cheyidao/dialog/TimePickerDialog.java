/*
 * Wraps the platform time picker. It opens at the current hour and minute in 24-hour mode and
 * turns the picked time into a zero-padded string for the caller's listener.
 */
package com.zg.cheyidao.dialog;

import android.app.Activity;

import java.util.Calendar;
import java.util.Locale;

/**
 * 带标题的时间选择框，选定后以 "HH:mm" 交给 OnTimeSetListener
 */
public class TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(String time);
    }

    public void show(Activity activity, String title, final OnTimeSetListener listener) {
        Calendar now = Calendar.getInstance();
        android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(activity,
                new android.app.TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                        // Zero padding gives a fixed width: for example, hour 9 and minute 5
                        // become 09:05. The listener must be non-null.
                        listener.onTimeSet(String.format(Locale.CHINA, "%02d:%02d", hourOfDay, minute));
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        dialog.setTitle(title);
        dialog.show();
    }
}
