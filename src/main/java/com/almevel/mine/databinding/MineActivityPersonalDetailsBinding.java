/*
 * Declares the typed binding for the mine_activity_personal_details layout: one FrameLayout
 * reference plus static factories that either inflate that layout or bind an already inflated tree
 * of it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * same layout resource and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the ones that take an Object component
 * are deprecated.
 */
package com.almevel.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivityPersonalDetailsBinding extends ViewDataBinding {

    /**
     * Only stores the view the subclass looked up; the superclass keeps the component, the root
     * and the local field count.
     */
    public MineActivityPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
    // 内容区域
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout contentLayout;

    /**
     * Inflates the layout, adding it under root only when attachToRoot is true, and returns the
     * binding made for the new tree.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MineActivityPersonalDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MineActivityPersonalDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.almevel.mine.R.layout.mine_activity_personal_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and false, so the inflated tree is returned without being attached
     * anywhere.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MineActivityPersonalDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MineActivityPersonalDetailsBinding)ViewDataBinding.inflateInternal(inflater, com.almevel.mine.R.layout.mine_activity_personal_details, null, false, bindingComponent);
    }
    /**
     * Entry point without a component; it funnels into the deprecated overload above with the
     * default one.
     */
    @androidx.annotation.NonNull
    public static MineActivityPersonalDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static MineActivityPersonalDetailsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view tree that was already inflated from this layout, using the default component.
     */
    public static MineActivityPersonalDetailsBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MineActivityPersonalDetailsBinding bind(@androidx.annotation.NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Resolves to ViewDataBinding's static bind with this layout's resource id, then casts the
        // result.
        return (MineActivityPersonalDetailsBinding)bind(bindingComponent, view, com.almevel.mine.R.layout.mine_activity_personal_details);
    }
}
