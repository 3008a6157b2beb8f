/*
 * Shows short messages as a custom-styled Toast near the top of the screen. The last toast is kept
 * in a static field so that each new message cancels the previous one before showing.
 */
package com.almevel.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short messages shown at the top of the screen.
 */
public class TabToast {

    private static Toast toast;

    private TabToast() {
    }

    /**
     * Shows the message near the top; a newer message replaces the one still showing.
     */
    public static void showTopMsg(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Like showTopMsg, but stays for the long duration.
     */
    public static void showTopToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // A null context or empty message shows nothing and leaves any current toast alone.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used for the toast and its view, so the shared static toast
        // holds no activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (toast != null) {
            toast.cancel();
        }
        float density = app.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(app);
        textView.setText(msg);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        int padH = (int) (20 * density);
        int padV = (int) (10 * density);
        textView.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6333333"));
        // Padding and corner radius are in dp, truncated to pixels: 20 dp at density 1.5 gives 30.
        background.setCornerRadius(6 * density);
        textView.setBackground(background);
        toast = new Toast(app);
        toast.setView(textView);
        toast.setDuration(duration);
        // Placed 64 dp below the top edge, horizontally centred.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, (int) (64 * density));
        toast.show();
    }
}
