/*
 * Holds typed references to the five required children of the evaluate_item_teacher_comment_type
 * layout: a child container, count text, circular head image, name text and rank image, under a
 * LinearLayout root. bindView resolves each child by id in a fixed order and throws, naming the
 * first id it cannot find. The inflate methods create the layout, optionally add it to a parent,
 * and hand the inflated root to bindView.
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

import com.almevel.comm.views.CircleImageView;
import com.almevel.evaluation.R;

public final class EvaluateItemTeacherCommentTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * A LinearLayout nested inside the root and found by the child_layout id; it is a different
     * view from rootLayout.
     */
    @NonNull
    public final LinearLayout childLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView rankImg;

    private EvaluateItemTeacherCommentTypeBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout childLayout,
            @NonNull TextView countText,
            @NonNull CircleImageView headImg,
            @NonNull TextView nameText,
            @NonNull ImageView rankImg) {
        this.rootLayout = rootLayout;
        this.childLayout = childLayout;
        this.countText = countText;
        this.headImg = headImg;
        this.nameText = nameText;
        this.rankImg = rankImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EvaluateItemTeacherCommentTypeBinding bindView(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so breaking out of this labeled block leaves id at the
        // failing view; for example, if comment_head_img is absent, the error names that id even
        // when the later views are present.
        missingId:
        {
            id = R.id.child_layout;
            LinearLayout childLayout = rootView.findViewById(id);
            if (childLayout == null) {
                break missingId;
            }

            id = R.id.comment_coung_tv;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.comment_head_img;
            CircleImageView headImg = rootView.findViewById(id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.comment_name_tv;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The rank image is found under the runkImg id; the layout must declare a view with
            // exactly that id.
            id = R.id.runkImg;
            ImageView rankImg = rootView.findViewById(id);
            if (rankImg == null) {
                break missingId;
            }

            // Reached only when all five children are present; a root that is not a LinearLayout
            // makes this cast throw ClassCastException.
            return new EvaluateItemTeacherCommentTypeBinding((LinearLayout) rootView, childLayout,
                    countText, headImg, nameText, rankImg);
        }
        // The missing id is converted to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EvaluateItemTeacherCommentTypeBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithGroup(inflater, null, false);
    }

    @NonNull
    public static EvaluateItemTeacherCommentTypeBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bindView receives the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.evaluate_item_teacher_comment_type, parent, false);
        // Requesting attachment with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}
