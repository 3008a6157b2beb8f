package com.almevel.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.almevel.question.R;

import java.util.List;

/**
 * A list or grid of one line of text an item (question_item_tv_layout), with one item marked as
 * selected. The list is the caller's own: notifyDataSetChanged after changing it.
 */
public abstract class TextItemAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> list;
    private int selectedPosition = -1;

    protected TextItemAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The text an item shows. */
    protected abstract String textOf(T item);

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.question_item_tv_layout, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.item_tv);
        textView.setText(textOf(getItem(position)));
        boolean selected = position == selectedPosition;
        textView.setSelected(selected);
        textView.setTextColor(ContextCompat.getColor(context, selected ? R.color.maincolor : R.color.gray_33));
        return convertView;
    }
}
