/*
 * Converts between dp and pixels by multiplying or dividing by the display density, then adding
 * 0.5 before truncating, which rounds positive values to the nearest pixel. The context-free dp2px
 * reads the density from the system resources. The other methods use the given context's
 * resources.
 */
package com.almevel.comm.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px 换算。
 */
public class DensityUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * getDensity(context) + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / getDensity(context) + 0.5f);
    }
}
