/*
 * Builds a progress dialog entirely in code: a rounded, translucent dark panel holding a spinner
 * and an optional message. The static show methods either create a dialog or reuse the one passed
 * in. They then update its message and cancel settings and show it only if it is not already
 * showing, so callers can keep one instance and call show repeatedly.
 */
package com.almevel.base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message, shown while a request runs.
 */
public class Loading extends Dialog {

    private final TextView messageView;

    public Loading(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        layout.addView(messageView);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window's own background is made transparent so only the rounded panel is visible
        // around the content.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels, rounding to nearest: 8 dp at density 1.33 gives 10.64 + 0.5, cast
        // to 11.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // An empty or null message hides the text, so the panel holds just the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public static Loading show(Context context, String message) {
        return show(null, context, message, true);
    }

    public static Loading show(Loading loading, Context context, String message) {
        return show(loading, context, message, true);
    }

    /**
     * Shows the message in the given dialog, or in a new one when it is null. Returns null when
     * the context is a finishing activity, where a dialog cannot be shown.
     */
    public static Loading show(Loading loading, Context context, String message, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            // A finishing activity gets no dialog: the passed dialog comes back untouched, which
            // is null for the two-argument form.
            return loading;
        }
        if (loading == null) {
            loading = new Loading(context);
        }
        loading.setMessage(message);
        loading.setCancelable(cancelable);
        // Touches outside never cancel, whatever cancelable is; cancelable only governs the back
        // key.
        loading.setCanceledOnTouchOutside(false);
        if (!loading.isShowing()) {
            loading.show();
        }
        return loading;
    }
}
