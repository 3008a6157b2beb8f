package com.almevel.base.base.view;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.base.viewmodel.BaseViewModel;

/**
 * A screen built on data binding and a view model. onCreate binds the layout of getLayoutId()
 * into dataBinding, creates viewModel through getViewModel(), and follows the view model's load
 * state: a loading dialog while it loads, onLoadComplete() when it is done.
 */
public abstract class BaseMvvmActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    protected B dataBinding;
    protected VM viewModel;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract VM getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        dataBinding.setLifecycleOwner(this);
        viewModel = getViewModel();
        if (viewModel != null) {
            observeViewModel();
        }
    }

    private void observeViewModel() {
        viewModel.loadingMsg.observe(this, msg -> showLoading((String) msg));
        viewModel.viewSate.observe(this, state -> {
            if (state == ViewStatus.LOADING) {
                return;
            }
            dismissLoading();
            if (state == ViewStatus.LOAD_COMPLETE) {
                onLoadComplete();
            }
        });
    }

    /**
     * Called when the view model's request has finished.
     */
    public void onLoadComplete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataBinding != null) {
            dataBinding.unbind();
        }
    }
}
