/*
 * Gives typed access to a class management row: a HeadView icon, id and name TextViews, a lock
 * ImageView and a selection CheckBox under a RelativeLayout root. inflate creates the row
 * detached, optionally adds it to the parent, and passes it to bind. bind looks the five views up
 * by id in a fixed order and creates the binding only if all are present. The first missing view
 * ends the search and is named in the thrown exception.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.base.view.HeadView;
import com.almevel.main.R;

public final class MainItemClassManageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HeadView iconView;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView lockedImage;

    @NonNull
    public final CheckBox selectCheck;

    private MainItemClassManageBinding(@NonNull RelativeLayout rootView, @NonNull HeadView iconView,
            @NonNull TextView idText, @NonNull TextView nameText, @NonNull ImageView lockedImage,
            @NonNull CheckBox selectCheck) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.idText = idText;
        this.nameText = nameText;
        this.lockedImage = lockedImage;
        this.selectCheck = selectCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemClassManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemClassManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the row as the returned view. The parent must be non-null for
        // addView when attachToParent is true.
        View root = inflater.inflate(R.layout.main_item_class_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemClassManageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run item_iv_icon, item_tv_id, item_tv_name, locked_img, then
            // select_check. If both locked_img and select_check are absent, the error names
            // locked_img because it is checked first.
            id = R.id.item_iv_icon;
            HeadView iconView = (HeadView) rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.item_tv_id;
            TextView idText = (TextView) rootView.findViewById(id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.item_tv_name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.locked_img;
            ImageView lockedImage = (ImageView) rootView.findViewById(id);
            if (lockedImage == null) {
                break missingId;
            }

            id = R.id.select_check;
            // Each cast assumes the layout declares the matching widget type. A different type
            // throws ClassCastException, not the missing-view error.
            CheckBox selectCheck = (CheckBox) rootView.findViewById(id);
            if (selectCheck == null) {
                break missingId;
            }

            return new MainItemClassManageBinding((RelativeLayout) rootView, iconView, idText,
                                                  nameText, lockedImage, selectCheck);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
