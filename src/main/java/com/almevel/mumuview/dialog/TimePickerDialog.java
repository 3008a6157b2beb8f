/*
 * Shows a date and time picker at the bottom of the screen, built on a picker library's base
 * dialog but with its own layout and wheel holder. A Builder fills one TimePickerOptions object
 * with texts, colors, bounds, type and callback, and build() hands that object to of(), which
 * stores it in options. onCreateDialog calls initView(), which inflates the layout, styles the
 * toolbar and buttons from options, and builds the TimePickerWheels. Tapping sure reads the wheels
 * into a Calendar, keeps the millis, notifies the callback and dismisses, while cancel only
 * dismisses. onResume sizes the window to full width and the picker_height dimension.
 */
package com.almevel.mumuview.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jzxiang.pickerview.data.Type;
import com.almevel.mumuview.R;

import java.util.Calendar;

/*
* Description : 修改日期弹框,使用第三方pickview 源码
*/
public class TimePickerDialog extends com.jzxiang.pickerview.TimePickerDialog implements View.OnClickListener {

    /**
     * Assigned only in initView(). sureClicked() reads it, so confirming before initView() has built the content view
     * would dereference null.
     */
    private TimePickerWheels wheelHolder;
    /**
     * A value of 0 means no time has been confirmed yet, and getCurrentMillSeconds() then falls back to the current
     * time.
     */
    private long selectedMillis;
    /**
     * The Builder's options object is stored here, not a copy of it. Builder calls made after
     * build() still change what initView() will read.
     */
    public TimePickerOptions options;


    private void setOptions(TimePickerOptions timePickerOptions) {
        this.options = timePickerOptions;
    }

    /**
     * options must be non-null before initView() runs, because initView() reads its colors and texts without
     * checks. Builder.build() passes its own options object in without copying it.
     */
    public static TimePickerDialog of(TimePickerOptions timePickerOptions) {
        return create(timePickerOptions);
    }

    private static TimePickerDialog create(TimePickerOptions timePickerOptions) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.setOptions(timePickerOptions);
        return dialog;
    }

    @Override
    public long getCurrentMillSeconds() {
        // Before any confirmation this reports the current time. After sure is tapped it keeps
        // returning the confirmed value.
        return this.selectedMillis != 0 ? this.selectedMillis : System.currentTimeMillis();
    }

    @Override
    public View initView() {
        // Inflating with a null parent drops the root's layout params. The window size is applied
        // in onResume instead.
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.timepicker_layout, null);
        TextView cancelBtn = contentView.findViewById(R.id.tv_cancel);
        cancelBtn.setOnClickListener(this);
        TextView sureBtn = contentView.findViewById(R.id.tv_sure);
        sureBtn.setOnClickListener(this);
        TextView titleBtn = contentView.findViewById(R.id.tv_title);
        View toolbar = contentView.findViewById(R.id.toolbar);
        titleBtn.setTextColor(options.textColor);
        cancelBtn.setTextColor(options.textColor);
        sureBtn.setTextColor(options.textColor);
        titleBtn.setText(options.titleText);
        cancelBtn.setText(options.cancelText);
        sureBtn.setText(options.sureText);
        toolbar.setBackgroundColor(options.backgroundColor);
        // Built after styling from the same options. sureClicked() reads every field from this
        // holder.
        this.wheelHolder = new TimePickerWheels(contentView, options);
        return contentView;
    }

    @Override
    public void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes all fields, so seconds and milliseconds end up 0 instead of carrying over
        // from the current time.
        calendar.clear();
        calendar.set(Calendar.YEAR, this.wheelHolder.getCurrentYear());
        // Calendar months are zero-based while the wheel is one-based. For example, a wheel value
        // of 3 becomes Calendar.MONTH 2.
        calendar.set(Calendar.MONTH, this.wheelHolder.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, this.wheelHolder.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, this.wheelHolder.getCurrentHour());
        calendar.set(Calendar.MINUTE, this.wheelHolder.getCurrentMinute());
        // Resolved in the default time zone of the Calendar instance.
        long mseconds = calendar.getTimeInMillis();
        this.selectedMillis = mseconds;
        // The callback is optional. The millis are stored before the check, so
        // getCurrentMillSeconds() reflects the choice either way.
        if (options.callback != null) {
            options.callback.onTimeSet(this, mseconds);
        }
        this.dismiss();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the cancel and sure ids are handled, and clicks from any other view are ignored.
        if (viewId == R.id.tv_cancel) {
            this.dismiss();
        } else if (viewId == R.id.tv_sure) {
            this.sureClicked();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden on the host activity's window. getActivity() must be
        // non-null at this point.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(this.getActivity(), R.style.Dialog_NoTitle);
        // The no-title feature must be requested before setContentView, which Android rejects once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // initView() runs here, so wheelHolder exists from dialog creation onward.
        dialog.setContentView(this.initView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        int height = this.getResources().getDimensionPixelSize(R.dimen.picker_height);
        // By onResume, onCreateDialog has produced the dialog, so getDialog() has a window to
        // size.
        Window window = this.getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        //放到底部
        window.setGravity(Gravity.BOTTOM);
    }

    public static class Builder {
        /**
         * Each Builder owns one options object. Calling build() twice yields two dialogs that
         * share it.
         */
        public TimePickerOptions options = new TimePickerOptions();

        public TimePickerDialog build() {
            return TimePickerDialog.of(this.options);
        }

        public Builder setCallback(OnTimeSetListener callback) {
            this.options.callback = callback;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.options.cancelText = cancel;
            return this;
        }

        public Builder setCurrentMillis(long currentMillis) {
            // Wraps the millis in a TimeValue, as setMaxMillis and setMinMillis do for the bounds.
            this.options.currentTime = new TimeValue(currentMillis);
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.options.cyclic = cyclic;
            return this;
        }

        public Builder setYearText(String year) {
            this.options.yearText = year;
            return this;
        }

        public Builder setMonthText(String month) {
            this.options.monthText = month;
            return this;
        }

        public Builder setMaxMillis(long maxMillis) {
            this.options.maxTime = new TimeValue(maxMillis);
            return this;
        }

        public Builder setMinMillis(long minMillis) {
            this.options.minTime = new TimeValue(minMillis);
            return this;
        }

        public Builder setDayText(String day) {
            this.options.dayText = day;
            return this;
        }

        public Builder setHourText(String hour) {
            this.options.hourText = hour;
            return this;
        }

        public Builder setSureText(String sure) {
            this.options.sureText = sure;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.options.backgroundColor = color;
            return this;
        }

        public Builder setTitleText(String title) {
            this.options.titleText = title;
            return this;
        }

        public Builder setTextColor(int color) {
            this.options.textColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.options.type = type;
            return this;
        }

        public Builder setSelectedColor(int color) {
            this.options.selectedColor = color;
            return this;
        }

        public Builder setUnselectedColor(int color) {
            this.options.unselectedColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.options.dividerColor = color;
            return this;
        }

        public Builder setMinuteText(String text) {
            this.options.minuteText = text;
            return this;
        }
    }
}
