/*
 * Feeds a list of lessons to a list view, one row per entry, and reuses rows through a binding
 * stored in each row's tag. The list is held by reference, so the caller edits it and then
 * notifies the adapter to refresh.
 */
package com.almevel.prepare.lessonlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.PeriodBean;
import com.almevel.prepare.databinding.PrepareItemLessonBinding;

import java.util.List;

/**
 * One row a lesson: its name, its number, whether its plan was edited and when it last changed.
 */
public class PeriodListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PeriodBean> periods;

    public PeriodListAdapter(Context context, List<PeriodBean> periods) {
        this.context = context;
        this.periods = periods;
    }

    @Override
    public int getCount() {
        return periods.size();
    }

    @Override
    public PeriodBean getItem(int position) {
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row's binding comes from the tag that the next step sets on every bind.
        // Without that tag, the cast would receive null.
        PrepareItemLessonBinding binding = convertView == null
                ? PrepareItemLessonBinding.inflate(LayoutInflater.from(context), parent, false)
                : (PrepareItemLessonBinding) convertView.getTag();
        binding.getRoot().setTag(binding);
        PeriodBean period = periods.get(position);
        binding.tvLessName.setText(period.getPNAME());
        // The period number is inserted with %s exactly as returned: 3 gives 第3课时.
        binding.tvLessPeriod.setText(String.format("第%s课时", period.getLESSON_PERIOD()));
        // Only the exact string "1" counts as prepared; null or any other value shows 未备课.
        binding.tvLessStatus.setText("1".equals(period.getLSTATUS()) ? "已备课" : "未备课");
        // The update time is shown as returned, with no formatting.
        binding.tvLessTime.setText(period.getPUPDATETIME());
        return binding.getRoot();
    }
}
