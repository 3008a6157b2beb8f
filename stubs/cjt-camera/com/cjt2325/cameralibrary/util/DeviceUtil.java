// Stand-in for the cjt2325 camera library (com.cjt2325.cameralibrary), which is not served here.
package com.cjt2325.cameralibrary.util;

import android.os.Build;

public class DeviceUtil {
    public static String getDeviceModel() {
        return "DeviceModel = " + Build.MANUFACTURER + " " + Build.MODEL + ", SDK " + Build.VERSION.SDK_INT;
    }
}
