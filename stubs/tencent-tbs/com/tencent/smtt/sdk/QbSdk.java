// Stand-in for the Tencent TBS (X5 web core) SDK, whose core is downloaded from Tencent at run time:
// that cannot happen here, so the X5 core never loads and callers fall back to the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean x5Loaded);
    }

    static TbsListener listener;
    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean downloadWithoutWifi;
    private static boolean autoCreateX5Webview = true;

    public static boolean canLoadX5(Context context) {
        return false;
    }

    public static boolean isTbsCoreInited() {
        return false;
    }

    /** The version of the installed X5 core: none is ever installed here. */
    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static void reset(Context context) {
    }

    public static void setTbsListener(TbsListener tbsListener) {
        listener = tbsListener;
    }

    /** Reports the core ready and the X5 view not loaded, so web views use the system one. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public static void initTbsSettings(Map<String, Object> map) {
        if (map != null) settings.putAll(map);
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    public static void disableAutoCreateX5Webview() {
        autoCreateX5Webview = false;
    }
}
