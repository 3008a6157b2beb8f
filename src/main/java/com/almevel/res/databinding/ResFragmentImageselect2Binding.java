/*
 * Holds typed references to four views of the res_fragment_imageselect2 layout: an empty-state
 * view, a grid, a book-and-directory selector and a refresh container. It also offers static bind
 * and inflate entry points for that layout. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the matching overload that takes one. That
 * overload hands the layout resource id to ViewDataBinding, which builds the concrete binding.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.res.R;

public abstract class ResFragmentImageselect2Binding extends ViewDataBinding {
    @NonNull
    public final View emptyView;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final SelectBookAndDirView dirView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Subclasses pass in views already located in the inflated tree. The view found under
     * refresh_srl_class is stored as refreshLayout, so the parameter name and the field name
     * differ.
     */
    public ResFragmentImageselect2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                          View emptyView, GridView gridView, SelectBookAndDirView dirView,
                                          SmartRefreshLayout refreshSrlClass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.gridView = gridView;
        this.dirView = dirView;
        this.refreshLayout = refreshSrlClass;
    }

    public static ResFragmentImageselect2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResFragmentImageselect2Binding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for this view, and the
        // result is cast to this type.
        return (ResFragmentImageselect2Binding) bind(_bindingComponent, view, R.layout.res_fragment_imageselect2);
    }

    @NonNull
    public static ResFragmentImageselect2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResFragmentImageselect2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (ResFragmentImageselect2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.res_fragment_imageselect2, null, false, _bindingComponent);
    }

    @NonNull
    public static ResFragmentImageselect2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResFragmentImageselect2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here and differs only in the parent, the attach flag and the
        // component.
        return (ResFragmentImageselect2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.res_fragment_imageselect2, root, attachToRoot, _bindingComponent);
    }
}
