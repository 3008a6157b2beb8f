/*
 * Binds the teacher's task list to a ListView, one TeacherTaskItemView per TaskTeacherModel; each
 * view draws itself from its model through setView, so this adapter only picks or reuses the view
 * and hands it the task.
 */
package com.almevel.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.almevel.base.bean.TaskTeacherModel;
import com.almevel.task.view.TeacherTaskItemView;

import java.util.List;

/** The teacher's task list: one TeacherTaskItemView (swipe to delete, tap for the detail) a task. */
public class TaskListAdapter extends BaseAdapter {

    private final Context context;
    private final List<TaskTeacherModel> tasks;

    public TaskListAdapter(Context context, List<TaskTeacherModel> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public TaskTeacherModel getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not tied to a
        // particular task.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TeacherTaskItemView; setView then rebinds it
        // to the current task, so a reused row never shows the task it last held.
        TeacherTaskItemView view = convertView instanceof TeacherTaskItemView ? (TeacherTaskItemView) convertView : new TeacherTaskItemView(context);
        view.setView(tasks.get(position));
        return view;
    }
}
