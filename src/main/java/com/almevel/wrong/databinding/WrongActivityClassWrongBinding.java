/*
 * Declares the data-binding class for the wrong_activity_class_wrong layout. It has nine public
 * final view references that a subclass fills through the constructor, plus static factories that
 * inflate or bind that layout. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand the
 * layout ID to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this
 * type. WrongActivityClassWrongBindingImpl is the subclass that locates the views and passes them
 * in.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.wrong.R;

import org.angmarch.views.NiceSpinner;

public abstract class WrongActivityClassWrongBinding extends ViewDataBinding {
    @NonNull
    public final NiceSpinner subjectSpinner;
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
    public final View emptyView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Subclasses pass views they have already located, in this exact order. _localFieldCount goes
     * unchanged to ViewDataBinding as the number of observed fields;
     * WrongActivityClassWrongBindingImpl passes 0.
     */
    public WrongActivityClassWrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NiceSpinner subjectSpinner, Button ctButton, Button downButton, Button ggButton, ListView listView,
        TextView numTextView, TextView selectTextView, View emptyView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectSpinner = subjectSpinner;
        this.ctButton = ctButton;
        this.downButton = downButton;
        this.ggButton = ggButton;
        this.listView = listView;
        this.numTextView = numTextView;
        this.selectTextView = selectTextView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static WrongActivityClassWrongBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default component, then delegates to the two-argument overload, so
        // the view is created without a parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WrongActivityClassWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false mean the inflated root gets no parent LayoutParams;
        // callers that need them use the four-argument form.
        return (WrongActivityClassWrongBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wrong_activity_class_wrong, null, false, component);
    }
    @NonNull
    public static WrongActivityClassWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload below but with the default component. A non-null root
        // supplies LayoutParams, and attachToRoot decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WrongActivityClassWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WrongActivityClassWrongBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wrong_activity_class_wrong, root, attachToRoot, component);
    }
    public static WrongActivityClassWrongBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WrongActivityClassWrongBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout ID tells ViewDataBinding which binding class to build; the cast assumes the
        // view was inflated from wrong_activity_class_wrong.
        return (WrongActivityClassWrongBinding) ViewDataBinding.bind(component, view, R.layout.wrong_activity_class_wrong);
    }
}
