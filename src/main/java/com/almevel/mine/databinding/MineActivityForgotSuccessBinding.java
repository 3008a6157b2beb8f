/*
 * Gives typed access to the views of the mine_activity_forgot_success layout: a root layout, a
 * primary text, a divider, an action button, a message text and a footer text. Static inflate
 * factories build a new tree from the layout, and bind factories wrap a tree that already exists.
 * Overloads without a component use DataBindingUtil's default, so every path ends in one
 * ViewDataBinding call with this layout's id, and the result is cast to this type.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.mine.R;

/**
 * Abstract; a subclass must find the six views and pass them to the constructor.
 */
public abstract class MineActivityForgotSuccessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final View divider;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView footerText;
    public MineActivityForgotSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView primaryText, View divider, Button actionButton, TextView messageText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.footerText = footerText;
    }
    @NonNull
    public static MineActivityForgotSuccessBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivityForgotSuccessBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached) {
        return inflateViewAttached(inflater, parent, attached, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotSuccessBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attached, @Nullable Object bindingComponent) {
        return (MineActivityForgotSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_success, parent, attached, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MineActivityForgotSuccessBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast depends on inflateInternal returning the binding for
        // mine_activity_forgot_success.
        return (MineActivityForgotSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_forgot_success, null, false, bindingComponent);
    }
    /**
     * Wraps an already-inflated tree instead of inflating a new one.
     */
    public static MineActivityForgotSuccessBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivityForgotSuccessBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (MineActivityForgotSuccessBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mine_activity_forgot_success);
  }
}
