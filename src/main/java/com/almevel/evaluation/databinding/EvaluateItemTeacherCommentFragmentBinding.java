/*
 * Holds typed references to the head image, name text and score text of the
 * evaluate_item_teacher_comment_fragment layout, together with the LinearLayout root. bindView
 * finds the three children by id. containerLayout is not looked up: it is the root itself, so
 * containerLayout and getRoot() return the same object. The inflate methods build the layout and
 * always finish in bindView.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.CircleImageView;
import com.almevel.evaluation.R;

public final class EvaluateItemTeacherCommentFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is the same object as rootLayout, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    private EvaluateItemTeacherCommentFragmentBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout containerLayout,
            @NonNull CircleImageView headImg,
            @NonNull TextView nameText,
            @NonNull TextView scoreText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.headImg = headImg;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EvaluateItemTeacherCommentFragmentBinding bindView(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup so that a break out of this block reports the view
        // that was missing; for example, a missing score text leaves id at R.id.score_tv.
        missingId:
        {
            id = R.id.head_img;
            CircleImageView headImg = rootView.findViewById(id);
            if (headImg == null) {
                break missingId;
            }

            // Taken from the root by cast with no id check; a root that is not a LinearLayout
            // throws ClassCastException here, after the head image has been found.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.name_tv;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView scoreText = rootView.findViewById(id);
            if (scoreText == null) {
                break missingId;
            }

            return new EvaluateItemTeacherCommentFragmentBinding((LinearLayout) rootView, containerLayout,
                    headImg, nameText, scoreText);
        }
        // The message names the first missing id in lookup order: head, name, then score.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EvaluateItemTeacherCommentFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithGroup(inflater, null, false);
    }

    @NonNull
    public static EvaluateItemTeacherCommentFragmentBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and is added to parent afterwards only on
        // request, so the returned binding still wraps the layout root.
        View root = inflater.inflate(R.layout.evaluate_item_teacher_comment_fragment, parent, false);
        // Attaching with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}
