/*
 * Gives typed access to a class contacts list row: a HeadView icon and two TextViews under a
 * RelativeLayout root. inflate builds the row and passes it to bind. bind resolves item_iv_icon,
 * item_tv_name and item_tv_owner in that order and builds the binding only when all three exist;
 * otherwise it throws, naming the first id not found.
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

public final class MainItemClassContactsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HeadView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ownerText;

    private MainItemClassContactsBinding(@NonNull RelativeLayout rootView,
            @NonNull HeadView iconView, @NonNull TextView nameText, @NonNull TextView ownerText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.ownerText = ownerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemClassContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemClassContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that inflate returns the row itself. The parent only
        // supplies layout params, and a null parent with attachToParent true would throw at
        // addView.
        View root = inflater.inflate(R.layout.main_item_class_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemClassContactsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_iv_icon;
            // The cast assumes the view with this id is a HeadView. Any other type throws
            // ClassCastException rather than reaching the missing-view path.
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

            return new MainItemClassContactsBinding((RelativeLayout) rootView, iconView, nameText,
                                                    ownerText);
        }
        // Reached only through a break, so id holds the last id tried. For example, it is
        // item_tv_name when the icon was found but the name was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
