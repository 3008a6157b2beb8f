/*
 * A load-more footer driven by SwipeTrigger callbacks. While dragged it shows a pull or release
 * prompt with the spinner hidden. Once triggered it shows the spinner and a loading message, and
 * on reset it returns to the idle prompt.
 */
package com.almevel.comm.views.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上拉加载更多的尾部：提示文字随拖动变化，加载时显示进度。
 */
public class LoadMoreView extends LinearLayout implements SwipeTrigger {

    private final TextView textView;
    private final ProgressBar progressBar;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 16 dp in pixels, truncated. It is used as padding on every side, and half of it
        // separates the spinner from the text.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setPadding(pad / 2, 0, 0, 0);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Puts the footer in its idle state at creation, so the prompt shows before any callback
        // arrives.
        onReset();
    }

    @Override
    public void onMove(int offset, boolean canTrigger) {
        progressBar.setVisibility(GONE);
        // canTrigger alone picks between the pull prompt and the release prompt.
        textView.setText(canTrigger ? "释放加载更多" : "上拉加载更多");
    }

    @Override
    public void onTriggered() {
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在加载...");
    }

    @Override
    public void onReset() {
        progressBar.setVisibility(GONE);
        textView.setText("上拉加载更多");
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
