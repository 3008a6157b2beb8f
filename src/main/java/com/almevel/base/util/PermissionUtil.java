/*
 * Checks both shared-storage permissions and shows a dialog whose confirm button opens this app's
 * page in system settings; the two are separate, so the caller decides when to show the dialog.
 */
package com.almevel.base.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * True when the app may read and write shared storage.
     */
    public static boolean hasStoragePermissions(Context context) {
        // Both read and write must be granted; if either is missing the result is false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells the user which permission is missing and offers the app's settings page.
     */
    public static void showDialog(Activity activity, String message) {
        // Skipped when there is no activity or it is finishing, since the dialog needs a live
        // window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setMessage(message)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // The package URI built from the app's own package name points the settings
                    // screen at this app.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
