package com.almevel.base.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.base.base.viewmodel.BaseViewModel;
import com.almevel.base.view.Loading;

/**
 * A fragment built on data binding and a view model. onCreateView binds the layout of
 * getLayoutId() into dataBinding; onViewCreated creates viewModel through getViewModel(), follows
 * its load state (a loading dialog while it loads, onLoadComplete() when it is done) and then
 * calls setView(), where the subclass fills its views.
 */
public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    protected V dataBinding;
    protected VM viewModel;
    protected Loading loading;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract VM getViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.loadingMsg.observe(getViewLifecycleOwner(), msg -> showLoading((String) msg));
            viewModel.viewSate.observe(getViewLifecycleOwner(), state -> {
                if (state == ViewStatus.LOADING) {
                    return;
                }
                dismissLoading();
                if (state == ViewStatus.LOAD_COMPLETE) {
                    onLoadComplete();
                }
            });
        }
        setView();
    }

    /**
     * Fills the views once the binding and the view model exist.
     */
    public void setView() {
    }

    /**
     * Called when the view model's request has finished.
     */
    public void onLoadComplete() {
    }

    /**
     * Reloads what the fragment shows; the host calls it when its selection changes.
     */
    public void refreshFragment() {
    }

    public void showLoading(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loading = Loading.show(loading, getActivity(), msg);
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }
}
