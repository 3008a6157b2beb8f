/*
 * Splits one instant into local calendar fields once, at construction, using the default Calendar
 * and time zone. The fields cannot change afterwards.
 */
package com.almevel.mumuview.dialog;

import java.util.Calendar;

/**
 * 一个时刻拆成年、月（1 起）、日、时、分。
 */
public class TimeValue {

    public final long millis;
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    public TimeValue(long millis) {
        this.millis = millis;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January becomes 1.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        // HOUR_OF_DAY gives 0 to 23, which matches the hour wheel range.
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }
}
