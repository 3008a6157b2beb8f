/*
 * A RelativeLayout that paints 12 translucent white circles drifting upward behind its children.
 * Each circle's position, radius, speed and alpha are kept at the same index of parallel arrays.
 * onSizeChanged seeds them. onDraw moves each circle by speed times elapsed time and respawns it
 * below the bottom once it has fully passed the top. It then schedules the next frame about 40 ms
 * later while the view is shown and attached.
 */
package com.almevel.comm.views.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * 登录页顶部的装饰背景：半透明的圆点从底部缓缓飘起，到顶后从底部重新出现。
 * 只在可见并挂在窗口上时逐帧刷新。
 */
public class FloatLeafLayout extends RelativeLayout {

    private static final int LEAF_COUNT = 12;
    private static final long FRAME_DELAY = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] x = new float[LEAF_COUNT];
    private final float[] y = new float[LEAF_COUNT];
    private final float[] radius = new float[LEAF_COUNT];
    private final float[] speed = new float[LEAF_COUNT];
    private final int[] alpha = new int[LEAF_COUNT];
    private boolean initialised;
    private long lastFrame;

    public FloatLeafLayout(Context context) {
        this(context, null);
    }

    public FloatLeafLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this turns drawing on so the circles get painted.
        setWillNotDraw(false);
        paint.setColor(0xFFFFFFFF);
    }

    private void initLeaves(int w, int h) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LEAF_COUNT; i++) {
            spawn(i, w, h, density);
            // Overrides the below-the-bottom start from spawn, so the first frame already has
            // circles spread over the full height.
            y[i] = random.nextFloat() * h;
        }
        initialised = true;
    }

    private void spawn(int i, int w, int h, float density) {
        // Radius is 3 to 12 dp, speed 12 to 41 dp per second and alpha 40 to 119 out of 255.
        radius[i] = (3 + random.nextInt(10)) * density;
        x[i] = random.nextFloat() * w;
        // Starts one radius below the bottom edge, so the circle enters out of sight.
        y[i] = h + radius[i];
        speed[i] = (12 + random.nextInt(30)) * density;
        alpha[i] = 40 + random.nextInt(80);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            initLeaves(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialised) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The first frame moves nothing. Gaps over 200 ms count as 0.2 s, so a circle at 30 dp/s
        // moves at most 6 dp after a pause.
        float seconds = lastFrame == 0 ? 0 : Math.min(0.2f, (now - lastFrame) / 1000f);
        lastFrame = now;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LEAF_COUNT; i++) {
            y[i] -= speed[i] * seconds;
            // Respawns a circle once all of it is above the top edge.
            if (y[i] < -radius[i]) {
                spawn(i, getWidth(), getHeight(), density);
            }
            paint.setAlpha(alpha[i]);
            canvas.drawCircle(x[i], y[i], radius[i], paint);
        }
        // Reposting from onDraw keeps the loop running only while the view is shown. A later draw
        // starts it again.
        if (isShown() && isAttachedToWindow()) {
            postInvalidateDelayed(FRAME_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reset so the first frame after reattaching moves nothing instead of counting the
        // detached time.
        lastFrame = 0;
        super.onDetachedFromWindow();
    }
}
