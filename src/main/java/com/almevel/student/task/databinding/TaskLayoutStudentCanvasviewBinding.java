/*
 * Binds the task_layout_student_canvasview layout, whose LinearLayout root holds a
 * StudentCanvasView, two ImageViews, three TextViews, a LinearLayout, a plain View and a
 * RelativeLayout, all exposed as final fields. inflate builds the tree and hands it to bind, which
 * checks the nine children in a fixed order and builds the binding only when every one is present.
 * The first absent child is reported by its resource name in a NullPointerException.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.mumuview.view.canvasview.StudentCanvasView;
import com.almevel.student.task.R;

public final class TaskLayoutStudentCanvasviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final StudentCanvasView canvasView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView enlargeImage;

    @NonNull
    public final TextView saveTextView;

    @NonNull
    public final TextView canvasTextView;

    @NonNull
    public final LinearLayout detailLayout;

    /**
     * Typed as plain View, so only View methods are available without a cast, and whatever class
     * the layout declares under this id satisfies the binding.
     */
    @NonNull
    public final View detailView;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Reached only from bind, after all nine children were found non-null.
     */
    private TaskLayoutStudentCanvasviewBinding(@NonNull LinearLayout rootView,
            @NonNull StudentCanvasView canvasView, @NonNull ImageView closeImage,
            @NonNull TextView descriptionTextView, @NonNull ImageView enlargeImage,
            @NonNull TextView saveTextView, @NonNull TextView canvasTextView,
            @NonNull LinearLayout detailLayout, @NonNull View detailView,
            @NonNull RelativeLayout topLayout) {
        this.rootLayout = rootView;
        this.canvasView = canvasView;
        this.closeImage = closeImage;
        this.descriptionTextView = descriptionTextView;
        this.enlargeImage = enlargeImage;
        this.saveTextView = saveTextView;
        this.canvasTextView = canvasTextView;
        this.detailLayout = detailLayout;
        this.detailView = detailView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TaskLayoutStudentCanvasviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached and its layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskLayoutStudentCanvasviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root; the parent only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.task_layout_student_canvasview, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any required child absent from the inflated tree surfaces here as the exception thrown
        // by bind.
        return bind(root);
    }

    @NonNull
    public static TaskLayoutStudentCanvasviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out of this block with id naming that view; falling through to
        // the return means all nine were found.
        missingId: {
            id = R.id.student_task_detail_canvasview;
            // The generic lookup casts to StudentCanvasView at this assignment, so a view of
            // another class under this id throws ClassCastException instead of taking the
            // missing-view path.
            StudentCanvasView canvasView = rootView.findViewById(id);
            if (canvasView == null) {
                break missingId;
            }

            id = R.id.student_task_detail_canvasview_close_img;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.student_task_detail_canvasview_des_tv;
            TextView descriptionTextView = rootView.findViewById(id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.student_task_detail_canvasview_enlarge_img;
            ImageView enlargeImage = rootView.findViewById(id);
            if (enlargeImage == null) {
                break missingId;
            }

            id = R.id.student_task_detail_canvasview_save;
            TextView saveTextView = rootView.findViewById(id);
            if (saveTextView == null) {
                break missingId;
            }

            id = R.id.student_task_detail_canvasview_tv;
            TextView canvasTextView = rootView.findViewById(id);
            if (canvasTextView == null) {
                break missingId;
            }

            id = R.id.student_task_detail_layout;
            LinearLayout detailLayout = rootView.findViewById(id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.student_task_detail_view1;
            // Assigned as View, so this lookup can fail only by returning null, never by a class
            // mismatch.
            View detailView = rootView.findViewById(id);
            if (detailView == null) {
                break missingId;
            }

            // Last lookup; if only top_layout is absent, id holds R.id.top_layout and the error
            // names it.
            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new TaskLayoutStudentCanvasviewBinding((LinearLayout) rootView, canvasView,
                    closeImage, descriptionTextView, enlargeImage, saveTextView, canvasTextView,
                    detailLayout, detailView, topLayout);
        }
        // getResourceName gives the package:id/name form of the failed identifier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
