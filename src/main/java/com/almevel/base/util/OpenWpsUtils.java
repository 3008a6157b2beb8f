/*
 * Hands a local file to WPS Office as a read-only view intent, trying each listed WPS package in
 * turn and showing a short toast when none accepts it.
 */
package com.almevel.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Opens documents in WPS Office.
 */
public class OpenWpsUtils {

    /**
     * Tried in this order; the first package whose activity starts ends the search.
     */
    private static final String[] WPS_PACKAGES = {"cn.wps.moffice_eng", "cn.wps.moffice"};

    private OpenWpsUtils() {
    }

    /**
     * Opens the file in the installed WPS Office, read-only; says so when WPS cannot open it.
     */
    public static boolean openFile(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        for (String packageName : WPS_PACKAGES) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
            // target app read the file URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage(packageName);
            intent.putExtra("OpenMode", "ReadOnly");
            // The MIME type is worked out from the file name by FileUtil.
            intent.setDataAndType(Uri.fromFile(file), FileUtil.getMimeType(file.getName()));
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException | SecurityException e) {
                // try the next package
            }
        }
        Toast.makeText(context, "无法打开此文件", Toast.LENGTH_SHORT).show();
        return false;
    }
}
