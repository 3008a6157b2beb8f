/*
 * Wraps the picker library's TimePickerDialog, bounds it from minMillis to MAX_RANGE later, and
 * turns the picked instant into text. The constructor finds the hosting FragmentActivity up front,
 * so a context that has none fails when the dialog is built, not at show().
 */
package com.almevel.mumu.task.view;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.almevel.mumuview.dialog.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选日期和时间（到分钟），不能早于 minMillis。初始值为 currentMillis（为 0 或早于最早时间时取最早时间）。
 * 确认后以 "yyyy-MM-dd HH:mm" 文字回调（几个回调名字含义相同，覆写其中一个即可）。
 */
public class DateTimePickerDialog {

    public static final String FORMAT = "yyyy-MM-dd HH:mm";
    /** 最晚可选到最早时间之后 10 年。 */
    private static final long MAX_RANGE = 10L * 365 * 24 * 3600 * 1000;

    private final FragmentActivity activity;
    private final TimePickerDialog dialog;

    public DateTimePickerDialog(Context context, long minMillis, long currentMillis) {
        this.activity = findActivity(context);
        long start = Math.max(minMillis, currentMillis);
        dialog = new TimePickerDialog.Builder()
                .setType(Type.ALL)
                .setTitleText("选择时间")
                .setMinMillis(minMillis)
                .setMaxMillis(minMillis + MAX_RANGE)
                .setCurrentMillis(start)
                .setCyclic(false)
                .setCallback((d, millis) -> deliver(format(millis)))
                .build();
    }

    /**
     * Shows the dialog through the activity's support FragmentManager under a fixed tag.
     */
    public void show() {
        dialog.show(activity.getSupportFragmentManager(), "DateTimePickerDialog");
    }

    public void showPicker() {
        show();
    }

    /**
     * Makes a new SimpleDateFormat on each call, so no formatter is shared; it formats in the
     * device's default time zone.
     */
    static String format(long millis) {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Calls the hooks in the order onTimeSelected, onDateSelected, onTimePicked; a subclass that
     * overrides several of them receives the same text several times.
     */
    private void deliver(String time) {
        onTimeSelected(time);
        onDateSelected(time);
        onTimePicked(time);
    }

    public void onTimeSelected(String time) {
    }

    public void onDateSelected(String time) {
    }

    public void onTimePicked(String time) {
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches a FragmentActivity. A
     * context that is not a wrapper, or a chain that contains no FragmentActivity, ends in
     * IllegalArgumentException.
     */
    private static FragmentActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("DateTimePickerDialog needs a FragmentActivity");
    }
}
