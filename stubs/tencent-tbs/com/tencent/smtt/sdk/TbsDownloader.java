// Stand-in for the Tencent TBS (X5 web core) SDK, whose core is downloaded from Tencent at run time:
// that cannot happen here, so the X5 core never loads and callers fall back to the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TbsDownloader {
    /** The SDK's code for a download that could not reach the server. */
    static final int DOWNLOAD_NO_NETWORK = 111;

    public static boolean needDownload(Context context, boolean isQuery) {
        return !QbSdk.canLoadX5(context);
    }

    public static boolean isDownloading() {
        return false;
    }

    /** No core can be fetched here: the listener hears at once that the download failed. */
    public static void startDownload(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TbsListener listener = QbSdk.listener;
            if (listener != null) listener.onDownloadFinish(DOWNLOAD_NO_NETWORK);
        });
    }
}
