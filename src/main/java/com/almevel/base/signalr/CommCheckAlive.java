package com.almevel.base.signalr;

import com.almevel.comm.util.LogUtil;

/**
 * 心跳检查类
 */

public class CommCheckAlive {
    private static long lastClickTime;

    /**
     * 存活检测
     *
     * @return 是否活着
     */
    public synchronized static boolean checkAlive() {
        long time = System.currentTimeMillis();
        // The first call returns false and stores now. Later calls within 50 s return true.
        if (lastClickTime > 0 && time - lastClickTime < 50 * 1000) {
            LogUtil.i("checkAlive", "alive....");
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public synchronized static void reset() {
        lastClickTime = 0;
    }
}
