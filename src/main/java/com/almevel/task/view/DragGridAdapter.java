package com.almevel.task.view;

import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The adapter a TaskDragGrid drags in: it holds the items in their order, swaps two when a dragged
 * item passes another, and is told while a drag (dragging) and its hover over a target (hoverMode)
 * last.
 */
public abstract class DragGridAdapter<T> extends BaseAdapter {

    /** Positions from this one on never take a dragged item. */
    public static int maxCount = Integer.MAX_VALUE;

    protected final List<T> items;
    protected boolean dragging;
    protected boolean hoverMode;
    protected boolean dragFinished;

    protected DragGridAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /** TwoBtnDragGrid's word for setDragging(true) as a drag begins. */
    public void setDragStarted(boolean started) {
        setDragging(started);
    }

    /** Set by TwoBtnDragGrid when the dragged item is dropped, cleared when it leaves edit mode. */
    public void setDragFinished(boolean dragFinished) {
        this.dragFinished = dragFinished;
    }

    public void setHoverMode(boolean hoverMode) {
        this.hoverMode = hoverMode;
    }

    /** Moves the item at from to to, the others keeping their order. */
    public void swapItems(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= getCount() || to >= getCount()) {
            return;
        }
        if (from < to) {
            Collections.rotate(items.subList(from, to + 1), -1);
        } else {
            Collections.rotate(items.subList(to, from + 1), 1);
        }
        notifyDataSetChanged();
    }
}
