/*
 * Gives typed access to the views of the mine_activity_forgot_pwdchange layout: two password
 * fields, a user-id text, a submit button, a title and a nav bar. The static inflate factories
 * build a new tree from the layout, and the bind factories wrap a tree that already exists.
 * Overloads without a component fill in DataBindingUtil's default, so every path reaches a single
 * ViewDataBinding call with this layout's id. The constructor fixes the view fields, and after
 * that they are only read.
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

/**
 * Abstract, so its subclass does the view lookup and callers read the public fields.
 */
public abstract class MineActivityForgotPwdchangeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View navBar;
    @NonNull
    public final EditText pwd2Edit;
    @NonNull
    public final EditText pwdEdit;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView useridText;
    /**
     * The parent constructor runs first with the component, root and observed-field count, and
     * then each view goes into its final field without being checked.
     */
    public MineActivityForgotPwdchangeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, View navBar, EditText pwd2Edit, EditText pwdEdit, Button submitButton, TextView titleText, TextView useridText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.navBar = navBar;
        this.pwd2Edit = pwd2Edit;
        this.pwdEdit = pwdEdit;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.useridText = useridText;
    }
    @NonNull
    public static MineActivityForgotPwdchangeBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivityForgotPwdchangeBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        return inflateViewAttached(inflater, parent, attached, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdchangeBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdchangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwdchange, parent, attached, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotPwdchangeBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The result is cast to this type, which depends on the layout id matching this binding.
        return (MineActivityForgotPwdchangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_pwdchange, null, false, bindingComponent);
    }
    /**
     * Wraps views already inflated from mine_activity_forgot_pwdchange rather than inflating new
     * ones.
     */
    public static MineActivityForgotPwdchangeBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivityForgotPwdchangeBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (MineActivityForgotPwdchangeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mine_activity_forgot_pwdchange);
    }
}
