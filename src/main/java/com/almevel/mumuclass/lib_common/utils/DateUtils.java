package com.almevel.mumuclass.lib_common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date helpers of the older screens.
 */
public class DateUtils {

    /** The time in milliseconds of a date text in the given pattern; 0 for a text that does not parse. */
    public static long getLong(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
