/*
 * Binds the task_item_student_task_list layout, whose LinearLayout root holds a
 * StudentTaskListItemView and a TextView for the time, and exposes both as final fields. inflate
 * builds the tree and hands it to bind, which looks the two children up in order and builds the
 * binding only when both exist, otherwise throwing with the name of the first one absent.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.question.view.StudentTaskListItemView;
import com.almevel.student.task.R;

public final class TaskItemStudentTaskListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final StudentTaskListItemView studentTaskItemView;

    @NonNull
    public final TextView taskListTime;

    /**
     * Reached only from bind, after both children were found non-null.
     */
    private TaskItemStudentTaskListBinding(@NonNull LinearLayout rootView,
            @NonNull StudentTaskListItemView studentTaskItemView, @NonNull TextView taskListTime) {
        this.rootLayout = rootView;
        this.studentTaskItemView = studentTaskItemView;
        this.taskListTime = taskListTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskItemStudentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemStudentTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attachment is left to the explicit addView so the
        // returned view is always the layout root.
        View root = inflater.inflate(R.layout.task_item_student_task_list, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskItemStudentTaskListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.item_student_task_item_view;
            // The field names differ from the ids; the layout must declare
            // item_student_task_item_view, not the field's name.
            StudentTaskListItemView studentTaskItemView = rootView.findViewById(id);
            if (studentTaskItemView == null) {
                break missingId;
            }

            id = R.id.item_student_task_list_time;
            TextView taskListTime = rootView.findViewById(id);
            if (taskListTime == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new TaskItemStudentTaskListBinding((LinearLayout) rootView, studentTaskItemView,
                    taskListTime);
        }
        // id names the lookup that failed, for example item_student_task_list_time when only the
        // time view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
