/*
 * Shows a small control with a label and a sample bar. Tapping it opens a popup with four stroke
 * widths: 6, 4, 2 and 1. The popup is built on the first tap and reused after that. A single
 * onClick handles taps on the control and on the popup's four option views. Picking an option
 * updates the label, resizes the sample bar, reports the width to the listener and closes the
 * popup.
 */
package com.almevel.mumuview.view.canvasview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almevel.mumuview.R;

import com.almevel.comm.util.ScreenUtil;

/**
 * 画布选择画笔粗细的控件
 */

public class StudentPaintWidthControlView extends FrameLayout implements View.OnClickListener {
    /**
     * Holds what inflate returns when this view is the parent, which is this FrameLayout itself.
     */
    private View contentView;
    private TextView paintWidthText;
    private View styleView;
    public Context context;
    /**
     * Stays null until the first tap on the control; onClick uses that null to decide whether to
     * build it.
     */
    public PopupWindow popupWindow;
    //画笔样式变更监听
    private OnWidthChangeListener listener;

    /**
     * Equals the width of the 细 option, which sets a sample height of 2 and reports 2.
     */
    public static final int DEFAULT_WIDTH = 2;

    public StudentPaintWidthControlView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public StudentPaintWidthControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflates the layout straight into this FrameLayout, so the text and sample views can be
        // found on this view.
        contentView = inflate(context, R.layout.layout_modul_student_task_canvas_paintwidth, this);
        paintWidthText = (TextView) findViewById(R.id.canvas_paintwidth_text);
        styleView = findViewById(R.id.canvas_paintwidth_style);
        // The whole control is clickable, and those taps reach onClick with v == this.
        setOnClickListener(this);
    }

    private void showPopup() {
        // Anchors the popup below this control, then moves it up by 120 dp, converted to pixels
        // for the screen density.
        popupWindow.showAsDropDown(this, 0, ScreenUtil.dpToPx(context, -120.0F));
    }

    @Override public void onClick(View v) {
        // A tap on the control opens the popup. Any other view arriving here is one of the four
        // popup options, since only they also use this listener.
        if (v == this) {
            if (popupWindow != null) {
                showPopup();
            } else {
                // Built only on the first tap; later taps reuse it through showPopup.
                popupWindow = new PopupWindow(context);
                View popView = View.inflate(context, R.layout.layout_modul_student_task_canvas_paint_pop, null);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(popView);
                // With a background drawable set and outside touches enabled, a touch outside the
                // popup dismisses it.
                popupWindow.setBackgroundDrawable(new ColorDrawable());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);

                showPopup();
                // Each option sends its clicks back to this same onClick, where they land in the
                // else branch.
                popView.findViewById(R.id.modul_class_task_canvas_width1).setOnClickListener(this);
                popView.findViewById(R.id.modul_class_task_canvas_width2).setOnClickListener(this);
                popView.findViewById(R.id.modul_class_task_canvas_width3).setOnClickListener(this);
                popView.findViewById(R.id.modul_class_task_canvas_width4).setOnClickListener(this);
            }
        } else {
            if (v.getId() == R.id.modul_class_task_canvas_width1) {
                paintWidthText.setText("粗");
                ViewGroup.LayoutParams params = styleView.getLayoutParams();
                // The height is in raw pixels and equals the width sent to the listener, so the
                // sample bar mirrors the chosen stroke.
                params.height = 6;
                styleView.setLayoutParams(params);
                if (listener != null)
                    listener.onWidthChanged(6);
            } else if (v.getId() == R.id.modul_class_task_canvas_width2) {
                paintWidthText.setText("一般");
                ViewGroup.LayoutParams params = styleView.getLayoutParams();
                params.height = 4;
                styleView.setLayoutParams(params);
                if (listener != null)
                    listener.onWidthChanged(4);
            } else if (v.getId() == R.id.modul_class_task_canvas_width3) {
                ViewGroup.LayoutParams params = styleView.getLayoutParams();
                params.height = 2;
                styleView.setLayoutParams(params);
                paintWidthText.setText("细");
                if (listener != null)
                    listener.onWidthChanged(2);
            } else if (v.getId() == R.id.modul_class_task_canvas_width4) {
                ViewGroup.LayoutParams params = styleView.getLayoutParams();
                params.height = 1;
                styleView.setLayoutParams(params);
                paintWidthText.setText("极细");
                if (listener != null)
                    listener.onWidthChanged(1);
            }
            // Every option click closes the popup. popupWindow is non-null here because the option
            // views exist only once it has been built.
            popupWindow.dismiss();
        }
    }

    /**
     * 设置画笔粗细变化监听
     */
    public void setListener(OnWidthChangeListener listener) {
        // Holds one listener, and a later call replaces it. Null turns off width callbacks, since
        // each call is checked first.
        this.listener = listener;
    }

    /**
     * 画笔粗细选项变更
     */
    public interface OnWidthChangeListener {
        void onWidthChanged(int width);
    }
}
