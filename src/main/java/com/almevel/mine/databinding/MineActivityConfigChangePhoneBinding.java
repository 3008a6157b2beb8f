/*
 * Holds the eight views of the mine_activity_config_change_phone layout, among them two text
 * inputs, an old-number display and two buttons. It also provides static factories that either
 * bind an existing view or inflate the layout. The non-deprecated factories add DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding with this
 * layout id and cast the result. No variables are declared, so callers read and write the views
 * directly through these fields.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

public abstract class MineActivityConfigChangePhoneBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods can be used on navBar without a cast.
     */
    @NonNull
    public final View navBar;
    @NonNull
    public final EditText newPhone;
    @NonNull
    public final EditText number;
    @NonNull
    public final TextView oldPhone;
    @NonNull
    public final LinearLayout oldPhoneLayout;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView textView;

    /**
     * The subclass has already resolved the views, and this constructor stores them unchanged. Its
     * parameter order is the contract the subclass's super call must follow.
     */
    public MineActivityConfigChangePhoneBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View navBar, EditText newPhone, EditText number, TextView oldPhone,
        LinearLayout oldPhoneLayout, Button sendButton, Button submitButton, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBar = navBar;
        this.newPhone = newPhone;
        this.number = number;
        this.oldPhone = oldPhone;
        this.oldPhoneLayout = oldPhoneLayout;
        this.sendButton = sendButton;
        this.submitButton = submitButton;
        this.textView = textView;
    }

    /**
     * The cast in fromViewWithComponent throws ClassCastException when the binding returned for
     * the view belongs to another type.
     */
    public static MineActivityConfigChangePhoneBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityConfigChangePhoneBinding fromViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return (MineActivityConfigChangePhoneBinding) bind(component, view, R.layout.mine_activity_config_change_phone);
    }

    @NonNull
    public static MineActivityConfigChangePhoneBinding fromInflater(
        @NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityConfigChangePhoneBinding fromInflaterWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityConfigChangePhoneBinding inflateWithParent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (MineActivityConfigChangePhoneBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_config_change_phone, root, attachToRoot, component);
    }

    /**
     * With a null root and attachToRoot false, the inflated root comes back detached and without
     * parent layout parameters, so the caller must add it to a container.
     */
    @Deprecated
    @NonNull
    public static MineActivityConfigChangePhoneBinding inflateWithoutParent(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MineActivityConfigChangePhoneBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.mine_activity_config_change_phone, null, false, component);
    }
}
