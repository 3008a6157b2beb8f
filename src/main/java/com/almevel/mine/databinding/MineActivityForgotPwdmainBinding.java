/*
 * Gives typed access to the views of the mine_activity_forgot_pwdmain layout: a name field, a
 * submit button, a title and a nav bar. Static factories either inflate the layout anew or wrap a
 * view tree already built from it. Overloads without a component pass DataBindingUtil's default,
 * so all paths end in one ViewDataBinding call with this layout's id. This type exposes no root
 * layout field, unlike its sibling screens.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

/**
 * Abstract, so the subclass finds the four views and passes them in.
 */
public abstract class MineActivityForgotPwdmainBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final View navBar;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    /**
     * After the parent constructor takes the component, root and observed-field count, each view
     * is stored unchecked in its final field.
     */
    public MineActivityForgotPwdmainBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameEdit, View navBar, Button submitButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.navBar = navBar;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
    @NonNull
    public static MineActivityForgotPwdmainBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivityForgotPwdmainBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        return inflateViewAttached(inflater, parent, attached, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdmainBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdmainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwdmain, parent, attached, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdmainBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast depends on inflateInternal returning the binding for
        // mine_activity_forgot_pwdmain.
        return (MineActivityForgotPwdmainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwdmain, null, false, bindingComponent);
    }
    /**
     * Wraps a tree that already exists instead of inflating a new one.
     */
    public static MineActivityForgotPwdmainBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivityForgotPwdmainBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdmainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mine_activity_forgot_pwdmain);
    }
}
