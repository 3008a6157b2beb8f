package com.almevel.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.ErExList;
import com.almevel.task.databinding.TaskItemErrorTaskListBinding;

import java.util.List;
import java.util.Map;

/**
 * The tasks of a class with wrong answers: title, how many questions went wrong, and a box checked
 * while the task is in the screen's selection (keyed by taskId; the row tap toggles it).
 */
public class ErrorTaskListAdapter extends BaseAdapter {

    private final Context context;
    private final List<ErExList> tasks;
    private final Map<String, ErExList> selected;

    public ErrorTaskListAdapter(Context context, List<ErExList> tasks, Map<String, ErExList> selected) {
        this.context = context;
        this.tasks = tasks;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public ErExList getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItemErrorTaskListBinding row = convertView == null
                ? TaskItemErrorTaskListBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskItemErrorTaskListBinding.bind(convertView);
        ErExList task = tasks.get(position);
        row.nameTv.setText(task.getTitle());
        row.scoreTv.setText(String.format("错题%d道", task.getWrongCount()));
        row.checkBox.setClickable(false);
        row.checkBox.setFocusable(false);
        row.checkBox.setChecked(selected.containsKey(task.getTaskId()));
        return row.getRoot();
    }
}
