/*
 * Holds the logout button of mine_activity_logout for the screen that uses it. DataBindingUtil
 * builds the concrete binding from the layout, and both inflate overloads and bind return it as
 * this type.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

/**
 * Binding for mine_activity_logout: the views its screen finds by id.
 */
public abstract class MineActivityLogoutBinding extends ViewDataBinding {
    @NonNull
    public final Button logoutButton;

    protected MineActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button logoutButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
    }

    @NonNull
    public static MineActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached: the caller adds the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActivityLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_activity_logout, root, attachToRoot);
    }

    /**
     * Expects the root view of an inflated mine_activity_logout.
     */
    public static MineActivityLogoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
