/*
 * Shows five star glyphs in a row and colours the first round(star) of them. Clicking star n sets
 * the rating to n and reports it to the listener while the bar is clickable.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五星评分：点第 n 颗星评 n 分（setClickable(false) 时只显示）。星数取 0 到 5，
 * 小数按半颗以上算一颗显示。
 */
public class RatingBar extends LinearLayout {

    public static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final TextView[] stars = new TextView[STAR_COUNT];
    private float star;
    private OnRatingChangeListener listener;

    public interface OnRatingChangeListener {
        void onRatingChange(float star);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int value = i + 1;
            TextView tv = new TextView(context);
            tv.setText("★");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // isClickable is checked at click time, so setClickable(false) later makes the bar
            // display-only.
            tv.setOnClickListener(v -> {
                if (isClickable()) {
                    setStar(value);
                    if (listener != null) {
                        // Reports the stored value, already clamped by setStar.
                        listener.onRatingChange(star);
                    }
                }
            });
            stars[i] = tv;
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Clicks work by default.
        setClickable(true);
        setStar(0);
    }

    public void setStar(float star) {
        // Clamped to 0 to 5, then rounded for display: 2.5 lights 3 stars and 2.4 lights 2.
        // Calling this does not notify the listener.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        int lit = Math.round(this.star);
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setTextColor(i < lit ? COLOR_ON : COLOR_OFF);
        }
    }

    public float getStar() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
