/*
 * Binds the task_layout_modul_student_task_res_item layout, exposing an ImageView, two TextViews
 * and the LinearLayout root as itemLayout. inflate builds the tree and passes it to bind, which
 * casts the root first and then looks up the three children in order, throwing with the name of
 * the first one absent. itemLayout and getRoot return the same object.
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

public final class TaskLayoutModulStudentTaskResItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The root itself, not a child looked up by id.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView stateTextView;

    /**
     * Receives the root twice, as rootView and as itemLayout.
     */
    private TaskLayoutModulStudentTaskResItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemLayout, @NonNull ImageView itemImage,
            @NonNull TextView nameTextView, @NonNull TextView stateTextView) {
        this.rootLayout = rootView;
        this.itemLayout = itemLayout;
        this.itemImage = itemImage;
        this.nameTextView = nameTextView;
        this.stateTextView = stateTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskLayoutModulStudentTaskResItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to apply the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskLayoutModulStudentTaskResItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the layout root is returned; the parent only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.task_layout_modul_student_task_res_item, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskLayoutModulStudentTaskResItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException even if children are also absent; that case never reaches the
            // missing-view message.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.modul_class_task_res_list_item_img;
            // The image is checked first, so when several children are absent the error names this
            // id.
            ImageView itemImage = rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.modul_class_task_res_list_item_name_tv;
            TextView nameTextView = rootView.findViewById(id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.modul_class_task_res_list_item_state_tv;
            // Last of the three lookups; reaching the return below means the image and both text
            // views were all found.
            TextView stateTextView = rootView.findViewById(id);
            if (stateTextView == null) {
                break missingId;
            }

            // The cast to LinearLayout repeats the one above and cannot fail at this point.
            return new TaskLayoutModulStudentTaskResItemBinding((LinearLayout) rootView,
                    itemLayout, itemImage, nameTextView, stateTextView);
        }
        // id holds the identifier of whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
