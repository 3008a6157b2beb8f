/*
 * Converts date strings to epoch milliseconds and back, and reformats server timestamps for
 * display. The shared format constants exist under several alias names that point at only two
 * instances. Every method here builds its own SimpleDateFormat per call instead of using those
 * constants. Parsing goes through parseTime, which returns 0 for empty or unparsable input.
 * formatTime treats that 0 as "not parsed": it tries seconds precision first, then minutes. The
 * other helpers format the current time, pad compact or loose dates, and render durations.
 */
package com.almevel.comm.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式和换算。服务器时间是 "yyyy-MM-dd HH:mm:ss"，界面上显示和输入的是 "yyyy-MM-dd HH:mm"。
 */
public class DateFormats {

    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_SECOND = "yyyy-MM-dd HH:mm:ss";

    /** 日期 yyyy-MM-dd。 */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(PATTERN_DATE, Locale.CHINA);

    /** 界面时间 yyyy-MM-dd HH:mm（各处沿用的几个名字）。 */
    public static final SimpleDateFormat displayFormat = new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA);
    /**
     * These names are the same object as displayFormat, so a change made through one of them, such
     * as setTimeZone or setLenient, shows through all of them.
     */
    public static final SimpleDateFormat DISPLAY_FORMAT = displayFormat;
    public static final SimpleDateFormat DATE_TIME_FORMAT = displayFormat;
    public static final SimpleDateFormat dateTimeFormat = displayFormat;
    public static final SimpleDateFormat FORMAT_YMD_HM = displayFormat;

    /** 服务器时间 yyyy-MM-dd HH:mm:ss（各处沿用的几个名字）。 */
    public static final SimpleDateFormat serverFormat = new SimpleDateFormat(PATTERN_SECOND, Locale.CHINA);
    /**
     * Same object as serverFormat, with the same sharing as the display aliases.
     */
    public static final SimpleDateFormat REQUEST_FORMAT = serverFormat;
    public static final SimpleDateFormat fullDateFormat = serverFormat;

    /** 按 pattern 解析成毫秒；为空或解析不了返回 0。 */
    public static long parseTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            // Only ParseException is caught. A null or malformed pattern throws from the
            // SimpleDateFormat constructor and reaches the caller.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * parseToMillis, parseMillis and toMillis all forward unchanged to parseTime.
     */
    public static long parseToMillis(String time, String pattern) {
        return parseTime(time, pattern);
    }

    public static long parseMillis(String time, String pattern) {
        return parseTime(time, pattern);
    }

    public static long toMillis(String time, String pattern) {
        return parseTime(time, pattern);
    }

    /** 服务器时间转成界面时间 yyyy-MM-dd HH:mm；解析不了的原样返回。 */
    public static String formatTime(String serverTime) {
        if (TextUtils.isEmpty(serverTime)) {
            return "";
        }
        // Full server precision is tried first. Text with only minutes fails that pattern and then
        // succeeds with the display pattern, so both forms end up as display text.
        long millis = parseTime(serverTime, PATTERN_SECOND);
        if (millis == 0) {
            millis = parseTime(serverTime, PATTERN_MINUTE);
        }
        // Text that matches neither pattern is returned as given, not as an empty string.
        return millis == 0 ? serverTime : new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDateTime(long millis) {
        // The output uses the server pattern with seconds, not the display pattern.
        return new SimpleDateFormat(PATTERN_SECOND, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(new Date(millis));
    }

    /** 今天 yyyyMMdd。 */
    public static String todayString() {
        // Uses the device clock and the default time zone, as does currentDateString.
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** 当前时刻 yyyyMMddHHmm，用于生成默认名称。 */
    public static String currentDateString() {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA).format(new Date());
    }

    /** 19900102 → 1990-01-02；不是 8 位数字的原样返回。 */
    public static String compactToDashed(String compact) {
        // Requires exactly eight digits, and anything else, including null, passes through. The
        // split is 4-2-2 with no calendar check, so a month of 13 is kept as it is.
        if (compact == null || !compact.matches("\\d{8}")) {
            return compact;
        }
        return compact.substring(0, 4) + "-" + compact.substring(4, 6) + "-" + compact.substring(6, 8);
    }

    /** 1990-1-2 → 1990-01-02；解析不了的原样返回。 */
    public static String formatDashedDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year. The single-letter M and d also accept two-digit input, so already padded
        // dates come back unchanged.
        in.setLenient(false);
        try {
            return new SimpleDateFormat(PATTERN_DATE, Locale.CHINA).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** 毫秒时长 → mm:ss，满一小时为 H:mm:ss；负数按 0 算。 */
    public static String formatDuration(long millis) {
        // Negative input is clamped to 0 before the integer division, which drops any sub-second
        // remainder. For example, 3,725,000 ms is 3725 s, which is 1 h 2 min 5 s and gives
        // "1:02:05". 65,000 ms gives "01:05".
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Hours are neither padded nor capped, so 36 hours shows as "36:00:00".
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Same result as formatDuration.
     */
    public static String formatMillis(long millis) {
        return formatDuration(millis);
    }
}
