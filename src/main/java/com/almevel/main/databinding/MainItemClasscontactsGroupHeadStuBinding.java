/*
 * Gives typed access to the views of the main_item_classcontacts_group_head_stu layout: a TextView
 * and a line view under a LinearLayout root. inflate builds the row and passes it to bind, which
 * looks up name and then v_line and throws naming whichever is missing first.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainItemClasscontactsGroupHeadStuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View lineView;

    private MainItemClasscontactsGroupHeadStuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nameText, @NonNull View lineView) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemClasscontactsGroupHeadStuBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemClasscontactsGroupHeadStuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the layout root. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.main_item_classcontacts_group_head_stu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemClasscontactsGroupHeadStuBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // nameText is read from the id R.id.name, so the layout must use exactly that id for
            // its TextView.
            id = R.id.name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.v_line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type throws ClassCastException here.
            return new MainItemClasscontactsGroupHeadStuBinding((LinearLayout) rootView, nameText,
                                                                lineView);
        }
        // id holds the id that failed, for example v_line when name was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
