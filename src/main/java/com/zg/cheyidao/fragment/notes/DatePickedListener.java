/*
 * Records the date picked in the notes date dialog on the fragment, as a new Calendar that the
 * dismiss listener reads later.
 */
package com.zg.cheyidao.fragment.notes;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    private final NotesFragment fragment;

    DatePickedListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // A new instance carries the current time of day, and set replaces only the year, the
        // zero-based month and the day.
        fragment.selectedCalendar = Calendar.getInstance();
        fragment.selectedCalendar.set(year, monthOfYear, dayOfMonth);
    }
}
