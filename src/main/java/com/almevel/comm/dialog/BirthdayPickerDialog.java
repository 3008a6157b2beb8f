/*
 * Shows a date picker preselected from a year-month-day string, or today if it can't be parsed,
 * and passes the picked date to onDateSelected with a 1-based month; dates later than now are
 * blocked.
 */
package com.almevel.comm.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * 选择生日。date 为 yyyy-MM-dd 的预选日期，读不出时用今天；回调的月份从 1 起。
 */
public abstract class BirthdayPickerDialog {

    private final Context context;
    private final String date;

    public BirthdayPickerDialog(Context context, String date) {
        this.context = context;
        this.date = date;
    }

    public abstract void onDateSelected(int year, int month, int day);

    public void show() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // A null date, or one that doesn't split into exactly three pieces, keeps today.
        String[] parts = date == null ? new String[0] : date.split("-");
        if (parts.length == 3) {
            try {
                year = Integer.parseInt(parts[0]);
                month = Integer.parseInt(parts[1]) - 1;
                day = Integer.parseInt(parts[2]);
            } catch (NumberFormatException e) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context,
                (view, y, m, d) -> onDateSelected(y, m + 1, d), year, month, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
