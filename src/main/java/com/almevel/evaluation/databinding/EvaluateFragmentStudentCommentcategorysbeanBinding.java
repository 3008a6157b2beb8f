/*
 * Builds a typed holder for a layout rooted in a RelativeLayout that contains two TextViews and a
 * CircleImageView. inflate creates the tree and passes it to bind. bind finds the three children
 * by id in a fixed order and stops at the first missing one, throwing a NullPointerException that
 * names that id. The result only keeps references; it sets no text or image itself.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.CircleImageView;
import com.almevel.evaluation.R;

/**
 * A view binding class for the layout 'evaluate_fragment_student_commentcategorysbean.xml'.
 */
public final class EvaluateFragmentStudentCommentcategorysbeanBinding implements ViewBinding {

    /**
     * The root view of the layout 'evaluate_fragment_student_commentcategorysbean.xml'.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view binding field referring to the view with ID 'content'.
     */
    @NonNull
    public final TextView contentTv;

    /**
     * A view binding field referring to the view with ID 'item_number'.
     */
    @NonNull
    public final TextView itemNumberTv;

    /**
     * A view binding field referring to the view with ID 'item_student_comment_type_img'.
     */
    @NonNull
    public final CircleImageView itemTypeImg;

    /**
     * This is private; bind is its only caller, and it is called only after all three views have
     * been found.
     */
    private EvaluateFragmentStudentCommentcategorysbeanBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView contentTv, @NonNull TextView itemNumberTv,
            @NonNull CircleImageView itemTypeImg) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.itemNumberTv = itemNumberTv;
        this.itemTypeImg = itemTypeImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluateFragmentStudentCommentcategorysbeanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This inflates without a parent, so nothing is attached, and the root's layout parameters
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluateFragmentStudentCommentcategorysbeanBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false, then adding the view by hand, keeps the returned
        // view as the layout root. With true the inflater would return the parent, and bind would
        // search the wrong tree.
        View root = inflater.inflate(R.layout.evaluate_fragment_student_commentcategorysbean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluateFragmentStudentCommentcategorysbeanBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the current lookup, so a break reports it. For example, if
        // content is found but item_number is missing, the message names item_number and the image
        // is never searched.
        missingId:
        {
            id = R.id.content;
            TextView contentTv = (TextView) rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.item_number;
            TextView itemNumberTv = (TextView) rootView.findViewById(id);
            if (itemNumberTv == null) {
                break missingId;
            }

            id = R.id.item_student_comment_type_img;
            // If a view with this id exists but is not a CircleImageView, the cast throws a
            // ClassCastException instead of reaching the missing-id path.
            CircleImageView itemTypeImg = (CircleImageView) rootView.findViewById(id);
            if (itemTypeImg == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a RelativeLayout.
            return new EvaluateFragmentStudentCommentcategorysbeanBinding((RelativeLayout) rootView,
                    contentTv, itemNumberTv, itemTypeImg);
        }
        // The resource name in the message lets the missing view be found in the layout file; the
        // exception is a NullPointerException, not an inflation error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
