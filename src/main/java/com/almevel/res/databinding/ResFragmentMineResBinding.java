/*
 * Holds typed references to six views of res_fragment_mine_res: a camera button, a choice area, an
 * empty-state view, a refresh container, a list and a resource-type chooser. It also exposes
 * static bind and inflate entry points for that layout. Overloads without a binding component look
 * up DataBindingUtil's default component and delegate to the overload that takes one. That
 * overload passes the layout id to ViewDataBinding to obtain the concrete binding.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.res.R;

public abstract class ResFragmentMineResBinding extends ViewDataBinding {
    @NonNull
    public final Button camareButton;

    @NonNull
    public final RelativeLayout choiceLayout;

    @NonNull
    public final View emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ListView mineResList;

    @NonNull
    public final ResChooseTypeView resTypeView;

    /**
     * Parameter names follow the layout ids (layout_choice, layout_empty_view, res_mine_lv,
     * res_mine_type_tv), while the fields carry shorter names. The parameter order must match the
     * order in which the subclass passes the views.
     */
    public ResFragmentMineResBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button camareButton, RelativeLayout layoutChoice, View layoutEmptyView,
                                     SmartRefreshLayout refreshSrlClass, ListView resMineLv,
                                     ResChooseTypeView resMineTypeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camareButton = camareButton;
        this.choiceLayout = layoutChoice;
        this.emptyView = layoutEmptyView;
        this.refreshLayout = refreshSrlClass;
        this.mineResList = resMineLv;
        this.resTypeView = resMineTypeTv;
    }

    public static ResFragmentMineResBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResFragmentMineResBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // ViewDataBinding.bind receives the layout id so it can produce the binding for this
        // layout, and the result is cast to this type.
        return (ResFragmentMineResBinding) bind(_bindingComponent, view, R.layout.res_fragment_mine_res);
    }

    @NonNull
    public static ResFragmentMineResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResFragmentMineResBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Uses a null parent with attach false, which leaves the returned root detached; callers
        // attach getRoot() themselves.
        return (ResFragmentMineResBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_fragment_mine_res, null, false, _bindingComponent);
    }

    @NonNull
    public static ResFragmentMineResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ResFragmentMineResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // All inflate overloads end here and differ only in the parent, the attach flag and the
        // component.
        return (ResFragmentMineResBinding) ViewDataBinding.inflateInternal(inflater, R.layout.res_fragment_mine_res, root, attachToRoot, _bindingComponent);
    }
}
