/*
 * Declares the data-binding class for wrong_activity_tea_wrong_redo. It holds eleven public final
 * view references, among them three TextView and LinearLayout pairs for send, open and close
 * times, a SwitchCompat and a Button, all assigned once by the constructor a subclass calls. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those inflate or bind wrong_activity_tea_wrong_redo through ViewDataBinding and
 * cast the result to this type.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.wrong.R;

public abstract class WrongActivityTeaWrongRedoBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeTime;
    @NonNull
    public final LinearLayout closeTimeLayout;
    @NonNull
    public final TextView hintTv;
    @NonNull
    public final View navBar;
    @NonNull
    public final TextView openTime;
    @NonNull
    public final LinearLayout openTimeLayout;
    @NonNull
    public final TextView sendTime;
    @NonNull
    public final LinearLayout sendTimeLayout;
    @NonNull
    public final Button redoButton;
    @NonNull
    public final SwitchCompat switchShowAnser;
    @NonNull
    public final TextView descriptionTextView;
    /**
     * Parameters must arrive in this order. closeTime, openTime and sendTime are all TextViews,
     * and their three layouts are all LinearLayouts, so a misplaced argument still compiles but
     * fills the wrong field.
     */
    public WrongActivityTeaWrongRedoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView closeTime, LinearLayout closeTimeLayout, TextView hintTv, View navBar,
        TextView openTime, LinearLayout openTimeLayout, TextView sendTime, LinearLayout sendTimeLayout,
        Button redoButton, SwitchCompat switchShowAnser, TextView descriptionTextView) {
        // _localFieldCount is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeTime = closeTime;
        this.closeTimeLayout = closeTimeLayout;
        this.hintTv = hintTv;
        // navBar is a plain View, so any view type may back it.
        this.navBar = navBar;
        this.openTime = openTime;
        this.openTimeLayout = openTimeLayout;
        this.sendTime = sendTime;
        this.sendTimeLayout = sendTimeLayout;
        this.redoButton = redoButton;
        this.switchShowAnser = switchShowAnser;
        this.descriptionTextView = descriptionTextView;
    }
    @NonNull
    public static WrongActivityTeaWrongRedoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WrongActivityTeaWrongRedoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attach false, no parent LayoutParams are applied.
        return (WrongActivityTeaWrongRedoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wrong_activity_tea_wrong_redo, null, false, component);
    }
    @NonNull
    public static WrongActivityTeaWrongRedoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies LayoutParams, and attachToRoot decides whether the view is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WrongActivityTeaWrongRedoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WrongActivityTeaWrongRedoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wrong_activity_tea_wrong_redo, root, attachToRoot, component);
    }
    public static WrongActivityTeaWrongRedoBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WrongActivityTeaWrongRedoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout ID picks the binding class; the cast assumes the view was inflated from
        // wrong_activity_tea_wrong_redo.
        return (WrongActivityTeaWrongRedoBinding) ViewDataBinding.bind(component, view, R.layout.wrong_activity_tea_wrong_redo);
    }
}
