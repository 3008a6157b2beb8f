/*
 * Measures the soft keyboard by watching the visible frame of a zero-width, full-height popup.
 * Construct it, set a listener, then call init, which shows the popup once the activity's decor
 * view can host a window. Each layout pass of the popup's view compares the visible bottom with
 * the largest bottom seen so far and reports the difference. unInit stops the reports but does not
 * dismiss the popup.
 */
package com.almevel.lib_liveplayer.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Tells the height of the soft keyboard: an invisible full-height popup that resizes with the
 * keyboard reports how much of the screen the keyboard covers (0 when it is hidden).
 */
public class HeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface HeightListener {
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private final View rootView;
    private HeightListener listener;
    private int heightMax;

    public HeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        // A bare view fills the popup, and its global layout callbacks drive the measurement.
        rootView = new View(activity);
        setContentView(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero width keeps the popup from covering the screen. The full height together with
        // adjust-resize and INPUT_METHOD_NEEDED makes its visible frame shrink when the keyboard
        // opens.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /** Shows the popup once the screen is laid out; returns this. */
    public HeightProvider init() {
        if (!isShowing()) {
            View decor = activity.getWindow().getDecorView();
            // Posting waits until the decor view has been laid out. Showing before the activity
            // window has a token would fail, hence the recheck inside the runnable, which also
            // stops two init calls from both showing the popup.
            decor.post(() -> {
                if (!isShowing() && !activity.isFinishing() && decor.getWindowToken() != null) {
                    showAtLocation(decor, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }
        return this;
    }

    public void setHeightListener(HeightListener listener) {
        this.listener = listener;
    }

    /** Stops listening to the layout. */
    public void unInit() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // heightMax keeps the largest bottom seen so far as the keyboard-free height; it starts at
        // 0, so the first pass sets it. Example: bottom 1920 with no keyboard, then 1100 with it
        // open, reports 820; back at 1920 it reports 0.
        if (rect.bottom > heightMax) {
            heightMax = rect.bottom;
        }
        int keyboardHeight = heightMax - rect.bottom;
        // The listener is told on every layout pass, even when the height has not changed.
        if (listener != null) {
            listener.onHeightChanged(keyboardHeight);
        }
    }
}
