package com.almevel.mumuview.view.canvasview;

import android.view.MotionEvent;

/**
 * 画板上的手指移动：一指画线（移动模式下一指拖动画布），两指拖动画布。
 */
public class MoveGestureHandler {

    /** 收到移动的回调，由画板实现。 */
    public interface Listener {
        void onStrokeStart(float x, float y);

        void onStrokeMove(float x, float y);

        void onStrokeEnd();

        void onPan(float dx, float dy);

        boolean isMoving();
    }

    private final Listener listener;
    private boolean stroking;
    private boolean panning;
    private float lastX;
    private float lastY;

    public MoveGestureHandler(Listener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = focusX(event);
        float y = focusY(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (listener.isMoving()) {
                    panning = true;
                } else {
                    stroking = true;
                    listener.onStrokeStart(x, y);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 第二根手指按下：不再画线，改为拖动画布。
                if (stroking) {
                    stroking = false;
                    listener.onStrokeEnd();
                }
                panning = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (stroking && event.getPointerCount() == 1) {
                    listener.onStrokeMove(x, y);
                } else if (panning) {
                    listener.onPan(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (stroking) {
                    listener.onStrokeEnd();
                }
                stroking = false;
                panning = false;
                return true;
            default:
                return false;
        }
    }

    /** 多指时取各指的中点，抬起的那根手指不计。 */
    private static float focusX(MotionEvent e) {
        int skip = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? e.getActionIndex() : -1;
        float sum = 0;
        int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i != skip) {
                sum += e.getX(i);
                n++;
            }
        }
        return n == 0 ? e.getX() : sum / n;
    }

    private static float focusY(MotionEvent e) {
        int skip = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? e.getActionIndex() : -1;
        float sum = 0;
        int n = 0;
        for (int i = 0; i < e.getPointerCount(); i++) {
            if (i != skip) {
                sum += e.getY(i);
                n++;
            }
        }
        return n == 0 ? e.getY() : sum / n;
    }
}
