package com.almevel.base.util;

/**
 * Lets through at most one tap per interval, whatever control it is on.
 */
public class NoFastClickUtils {

    private static final long MIN_CLICK_INTERVAL = 800;
    private static long lastClickTime = 0;

    private NoFastClickUtils() {
    }

    public static synchronized boolean isAllowClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL && now >= lastClickTime) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
