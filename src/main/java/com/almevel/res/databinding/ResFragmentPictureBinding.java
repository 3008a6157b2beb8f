/*
 * Wraps res_fragment_picture, a FrameLayout holding an upload button, an upload count text, an
 * upload area and a grid of pictures. inflate builds the view tree and calls bind. bind resolves
 * the four children in a fixed order and creates the binding only if all of them are found;
 * otherwise it throws NullPointerException naming the missing resource. The class keeps no state
 * beyond these references.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.res.R;

public final class ResFragmentPictureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final Button uploadButton;

    @NonNull
    public final TextView uploadCountView;

    @NonNull
    public final RelativeLayout uploadLayout;

    @NonNull
    public final GridView uploadPicList;

    /**
     * Private, so only bind creates instances, and it does so after every view has been found,
     * which is why all parameters are non-null.
     */
    private ResFragmentPictureBinding(@NonNull FrameLayout rootView, @NonNull Button selectResPicUploadBtn,
                                      @NonNull TextView selectResPicUploadCountTv,
                                      @NonNull RelativeLayout selectResPicUploadLayout,
                                      @NonNull GridView selectResUploadPicList) {
        this.rootLayout = rootView;
        this.uploadButton = selectResPicUploadBtn;
        this.uploadCountView = selectResPicUploadCountTv;
        this.uploadLayout = selectResPicUploadLayout;
        this.uploadPicList = selectResUploadPicList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ResFragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResFragmentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false: the parent, when given, is used for the inflate call,
        // and the tree is added by the explicit addView. attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.res_fragment_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResFragmentPictureBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // Checks run in this order: button, count text, upload layout, grid. A later view is
            // never looked up once an earlier one is missing.
            id = R.id.select_res_pic_upload_btn;
            Button selectResPicUploadBtn = rootView.findViewById(id);
            if (selectResPicUploadBtn == null) {
                break missingId;
            }

            id = R.id.select_res_pic_upload_count_tv;
            TextView selectResPicUploadCountTv = rootView.findViewById(id);
            if (selectResPicUploadCountTv == null) {
                break missingId;
            }

            id = R.id.select_res_pic_upload_layout;
            RelativeLayout selectResPicUploadLayout = rootView.findViewById(id);
            if (selectResPicUploadLayout == null) {
                break missingId;
            }

            id = R.id.select_res_upload_pic_list;
            GridView selectResUploadPicList = rootView.findViewById(id);
            if (selectResUploadPicList == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout, so a root of another type fails here with
            // ClassCastException even if all children exist.
            return new ResFragmentPictureBinding((FrameLayout) rootView, selectResPicUploadBtn,
                    selectResPicUploadCountTv, selectResPicUploadLayout, selectResUploadPicList);
        }
        // If the button and count text are found but select_res_pic_upload_layout is missing, id
        // still holds that value at the break, so the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
