/*
 * Sends log calls to android.util.Log, using the fixed default tag when no tag is given. Debug and
 * info messages are printed only while the static isDebug flag is true. Every alias, such as
 * debug, info, log and print, funnels into d or i. Warning and error levels ignore the flag.
 * Messages pass through String.valueOf, so a null message is logged as the text "null".
 */
package com.almevel.comm.util;

import android.util.Log;

import com.almevel.mumuclass.lib_common.BuildConfig;

/**
 * 日志工具：统一的 tag，单参数方法用默认 tag；w/e 级总是输出。
 */
public class LogUtil {

    private static final String TAG = "mumu";

    /** 调试开关：打开时输出 d/i 级日志，部分模块还会额外显示调试信息。发布版关闭。 */
    public static boolean isDebug = BuildConfig.DEBUG;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // The flag is read on every call, so changing isDebug takes effect at once.
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String msg) {
        i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void print(String msg) {
        i(TAG, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
