/*
 * Extends GridView with long-press editing. The long-click listener arms a drag and the wobble,
 * and onTouchEvent swaps adapter items as the finger passes over them. setWobbleInEditMode keeps
 * the running animators so it can cancel them, and dragPosition is the state these paths share.
 */
package com.almevel.res.view.draggrid;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.almevel.res.adapter.ImageSortAdapter;
import com.almevel.res.wk.imagesort.WK_ImgSortActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The micro-course's page grid: a long press on a page starts edit mode (the sort screen's isMove
 * and isItemShake), the pages shake while setWobbleInEditMode is on, and dragging a page over
 * another swaps them. The last tile (adding pages) never moves.
 */
public class DragGrid extends GridView {

    private final List<ObjectAnimator> wobbles = new ArrayList<>();
    /**
     * Adapter position of the page under the finger, or INVALID_POSITION when nothing is dragged.
     */
    private int dragPosition = AdapterView.INVALID_POSITION;

    public DragGrid(Context context) {
        super(context);
        init();
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener((parent, view, position, id) -> {
            // Returning false for the last tile leaves the long press unhandled there, so that
            // tile never starts editing.
            if (position == getCount() - 1) {
                return false;
            }
            WK_ImgSortActivity.isMove = true;
            WK_ImgSortActivity.isItemShake = true;
            dragPosition = position;
            setWobbleInEditMode(true);
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != AdapterView.INVALID_POSITION) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                int over = pointToPosition((int) ev.getX(), (int) ev.getY());
                // over < getCount() - 1 keeps the last tile fixed. Dragging 2 over 4 swaps them
                // and the drag follows to 4, so a later move over 3 swaps 4 and 3.
                if (over != AdapterView.INVALID_POSITION && over != dragPosition && over < getCount() - 1) {
                    ((ImageSortAdapter) getAdapter()).swap(dragPosition, over);
                    dragPosition = over;
                }
                // Moves are consumed while dragging, so the grid does not scroll under the page.
                return true;
            }
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // Lifting the finger only ends the drag; the edit flags and the wobble stay on.
                dragPosition = AdapterView.INVALID_POSITION;
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /** Leaves edit mode: no page is dragged, the pages show no remove mark. */
    public void stopEditMode() {
        dragPosition = AdapterView.INVALID_POSITION;
        if (getAdapter() instanceof ImageSortAdapter) {
            ((ImageSortAdapter) getAdapter()).notifyDataSetChanged();
        }
    }

    /** Starts or stops the pages' shaking. */
    public void setWobbleInEditMode(boolean on) {
        for (ObjectAnimator wobble : wobbles) {
            wobble.cancel();
        }
        wobbles.clear();
        // Only the laid-out children get animators, mapped to adapter positions through
        // getFirstVisiblePosition: with first visible 6, child 3 is position 9.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // cancel leaves a child at its last angle, so each child is set back to 0 first.
            child.setRotation(0);
            if (on && getFirstVisiblePosition() + i < getCount() - 1) {
                // Swings between -2 and 2 degrees, 120 ms each way, reversing until cancelled.
                ObjectAnimator wobble = ObjectAnimator.ofFloat(child, View.ROTATION, -2f, 2f);
                wobble.setDuration(120);
                wobble.setRepeatMode(ValueAnimator.REVERSE);
                wobble.setRepeatCount(ValueAnimator.INFINITE);
                wobble.start();
                wobbles.add(wobble);
            }
        }
        if (getAdapter() instanceof ImageSortAdapter) {
            ((ImageSortAdapter) getAdapter()).notifyDataSetChanged();
        }
    }
}
