package com.almevel.lib_liveplayer.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A text view that counts down by the second. While counting, each tick goes to the tick listener
 * (which usually sets the text) and the view shows the normal text's first beforeIndex characters
 * followed by the remaining time; at zero the normal text comes back and the finish listener runs.
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownTickListener {
        void onTick(long untilFinished, String formatTime, CountDownTextView countDownTextView);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    private String normalText = "";
    private int beforeIndex;
    private boolean countDownClickable = true;
    private boolean showComplete;
    private boolean showFormatTime = true;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    private CountDownTimer timer;
    private boolean clickableBeforeCount;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownTextView setNormalText(String text) {
        normalText = text == null ? "" : text;
        setText(normalText);
        return this;
    }

    /** How many leading characters of the normal text stay in front of the time while counting. */
    public CountDownTextView setBeforeIndex(int index) {
        beforeIndex = index;
        return this;
    }

    /** Whether the view can be clicked while it counts. */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    /** Whether the time always shows hours ("00:01:05") or only when there are any ("01:05"). */
    public CountDownTextView setIsShowComplete(boolean complete) {
        showComplete = complete;
        return this;
    }

    /** Whether the time is shown as a clock ("01:05") or as seconds ("65"). */
    public CountDownTextView setShowFormatTime(boolean format) {
        showFormatTime = format;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /** Counts down from time in the given unit; a new start replaces a running count. */
    public void startCountDown(long time, TimeUnit unit) {
        cancelCountDown();
        clickableBeforeCount = isClickable();
        if (!countDownClickable) setClickable(false);
        timer = new CountDownTimer(unit.toMillis(time), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = (millisUntilFinished + 999) / 1000;
                String formatTime = format(seconds);
                String before = normalText.substring(0, Math.min(beforeIndex, normalText.length()));
                setText(before + formatTime);
                if (tickListener != null) tickListener.onTick(seconds, formatTime, CountDownTextView.this);
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(normalText);
                setClickable(clickableBeforeCount);
                if (finishListener != null) finishListener.onFinish();
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setClickable(clickableBeforeCount);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    private String format(long seconds) {
        if (!showFormatTime) return String.valueOf(seconds);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (showComplete || hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }
}
