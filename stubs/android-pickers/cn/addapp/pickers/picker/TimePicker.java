// Stand-in for the TimePicker of the addapp pickers library (cn.addapp.pickers), which is not served here.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/** A bottom dialog with hour and minute wheels inside a range; OK hands the pick to the listener. */
public class TimePicker {
    /** 24-hour wheels (0 to 23). */
    public static final int HOUR_24 = 3;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private final Activity activity;
    private final int mode;
    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    private int selectedHour, selectedMinute;
    private boolean canceledOnTouchOutside = true;
    private boolean topLineVisible = true;
    private boolean useWeight;
    private OnTimePickListener listener;

    public TimePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    /** Whether the two wheels share the width equally (true) or take their own width. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton("取消");
        TextView ok = barButton("确定");
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(Color.LTGRAY);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        // This stub builds the wheels from the platform NumberPicker, while the library draws its
        // own wheel views, so their look and scrolling differ from the library's.
        final NumberPicker hours = new NumberPicker(activity);
        final NumberPicker minutes = new NumberPicker(activity);
        int lastHour = mode == HOUR_24 ? Math.min(endHour, 23) : Math.min(endHour, 12);
        hours.setMinValue(startHour);
        hours.setMaxValue(lastHour);
        hours.setValue(Math.max(startHour, Math.min(lastHour, selectedHour)));
        hours.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
        minutes.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
        limitMinutes(hours.getValue(), minutes);
        minutes.setValue(Math.max(minutes.getMinValue(), Math.min(minutes.getMaxValue(), selectedMinute)));
        hours.setOnValueChangedListener((picker, old, value) -> limitMinutes(value, minutes));
        LinearLayout.LayoutParams wheelParams = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheels.addView(hours, wheelParams);
        wheels.addView(minutes, wheelParams);
        root.addView(wheels);

        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            selectedHour = hours.getValue();
            selectedMinute = minutes.getValue();
            if (listener != null) {
                listener.onTimePicked(String.format(Locale.ROOT, "%02d", selectedHour),
                        String.format(Locale.ROOT, "%02d", selectedMinute));
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void limitMinutes(int hour, NumberPicker minutes) {
        minutes.setMinValue(hour == startHour ? startMinute : 0);
        minutes.setMaxValue(hour == endHour ? endMinute : 59);
    }

    private TextView barButton(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(Color.parseColor("#0288CE"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
