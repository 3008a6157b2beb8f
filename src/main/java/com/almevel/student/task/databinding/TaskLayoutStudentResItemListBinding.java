/*
 * Binds the task_layout_student_res_item_list layout, whose LinearLayout root holds three
 * TextViews and an ImageView, and exposes them as final fields. inflate builds the tree and passes
 * its root to bind, which looks up the four children in order and calls the private constructor
 * only if all are found, otherwise throwing with the name of the first one absent.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskLayoutStudentResItemListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Found under R.id.time, not under an id that matches the field name.
     */
    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView typeTextView;

    @NonNull
    public final ImageView typeImage;

    /**
     * Private; bind is the only caller, so each field is non-null in a live binding.
     */
    private TaskLayoutStudentResItemListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView timeTextView, @NonNull TextView titleTextView,
            @NonNull TextView typeTextView, @NonNull ImageView typeImage) {
        this.rootLayout = rootView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
        this.typeTextView = typeTextView;
        this.typeImage = typeImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskLayoutStudentResItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the detached root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskLayoutStudentResItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout root is returned; the parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.task_layout_student_res_item_list, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any of the four children is absent from the inflated tree.
        return bind(root);
    }

    @NonNull
    public static TaskLayoutStudentResItemListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.time;
            // The generic lookup casts to TextView at this assignment; a non-TextView under this
            // id throws ClassCastException rather than taking the missing-view path.
            TextView timeTextView = rootView.findViewById(id);
            if (timeTextView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.type;
            TextView typeTextView = rootView.findViewById(id);
            if (typeTextView == null) {
                break missingId;
            }

            id = R.id.type_iv;
            // The final lookup; success here means all four children exist.
            ImageView typeImage = rootView.findViewById(id);
            if (typeImage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new TaskLayoutStudentResItemListBinding((LinearLayout) rootView, timeTextView,
                    titleTextView, typeTextView, typeImage);
        }
        // id names the failed lookup; for example, when only the icon is absent the message names
        // type_iv.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here stops a layout that lacks a required view at binding time instead of
        // leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
