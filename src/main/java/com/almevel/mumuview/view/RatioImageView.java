/*
 * Image view that can force its height from its width through a width-to-height ratio, and darkens
 * its drawable while pressed.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.almevel.mumuview.R;

public class RatioImageView extends AppCompatImageView {

    /**
     * Width divided by height; 0 means the height is left to the normal measure.
     */
    private float ratio = 0.0f;

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RatioImageView(Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the ratio attribute; the others leave ratio at 0 until setRatio
     * is called.
     */
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0);
        typedArray.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (ratio != 0) {
            // Height becomes exactly width / ratio, truncated: width 600 with ratio 1.5 gives 400.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int)(width/ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate keeps the gray multiply on this drawable alone instead of on others
                    // sharing state from the same resource.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;

            case MotionEvent.ACTION_UP:
            // Cancel clears the tint too, so an interrupted gesture does not leave the image dark.
            case MotionEvent.ACTION_CANCEL:
                drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setRatio(float ratio) {
        // Does not request a new layout; the value takes effect at the next measure pass.
        this.ratio = ratio;
    }
}
