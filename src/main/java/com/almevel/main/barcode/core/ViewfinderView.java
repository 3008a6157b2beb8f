package com.almevel.main.barcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner's overlay: a square window in the middle of the preview, the rest dimmed, with a
 * frame round the window.
 */
public class ViewfinderView extends View {

    private final Paint mask = new Paint();
    private final Paint frame = new Paint();
    private final Rect window = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask.setColor(Color.argb(0x99, 0, 0, 0));
        frame.setColor(Color.GREEN);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * The window: a centred square of five eighths of the shorter side.
     */
    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        window.set(left, top, left + side, top + side);
        return window;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect r = getFramingRect();
        canvas.drawRect(0, 0, getWidth(), r.top, mask);
        canvas.drawRect(0, r.top, r.left, r.bottom, mask);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mask);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mask);
        canvas.drawRect(r, frame);
    }
}
