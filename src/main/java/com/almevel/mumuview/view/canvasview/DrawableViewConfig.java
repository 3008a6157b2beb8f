package com.almevel.mumuview.view.canvasview;

/**
 * 画板设置：笔的颜色和粗细、是否为橡皮擦、画布大小、缩放范围、是否画出画布边界。
 */
public class DrawableViewConfig {

    private int strokeColor = 0xFF000000;
    private float strokeWidth = 2f;
    private boolean delte;
    private int canvasWidth;
    private int canvasHeight;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    private boolean showCanvasBounds;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /** true：橡皮擦，擦掉已画的笔迹（不擦背景图）。 */
    public boolean isDelte() {
        return delte;
    }

    public void setDelte(boolean delte) {
        this.delte = delte;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public boolean isShowCanvasBounds() {
        return showCanvasBounds;
    }

    public void setShowCanvasBounds(boolean showCanvasBounds) {
        this.showCanvasBounds = showCanvasBounds;
    }
}
