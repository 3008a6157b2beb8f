/*
 * Asks before a metered download: the constructor either reports true at once or shows a dialog
 * whose buttons report true or false, and every answer goes to both onConfirm and onResult.
 */
package com.almevel.comm.dialog;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

/**
 * 用流量前确认：在 Wi-Fi 等不计流量的网络上直接回调 true；在计流量的网络（移动数据）上先问
 * “继续{action}将消耗流量”，选“继续”回调 true，选“取消”回调 false。
 * 回调有两个名字，覆写其中一个即可。
 */
public class ConfirmDialog {

    public ConfirmDialog(Context context, String action) {
        // A null ConnectivityManager counts as unmetered, so the callback fires with true during
        // construction, before any dialog.
        if (!isMetered(context)) {
            deliver(true);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前不是 Wi-Fi 网络，继续" + action + "将消耗流量，是否继续？")
                .setPositiveButton("继续", (d, w) -> deliver(true))
                .setNegativeButton("取消", (d, w) -> deliver(false))
                .setCancelable(false)
                .show();
    }

    static boolean isMetered(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.isActiveNetworkMetered();
    }

    private void deliver(boolean confirmed) {
        onConfirm(confirmed);
        onResult(confirmed);
    }

    public void onConfirm(boolean confirmed) {
    }

    public void onResult(boolean confirmed) {
    }
}
