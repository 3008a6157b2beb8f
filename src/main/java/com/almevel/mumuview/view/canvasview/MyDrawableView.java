/*
 * Adds to the base DrawableView an undo and redo stack, a change listener, background and
 * canvas-size controls, bitmap export and a touch router. onTouch keeps the previous positions of
 * two pointers. On each two-finger move it uses isPinchGesture to decide whether the base class
 * handles the event as a pinch or the gesture and move handlers handle it as a drag. Undo moves
 * the last stroke onto redoPaths and redo moves it back, so both lists behave as stacks.
 */
package com.almevel.mumuview.view.canvasview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.almevel.mumuview.R;

import java.util.ArrayList;

import com.almevel.comm.util.LogUtil;

public class MyDrawableView extends DrawableView {
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float lastX;
    private float lastY;
    /**
     * Position of each pointer at the previous two-finger event. An x of 0 means not yet captured,
     * and both points are reset on ACTION_UP.
     */
    private Point firstPoint = new Point();
    private Point secondPoint = new Point();
    private ChangeListener changeListener;
    private MoveGestureHandler moveHandler;

    public MyDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawableView(Context context) {
        super(context);
    }

    /**
     * Notifies the listener so MyCanvasView can refresh its buttons. Undo, redo and clearPaths do
     * not notify, so their callers refresh the buttons themselves.
     */
    @Override
    public void onPathAdded(SerializablePath newPath) {
        super.onPathAdded(newPath);
        if (changeListener != null)
            changeListener.onChanged();
    }

    @Override
    public void clearPaths() {
        // Clearing redoPaths as well means a cleared drawing cannot be brought back by redo.
        redoPaths.clear();
        getPaths().clear();
        invalidate();
    }

    public ArrayList<SerializablePath> getPaths() {
        return paths;
    }

    @Override
    public void undo() {
        if (getPaths().size() > 0) {
            redoPaths.add(getPaths().get(getPaths().size() - 1));
            getPaths().remove(getPaths().size() - 1);
            invalidate();
        }
    }

    public boolean isMoving() {
        return movingHelper.isMoving();
    }

    /**
     * Compares the change in distance between the two pointers with each pointer's own movement
     * along each axis. For example, pointers at (100,100) and (200,100) move to (90,100) and
     * (210,100): the distance goes from 100 to 120, so |i| = 20, which beats every per-axis move
     * of 10 or 0, making this a pinch. Two fingers dragged side by side keep their distance, so i
     * is 0 and the result is false.
     */
    public boolean isPinchGesture(MotionEvent event) {
        int i = (int) Math.sqrt(Math.pow(Math.abs(firstPoint.x - secondPoint.x), 2) + Math.pow(Math.abs(firstPoint.y - secondPoint.y), 2)) -
                (int) Math.sqrt(Math.pow(Math.abs(event.getX(0) - event.getX(1)), 2) + Math.pow(Math.abs(event.getY(0) - event.getY(1)), 2));
        LogUtil.debug(Math.abs(i) + "");
        return (Math.abs(i) > Math.abs(event.getX(0) - firstPoint.x) && Math.abs(i) > Math.abs(event.getX(1) - secondPoint.x) && Math.abs(i) > Math.abs(event.getY(0) - firstPoint.y)
                && Math.abs(i) > Math.abs(event.getY(1) - secondPoint.y));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detectors and the move handler are taken from the base class on the first touch.
        if (scaleDetector == null) {
            scaleDetector = baseScaleDetector;
            gestureDetector = baseGestureDetector;
            moveHandler = baseMoveHandler;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        int pointerCount = event.getPointerCount();
        if (pointerCount > 1) {
            // Captures the starting pair when a second pointer appears, so isPinchGesture has a
            // previous distance on the first move.
            if (firstPoint.x == 0) {
                firstPoint.set((int) event.getX(0), (int) event.getY(0));
                secondPoint.set((int) event.getX(1), (int) event.getY(1));
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (isPinchGesture(event))//单点、双点同时响应触屏事件，加这里判断
                    super.onTouch(v, event);
                else {
                    gestureDetector.onTouchEvent(event);
                    moveHandler.onTouchEvent(event);
                }
                firstPoint.set((int) event.getX(0), (int) event.getY(0));
                secondPoint.set((int) event.getX(1), (int) event.getY(1));
            } else {
                super.onTouch(v, event);
            }
        } else {
            gestureDetector.onTouchEvent(event);
            moveHandler.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            firstPoint.set(0, 0);
            secondPoint.set(0, 0);
        }
        // Scaling, moving and lifting the finger repaint the whole view. Plain drawing repaints
        // only the box between the last and current point, padded by the stroke width plus 10px:
        // moving x from 50 to 60 with width 2 gives left 38 and right 72.
        if (isScaling(event) || movingHelper.isMoving() || event.getAction() == MotionEvent.ACTION_UP) {
            invalidate();
        } else {
            invalidate((int) (Math.min(lastX, event.getX()) - config.getStrokeWidth()) - 10, (int) (Math.min(lastY, event.getY()) -
                    config.getStrokeWidth()) - 10, (int) (Math.max(lastX, event.getX()) + config.getStrokeWidth()) + 10,
                    (int) (Math.max(lastY, event.getY()) + config.getStrokeWidth()) + 10);
            lastX = event.getX();
            lastY = event.getY();
        }

        // Consuming every event keeps the rest of the gesture's events coming to this listener.
        return true;
    }

    public boolean isShowBitmap() {
        return backgroundHelper.isShowBitmap();
    }

    /**
     * Exceptions are printed and swallowed, so callers go on to invalidate.
     */
    public void extendCanvas() {
        try {
            movingHelper.extendCanvas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreCanvas() {
        try {
            movingHelper.resetCanvas();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills white, then draws the background stretched to the canvas width with its aspect ratio
     * kept, using integer arithmetic: a 500x1000 image on a 1080-wide canvas covers 1080x2160. The
     * strokes are drawn last through drawPaths.
     */
    public Bitmap captureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(config.getCanvasWidth(), config.getCanvasHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.white));
        if (null != backgroundHelper.bitmap && backgroundHelper.isShowBitmap()) {
            canvas.drawBitmap(backgroundHelper.bitmap, new Rect(0, 0, backgroundHelper.bitmap.getWidth(),
                    backgroundHelper.bitmap.getHeight()), new RectF(0, 0, canvas.getWidth(),
                    backgroundHelper.bitmap.getHeight() * canvas.getWidth() / backgroundHelper.bitmap.getWidth()), new Paint());
        }
        return drawPaths(bitmap);
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void setConfig(DrawableViewConfig config) {
        // Also assigns config, which onTouch and captureBitmap read.
        super.setConfig(config);
        this.config = config;
    }

    public void setMoving(boolean isMoving) {
        movingHelper.setMoving(isMoving);
    }

    public void setShowBitmap(boolean isShowBitmap) {
        backgroundHelper.setShowBitmap(isShowBitmap);
    }

    /**
     * Takes the most recently undone stroke, so repeated redo replays the undos in reverse order.
     */
    public void redo() {
        if (null != redoPaths && redoPaths.size() > 0) {
            getPaths().add(redoPaths.get(redoPaths.size() - 1));
            redoPaths.remove(redoPaths.size() - 1);
            invalidate();
        }
    }

    public interface ChangeListener {
        void onChanged();
    }
}
