/*
 * Builds a typed holder for a dialog layout with a LinearLayout root. inflate creates the view
 * tree and hands it to bind. bind looks up six child views by id and packs them into final fields.
 * bind checks each lookup in turn and stops at the first id that is absent, so a returned object
 * never holds a null view. Callers either inflate a fresh tree or call bind on a view already
 * inflated from the same layout.
 */
package com.almevel.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.evaluation.R;

/**
 * A view binding class for the layout 'evaluate_dialog_comment_share_class.xml'.
 */
public final class EvaluateDialogCommentShareClassBinding implements ViewBinding {

    /**
     * The root view of the layout 'evaluate_dialog_comment_share_class.xml'.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view binding field referring to the view with ID 'cancel'.
     */
    @NonNull
    public final Button cancelBtn;

    /**
     * A view binding field referring to the view with ID 'close_btn'.
     */
    @NonNull
    public final ImageView closeBtn;

    /**
     * A view binding field referring to the view with ID 'dialog_lv'.
     */
    @NonNull
    public final GridView dialogListView;

    /**
     * A view binding field referring to the view with ID 'help_tv'.
     */
    @NonNull
    public final TextView helpTv;

    /**
     * A view binding field referring to the view with ID 'submit'.
     */
    @NonNull
    public final Button submitBtn;

    /**
     * A view binding field referring to the view with ID 'title'.
     */
    @NonNull
    public final TextView titleTv;

    /**
     * This is private, so instances come only from bind, and only after every view has been found.
     */
    private EvaluateDialogCommentShareClassBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
                                                   @NonNull ImageView closeBtn, @NonNull GridView dialogListView, @NonNull TextView helpTv,
                                                   @NonNull Button submitBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.closeBtn = closeBtn;
        this.dialogListView = dialogListView;
        this.helpTv = helpTv;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluateDialogCommentShareClassBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the root element's layout parameters are not resolved
        // against a container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluateDialogCommentShareClassBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater read the parent's layout parameters
        // without attaching the view. Attachment happens on the next lines, and only when asked.
        // As a result bind always receives the layout's own root; inflating with true would return
        // the parent instead.
        View root = inflater.inflate(R.layout.evaluate_dialog_comment_share_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluateDialogCommentShareClassBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view. For example, if cancel is found but close_btn is absent, the block exits with id
        // equal to R.id.close_btn, and the four later lookups never run.
        missingId:
        {
            // Field names differ from the ids: the view with id cancel goes into cancelBtn,
            // dialog_lv into dialogListView, submit into submitBtn, and title into titleTv.
            id = R.id.cancel;
            Button cancelBtn = (Button) rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = (ImageView) rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.dialog_lv;
            GridView dialogListView = (GridView) rootView.findViewById(id);
            if (dialogListView == null) {
                break missingId;
            }

            id = R.id.help_tv;
            TextView helpTv = (TextView) rootView.findViewById(id);
            if (helpTv == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submitBtn = (Button) rootView.findViewById(id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleTv = (TextView) rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // This is reached only when all six lookups succeeded. The cast requires the view
            // passed to bind to be a LinearLayout, otherwise a ClassCastException is thrown.
            return new EvaluateDialogCommentShareClassBinding((LinearLayout) rootView, cancelBtn, closeBtn,
                    dialogListView, helpTv, submitBtn, titleTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
