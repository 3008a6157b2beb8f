/*
 * Shows the download settings' options in an AdapterView, one text per option. The selection state
 * lives only in each QuestionFilterBean, which this adapter reads and never changes. Recycled rows
 * are rebound, so every bind sets text, selected state and colour again.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.wrong.R;
import com.almevel.wrong.databinding.WrongItemFilterLayoutBinding;

import java.util.List;

/**
 * The download settings' options (wrong_item_filter_layout), each marked as its own selected flag
 * says; the screen changes the flags and calls notifyDataSetChanged.
 */
public class FilterAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is kept by reference, so the caller's changes appear after
     * notifyDataSetChanged.
     */
    private final List<QuestionFilterBean> list;

    public FilterAdapter(Context context, List<QuestionFilterBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QuestionFilterBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound instead of inflated again; both paths yield the same binding
        // type.
        WrongItemFilterLayoutBinding binding = convertView == null
                ? WrongItemFilterLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : WrongItemFilterLayoutBinding.bind(convertView);
        QuestionFilterBean item = getItem(position);
        binding.typeTv.setText(item.getName());
        binding.typeTv.setSelected(item.isSelected());
        // The colour is set in both cases so a recycled row that was selected loses its highlight.
        binding.typeTv.setTextColor(ContextCompat.getColor(context, item.isSelected() ? R.color.maincolor : R.color.gray_33));
        return binding.getRoot();
    }
}
