/*
 * Binds each self-study task in the caller's list to a row of text labels and a two-slice pie
 * chart. The pass state is worked out once per row and drives both the label and the chart. Rows
 * are recycled through the view binding, and the chart gets new data and a redraw on every bind,
 * so a reused row never shows the previous task's ring.
 */
package com.almevel.student.task.self.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.student.task.databinding.TaskLayoutStudentSelfStudyRecordItemBinding;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The self-study history: a row a task (name, chapter, teacher and day, and whether the student
 * passed it, also as a full or empty ring). A row's id is its place in the list.
 */
public class TaskRecordAdapter extends BaseAdapter {

    private final Context context;
    private final List<StudentSelfTaskBeans.TaskBean> tasks;

    public TaskRecordAdapter(Context context, List<StudentSelfTaskBeans.TaskBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public StudentSelfTaskBeans.TaskBean getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they change whenever the caller's list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again rather than inflated anew.
        TaskLayoutStudentSelfStudyRecordItemBinding row = convertView == null
                ? TaskLayoutStudentSelfStudyRecordItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskLayoutStudentSelfStudyRecordItemBinding.bind(convertView);
        StudentSelfTaskBeans.TaskBean task = getItem(position);
        row.selfStudyRecordItemNameTv.setText(task.getTitle());
        row.selfStudyRecordItemChapterTv.setText(task.getChapterName());
        // The creator name and publish time are joined with two spaces, for example "name  time".
        row.selfStudyRecordItemResTv.setText(String.format("%s  %s", task.getCreatorName(), task.getPublishTime()));
        // Only the exact value "001" counts as passed; any other value, null included, reads as
        // not passed.
        boolean passed = "001".equals(task.getIsPass());
        row.selfStudyRecordItemOverTv.setText(passed ? "已通关" : "未通关");
        List<PieEntry> entries = new ArrayList<>();
        // Exactly one of the two slices is 1 and the other is 0. A passed task gives (1, 0), a
        // full green ring; an unpassed one gives (0, 1), a full grey ring.
        entries.add(new PieEntry(passed ? 1 : 0, "通关"));
        entries.add(new PieEntry(passed ? 0 : 1, "未通关"));
        PieDataSet slices = new PieDataSet(entries, "");
        // Colours are applied in entry order: green for the first (passed) slice, grey for the
        // second.
        slices.setColors(Color.parseColor("#52C41A"), Color.parseColor("#E5E5E5"));
        row.selfStudyRecordItemPieChart.setData(new PieData(slices));
        // Forces a redraw, because setData alone may leave a reused chart showing its old data.
        row.selfStudyRecordItemPieChart.invalidate();
        return row.getRoot();
    }
}
