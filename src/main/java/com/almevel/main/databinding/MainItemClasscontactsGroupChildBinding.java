/*
 * Gives typed access to a child row of the grouped class contacts list: a HeadView icon, name and
 * owner TextViews, and a line view under a RelativeLayout root. inflate creates the row detached,
 * optionally adds it to the parent, and hands it to bind. bind resolves the four ids in order and
 * throws naming the first one absent.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.base.view.HeadView;
import com.almevel.main.R;

public final class MainItemClasscontactsGroupChildBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HeadView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ownerText;

    @NonNull
    public final View lineView;

    private MainItemClasscontactsGroupChildBinding(@NonNull RelativeLayout rootView,
            @NonNull HeadView iconView, @NonNull TextView nameText, @NonNull TextView ownerText,
            @NonNull View lineView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.ownerText = ownerText;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemClasscontactsGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemClasscontactsGroupChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated row as the result so that bind receives it. Attaching
        // happens on the next line instead, which requires a non-null parent.
        View root = inflater.inflate(R.layout.main_item_classcontacts_group_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemClasscontactsGroupChildBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_iv_icon;
            HeadView iconView = (HeadView) rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.item_tv_name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_tv_owner;
            TextView ownerText = (TextView) rootView.findViewById(id);
            if (ownerText == null) {
                break missingId;
            }

            // v_line is read as a plain View, so any view type with that id passes. Only the three
            // earlier lookups cast to a specific widget.
            id = R.id.v_line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; other layouts fail this cast.
            return new MainItemClasscontactsGroupChildBinding((RelativeLayout) rootView, iconView,
                                                              nameText, ownerText, lineView);
        }
        // Only reached by a break, so id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
