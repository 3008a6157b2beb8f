/*
 * Holds typed references to six views of res_fragment_official_res: a choice area, an empty-state
 * view, a refresh container, a list and two chooser views. It also offers static bind and inflate
 * entry points for that layout. Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the overload taking one. That overload passes the layout id to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.res.R;
import com.almevel.res.view.ResChooseMostView;

public abstract class ResFragmentOfficialResBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout choiceLayout;

    @NonNull
    public final View emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ListView officialResList;

    @NonNull
    public final ResChooseMostView selectView;

    @NonNull
    public final ResChooseTypeView typeView;

    /**
     * Parameters are named after the layout ids: res_official_select_tv becomes selectView and
     * res_official_type_tv becomes typeView. The two chooser views have different types, so their
     * order here must match the casts the subclass passes.
     */
    public ResFragmentOfficialResBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout layoutChoice, View layoutEmptyView,
                                         SmartRefreshLayout refreshSrlClass, ListView officialResList,
                                         ResChooseMostView officialResSelectTv, ResChooseTypeView officialResTypeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choiceLayout = layoutChoice;
        this.emptyView = layoutEmptyView;
        this.refreshLayout = refreshSrlClass;
        this.officialResList = officialResList;
        this.selectView = officialResSelectTv;
        this.typeView = officialResTypeTv;
    }

    public static ResFragmentOfficialResBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResFragmentOfficialResBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the view, and the result
        // is cast to this type.
        return (ResFragmentOfficialResBinding) bind(_bindingComponent, view, R.layout.res_fragment_official_res);
    }

    @NonNull
    public static ResFragmentOfficialResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResFragmentOfficialResBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates detached, with no parent and no attach, so the caller adds getRoot() to a
        // container itself.
        return (ResFragmentOfficialResBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_fragment_official_res, null, false, _bindingComponent);
    }

    @NonNull
    public static ResFragmentOfficialResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResFragmentOfficialResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here and differs only in the parent, the attach flag and the
        // component.
        return (ResFragmentOfficialResBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_fragment_official_res, root, attachToRoot, _bindingComponent);
    }
}
