// Stand-in for the Tencent TBS (X5 web core) SDK, whose core is downloaded from Tencent at run time:
// that cannot happen here, so the X5 core never loads and callers fall back to the system WebView.
package com.tencent.smtt.sdk;

public interface TbsListener {
    interface ErrorCode {
        int INSTALL_SUCCESS = 200;
    }

    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
