/*
 * Runs a single audio recording from a panel built in code. The record button toggles between
 * startRecord and stopRecord, a main-thread Handler ticks once a second to advance the timer, and
 * status moves from idle to recording to recorded. Use hands the recorded file to the listener and
 * resets the panel; close stops any recording, deletes the file and tells the listener nothing was
 * used. The recorder itself is driven through AudioRecorder2Mp3Util's static start and stop, and
 * detaching the view stops it.
 */
package com.almevel.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.util.AudioRecorder2Mp3Util;
import com.almevel.base.util.FileUtil;

import java.io.File;
import java.util.Locale;

/**
 * The recording panel: a timer, a record/stop button, a use button and a close button. A
 * finished recording goes to the OnUseListener when the user taps use; closing throws it away.
 * A recording stops by itself at the maximum time.
 */
public class RecordControlView extends LinearLayout {

    /** Nothing recorded yet. */
    public static final int STATUS_IDLE = 151;
    /** Recording. */
    public static final int STATUS_RECORDING = 152;
    /** A recording is ready to be used. */
    public static final int STATUS_RECORDED = 153;

    public interface OnUseListener {
        void onUse(String filePath, String fileName);

        void onCloseNoUse();
    }

    /**
     * Public and read by callers; it always holds one of the three STATUS_ values, set by
     * startRecord, stopRecord and reset.
     */
    public int status = STATUS_IDLE;
    public final Button closeBtn;

    private final TextView timeText;
    private final Button recordBtn;
    private final Button useBtn;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnUseListener onUseListener;
    private int maxTime = 60;
    private int seconds;
    private File recordFile;

    /**
     * Posted one second after start and reposted by itself. With maxTime 60, the sixtieth run
     * makes seconds 60 and stops the recording instead of reposting.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            if (seconds >= maxTime) {
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RecordControlView(Context context) {
        this(context, null);
    }

    public RecordControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        timeText = new TextView(context);
        timeText.setTextSize(20);
        timeText.setTextColor(Color.DKGRAY);
        addView(timeText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        closeBtn = new Button(context);
        closeBtn.setText("关闭");
        recordBtn = new Button(context);
        recordBtn.setText("录音");
        useBtn = new Button(context);
        useBtn.setText("使用");
        useBtn.setEnabled(false);
        buttons.addView(closeBtn);
        buttons.addView(recordBtn);
        buttons.addView(useBtn);
        addView(buttons);
        showTime();

        recordBtn.setOnClickListener(v -> {
            if (status == STATUS_RECORDING) {
                stopRecord();
            } else {
                startRecord();
            }
        });
        useBtn.setOnClickListener(v -> {
            if (status == STATUS_RECORDED && recordFile != null && onUseListener != null) {
                // The file is kept in a local because reset clears recordFile before the listener
                // is called.
                File used = recordFile;
                reset();
                onUseListener.onUse(used.getAbsolutePath(), used.getName());
            }
        });
        closeBtn.setOnClickListener(v -> {
            // Stops the recorder before the file is deleted. The file is deleted in any state, so
            // a finished but unused recording is thrown away.
            stopRecord();
            if (recordFile != null) {
                recordFile.delete();
            }
            reset();
            if (onUseListener != null) {
                onUseListener.onCloseNoUse();
            }
        });
    }

    public void setOnUseListener(OnUseListener listener) {
        this.onUseListener = listener;
    }

    /**
     * The longest recording, in seconds.
     */
    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
        // Refreshes the total shown; a running recording is checked against the new value at its
        // next tick.
        showTime();
    }

    public void setRecordBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * While recording, asks whether to stop and returns true (the caller waits for the answer);
     * otherwise returns false.
     */
    public boolean isRecordingAndAsk() {
        if (status != STATUS_RECORDING) {
            return false;
        }
        new AlertDialog.Builder(getContext())
                .setMessage("正在录音，是否停止录音？")
                .setPositiveButton("停止", (dialog, which) -> stopRecord())
                .setNegativeButton("继续录音", null)
                .show();
        // Returns before the user answers; the stop happens later, from the dialog's positive
        // button.
        return true;
    }

    private void startRecord() {
        recordFile = new File(FileUtil.CACHEPATH + "record/", System.currentTimeMillis() + ".wav");
        if (!AudioRecorder2Mp3Util.start(recordFile)) {
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            // On failure the status stays as it was and no tick is posted.
            recordFile = null;
            return;
        }
        status = STATUS_RECORDING;
        seconds = 0;
        showTime();
        recordBtn.setText("停止");
        useBtn.setEnabled(false);
        handler.postDelayed(tick, 1000);
    }

    private void stopRecord() {
        // Pending ticks are removed before the status check, so this stops the timer in any state,
        // and calling it twice is harmless.
        handler.removeCallbacks(tick);
        if (status != STATUS_RECORDING) {
            return;
        }
        AudioRecorder2Mp3Util.stop();
        status = STATUS_RECORDED;
        recordBtn.setText("重录");
        useBtn.setEnabled(true);
    }

    private void reset() {
        handler.removeCallbacks(tick);
        status = STATUS_IDLE;
        seconds = 0;
        recordFile = null;
        recordBtn.setText("录音");
        useBtn.setEnabled(false);
        showTime();
    }

    private void showTime() {
        // Shows elapsed time over maximum as minutes and seconds: 75 seconds of 90 reads 01:15 /
        // 01:30.
        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d / %02d:%02d",
                seconds / 60, seconds % 60, maxTime / 60, maxTime % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends a recording in progress so neither the recorder nor the tick outlives the view.
        stopRecord();
        super.onDetachedFromWindow();
    }
}
