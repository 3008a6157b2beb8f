/*
 * Holds typed references to a two-tab header of the evaluate_layout_student_comment_by_subject_top
 * layout: two tab texts, the LinearLayout that holds them, and a FrameLayout root. bindView finds
 * the texts and the tab container by id. containerFrame is not looked up: it is the root itself,
 * so containerFrame and getRoot() return the same view. The inflate methods build the layout and
 * bind its root.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.evaluation.R;

public final class EvaluateLayoutStudentCommentBySubjectTopBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView tabText1;

    @NonNull
    public final TextView tabText2;

    /**
     * This is the same object as rootLayout.
     */
    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final LinearLayout tabLayout;

    private EvaluateLayoutStudentCommentBySubjectTopBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView tabText1,
            @NonNull TextView tabText2,
            @NonNull FrameLayout containerFrame,
            @NonNull LinearLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.containerFrame = containerFrame;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EvaluateLayoutStudentCommentBySubjectTopBinding bindView(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the missing view; for
        // example, if e_tab_text2 is absent, that id is reported even though tabLayout is never
        // checked.
        missingId:
        {
            id = R.id.e_tab_text1;
            TextView tabText1 = rootView.findViewById(id);
            if (tabText1 == null) {
                break missingId;
            }

            id = R.id.e_tab_text2;
            TextView tabText2 = rootView.findViewById(id);
            if (tabText2 == null) {
                break missingId;
            }

            // Cast from the root with no id check, so a root that is not a FrameLayout throws
            // ClassCastException here, after both tab texts have been found.
            FrameLayout containerFrame = (FrameLayout) rootView;

            id = R.id.tabLayout;
            LinearLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only when both tab texts and the tabLayout container have been found.
            return new EvaluateLayoutStudentCommentBySubjectTopBinding((FrameLayout) rootView, tabText1,
                    tabText2, containerFrame, tabLayout);
        }
        // The exception text names the first missing id in lookup order: e_tab_text1, e_tab_text2,
        // then tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EvaluateLayoutStudentCommentBySubjectTopBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithGroup(inflater, null, false);
    }

    @NonNull
    public static EvaluateLayoutStudentCommentBySubjectTopBinding inflateViewWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view at the FrameLayout root that bindView
        // casts.
        View root = inflater.inflate(R.layout.evaluate_layout_student_comment_by_subject_top, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}
