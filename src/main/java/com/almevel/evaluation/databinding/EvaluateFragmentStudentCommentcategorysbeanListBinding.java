/*
 * Wraps a layout whose root is itself a RecyclerView, so there are no children to look up. bind
 * casts the given view and stores that same object both as the root and as the public recyclerView
 * field. inflate creates the view, attaches it only when asked, and then defers to bind.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevel.evaluation.R;

/**
 * A view binding class for the layout 'evaluate_fragment_student_commentcategorysbean_list.xml'.
 */
public final class EvaluateFragmentStudentCommentcategorysbeanListBinding implements ViewBinding {

    /**
     * The root view of the layout 'evaluate_fragment_student_commentcategorysbean_list.xml'.
     */
    @NonNull
    private final RecyclerView rootView;

    /**
     * This refers to the same object as rootView; it is exposed as a public field, while getRoot
     * returns the root through the ViewBinding interface.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private EvaluateFragmentStudentCommentcategorysbeanListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluateFragmentStudentCommentcategorysbeanListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluateFragmentStudentCommentcategorysbeanListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout parameters apply; attachment is left to the
        // following lines, so bind gets the RecyclerView itself.
        View root = inflater.inflate(R.layout.evaluate_fragment_student_commentcategorysbean_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluateFragmentStudentCommentcategorysbeanListBinding bind(@NonNull View rootView) {
        // Only null is rejected here; a root that is not a RecyclerView fails at the cast below
        // with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;

        return new EvaluateFragmentStudentCommentcategorysbeanListBinding((RecyclerView) rootView,
                recyclerView);
    }
}
