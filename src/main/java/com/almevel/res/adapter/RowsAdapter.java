package com.almevel.res.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/** An adapter over the caller's own list (null shows nothing); notifyDataSetChanged shows its changes. */
abstract class RowsAdapter<T> extends BaseAdapter {

    protected final List<T> data;

    RowsAdapter(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
