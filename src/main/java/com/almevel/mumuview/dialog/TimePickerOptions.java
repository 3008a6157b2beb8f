/*
 * Holds the settings that the picker wheels read: which columns to show, the bounds, the start
 * value, the labels, the colours and the confirm callback. The fields are public and mutable. The
 * time defaults are read from the clock when the object is created.
 */
package com.almevel.mumuview.dialog;

import android.graphics.Color;

import com.jzxiang.pickerview.data.Type;

/**
 * 时间选择框的设置：显示哪些列、可选范围、当前值、文字和颜色、确认回调。
 */
public class TimePickerOptions {

    /** 默认可选范围：前后各 10 年。 */
    private static final long TEN_YEARS = 10L * 365 * 24 * 3600 * 1000;

    public Type type = Type.ALL;
    /**
     * Each of the three time defaults reads the clock on its own. So minTime and maxTime sit about
     * ten years either side of creation time, counting 365-day years and ignoring leap days.
     */
    public TimeValue currentTime = new TimeValue(System.currentTimeMillis());
    public TimeValue minTime = new TimeValue(System.currentTimeMillis() - TEN_YEARS);
    public TimeValue maxTime = new TimeValue(System.currentTimeMillis() + TEN_YEARS);
    public boolean cyclic = true;

    public String titleText = "选择时间";
    public String cancelText = "取消";
    public String sureText = "确定";
    public String yearText = "年";
    public String monthText = "月";
    public String dayText = "日";
    public String hourText = "时";
    public String minuteText = "分";

    public int backgroundColor = Color.parseColor("#2BA8F6");
    public int textColor = Color.WHITE;
    public int selectedColor = Color.parseColor("#333333");
    public int unselectedColor = Color.parseColor("#999999");
    public int dividerColor = Color.parseColor("#DDDDDD");

    /**
     * Nothing here sets this, so it stays null unless the caller assigns it.
     */
    public OnTimeSetListener callback;
}
