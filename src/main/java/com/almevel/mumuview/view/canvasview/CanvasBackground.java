/*
 * Holds the background bitmap and draws it scaled to the canvas width at the top. The scaled copy
 * is cached until the width changes or a new bitmap is set.
 */
package com.almevel.mumuview.view.canvasview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 画板的背景图（例如题目截图）：按画布宽度等比铺在顶部。草稿模式（mode 1）不显示背景图；
 * setShowBitmap(false) 也可以临时隐藏。
 */
public class CanvasBackground {

    /** 草稿模式：空白画布。 */
    public static final int MODE_DRAFT = 1;

    /** 原图。 */
    public Bitmap sourceBitmap;
    /** 按当前画布宽度缩放后的图，宽度变化时重新生成。 */
    public Bitmap drawCache;
    /** 当前显示的图（同 sourceBitmap）。 */
    public Bitmap bitmap;

    private int mode;
    private boolean showBitmap = true;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        this.bitmap = bitmap;
        // Drops the cache so the next draw rescales the new bitmap.
        this.drawCache = null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean isShowBitmap() {
        return showBitmap;
    }

    public void setShowBitmap(boolean showBitmap) {
        this.showBitmap = showBitmap;
    }

    /** 背景图按 canvasWidth 缩放后的高度；没有图时为 0。 */
    public int scaledHeight(int canvasWidth) {
        if (sourceBitmap == null || sourceBitmap.getWidth() == 0) {
            return 0;
        }
        // Keeps the aspect ratio: a 1000×500 image at width 720 gives 500*720/1000 = 360.
        return sourceBitmap.getHeight() * canvasWidth / sourceBitmap.getWidth();
    }

    /** 在画布坐标里画背景图。 */
    public void draw(Canvas canvas, int canvasWidth) {
        // Nothing is drawn without a bitmap, when hidden, in draft mode, or before the canvas has
        // a width.
        if (sourceBitmap == null || !showBitmap || mode == MODE_DRAFT || canvasWidth <= 0) {
            return;
        }
        int height = scaledHeight(canvasWidth);
        if (drawCache == null || drawCache.getWidth() != canvasWidth) {
            // At least 1 px high, since createScaledBitmap rejects a zero height.
            drawCache = Bitmap.createScaledBitmap(sourceBitmap, canvasWidth, Math.max(1, height), true);
        }
        canvas.drawBitmap(drawCache, null, new Rect(0, 0, canvasWidth, height), paint);
    }
}
