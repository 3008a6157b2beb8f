/*
 * Binds the task_layout_answer_card_stem_content_gridview_item layout, exposing two TextViews and
 * the item's LinearLayout root. bind requires both text views and throws with the name of the
 * first one absent; the root is not searched for but reused, so itemLayout and getRoot return the
 * same object.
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

public final class TaskLayoutAnswerCardStemContentGridviewItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView numTextView;

    /**
     * The same object as the root, not a separate child; anything set through it applies to the
     * whole item.
     */
    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Receives the root twice, once as rootView and once as itemLayout.
     */
    private TaskLayoutAnswerCardStemContentGridviewItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTextView, @NonNull TextView numTextView,
            @NonNull LinearLayout itemLayout) {
        this.rootLayout = rootView;
        this.contentTextView = contentTextView;
        this.numTextView = numTextView;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskLayoutAnswerCardStemContentGridviewItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskLayoutAnswerCardStemContentGridviewItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the returned view is the layout root; the parent only shapes
        // its LayoutParams.
        View root = inflater.inflate(R.layout.task_layout_answer_card_stem_content_gridview_item, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskLayoutAnswerCardStemContentGridviewItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.modul_class_task_answer_card_stem_content_item_tv;
            // The content view is checked first, so when both text views are absent the error
            // names this id.
            TextView contentTextView = rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.modul_class_task_answer_card_stem_num_item_tv;
            // Reached only after the content view was found; if it is absent, id already points at
            // the number view for the error below.
            TextView numTextView = rootView.findViewById(id);
            if (numTextView == null) {
                break missingId;
            }

            // Needs no lookup, so it can never trigger the missing-view error; a root of another
            // type throws ClassCastException here instead.
            LinearLayout itemLayout = (LinearLayout) rootView;

            return new TaskLayoutAnswerCardStemContentGridviewItemBinding((LinearLayout) rootView,
                    contentTextView, numTextView, itemLayout);
        }
        // Reached only when one of the two text view lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
