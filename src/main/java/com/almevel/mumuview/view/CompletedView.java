/*
 * Round progress indicator. Radius, stroke width and colours come from XML attributes, and all
 * paints are built once in the constructor. Each onDraw draws a filled centre circle, a background
 * ring and a progress arc starting at 12 o'clock that sweeps progress/max of 360 degrees.
 * TYPE_STROKE draws the arc as an outline on the ring with centred text and subtext; TYPE_FILL
 * draws a pie wedge inside the ring with no text. Every setter stores its value and calls
 * postInvalidate, and hidden suppresses the circle, ring and arc but not the stroke-mode text.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.R;

import com.almevel.comm.util.ScreenUtil;

public class CompletedView extends View {

    public static final int TYPE_FILL = 1;
    public static final int TYPE_STROKE = 2;

    /**
     * There is no setter for max, so progress is always out of 100: progress 50 sweeps 180
     * degrees.
     */
    private int max = 100;
    private int progress;
    private int type = TYPE_FILL;

    /**
     * Derived as radius minus half the stroke, so the ring's outer edge lands on radius: radius 80
     * and stroke 10 give 75, with the stroke spanning 70 to 80.
     */
    private float ringRadius; //内部的半径
    /**
     * Reused on every draw, so onDraw allocates no new rectangles.
     */
    public RectF progressRect = new RectF();
    public RectF bgRect = new RectF();

    private float radius; //半径
    private float strokeWidth; //描边宽度
    private int ringBgColor; //环的背景色
    private int circleColor; //中间背景色

    private Context context;

    private int ringColor; //环的颜色
    private Paint ringBgPaint; //内部环的背景画笔
    private Paint progressPaint; //内部半径的画笔
    private Paint circlePaint; //外部环的画笔
    private Paint textPaint; //中间进度百分比的字符串的画笔
    private Paint subTextPaint;

    private float textHeight; //字符串的高度
    private float textWidth; //字符串的宽度

    private int centerX;
    private int centerY;

    private String text;
    private String subText;

    private boolean hidden; //是否隐藏

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Sizes come back in pixels, defaulting to 80 for the radius and 10 for the stroke; all
        // three colours default to white.
        final TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TasksCompletedView, 0, 0);
        radius = array.getDimension(R.styleable.TasksCompletedView_radius, 80);
        strokeWidth = array.getDimension(R.styleable.TasksCompletedView_strokeWidth, 10);
        circleColor = array.getColor(R.styleable.TasksCompletedView_circleColor, 0xffffffff);
        ringColor = array.getColor(R.styleable.TasksCompletedView_ringColor, 0xffffffff);
        ringBgColor = array.getColor(R.styleable.TasksCompletedView_ringBgColor, 0xffffffff);
        ringRadius = radius - strokeWidth / 2;
        // The TypedArray is recycled only after every attribute has been read, since it cannot be
        // used afterwards.
        array.recycle();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        ringBgPaint = new Paint();
        ringBgPaint.setAntiAlias(true);
        ringBgPaint.setColor(ringBgColor);
        ringBgPaint.setStyle(Paint.Style.STROKE);
        ringBgPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ringColor);
        // This initial style is overwritten in onDraw according to type.
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ringColor);

        if (StringUtils.isPad(context)) {
            textPaint.setTextSize(ScreenUtil.sp2px(context, 16));
        } else {
            textPaint.setTextSize(ScreenUtil.sp2px(context, 12));
        }

        subTextPaint = new Paint();
        subTextPaint.setAntiAlias(true);
        subTextPaint.setStyle(Paint.Style.FILL);
        subTextPaint.setColor(ringBgColor);
        if (StringUtils.isPad(context)) {
            subTextPaint.setTextSize(ScreenUtil.sp2px(context, 14));
        } else {
            subTextPaint.setTextSize(ScreenUtil.sp2px(context, 10));
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Text height is measured once from textPaint's font metrics and rounded up; onDraw uses
        // it to offset baselines vertically.
        textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    /**
     * 设置是否隐藏
     *
     * @param hidden
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The centre is recomputed on every draw, so size changes need no extra handling.
        centerX = this.getWidth() / 2; //获取圆心的x坐标
        centerY = this.getHeight() / 2;

        if (!hidden) {
            canvas.drawCircle(centerX, centerY, radius, circlePaint);
        }

        bgRect.left = centerX - ringRadius;
        bgRect.top = centerY - ringRadius;
        bgRect.right = centerX - ringRadius + ringRadius * 2;
        bgRect.bottom = centerY - ringRadius + ringRadius * 2;

        if (!hidden) {
            canvas.drawArc(bgRect, 0, 360, true, ringBgPaint);//绘制内部圆弧
        }

        // A negative progress skips the text and the arc entirely.
        if (progress >= 0) {
            float radius = ringRadius;
            if (type == TYPE_STROKE) {
                progressPaint.setStyle(Paint.Style.STROKE);

                // A missing text is drawn as empty, and a missing subText uses the no-subtext branch.
                String text = this.text == null ? "" : this.text;
                textWidth = textPaint.measureText(text, 0, text.length());
                float subTextWidth = TextUtils.isEmpty(subText) ? 0 : subTextPaint.measureText(subText, 0, subText.length());

                // With a subtext, the main baseline sits at the centre and the subtext baseline
                // sits textHeight/4 + 16 px lower, e.g. textHeight 32 gives centerY + 24; without
                // a subtext, the main text drops textHeight/4 to sit roughly centred.
                if (!TextUtils.isEmpty(subText)) {
                    canvas.drawText(text, centerX - textWidth / 2, centerY, textPaint); //画出进度百分比

                    Paint.FontMetrics fontMetrics = subTextPaint.getFontMetrics();
                    float subTextHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
                    canvas.drawText(this.subText, centerX - subTextWidth / 2, centerY + textHeight / 4 + 16, subTextPaint); //画出进度百分比
                } else {
                    canvas.drawText(text, centerX - textWidth / 2, centerY + textHeight / 4, textPaint); //画出进度百分比
                }
            } else {
                progressPaint.setStyle(Paint.Style.FILL);

                // The fill wedge is inset a full stroke width inside the ring's centre line: 75 −
                // 10 = 65, leaving a gap from the ring's inner edge at 70.
                radius = ringRadius - strokeWidth;

            }
            progressRect.left = centerX - radius;
            progressRect.top = centerY - radius;
            progressRect.right = centerX - radius + radius * 2;
            progressRect.bottom = centerY - radius + radius * 2;

            if (!hidden) {
                if (type == TYPE_STROKE) {
                    // Starting at −90 puts the start at the top, and the arc runs clockwise;
                    // useCenter false draws only the arc, while true in the fill branch closes it
                    // into a wedge.
                    canvas.drawArc(progressRect, -90, ((float) progress / max) * 360, false, progressPaint);//绘制圆弧
                } else {
                    canvas.drawArc(progressRect, -90, ((float) progress / max) * 360, true, progressPaint);//绘制圆弧
                }
            }
        }
    }

    public void setProgress(int progress) {
        // Progress is not clamped; values at or above max draw a full circle.
        this.progress = progress;
        postInvalidate();
    }

    public void setText(String top, String bot) {
        this.text = top;
        this.subText = bot;
        postInvalidate();
    }

    public void setType(int type) {
        this.type = type;
        postInvalidate();
    }

    /**
     * Whether a new progress may be animated: this view has no progress animation and draws a new
     * progress at once, so there is nothing to switch.
     */
    public void setShowAnimation(boolean showAnimation) {
    }
}
