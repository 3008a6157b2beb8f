package com.almevel.base.util;

/**
 * Guards against repeated taps: a second tap on the same control within the interval is a
 * double click.
 */
public class ButtonUtils {

    private static final long DEFAULT_INTERVAL = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    private ButtonUtils() {
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DEFAULT_INTERVAL);
    }

    /**
     * True when the same control was tapped less than diff milliseconds ago. A tap on another
     * control, or after the interval, is not a double click and starts a new interval.
     */
    public static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && interval >= 0 && interval < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
