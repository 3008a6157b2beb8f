/*
 * Vertical, centred LinearLayout with one grey 14sp TextView and 24 dp padding. It starts with a
 * default empty-data message, which setErrorMsg replaces.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表为空或加载失败时显示的提示，文字由 setErrorMsg 设置。
 */
public class ErrorView extends LinearLayout {

    private final TextView msgView;

    public ErrorView(Context context) {
        // Chains to the two-argument constructor, so both build the same child.
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextColor(Color.parseColor("#999999"));
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Converts dp to px by density, so 24 dp at density 3 gives 72 px; the cast truncates.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        msgView.setPadding(pad, pad, pad, pad);
        msgView.setText("暂无数据");
        addView(msgView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setErrorMsg(String msg) {
        msgView.setText(msg);
    }

    public CharSequence getErrorMsg() {
        return msgView.getText();
    }
}
