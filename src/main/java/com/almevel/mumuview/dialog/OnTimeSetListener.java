/*
 * Callback that receives the dialog and the confirmed time as a millisecond value.
 */
package com.almevel.mumuview.dialog;

/**
 * 时间选择确认。
 */
public interface OnTimeSetListener {
    void onTimeSet(TimePickerDialog dialog, long millis);
}
