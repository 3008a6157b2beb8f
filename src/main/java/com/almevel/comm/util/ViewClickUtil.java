/*
 * Installs one click listener per view, so each view keeps its own timing. The listener drops
 * clicks that arrive sooner than the interval after the last accepted click. The action runs
 * synchronously in onClick, and any checked or runtime exception it throws is logged and
 * swallowed.
 */
package com.almevel.comm.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：同一个 View 在间隔内的再次点击被丢弃，动作抛出的异常只记日志。
 */
public class ViewClickUtil {

    /** 两次有效点击的最小间隔（毫秒）。 */
    public static final long CLICK_INTERVAL = 1000;

    public interface ClickAction {
        void onClick(ClickEvent event) throws Exception;
    }

    public static void setOnClick(View view, ClickAction action) {
        setOnClick(view, CLICK_INTERVAL, action);
    }

    public static void setOnClick(View view, long interval, ClickAction action) {
        view.setOnClickListener(new ThrottleListener(interval, action));
    }

    static class ThrottleListener implements View.OnClickListener {
        private final long interval;
        private final ClickAction action;
        /**
         * -1 means no click yet, so the first click always passes, since elapsedRealtime never
         * returns a negative value.
         */
        private long lastClick = -1;

        ThrottleListener(long interval, ClickAction action) {
            this.interval = interval;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // With 1000 ms and clicks at 5000, 5400 and 6000: the first is accepted, the second is
            // dropped (400 < 1000), and the third is accepted (1000 is not < 1000). Dropped clicks
            // do not restart the interval.
            if (lastClick >= 0 && now - lastClick < interval) {
                return;
            }
            // The time is recorded before the action runs, so a failing action still starts the
            // quiet interval.
            lastClick = now;
            try {
                action.onClick(new ClickEvent(v, now));
            } catch (Exception e) {
                LogUtil.e("ViewClickUtil", "click action failed: " + e);
            }
        }
    }
}
