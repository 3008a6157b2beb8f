package com.almevel.student.task.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.TaskStudentModel;
import com.almevel.student.task.databinding.TaskItemStudentTaskListBinding;

import java.util.List;

/**
 * The student's task list: a row a task (its card, and the day it was published above it). The
 * list is the caller's own; a row's id is its place in it.
 */
public class TaskListAdapter extends BaseAdapter {

    private final Context context;
    private final List<TaskStudentModel> tasks;

    public TaskListAdapter(Context context, List<TaskStudentModel> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public TaskStudentModel getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskItemStudentTaskListBinding row = convertView == null
                ? TaskItemStudentTaskListBinding.inflate(LayoutInflater.from(context), parent, false)
                : TaskItemStudentTaskListBinding.bind(convertView);
        TaskStudentModel task = getItem(position);
        String published = task.getPublishTime();
        row.taskListTime.setText(published == null ? "" : published.split(" ")[0]);
        row.studentTaskItemView.setView(task);
        return row.getRoot();
    }
}
