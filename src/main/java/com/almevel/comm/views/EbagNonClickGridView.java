/*
 * An expanded grid whose touch handling is off by default, so taps go to the enclosing view.
 * setCanClickable(true) restores normal item presses and clicks.
 */
package com.almevel.comm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 展开的 GridView，默认只用来展示：自己不处理触摸，点击交给外层（例如所在的列表项）。
 * setCanClickable(true) 后恢复普通 GridView 的点击。
 */
public class EbagNonClickGridView extends EbagGridView {

    /**
     * False by default, so the grid starts out display-only.
     */
    private boolean canClickable;

    public EbagNonClickGridView(Context context) {
        super(context);
    }

    public EbagNonClickGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EbagNonClickGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanClickable(boolean canClickable) {
        this.canClickable = canClickable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the flag is false, super.onTouchEvent is never reached, so no item press or click
        // begins. Returning false leaves the gesture to the parent.
        return canClickable && super.onTouchEvent(ev);
    }
}
