/*
 * Reads screen size and density from the context's display metrics. Converts dp, sp and px by
 * adding 0.5 and truncating, and looks up system bar heights and orientation. Activity-based sizes
 * measure the visible window frame and fall back to the full metrics when that frame comes back
 * empty. Bar heights come from the platform's dimension resources, looked up by name, and read 0
 * when the resource is missing. Many of the method names delegate to a single implementation.
 */
package com.almevel.comm.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 屏幕尺寸、密度、状态栏/导航栏和方向相关的工具。
 */
public class ScreenUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = metrics(context);
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static float getScreenDensity(Context context) {
        return getDensity(context);
    }

    public static float getScale(Context context) {
        return getDensity(context);
    }

    /** 字体缩放后的密度（sp 换算比例）。 */
    public static float getFontScale(Context context) {
        // scaledDensity is the density multiplied by the user's font scale, so it is a ratio, not
        // the font scale itself. Density 3 with font scale 1.15 gives 3.45.
        return metrics(context).scaledDensity;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // For example, 14 sp at scaledDensity 3.45 is 48.3, plus 0.5 gives 48.8, which truncates
        // to 48 px.
        return (int) (sp * getFontScale(context) + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    /** 内容区域（去掉状态栏和导航栏）的宽度。 */
    public static int getActivityWidth(Activity activity) {
        Rect rect = new Rect();
        View decor = activity.getWindow().getDecorView();
        // Fills rect with the part of the window not covered by system decorations. An empty
        // result falls back to the full screen width.
        decor.getWindowVisibleDisplayFrame(rect);
        return rect.width() > 0 ? rect.width() : getScreenWidth(activity);
    }

    /** 内容区域（去掉状态栏和导航栏）的高度。 */
    public static int getActivityHeight(Activity activity) {
        Rect rect = new Rect();
        View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(rect);
        return rect.height() > 0 ? rect.height() : getScreenHeight(activity);
    }

    /** 可显示区域的高度（屏幕高度去掉状态栏）。 */
    public static int getDisplayHeight(Activity activity) {
        // Subtracts only the status bar, not the navigation bar.
        return getScreenHeight(activity) - getStatusBarHeight(activity);
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        // getIdentifier looks the name up in the android package at runtime and returns 0 when
        // there is no such resource.
        int id = res.getIdentifier(name, "dimen", "android");
        // Reads the resource value whether or not the bar is currently shown.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** 真实屏幕高度大于应用可用高度时说明底部有导航栏。 */
    public static boolean hasNavigationBar(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(usable);
        // Compares the whole physical display with the area given to apps. A width difference also
        // counts, which covers a bar along the side in landscape. For example, real 1080×2400
        // against usable 1080×2256 gives true.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    /** 设置屏幕方向，orientation 取 ActivityInfo.SCREEN_ORIENTATION_*。 */
    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    /** mode 取 ActivityInfo.SCREEN_ORIENTATION_*（1 = 竖屏）。 */
    public static void setScreenMode(Activity activity, int mode) {
        // Same call as setOrientation under another name.
        setOrientation(activity, mode);
    }
}
