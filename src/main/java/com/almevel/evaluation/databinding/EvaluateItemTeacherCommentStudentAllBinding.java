/*
 * Holds typed references to the five required children of the
 * evaluate_item_teacher_comment_student_all layout: a head view, name text, rank image, rank text
 * and score text, under a LinearLayout root. bindView looks them up by id in that order and stops
 * at the first one missing. The inflate methods inflate the layout, attach it to a parent only on
 * request, and bind the inflated root.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.base.view.HeadView;
import com.almevel.evaluation.R;

public final class EvaluateItemTeacherCommentStudentAllBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This field is filled from the view with id head_img, so that view must be a HeadView in the
     * layout.
     */
    @NonNull
    public final HeadView headView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView rankImg;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView scoreText;

    private EvaluateItemTeacherCommentStudentAllBinding(@NonNull LinearLayout rootLayout,
            @NonNull HeadView headView,
            @NonNull TextView nameText,
            @NonNull ImageView rankImg,
            @NonNull TextView rankText,
            @NonNull TextView scoreText) {
        this.rootLayout = rootLayout;
        this.headView = headView;
        this.nameText = nameText;
        this.rankImg = rankImg;
        this.rankText = rankText;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EvaluateItemTeacherCommentStudentAllBinding bindView(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to the id that failed, so only
        // the first missing view is reported; for example, if the rank text and score text are
        // both absent, the message names rank_tv.
        missingId:
        {
            id = R.id.head_img;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.rank_img;
            ImageView rankImg = rootView.findViewById(id);
            if (rankImg == null) {
                break missingId;
            }

            id = R.id.rank_tv;
            TextView rankText = rootView.findViewById(id);
            if (rankText == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            // Reached only once all five children are present; the root must itself be a
            // LinearLayout, or this cast throws ClassCastException.
            return new EvaluateItemTeacherCommentStudentAllBinding((LinearLayout) rootView, headView,
                    nameText, rankImg, rankText, scoreText);
        }
        // The message uses the resource entry name, so the failing view can be matched directly
        // against the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EvaluateItemTeacherCommentStudentAllBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithGroup(inflater, null, false);
    }

    @NonNull
    public static EvaluateItemTeacherCommentStudentAllBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the return value as the layout root; attaching to parent is a
        // separate step below.
        View root = inflater.inflate(R.layout.evaluate_item_teacher_comment_student_all, parent, false);
        // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}
