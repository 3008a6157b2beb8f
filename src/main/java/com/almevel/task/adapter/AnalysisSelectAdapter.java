package com.almevel.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A class analysis list to pick from: each row a point or chapter with the class's correct rate
 * on it, ticked while it is in selectedMap (keyed by its id; the screen's row tap toggles it).
 */
public abstract class AnalysisSelectAdapter<T> extends BaseAdapter {

    public final Map<String, T> selectedMap = new LinkedHashMap<>();
    private final Context context;
    private final List<T> items;

    protected AnalysisSelectAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String id(T item);

    protected abstract String name(T item);

    protected abstract String correctRate(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        T item = items.get(position);
        row.setText(String.format("%s　正确率 %s", name(item), correctRate(item)));
        row.setChecked(selectedMap.containsKey(id(item)));
        return row;
    }
}
