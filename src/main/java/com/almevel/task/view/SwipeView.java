/*
 * Row container that slides sideways to reveal a menu: child 0 fills the row and child 1 is laid
 * out just past its right edge, so scrolling X by child 1's width shows the menu. Touches are
 * intercepted once a horizontal drag passes TOUCH_SLOP, onTouchEvent follows the finger, and
 * release snaps open or closed with the Scroller driving computeScroll. A static openedView lets
 * one row stay open at a time, and touching another row closes it. Dragging past the menu width
 * widens the menu with damping, and opening animates that width back.
 */
package com.almevel.task.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SwipeView extends ViewGroup {

    private static final int TOUCH_SLOP = 10;

    /**
     * Drives the smoothScrollTo animations; computeScroll reads it on each frame.
     */
    private final Scroller scroller = new Scroller(getContext());
    private int downX;
    private int lastX;
    /**
     * Shared by all instances, so opening one row records it here and a touch on another row can
     * close it.
     */
    private static SwipeView openedView;
    private boolean opened;
    /**
     * Menu width captured on each ACTION_DOWN; it is both the open scroll position and the point
     * where over-drag begins.
     */
    private int maxOffset;

    public SwipeView(Context context) {
        super(context);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void close() {
        smoothScrollTo(0);
        opened = false;
    }

    /*
    如果打开，关闭，并判断itemView是否屏幕被滑动的View相同
    */
    public static boolean closeIfOpened(View item) {
        // Returns true only when item is one of the open row's two children, so a caller can tell
        // whether the tap was on the row just closed. The static reference is cleared in either
        // case.
        if (openedView != null) {
            openedView.close();
            boolean itemInOpenedRow = openedView.getChildAt(0) == item || openedView.getChildAt(1) == item;
            openedView = null;
            return itemInOpenedRow;
        }
        return false;
    }


    /**
     * Animates the menu's width from its current, possibly over-dragged, value back to maxOffset
     * over 500 ms. ObjectAnimator sets "width" through WidthLayoutParams.setWidth on a copy of the
     * params, and the update listener applies that copy to the menu on each frame.
     */
    private void animateOpen() {
        final View child = getChildAt(1);
        android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
        android.view.ViewGroup.LayoutParams widthLayoutParams = new WidthLayoutParams(params);
        ObjectAnimator animator = ObjectAnimator.ofInt(widthLayoutParams, "width", child.getWidth(), maxOffset).setDuration(500);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(animation -> child.setLayoutParams(widthLayoutParams));
        animator.start();
    }


    /**
     * Scrolls from the current position over 500 ms; invalidate leads to computeScroll, which
     * applies each step.
     */
    private void smoothScrollTo(int targetScrollX) {
        int currentX = getScrollX();
        int deltaScrollX = targetScrollX - currentX;
        scroller.startScroll(currentX, 0, deltaScrollX, 0, 500);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, which onMeasure casts to read the
        // first child's margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes whichever row is open, not necessarily this one, and clears the shared reference.
        if (openedView != null) {
            openedView.close();
            openedView = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                // Closes another open row as soon as this one is touched; maxOffset is then
                // refreshed from the menu's current width.
                if (openedView != null && openedView != this) {
                    openedView.close();
                }
                maxOffset = getChildAt(1).getWidth();
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = (int) event.getRawX();
                int offsetX = lastX - downX;
                if (Math.abs(offsetX) > TOUCH_SLOP) {
                    // Once past the slop, the parent is told not to intercept, so this row
                    // receives the moves that follow.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child 0 spans the full width; child 1 starts at the right edge and stays off-screen
        // until the row is scrolled.
        getChildAt(0).layout(0, 0, r - l, b - t);
        View view = getChildAt(1);
        view.layout(r - l, 0, r - l + view.getMeasuredWidth(), b - t);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View firstChild = getChildAt(0);
        // Row height is the first child's height plus its top and bottom margins; width is taken
        // straight from the spec.
        int childHeightPadding = ((MarginLayoutParams) firstChild.getLayoutParams()).topMargin + ((MarginLayoutParams) firstChild.getLayoutParams()).bottomMargin;
        setMeasuredDimension(width, getChildAt(0).getMeasuredHeight() + childHeightPadding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while a snap animation is still running.
        if (!scroller.isFinished()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                lastX = (int) event.getRawX();
                int deltaX = lastX - downX;
                // When the row is already open the drag starts from the open position, so
                // subtracting maxOffset keeps scrollX at maxOffset for a zero drag.
                if (opened) {
                    deltaX -= maxOffset;
                }
                int newScrollX = -deltaX;

                if (newScrollX <= maxOffset) {
                    scrollTo(newScrollX, 0);
                } else {
                    // Over-drag is damped. Example: with maxOffset 200 and newScrollX 300,
                    // overOffset is 100 and offset is (200 - 20) / 200 * 100 = 90, so the menu
                    // widens to 290 and scrollX becomes 290.
                    int overOffset = newScrollX - maxOffset;
                    int offset = (int) ((float) (maxOffset - overOffset / 5) / maxOffset * overOffset);
                    final View child = getChildAt(1);
                    android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
                    params.width = maxOffset + offset;
                    child.setLayoutParams(params);
                    scrollTo(maxOffset + offset, 0);
                }
                // Dragging right past the closed position is clamped at 0.
                if (getScrollX() <= 0) {
                    scrollTo(0, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A row released at least half open snaps open and becomes openedView; otherwise
                // it closes, and any widened menu is cut back to maxOffset before scrolling to 0.
                if (getScrollX() >= maxOffset / 2) {
                    opened = true;
                    openedView = this;
                    animateOpen();
                    smoothScrollTo(maxOffset);
                } else {
                    opened = false;
                    final View menu = getChildAt(1);
                    ViewGroup.LayoutParams menuParams = menu.getLayoutParams();
                    if (menuParams.width > maxOffset) {
                        menuParams.width = maxOffset;
                        menu.setLayoutParams(menuParams);
                    }
                    smoothScrollTo(0);
                }
                return true;
        }
        return true;
    }

    /**
     * Easing curve used by animateOpen: the input is scaled by OVERSHOOT_TENSION to x = 8 * input,
     * the curve is linear-plus-exponential below x = 1 and an exponential approach above it, and
     * the result is multiplied by normalization.
     */
    public static class OvershootInterpolator implements Interpolator {

        private static final float normalization;
        private static final float offset;
        private static final float OVERSHOOT_TENSION = 8;

        static {
            // normalization is 1 / overshoot(1), so getInterpolation(1) returns 1; offset then
            // works out to 1 - 1, which is 0 apart from float rounding.
            float overshoot = overshoot(1);
            normalization = 1 / overshoot;
            offset = 1 - overshoot * normalization;
        }

        private static float overshoot(float val) {
            val = val * OVERSHOOT_TENSION;
            if (val < 1) {
                return val - 1 + (float) Math.exp(-val);
            }
            return .36787945f + (1 - (float) Math.exp(1 - val)) * .63212055f;
        }

        @Override
        public float getInterpolation(float input) {
            float overshoot = normalization * overshoot(input);
            return overshoot > 0 ? overshoot + offset : overshoot;
        }

    }

    /**
     * Provides a setWidth so ObjectAnimator can drive the "width" property by name; animateOpen
     * passes explicit start and end values.
     */
    public static class WidthLayoutParams extends ViewGroup.LayoutParams {

        public WidthLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public int getWidth2(){
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

    }

}
