/*
 * Holds typed references to the five required child views of the
 * evaluate_item_student_comment_subject_list layout, whose root must be a RelativeLayout.
 * inflateView and inflateViewWithGroup inflate that layout and pass its root to bindView. bindView
 * looks up each child by id in a fixed order, then either builds the holder or throws. getRoot
 * returns the same root view the holder was built from.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.evaluation.R;

public final class EvaluateItemStudentCommentSubjectListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImg;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final ImageView tickImg;

    @NonNull
    public final FrameLayout topLayout;

    private EvaluateItemStudentCommentSubjectListBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView iconImg,
            @NonNull TextView nameText,
            @NonNull TextView scoreText,
            @NonNull ImageView tickImg,
            @NonNull FrameLayout topLayout) {
        this.rootLayout = rootLayout;
        this.iconImg = iconImg;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.tickImg = tickImg;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EvaluateItemStudentCommentSubjectListBinding bindView(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, and a null result breaks out of this labeled block
        // past the return. The code after the block therefore names the first missing view in
        // lookup order. For example, if the name text is absent, id still holds
        // item_student_comment_subject_name_tv when the message is built.
        missingId:
        {
            id = R.id.item_student_comment_subject_img;
            ImageView iconImg = rootView.findViewById(id);
            if (iconImg == null) {
                break missingId;
            }

            id = R.id.item_student_comment_subject_name_tv;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_student_comment_subject_sroce_tv;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.item_student_comment_subject_t_img;
            ImageView tickImg = rootView.findViewById(id);
            if (tickImg == null) {
                break missingId;
            }

            id = R.id.item_student_comment_top_layout;
            FrameLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; if the root is not a RelativeLayout, the
            // cast throws ClassCastException instead of the missing-view error.
            return new EvaluateItemStudentCommentSubjectListBinding((RelativeLayout) rootView, iconImg,
                    nameText, scoreText, tickImg, topLayout);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EvaluateItemStudentCommentSubjectListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithGroup(inflater, null, false);
    }

    @NonNull
    public static EvaluateItemStudentCommentSubjectListBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and it returns
        // the layout root itself, which bindView needs, rather than the parent.
        View root = inflater.inflate(R.layout.evaluate_item_student_comment_subject_list, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, so callers
        // that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}
