/*
 * Keeps strokes in canvas coordinates and maps screen points through scale and offset, so zoom and
 * pan never change stored paths. Each touch event goes to the scale detector, the double-tap
 * detector and MoveGestureHandler, and the stroke and pan callbacks build currentPath and adjust
 * the offsets. Finished strokes go into paths, undo moves the last one into redoPaths, and a new
 * stroke empties redoPaths. onDraw and getCanvasBitmap both paint the background first and the
 * strokes in a separate layer, so eraser strokes clear ink but keep the background.
 */
package com.almevel.mumuview.view.canvasview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;

/**
 * 手写画板：一指画线，两指缩放和拖动（移动模式下一指拖动）。笔迹按画布坐标保存为
 * {@link SerializablePath}，画在背景图之上；橡皮擦笔迹（颜色为 {@link #ERASER_COLOR}）只擦笔迹层。
 * 画布大小取自 {@link DrawableViewConfig}，可以比控件大，缩放范围同样取自配置。
 */
public class DrawableView extends View implements View.OnTouchListener, MoveGestureHandler.Listener {

    /** 橡皮擦笔迹的颜色标记。 */
    public static final int ERASER_COLOR = Color.TRANSPARENT;
    /** 橡皮擦比笔粗的倍数。 */
    private static final float ERASER_SCALE = 4f;

    /**
     * Finished strokes in drawing order; later ones paint over earlier ones, erasers included.
     */
    public final ArrayList<SerializablePath> paths = new ArrayList<>();
    /**
     * Undone strokes, with the last one undone at the end; cleared whenever a new stroke is added.
     */
    public final ArrayList<SerializablePath> redoPaths = new ArrayList<>();
    protected DrawableViewConfig config = new DrawableViewConfig();
    /** 背景图（两个名字指同一个对象）。 */
    public final CanvasBackground canvasBackground = new CanvasBackground();
    public final CanvasBackground backgroundHelper = canvasBackground;
    /** 画板当前的模式（由外层画板设置，例如草稿、作答）。 */
    public int mode;
    public int drawMode;

    protected final ScaleGestureDetector baseScaleDetector;
    protected final GestureDetector baseGestureDetector;
    protected final MoveGestureHandler baseMoveHandler;
    /**
     * An inner-class instance, so it reads and writes this view's offsets and scale.
     */
    protected final CanvasMover movingHelper = new CanvasMover();

    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boundsPaint = new Paint();
    private SerializablePath currentPath;
    private float lastX;
    private float lastY;
    /**
     * Screen x equals offsetX plus canvas x times scale. After clampOffsets, each offset lies
     * between view size minus content size and 0.
     */
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    public DrawableView(Context context) {
        this(context, null);
    }

    public DrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        boundsPaint.setStyle(Paint.Style.STROKE);
        boundsPaint.setColor(Color.LTGRAY);
        baseScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        baseGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 放大后双击回到原始大小。
                if (scale != 1f) {
                    resetCanvasPosition();
                    return true;
                }
                // A double tap at normal size is left unhandled.
                return false;
            }
        });
        baseMoveHandler = new MoveGestureHandler(this);
        setOnTouchListener(this);
    }

    public void setConfig(DrawableViewConfig config) {
        this.config = config;
        // A new config may change the canvas size or zoom limits, so the offsets are clamped
        // again.
        clampOffsets();
        invalidate();
    }

    public DrawableViewConfig getConfig() {
        return config;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to all three handlers in this order.
        baseScaleDetector.onTouchEvent(event);
        baseGestureDetector.onTouchEvent(event);
        baseMoveHandler.onTouchEvent(event);
        invalidate();
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    /** 正在两指缩放或拖动。 */
    public boolean isScaling(MotionEvent event) {
        // True as soon as a second finger is down, even before the detector starts a scale.
        return baseScaleDetector.isInProgress() || event.getPointerCount() > 1;
    }

    @Override
    public boolean isMoving() {
        return movingHelper.isMoving();
    }

    @Override
    public void onStrokeStart(float x, float y) {
        float cx = toCanvasX(x);
        float cy = toCanvasY(y);
        currentPath = new SerializablePath();
        // In eraser mode the stroke is marked with ERASER_COLOR and made four times as wide, so
        // width 5 becomes 20.
        currentPath.setColor(config.isDelte() ? ERASER_COLOR : config.getStrokeColor());
        currentPath.setStrokeWidth(config.isDelte() ? config.getStrokeWidth() * ERASER_SCALE : config.getStrokeWidth());
        currentPath.addMoveTo(cx, cy);
        lastX = cx;
        lastY = cy;
    }

    @Override
    public void onStrokeMove(float x, float y) {
        // With no current path, for example after clear() mid-stroke, the remaining moves and the
        // end are ignored.
        if (currentPath == null) {
            return;
        }
        float cx = toCanvasX(x);
        float cy = toCanvasY(y);
        currentPath.addQuadTo(cx, cy, lastX, lastY);
        lastX = cx;
        lastY = cy;
    }

    @Override
    public void onStrokeEnd() {
        if (currentPath == null) {
            return;
        }
        // A tap without movement leaves a single point, and drawDot makes it visible.
        if (currentPath.points.size() == 1) {
            currentPath.drawDot();
        }
        // currentPath is cleared before onPathAdded so the stroke is not drawn twice.
        SerializablePath done = currentPath;
        currentPath = null;
        onPathAdded(done);
    }

    @Override
    public void onPan(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        // Panning is limited the same way as zooming.
        clampOffsets();
    }

    /** 新画完一笔：加入笔迹，之前撤销的不能再重做。 */
    public void onPathAdded(SerializablePath newPath) {
        paths.add(newPath);
        redoPaths.clear();
        invalidate();
    }

    public void clearPaths() {
        paths.clear();
        redoPaths.clear();
        invalidate();
    }

    /** 清空笔迹。 */
    public void clear() {
        currentPath = null;
        clearPaths();
    }

    public void undo() {
        if (!paths.isEmpty()) {
            // Moves the last stroke to redoPaths; an empty paths list is left alone.
            redoPaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

    /** 回到不缩放、不偏移。 */
    public void resetCanvasPosition() {
        scale = 1f;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    /** 画布加高之后，移到能看到新加部分的位置。 */
    public void onCanvasExpanded() {
        movingHelper.extendCanvas();
    }

    private int canvasWidth() {
        // A config size of 0 or less means the view size is used.
        return config.getCanvasWidth() > 0 ? config.getCanvasWidth() : getWidth();
    }

    private int canvasHeight() {
        return config.getCanvasHeight() > 0 ? config.getCanvasHeight() : getHeight();
    }

    private float toCanvasX(float x) {
        // Inverse of the transform in onDraw: with offsetX -100 and scale 2, screen x 300 maps to
        // canvas x 200.
        return (x - offsetX) / scale;
    }

    private float toCanvasY(float y) {
        return (y - offsetY) / scale;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The new scale is clamped to the config limits first. applied is the factor actually
        // used, which is 1 when the scale is already at a limit.
        float next = Math.max(config.getMinZoom(), Math.min(config.getMaxZoom(), scale * factor));
        float applied = next / scale;
        // 以手指中点为中心缩放。
        offsetX = focusX - (focusX - offsetX) * applied;
        // Keeps the canvas point under the focus fixed. Going from scale 1 to 2 at focus 100 with
        // offset 0 gives offset -100, and (100 - (-100)) / 2 is still 100.
        offsetY = focusY - (focusY - offsetY) * applied;
        scale = next;
        clampOffsets();
    }

    private void clampOffsets() {
        float contentW = canvasWidth() * scale;
        float contentH = canvasHeight() * scale;
        // Content larger than the view may shift left by up to the overflow; smaller content gets
        // minX 0 and stays pinned to the left edge. A 1080 view with 2160 of content allows
        // offsets from -1080 to 0.
        float minX = Math.min(0, getWidth() - contentW);
        float minY = Math.min(0, getHeight() - contentH);
        offsetX = Math.max(minX, Math.min(0, offsetX));
        offsetY = Math.max(minY, Math.min(0, offsetY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The limits depend on the view size.
        clampOffsets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cw = canvasWidth();
        int ch = canvasHeight();
        canvas.save();
        // Translates and then scales, so canvas point p lands at offset plus p times scale.
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        // Clipped to the canvas so nothing is drawn outside it.
        canvas.clipRect(0, 0, cw, ch);
        canvasBackground.draw(canvas, cw);
        drawStrokes(canvas, cw, ch);
        if (config.isShowCanvasBounds()) {
            canvas.drawRect(0, 0, cw, ch, boundsPaint);
        }
        canvas.restore();
    }

    private void drawStrokes(Canvas canvas, int cw, int ch) {
        // Strokes go into an offscreen layer so the CLEAR mode of eraser strokes removes ink only
        // and leaves the background drawn earlier intact.
        int layer = canvas.saveLayer(0, 0, cw, ch, null);
        for (SerializablePath path : paths) {
            drawPath(canvas, path);
        }
        if (currentPath != null) {
            // The stroke in progress is drawn on top of the finished ones.
            drawPath(canvas, currentPath);
        }
        canvas.restoreToCount(layer);
    }

    private void drawPath(Canvas canvas, SerializablePath path) {
        // Any stroke with colour 0 counts as an eraser.
        boolean eraser = path.getColor() == ERASER_COLOR;
        // Eraser strokes use CLEAR, and null restores normal drawing for ink.
        pathPaint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        pathPaint.setColor(eraser ? Color.BLACK : path.getColor());
        pathPaint.setStrokeWidth(path.getStrokeWidth());
        canvas.drawPath(path, pathPaint);
    }

    /** 把笔迹画到 bitmap 上（bitmap 与画布同坐标）并返回它。 */
    public Bitmap drawPaths(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // Draws over whatever is already on the bitmap; erasers only clear within the stroke
        // layer.
        drawStrokes(canvas, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    /** 整张画布：白底、背景图和笔迹。 */
    public Bitmap getCanvasBitmap() {
        // At least 1 px each way, since createBitmap rejects a zero size when no canvas size is
        // set and the view is not laid out yet.
        int cw = Math.max(1, canvasWidth());
        int ch = Math.max(1, canvasHeight());
        Bitmap bitmap = Bitmap.createBitmap(cw, ch, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // Draft mode or a hidden background leaves only the white fill.
        canvasBackground.draw(canvas, cw);
        return drawPaths(bitmap);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        DrawableViewSaveState state = new DrawableViewSaveState(super.onSaveInstanceState());
        // Only a copy of paths is saved; redoPaths, zoom and offsets are not.
        state.setPaths(new ArrayList<>(paths));
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state this view did not produce goes straight to the superclass.
        if (!(state instanceof DrawableViewSaveState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        DrawableViewSaveState saved = (DrawableViewSaveState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        paths.clear();
        if (saved.getPaths() != null) {
            // Restored strokes replace the current ones.
            paths.addAll(saved.getPaths());
        }
        invalidate();
    }

    /** 移动模式和画布的加高、还原。 */
    public class CanvasMover {
        private boolean moving;

        public boolean isMoving() {
            return moving;
        }

        public void setMoving(boolean moving) {
            this.moving = moving;
        }

        /** 画布已加高：滚到底部，显示新加的部分。 */
        public void extendCanvas() {
            // Sets the lowest allowed offset: a view 1600 high and a canvas 3200 high at scale 1
            // give -1600, which shows the bottom.
            offsetY = getHeight() - canvasHeight() * scale;
            clampOffsets();
            invalidate();
        }

        /** 画布已恢复原高：回到原始位置。 */
        public void resetCanvas() {
            // Same as resetCanvasPosition: scale 1 and zero offsets.
            resetCanvasPosition();
        }
    }
}
