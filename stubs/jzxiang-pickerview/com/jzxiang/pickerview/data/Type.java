// Stand-in for the jzxiang TimePickerDialog library (com.jzxiang.pickerview), which is not served here.
package com.jzxiang.pickerview.data;

/** Which wheels a time picker shows. */
public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, MONTH_DAY_HOUR_MIN, HOURS_MINS, YEAR
}
