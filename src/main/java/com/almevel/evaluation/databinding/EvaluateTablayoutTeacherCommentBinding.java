/*
 * Holds typed references to a three-tab header of the evaluate_tablayout_teacher_comment layout: a
 * FrameLayout root, the LinearLayout tab container and three tab texts. containerFrame is taken
 * from the root by cast before any lookup, so it is the same view that getRoot() returns. bindView
 * then finds the tab container and the texts by id in order and throws on the first missing one.
 * The inflate methods inflate the layout and always bind its root.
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

public final class EvaluateTablayoutTeacherCommentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * The same object as rootLayout, not a separate child view.
     */
    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final TextView tabText1;

    @NonNull
    public final TextView tabText2;

    @NonNull
    public final TextView tabText3;

    private EvaluateTablayoutTeacherCommentBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout containerFrame,
            @NonNull LinearLayout tabLayout,
            @NonNull TextView tabText1,
            @NonNull TextView tabText2,
            @NonNull TextView tabText3) {
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
        this.tabLayout = tabLayout;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EvaluateTablayoutTeacherCommentBinding bindView(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any id is assigned, so a root that is not a FrameLayout throws
            // ClassCastException before any child view is checked.
            FrameLayout containerFrame = (FrameLayout) rootView;

            // From here on, id is set before each lookup so a break reports the failing view; for
            // example, a missing tab_text_c3 leaves id at R.id.tab_text_c3.
            id = R.id.tabLayout;
            LinearLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_text_c1;
            TextView tabText1 = rootView.findViewById(id);
            if (tabText1 == null) {
                break missingId;
            }

            id = R.id.tab_text_c2;
            TextView tabText2 = rootView.findViewById(id);
            if (tabText2 == null) {
                break missingId;
            }

            id = R.id.tab_text_c3;
            TextView tabText3 = rootView.findViewById(id);
            if (tabText3 == null) {
                break missingId;
            }

            // Reached only when the tab container and all three tab texts are present.
            return new EvaluateTablayoutTeacherCommentBinding((FrameLayout) rootView, containerFrame,
                    tabLayout, tabText1, tabText2, tabText3);
        }
        // The resource name of the first missing id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EvaluateTablayoutTeacherCommentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithGroup(inflater, null, false);
    }

    @NonNull
    public static EvaluateTablayoutTeacherCommentBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated unattached and bound directly, even when it is later added
        // to parent.
        View root = inflater.inflate(R.layout.evaluate_tablayout_teacher_comment, parent, false);
        // Attaching with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }
}
