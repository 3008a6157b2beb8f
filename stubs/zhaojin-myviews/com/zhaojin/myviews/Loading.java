// Stand-in for the zhaojin "myviews" view library (com.zhaojin.myviews), which is not served here.
package com.zhaojin.myviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A modal "please wait" dialog: a spinner with an optional message. */
public class Loading extends Dialog {
    private final TextView messageView;

    public Loading(Context context, String message, boolean cancelable) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = dp(context, 20);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, dp(context, 8), 0, 0);
        content.addView(messageView);
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
    }

    public static Loading show(Loading loading, Context context) {
        return show(loading, context, "");
    }

    public static Loading show(Loading loading, Context context, String message) {
        return show(loading, context, message, true);
    }

    /** Shows the dialog; one still showing is reused with the new message instead of a second. */
    public static Loading show(Loading loading, Context context, String message, boolean cancelable) {
        if (loading != null && loading.isShowing()) {
            loading.setMessage(message);
            loading.setCancelable(cancelable);
            return loading;
        }
        Loading dialog = new Loading(context, message, cancelable);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
