/*
 * Builds NumberPicker columns according to the options' Type and keeps five int fields as the
 * single record of the selected time. The constructor clamps currentTime into the allowed range,
 * adds the visible pickers and calls refresh to push ranges and values. Every scroll runs
 * onChanged, which reads the visible pickers, caps the day to the month length, clamps the rebuilt
 * instant and refreshes all pickers. Columns that are not shown keep their last clamped value, and
 * the getters return these fields.
 */
package com.almevel.mumuview.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.almevel.mumuview.R;
import com.jzxiang.pickerview.data.Type;

import java.util.Calendar;

/**
 * 时间选择框里的滚轮：按 {@link Type} 放年、月、日、时、分几列（放进 id 为 wheel_layout 的容器），
 * 初始为 options.currentTime。每次滚动后把组合出的时间限制在 minTime 到 maxTime 之间，
 * 日的范围随年月变化。没有显示的列取当前值。
 */
public class TimePickerWheels {

    private final TimePickerOptions options;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    /**
     * The selected fields, with the month 1-based. They are kept even when a column's picker is
     * null, and they feed millis() in onChanged.
     */
    private int y;
    private int mo;
    private int d;
    private int h;
    private int mi;

    public TimePickerWheels(View contentView, TimePickerOptions options) {
        this.options = options;
        LinearLayout container = contentView.findViewById(R.id.wheel_layout);
        // Clamping first means the wheels never start outside the range. For example, a
        // currentTime after maxTime starts at maxTime.
        TimeValue start = clamp(options.currentTime.millis);
        y = start.year;
        mo = start.month;
        d = start.day;
        h = start.hour;
        mi = start.minute;
        Type type = options.type == null ? Type.ALL : options.type;
        // Each flag lists the Type values that show that column, so HOURS_MINS shows only the hour
        // and minute columns.
        boolean showYear = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH || type == Type.YEAR;
        boolean showMonth = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.YEAR_MONTH
                || type == Type.MONTH_DAY_HOUR_MIN;
        boolean showDay = type == Type.ALL || type == Type.YEAR_MONTH_DAY || type == Type.MONTH_DAY_HOUR_MIN;
        boolean showTime = type == Type.ALL || type == Type.MONTH_DAY_HOUR_MIN || type == Type.HOURS_MINS;
        // Pickers are added in this order, so the columns read left to right as year, month, day,
        // hour, minute.
        year = showYear ? add(container, options.yearText) : null;
        month = showMonth ? add(container, options.monthText) : null;
        day = showDay ? add(container, options.dayText) : null;
        hour = showTime ? add(container, options.hourText) : null;
        minute = showTime ? add(container, options.minuteText) : null;
        // refresh has to run after every picker field is assigned, because set() skips the pickers
        // that are null.
        refresh();
    }

    private NumberPicker add(LinearLayout container, final String unit) {
        NumberPicker picker = new NumberPicker(container.getContext());
        // Blocking descendant focus keeps the picker's inner text field from taking focus or
        // opening a keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The formatter appends the unit label, so value 5 with unit "月" is shown as 5月.
        picker.setFormatter(value -> value + unit);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onChanged());
        // Width 0 with weight 1 splits the container width evenly across the visible pickers.
        container.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void onChanged() {
        if (year != null) y = year.getValue();
        if (month != null) mo = month.getValue();
        // The day is capped to the length of the newly chosen month. For example, day 31 after
        // switching to April (30 days) becomes 30.
        if (day != null) d = Math.min(day.getValue(), daysIn(y, mo));
        if (hour != null) h = hour.getValue();
        if (minute != null) mi = minute.getValue();
        // The min is applied again for the case where there is no day picker but the year or month
        // changed. The rebuilt instant is then clamped, so scrolling past minTime or maxTime snaps
        // every field back to that bound.
        TimeValue t = clamp(millis(y, mo, Math.min(d, daysIn(y, mo)), h, mi));
        y = t.year;
        mo = t.month;
        d = t.day;
        h = t.hour;
        mi = t.minute;
        // Ranges are applied again because the day count depends on the new year and month. For
        // example, February 2024 gets 29 days.
        refresh();
    }

    /**
     * The year range comes from minTime and maxTime. Month, hour and minute always get their full
     * ranges, even at a bound, so an out-of-range pick is corrected only by the clamp in
     * onChanged.
     */
    private void refresh() {
        set(year, options.minTime.year, options.maxTime.year, y);
        set(month, 1, 12, mo);
        set(day, 1, daysIn(y, mo), d);
        set(hour, 0, 23, h);
        set(minute, 0, 59, mi);
    }

    private void set(NumberPicker picker, int min, int max, int value) {
        if (picker == null) {
            return;
        }
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Wrapping follows options.cyclic and is applied again on every refresh.
        picker.setWrapSelectorWheel(options.cyclic);
    }

    private TimeValue clamp(long millis) {
        // Math.min and then Math.max keep the value inside [minTime, maxTime].
        long value = Math.max(options.minTime.millis, Math.min(options.maxTime.millis, millis));
        return new TimeValue(value);
    }

    /**
     * Builds a local-time instant. clear() resets every field first, so seconds and milliseconds
     * are zero. The month is converted from 1-based to Calendar's 0-based.
     */
    static long millis(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTimeInMillis();
    }

    /**
     * getActualMaximum on the first of the month gives that month's length, with leap years
     * counted.
     */
    static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The getters return the clamped fields, not the raw picker values.
     */
    public int getCurrentYear() {
        return y;
    }

    public int getCurrentMonth() {
        return mo;
    }

    public int getCurrentDay() {
        return d;
    }

    public int getCurrentHour() {
        return h;
    }

    public int getCurrentMinute() {
        return mi;
    }
}
