/*
 * Shows one row per ApplicationsBean and sets only the app's name text. Each row's binding is kept
 * in its tag, so recycled rows skip inflation.
 */
package com.almevel.mine.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ApplicationsBean;
import com.almevel.mine.databinding.MineItemApplicationsBinding;

import java.util.List;

/**
 * One row per app: its icon and name.
 */
public class AppsAdapter extends BaseAdapter {

    private final Context context;
    private final List<ApplicationsBean> apps;

    public AppsAdapter(Context context, List<ApplicationsBean> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public ApplicationsBean getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list only hands back views this method returned, and each of those carries its
        // binding as its tag.
        MineItemApplicationsBinding binding = convertView == null
                ? MineItemApplicationsBinding.inflate(LayoutInflater.from(context), parent, false)
                : (MineItemApplicationsBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        binding.nameTv.setText(apps.get(position).getName());
        return binding.getRoot();
    }
}
