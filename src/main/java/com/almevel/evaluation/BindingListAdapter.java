/*
 * A BaseAdapter over a list of items where each row is a ViewBinding. Subclasses inflate a binding
 * and fill it from one item. getView reuses recycled rows by reading the binding stored in the row
 * root's tag, so inflate runs only for new rows.
 */
package com.almevel.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.viewbinding.ViewBinding;

import com.almevel.base.util.StringUtils;

import java.util.List;

/**
 * A list adapter over the caller's own list (refilled in place), one row binding an item; rows
 * are reused through the binding kept in their tag.
 */
public abstract class BindingListAdapter<T, B extends ViewBinding> extends BaseAdapter {

    protected final Context context;
    private final List<T> items;

    protected BindingListAdapter(Context context, List<T> items) {
        this.context = context;
        // The list is kept by reference, not copied, so later edits the caller makes to it are
        // what the rows show.
        this.items = items;
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(B binding, T item, int position);

    @Override
    public int getCount() {
        return StringUtils.getListSize(items);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when the list is refilled.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its binding in its tag. The tag is set again on every call so
        // that freshly inflated rows get it too before bind runs.
        B binding = convertView == null ? inflate(LayoutInflater.from(context), parent) : (B) convertView.getTag();
        binding.getRoot().setTag(binding);
        bind(binding, items.get(position), position);
        return binding.getRoot();
    }
}
