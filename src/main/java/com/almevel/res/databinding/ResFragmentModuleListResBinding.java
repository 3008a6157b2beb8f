/*
 * Wraps the res_fragment_module_list_res layout. inflate creates the view tree, and bind finds the
 * refresh container and the list view under it. The returned binding's getRoot is the top
 * LinearLayout. This class has no binding component or rebind state; it only holds the three
 * references.
 */
package com.almevel.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.res.R;

public final class ResFragmentModuleListResBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ListView listView;

    private ResFragmentModuleListResBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshSrlClass,
                                            @NonNull ListView resMineLv) {
        this.rootLayout = rootView;
        this.refreshLayout = refreshSrlClass;
        this.listView = resMineLv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ResFragmentModuleListResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResFragmentModuleListResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false: the parent, when given, is used for the inflate call,
        // and attaching is done by the explicit addView below. attachToParent true therefore needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.res_fragment_module_list_res, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResFragmentModuleListResBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.refresh_srl_class;
            SmartRefreshLayout refreshSrlClass = rootView.findViewById(id);
            if (refreshSrlClass == null) {
                break missingId;
            }

            id = R.id.res_mine_lv;
            ListView resMineLv = rootView.findViewById(id);
            if (resMineLv == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so rootView must be a LinearLayout.
            return new ResFragmentModuleListResBinding((LinearLayout) rootView, refreshSrlClass,
                    resMineLv);
        }
        // id still holds the last value assigned before the break. For example, if the refresh
        // container exists but res_mine_lv is absent, the message names res_mine_lv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
