/*
 * Binds the task_layout_answer_card_stem_list_item layout, whose LinearLayout root holds one
 * required TextView. bind finds that text view and also exposes the root as itemLayout, so
 * itemLayout and getRoot are the same object; if the text view is absent it throws with the id's
 * name.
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

import com.almevel.student.task.R;

public final class TaskLayoutAnswerCardStemListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView itemTextView;

    /**
     * The root itself rather than a child, so it is present whenever bind succeeds.
     */
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Receives the root twice, as rootView and as itemLayout.
     */
    private TaskLayoutAnswerCardStemListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemTextView, @NonNull LinearLayout itemLayout) {
        this.rootLayout = rootView;
        this.itemTextView = itemTextView;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskLayoutAnswerCardStemListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskLayoutAnswerCardStemListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root is returned; the parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.task_layout_answer_card_stem_list_item, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskLayoutAnswerCardStemListItemBinding bind(@NonNull View rootView) {
        // The required child is looked up; if it is missing it is reported by name.
        int id;
        missingId: {
            id = R.id.modul_class_task_answer_card_stem_item_tv;
            // The only id checked, so every missing-view error from this binding names it.
            TextView itemTextView = rootView.findViewById(id);
            if (itemTextView == null) {
                break missingId;
            }

            // The cast needs no lookup and cannot reach the error path; a root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout itemLayout = (LinearLayout) rootView;

            return new TaskLayoutAnswerCardStemListItemBinding((LinearLayout) rootView,
                    itemTextView, itemLayout);
        }
        // Reached only when the text view lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
