/*
 * Loads the X5 core through the QbSdk and TbsDownloader APIs, and retries the download when the
 * network comes back. init stores the context and resets the SDK when no core version is present.
 * It then applies the SDK settings, installs a download/install listener and starts environment
 * init. If view init reports no X5 core, it registers a network receiver and may start a download.
 * All state is static and shared: the loaded flag, the wifi-only switch, the result callback and
 * the single registered receiver. init must run first, because the download and receiver methods
 * use the context it stores.
 */
package com.almevel.tbs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;
import java.util.Objects;


public class WordReadHelper {
    public static final String logTag = "WordReadHelper";
    //是否仅在WiFi网络下下载内核
    private static boolean wifiOnly = true;
    /**
     * Set by onViewInitFinished and onInstallFinish; while it is true, both download methods skip
     * the reset and the download entirely.
     */
    private static boolean x5Loaded;
    private static Context appContext;
    /**
     * Set only by setCallbackAndStartDownload; onInstallFinish passes the install outcome to it
     * when it is non-null.
     */
    private static TbsInstallCallback callback;
    /**
     * Non-null exactly while registered: registerWifiReceiver creates it once and
     * unregisterWifiReceiver clears it, so repeated register calls never add a second receiver.
     */
    private static WifiStateReceiver wifiReceiver;

    private WordReadHelper() {

    }

    public static boolean isX5Loaded() {
        return x5Loaded;
    }

    /**
     * Returns the value just assigned, so a caller can set and test the flag in one expression.
     */
    public static boolean setX5Loaded(boolean x5Loaded) {
        return WordReadHelper.x5Loaded = x5Loaded;
    }

    public static TbsInstallCallback getCallback() {
        return callback;
    }

    public static void init(final Context context) {
        // A null context fails here with a NullPointerException carrying the message "init fail",
        // before any static state changes.
        Objects.requireNonNull(context, "init fail");
        appContext = context;
        Log.d(logTag, "isTbsCoreInited " + QbSdk.isTbsCoreInited());
        // Reset runs only when no core is installed, before the settings, the listener and the
        // environment init. startDownload repeats the same reset-then-settings pair before every download.
        if (QbSdk.getTbsVersion(appContext) <= 0) {
            QbSdk.reset(appContext);
        }
        initTbsSettings(context);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int errorCode) {
                // Any code other than 100 re-arms the network receiver, so a later connection
                // triggers another attempt through startDownload.
                if (errorCode != 100) {
                    registerWifiReceiver();
                }
                Log.d(logTag, "load" + errorCode);
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.d(logTag, "progress" + progress);
            }

            @Override
            public void onInstallFinish(int errorCode) {
                // A successful install marks the core loaded and stops network listening; a failed
                // one keeps listening so a later connection retries. The callback receives the outcome.
                boolean installed = errorCode == TbsListener.ErrorCode.INSTALL_SUCCESS;
                setX5Loaded(installed);
                if (installed) {
                    unregisterWifiReceiver();
                } else {
                    registerWifiReceiver();
                }
                if (getCallback() != null) {
                    getCallback().onInstallResult(installed);
                }
                Log.d(logTag, "finish" + errorCode);
            }
        });
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                Log.e(logTag, "加载内核完成");
            }

            /**
             * @param isX5Core  x5内核是否正常加载，true表示正常加载；false表示使用系统内核
             */
            @Override
            public void onViewInitFinished(boolean isX5Core) {

                //X5内核初始化完成回调
                setX5Loaded(isX5Core);
                Log.e(logTag, "加载内核是否成功:" + isX5Loaded());

                if (!isX5Loaded()) {
                    //监听网络变化，连接网络后重新下载X5内核
                    registerWifiReceiver();
                }

                // Downloads only when the core did not load, the SDK reports that a download is
                // needed and none is running; startDownload then repeats the loaded and
                // downloading checks itself.
                if (!isX5Loaded() && TbsDownloader.needDownload(context, false) && !TbsDownloader
                    .isDownloading()) {
                    //下载完成后会回调 onDownloadFinish 或者 onInstallFinish
                    startDownload();
                }
            }
        });
    }

    /**
     * Resets the SDK and reapplies the settings before each attempt. It downloads only when
     * wifiOnly is off or the active network is WiFi. With wifiOnly true on mobile data nothing
     * starts, and a later WiFi connection calls this again if the receiver is registered. The
     * result is the loaded flag at return; the install outcome arrives later through
     * onInstallFinish.
     */
    public static boolean startDownload() {
        if (!x5Loaded && !TbsDownloader
            .isDownloading()) {
            QbSdk.reset(appContext);
            initTbsSettings(appContext);
            if (!wifiOnly || isWifiConnected(appContext)) {
                TbsDownloader.startDownload(appContext);
            }
        }
        return x5Loaded;
    }

    /**
     * Same steps as startDownload after storing the callback. The callback is kept even when no
     * download starts, so a later receiver-driven install still reports to it.
     */
    public static boolean setCallbackAndStartDownload(TbsInstallCallback callback) {
        WordReadHelper.callback = callback;
        if (!x5Loaded && !TbsDownloader
            .isDownloading()) {
            QbSdk.reset(appContext);
            initTbsSettings(appContext);
            if (!wifiOnly || isWifiConnected(appContext)) {
                TbsDownloader.startDownload(appContext);
            }
        }
        return x5Loaded;
    }

    public static void registerWifiReceiver() {
        if (wifiReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            wifiReceiver = new WifiStateReceiver();
            // Uses the appContext stored by init; called before init, this line throws a
            // NullPointerException.
            appContext.registerReceiver(wifiReceiver, filter);
        }
    }

    //判断是否连接WiFi
    private static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // False for a missing context, service or active network, and for any active network that
        // is not WiFi, such as mobile data.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Runs from init and before each download, so a setWifiOnly change reaches the SDK's non-WiFi
     * download permission only at the next of those calls. With wifiOnly true, downloading without
     * WiFi is set to false.
     */
    private static void initTbsSettings(Context context) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("use_speedy_classloader", true);

        //启动定制 dexLoader loadDex服务
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        //非wifi条件下是否允许下载X5内核 true允许；false禁止
        QbSdk.setDownloadWithoutWifi(!wifiOnly);
        QbSdk.disableAutoCreateX5Webview();
    }

    /**
     * The download methods read this field directly, so the WiFi check applies to the very next
     * attempt.
     */
    public static void setWifiOnly(boolean wifiOnly) {
        WordReadHelper.wifiOnly = wifiOnly;
    }

    public static void unregisterWifiReceiver() {
        if (wifiReceiver != null) {
            appContext.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }

    public static class WifiStateReceiver extends BroadcastReceiver {
        private final static String logTag = "WifiReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only network-state broadcasts are acted on; the WiFi-state and connectivity actions
            // the receiver is also registered for pass through without effect.
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                Log.i(logTag, "网络状态改变");
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    Log.i(logTag, "wifi网络连接断开");
                } else if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    // startDownload skips the attempt when the core is loaded or a download is
                    // running, so repeated CONNECTED broadcasts start no second download.
                    startDownload();
                    Log.i(logTag, "连接到网络 " + wifiInfo.getSSID());
                }
            }
        }
    }
}
