/*
 * Looks for a running service by exact class name in the list the activity manager reports;
 * context and className must not be null.
 */
package com.almevel.base.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {

    private ServiceUtil() {
    }

    /**
     * True when a service of this class name is running in the app.
     */
    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for the whole list, so no running service is cut off by a limit.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Entries without a service component are skipped.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
