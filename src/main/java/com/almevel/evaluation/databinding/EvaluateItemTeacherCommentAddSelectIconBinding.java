/*
 * Holds typed references to the add text, check image and icon image inside the
 * evaluate_item_teacher_comment_add_select_icon layout, whose root is a RelativeLayout. The
 * inflate methods create the layout and pass its root to bindView. bindView resolves the three
 * children by id in order and throws as soon as one cannot be found.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.evaluation.R;

public final class EvaluateItemTeacherCommentAddSelectIconBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView addText;

    @NonNull
    public final ImageView checkImg;

    @NonNull
    public final ImageView iconImg;

    private EvaluateItemTeacherCommentAddSelectIconBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView addText,
            @NonNull ImageView checkImg,
            @NonNull ImageView iconImg) {
        this.rootLayout = rootLayout;
        this.addText = addText;
        this.checkImg = checkImg;
        this.iconImg = iconImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EvaluateItemTeacherCommentAddSelectIconBinding bindView(@NonNull View rootView) {
        int id;
        // A failed lookup jumps out of this labeled block with id still set to the view that was
        // not found; for example, a missing check image leaves id at R.id.check_img.
        missingId:
        {
            id = R.id.add_tv;
            TextView addText = rootView.findViewById(id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.check_img;
            ImageView checkImg = rootView.findViewById(id);
            if (checkImg == null) {
                break missingId;
            }

            id = R.id.icon_img;
            ImageView iconImg = rootView.findViewById(id);
            if (iconImg == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; a root that is not a RelativeLayout
            // fails this cast with ClassCastException.
            return new EvaluateItemTeacherCommentAddSelectIconBinding((RelativeLayout) rootView, addText,
                    checkImg, iconImg);
        }
        // The message carries the full resource name of the first missing id rather than its
        // numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EvaluateItemTeacherCommentAddSelectIconBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithGroup(inflater, null, false);
    }

    @NonNull
    public static EvaluateItemTeacherCommentAddSelectIconBinding inflateViewWithGroup(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the layout root even when a parent is
        // given, so bindView searches the right subtree.
        View root = inflater.inflate(R.layout.evaluate_item_teacher_comment_add_select_icon, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}
