/*
 * Shows short or long toasts from any thread. Every public name funnels into the private show,
 * which drops empty text, picks an application context, and posts to the main thread when called
 * from another thread. showNow cancels the toast held in the static current field before showing
 * the new one, so rapid calls replace each other instead of queuing. The current field is read and
 * written only on the main thread.
 */
package com.almevel.comm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.almevel.base.base.GlobalVariable;

/**
 * 提示：在主线程显示，同一时刻只保留一条（新的替换旧的）。不传 Context 时用应用的 Context。
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The last toast shown. It is touched only in showNow, which always runs on the main thread.
     */
    private static Toast current;

    public static void show(String msg) {
        show(msg, null, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, Context context) {
        show(msg, context, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(String msg, Context context) {
        show(msg, context);
    }

    public static void showToast(Context context, String msg) {
        show(msg, context);
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void showLong(String msg) {
        show(msg, null, Toast.LENGTH_LONG);
    }

    public static void showMessage(String msg) {
        show(msg);
    }

    public static void showTip(String msg) {
        show(msg);
    }

    public static void showWarning(String msg) {
        show(msg);
    }

    public static void showAppToast(String msg) {
        show(msg);
    }

    public static void toast(String msg) {
        show(msg);
    }

    private static void show(final String msg, final Context context, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Using the application context keeps the static current toast from holding on to an
        // Activity.
        final Context ctx = context != null ? context.getApplicationContext()
                : GlobalVariable.getInstance().getContext();
        // With no context available, the message is logged as a warning and dropped.
        if (ctx == null) {
            LogUtil.w("ToastUtil", "no context for: " + msg);
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(ctx, msg, duration);
        } else {
            // Posted calls run later in the order they were posted, and each one cancels the one
            // before it.
            MAIN.post(() -> showNow(ctx, msg, duration));
        }
    }

    private static void showNow(Context context, String msg, int duration) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, msg, duration);
        current.show();
    }
}
