/*
 * Binds the task_layout_answer_card_stem_content_gridview layout: inflate builds its
 * LinearLayout-rooted tree, and bind requires the single EbagGridView child, exposing it as
 * contentGridView or throwing with that id's name when it is absent.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.student.task.R;

public final class TaskLayoutAnswerCardStemContentGridviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EbagGridView contentGridView;

    /**
     * Private; bind is the only caller, so contentGridView is never null in a live binding.
     */
    private TaskLayoutAnswerCardStemContentGridviewBinding(@NonNull LinearLayout rootView,
            @NonNull EbagGridView contentGridView) {
        this.rootLayout = rootView;
        this.contentGridView = contentGridView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskLayoutAnswerCardStemContentGridviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied until the caller adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskLayoutAnswerCardStemContentGridviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root; the parent only
        // shapes its LayoutParams.
        View root = inflater.inflate(R.layout.task_layout_answer_card_stem_content_gridview, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskLayoutAnswerCardStemContentGridviewBinding bind(@NonNull View rootView) {
        // The required child is looked up; if it is missing it is reported by name.
        int id;
        missingId: {
            // This is the only id checked, so any failure reports this name.
            id = R.id.modul_class_task_answer_card_stem_content_item_gridview;
            // The assignment casts the found view to EbagGridView; a view of another class under
            // this id throws ClassCastException rather than taking the missing-view path.
            EbagGridView contentGridView = rootView.findViewById(id);
            if (contentGridView == null) {
                break missingId;
            }

            // The root itself is not looked up, only cast, so a root that is not a LinearLayout
            // throws ClassCastException here.
            return new TaskLayoutAnswerCardStemContentGridviewBinding((LinearLayout) rootView,
                    contentGridView);
        }
        // Reached only when the grid view lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
