package com.almevel.mumuclass.lib_common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter whose rows are BaseHolders: getSpecialViewHolder makes a new row, a recycled
 * row is filled again with its item.
 */
public abstract class SuperBaseAdapter<T> extends BaseAdapter {

    protected List list;

    public SuperBaseAdapter(List list) {
        this.list = list;
    }

    public abstract BaseHolder getSpecialViewHolder();

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder = convertView == null ? getSpecialViewHolder() : (BaseHolder) convertView.getTag();
        holder.refreshHolderView(list.get(position), position);
        return holder.getRootView();
    }
}
