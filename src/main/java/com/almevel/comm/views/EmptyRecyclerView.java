/*
 * A RecyclerView that trades visibility with a separate empty view. checkIfEmpty shows the empty
 * view and hides the list when there is no adapter or it has zero items, and does the reverse
 * otherwise. An adapter observer reruns that check on full changes, inserts and removals.
 * setAdapter and setEmptyView also run it, so the state is right from the first call.
 */
package com.almevel.comm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表为空时显示指定的空视图、隐藏自己；有数据时反过来。随适配器的数据变化自动切换。
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Only the callbacks that can change the item count are handled. Range changes and moves leave
     * the count as it was.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer is detached from the old adapter before the swap, so an adapter that is no
        // longer shown cannot toggle this view.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public View getEmptyView() {
        return emptyView;
    }

    void checkIfEmpty() {
        // Without an empty view nothing is toggled, and the list stays visible even when it is
        // empty.
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        // Using GONE for the list lets the empty view take its space.
        setVisibility(empty ? GONE : VISIBLE);
    }
}
