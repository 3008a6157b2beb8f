/*
 * Base fragment for this module's screens, adding empty hooks for reload, filter changes,
 * messages, resource selection and being shown; a subclass that does not override a hook gets a
 * no-op, including refreshFragment and onShow.
 */
package com.almevel.res;

import androidx.databinding.ViewDataBinding;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.bean.ResourceId;

public abstract class ResBaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment<V, VM> {

    @Override
    public void refreshFragment() {

    }

    public void onReload() {

    }

    public void onFilterChanged(int filter, String value) {

    }

    public void onMessage(String msg) {

    }

    public void onResourceSelected(ResourceId resourceId) {}

    /**
     * 当展示时，调用
     */
    @Override
    public void onShow() {

    }

}
