/*
 * Declares the data-binding class for wrong_activity_studnet_wrong. It has fourteen public final
 * view fields, including a Toolbar and a StudentWrongTypePop, each set once by a subclass
 * constructor. Static inflate and bind factories resolve this layout through ViewDataBinding and
 * cast the result to this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * WrongActivityStudnetWrongBindingImpl is the subclass that locates the views and feeds them to
 * the constructor.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.wrong.R;
import com.almevel.wrong.view.StudentWrongTypePop;

public abstract class WrongActivityStudnetWrongBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout backLayout;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView errorSubjectTextView;
    @NonNull
    public final ImageView menuBackImage;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final Button ctButton;
    @NonNull
    public final Button downButton;
    @NonNull
    public final Button ggButton;
    @NonNull
    public final ListView listView;
    @NonNull
    public final TextView numTextView;
    @NonNull
    public final TextView selectTextView;
    @NonNull
    public final StudentWrongTypePop typePop;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final Toolbar titleBar;
    /**
     * Parameter order is the contract with subclasses. Several views share a type (three Buttons,
     * four TextViews), so a swapped argument still compiles but fills the wrong field.
     */
    public WrongActivityStudnetWrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout backLayout, View emptyView, TextView errorSubjectTextView, ImageView menuBackImage,
        SmartRefreshLayout refreshLayout, Button ctButton, Button downButton, Button ggButton, ListView listView,
        TextView numTextView, TextView selectTextView, StudentWrongTypePop typePop, TextView titleTextView,
        Toolbar titleBar) {
        // _localFieldCount is forwarded unchanged; the Impl subclass passes 0 because it observes
        // no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.emptyView = emptyView;
        this.errorSubjectTextView = errorSubjectTextView;
        this.menuBackImage = menuBackImage;
        this.refreshLayout = refreshLayout;
        this.ctButton = ctButton;
        this.downButton = downButton;
        this.ggButton = ggButton;
        this.listView = listView;
        this.numTextView = numTextView;
        this.selectTextView = selectTextView;
        this.typePop = typePop;
        this.titleTextView = titleTextView;
        this.titleBar = titleBar;
    }
    @NonNull
    public static WrongActivityStudnetWrongBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WrongActivityStudnetWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root, the layout root gets no parent LayoutParams.
        return (WrongActivityStudnetWrongBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wrong_activity_studnet_wrong, null, false, component);
    }
    @NonNull
    public static WrongActivityStudnetWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies LayoutParams, and attachToRoot decides whether the inflated
        // view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WrongActivityStudnetWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WrongActivityStudnetWrongBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wrong_activity_studnet_wrong, root, attachToRoot, component);
    }
    public static WrongActivityStudnetWrongBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WrongActivityStudnetWrongBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID selects the binding class to build; the cast assumes the view came from
        // wrong_activity_studnet_wrong.
        return (WrongActivityStudnetWrongBinding) ViewDataBinding.bind(component, view, R.layout.wrong_activity_studnet_wrong);
    }
}
