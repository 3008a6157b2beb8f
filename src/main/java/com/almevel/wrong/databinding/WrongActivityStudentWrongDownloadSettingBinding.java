/*
 * Typed references to the eight views of wrong_activity_student_wrong_download_setting, built from
 * an inflated tree. inflate creates the layout with attach false, adds it to parent only when
 * attachToParent is set, and hands the root to bind. bind searches the tree for each ID in a fixed
 * order and stops at the first one not found, throwing with that view's resource name. Otherwise
 * it wraps the root, cast to LinearLayout, together with the found views in a new instance. Four
 * of the views are EbagGridView, and one is typed only as View.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.wrong.R;

public final class WrongActivityStudentWrongDownloadSettingBinding implements ViewBinding {

    /**
     * The inflated layout root, reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EbagGridView answerShowGv;

    @NonNull
    public final EbagGridView contentSettingGv;

    /**
     * Typed as a plain View, so bind stores whatever view carries left_view without a cast.
     */
    @NonNull
    public final View leftView;

    @NonNull
    public final EbagGridView pageSizeGv;

    @NonNull
    public final Button studentWrongDownloadSettingFilterResetBtn;

    @NonNull
    public final Button studentWrongDownloadSettingFilterSureBtn;

    @NonNull
    public final EbagGridView tagSettingGv;

    @NonNull
    public final TextView tagSettingTv;

    private WrongActivityStudentWrongDownloadSettingBinding(@NonNull LinearLayout rootView,
            @NonNull EbagGridView answerShowGv, @NonNull EbagGridView contentSettingGv,
            @NonNull View leftView, @NonNull EbagGridView pageSizeGv,
            @NonNull Button studentWrongDownloadSettingFilterResetBtn,
            @NonNull Button studentWrongDownloadSettingFilterSureBtn,
            @NonNull EbagGridView tagSettingGv, @NonNull TextView tagSettingTv) {
        this.rootView = rootView;
        this.answerShowGv = answerShowGv;
        this.contentSettingGv = contentSettingGv;
        this.leftView = leftView;
        this.pageSizeGv = pageSizeGv;
        this.studentWrongDownloadSettingFilterResetBtn = studentWrongDownloadSettingFilterResetBtn;
        this.studentWrongDownloadSettingFilterSureBtn = studentWrongDownloadSettingFilterSureBtn;
        this.tagSettingGv = tagSettingGv;
        this.tagSettingTv = tagSettingTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WrongActivityStudentWrongDownloadSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the result is detached and has no parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WrongActivityStudentWrongDownloadSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind needs; parent only
        // contributes LayoutParams.
        View root = inflater.inflate(R.layout.wrong_activity_student_wrong_download_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WrongActivityStudentWrongDownloadSettingBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, and is read after the block to report which view
        // is absent.
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several views are absent: only
            // the first missing one in this sequence is named.
            id = R.id.answer_show_gv;
            EbagGridView answerShowGv = (EbagGridView) rootView.findViewById(id);
            if (answerShowGv == null) {
                break missingId;
            }

            id = R.id.content_setting_gv;
            EbagGridView contentSettingGv = (EbagGridView) rootView.findViewById(id);
            if (contentSettingGv == null) {
                break missingId;
            }

            id = R.id.left_view;
            // No cast is needed because the field is a plain View.
            View leftView = rootView.findViewById(id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.page_size_gv;
            EbagGridView pageSizeGv = (EbagGridView) rootView.findViewById(id);
            if (pageSizeGv == null) {
                break missingId;
            }

            id = R.id.student_wrong_download_setting_filter_reset_btn;
            Button studentWrongDownloadSettingFilterResetBtn = (Button) rootView.findViewById(id);
            if (studentWrongDownloadSettingFilterResetBtn == null) {
                break missingId;
            }

            id = R.id.student_wrong_download_setting_filter_sure_btn;
            Button studentWrongDownloadSettingFilterSureBtn = (Button) rootView.findViewById(id);
            if (studentWrongDownloadSettingFilterSureBtn == null) {
                break missingId;
            }

            id = R.id.tag_setting_gv;
            EbagGridView tagSettingGv = (EbagGridView) rootView.findViewById(id);
            if (tagSettingGv == null) {
                break missingId;
            }

            id = R.id.tag_setting_tv;
            TextView tagSettingTv = (TextView) rootView.findViewById(id);
            if (tagSettingTv == null) {
                break missingId;
            }

            // All eight lookups succeeded. The root is cast to LinearLayout, so a root of another
            // type fails here with ClassCastException.
            return new WrongActivityStudentWrongDownloadSettingBinding((LinearLayout) rootView, answerShowGv,
                    contentSettingGv, leftView, pageSizeGv, studentWrongDownloadSettingFilterResetBtn,
                    studentWrongDownloadSettingFilterSureBtn, tagSettingGv, tagSettingTv);
        }
        // For example, if tag_setting_gv is absent after the first six views were found, id still
        // holds R.id.tag_setting_gv and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
