/*
 * Shows a paged, filterable list of resources for the folder chosen in NewResActivity, and opens a
 * preview when an item is tapped. Each reload sets pageIndex and calls loadData, which requests
 * system files when the user's identity is 2 and student resources otherwise. Results come back on
 * the "findSystemFilePage" or "findStuResourcesPage" bus channel and pass through applyLoadedData,
 * which replaces or extends the list the adapter shows and re-sorts it. Filter views,
 * pull-to-refresh, load-more, resume, show and refreshFragment all feed this same path, and all
 * but load-more restart at page 1. dirId is saved with the instance state and restored in
 * onViewCreated.
 */
package com.almevel.res.official;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DataBean;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.res.R;
import com.almevel.res.ResBaseMvvmFragment;
import com.almevel.res.databinding.ResFragmentOfficialResBinding;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.view.ResChooseMostView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.almevel.res.adapter.ResourceAdapter;
import com.almevel.comm.util.ScreenUtil;

public class ResOfficialFragment extends ResBaseMvvmFragment<ResFragmentOfficialResBinding, ResOfficialViewModel>
        implements ResChooseTypeView.OnChangeListener, AdapterView.OnItemClickListener, ResChooseMostView.OnChangeMostListener {
    /**
     * Folder whose resources are listed; it is replaced from NewResActivity's resource info on
     * resume, on a show with a changed folder and on refreshFragment.
     */
    private String dirId = "";
    /**
     * firstChooseType sets the sort order and is sent only with the student query;
     * secondChooseType is sent with both queries.
     */
    private String firstChooseType, secondChooseType;
    /**
     * 1-based page number, sent as a string together with pageSize 12.
     */
    private int pageIndex = 1;
    private final int pageSize = 12;
    /**
     * The adapter is built on this same list object, so the list must be changed in place;
     * onDestroyView nulls it and initView recreates it.
     */
    private List<DataBean> dataBeans = new ArrayList<>();
    private ResourceAdapter adapter;
    /**
     * Set by the first onShow, so that later shows reload only when the folder has changed.
     */
    private boolean loaded = false;
    private View placeholderView;
    public ResOfficialFragment(String dirId) {
        this.dirId = dirId;
    }

    /**
     * Leaves dirId empty; onViewCreated restores it from saved state and onResume overwrites it.
     */
    public ResOfficialFragment() {
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isShowPageView) {
        // Identity 2 always queries with share type "SYSTEM" and does not send firstChooseType.
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {
            loadPageBySource(isShowPageView, "SYSTEM");
        } else {
            loadStuResources(isShowPageView);
        }
    }

    private void applyLoadedData(ArrayList<DataBean> dataBeans) {
        dataBinding.officialResList.setEmptyView(dataBinding.emptyView);
        if (pageIndex == 1) {  //页码重置
            // A first page may be full again: load-more works until a short page ends it.
            dataBinding.refreshLayout.setNoMoreData(false);
            this.dataBeans.clear();
            // An empty first page still clears the shown rows, which lets the empty view appear.
            if (dataBeans.size() == 0) {
                adapter.notifyDataSetChanged();
                return;
            }
        } else {   //上拉加载更多
            // An empty later page keeps the existing rows and only shows a toast; pageIndex keeps
            // its incremented value.
            if (dataBeans.size() == 0) {
                Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        this.dataBeans.addAll(dataBeans);
        // After each page the whole accumulated list is re-sorted newest first: type 2 by like
        // time, 3 by favorite time, 1 by upload time; any other type keeps arrival order.
        if ("2".equals(firstChooseType)) {
            Collections.sort(this.dataBeans, (dataBean1, dataBean2) -> dataBean2.getLikeTime() - dataBean1.getLikeTime());
        } else if ("3".equals(firstChooseType)) {
            Collections.sort(this.dataBeans, (dataBean1, dataBean2) -> dataBean2.getFavoriteTime() - dataBean1.getFavoriteTime());
        } else if ("1".equals(firstChooseType)) {
            Collections.sort(this.dataBeans, (dataBean1, dataBean2) -> dataBean2.getUploadTime().compareTo(dataBean1.getUploadTime()));
        }
        adapter.notifyDataSetChanged();
    }

    private void loadPageBySource(boolean isShowPageView, String shareType) {
        // Skips the request while the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        viewModel.findSystemFilePage(
                pageIndex + "",
                pageSize + "",
                secondChooseType,
                dirId, shareType,
                isShowPageView
        );
    }

    private void readChooseTypes() {
        firstChooseType = dataBinding.selectView.getChooseType();
        secondChooseType = dataBinding.typeView.getChooseType();
    }

    private void loadStuResources(boolean isShowPageView) {
        viewModel.findStuResourcesPage(
                pageIndex + "",
                pageSize + "",
                secondChooseType,
                dirId,
                firstChooseType,
                isShowPageView
        );
    }

    private void observeLoadEvents() {
        // Both observers are tied to the view lifecycle owner, so they follow the view's lifetime
        // rather than the fragment's.
        LiveDatabus.getInstance().with("findStuResourcesPage").observe(this.getViewLifecycleOwner(), o -> onStuResourcesLoaded(o));
        LiveDatabus.getInstance().with("findSystemFilePage").observe(this.getViewLifecycleOwner(), o -> onSystemFilesLoaded(o));
    }

    private void onStuResourcesLoaded(Object o) {
        ArrayList<DataBean> dataBeans = (ArrayList<DataBean>) o;
        applyLoadedData(dataBeans);
    }

    private void onSystemFilesLoaded(Object o) {
        ArrayList<DataBean> dataBeans = (ArrayList<DataBean>) o;
        applyLoadedData(dataBeans);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData(false);
        // The refresh header is closed as soon as the request is issued, not when the data
        // arrives.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, and applyLoadedData treats any index above 1 as an
        // append.
        pageIndex++;
        loadData(false);
    }

    private void openPreview(DataBean dataBean) {
        // The preview receives a one-item list, so position 0 is the tapped item.
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withSerializable("dataBeans", dataBeans)
                .withString("shareType", "SYSTEM")
                .withInt("type", 16)
                .navigation();
    }

    private void initView() {
        ((TextView) dataBinding.emptyView.findViewById(R.id.empty_tv)).setText("暂无资源");
        dataBinding.typeView.setOnChangeListener(this);
        dataBinding.selectView.setOnChangeListener(this);
        // Both selectors get a margin of 124 multiplied by the screen scale factor.
        dataBinding.typeView.setMagin((int) (ScreenUtil.getScale(getActivity()) * 124));
        dataBinding.selectView.setMagin((int) (ScreenUtil.getScale(getActivity()) * 124));
        dataBinding.refreshLayout.setEnableLoadMore(true);

        if (getContext() != null) {
            dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        }

        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        dataBinding.officialResList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.officialResList.setDivider(new ColorDrawable(getResources().getColor(R.color.black_12)));
        dataBinding.officialResList.setDividerHeight(1);
        // dataBeans is null after onDestroyView, so a re-created view needs a fresh list before
        // the adapter is built.
        if (dataBeans == null) {
            dataBeans = new ArrayList<>();
        }
        adapter = new ResourceAdapter(getContext(), dataBeans);
        dataBinding.officialResList.setAdapter(adapter);
        dataBinding.officialResList.setOnItemClickListener(this);
    }

    @Override
    public void onFilterChanged(int filter, String value) {
        // Filter 1 sets the first choose type from value. Any other filter sets the second one.
        // Loading then restarts at page 1.
        pageIndex = 1;
        if (filter == 1) {
            firstChooseType = value;
        } else {
            secondChooseType = value;
        }
        loadData(true);
    }

    @Override
    public ResOfficialViewModel getViewModel() {
        return new ViewModelProvider(this).get(ResOfficialViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_fragment_official_res;
    }

    @Override
    public void onChange(String type) {
        // Both types are re-read from the two selector views, then loading restarts at page 1 with
        // the page view shown.
        readChooseTypes();
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void onChangeMost(String fileSize) {
        // Follows the same reload path as onChange and re-reads both selectors.
        readChooseTypes();
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataBeans != null) {
            dataBeans.clear();
            dataBeans = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same list the adapter shows.
        openPreview(dataBeans.get(position));
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Marks that no more pages exist and closes the load-more footer; the next page-1 result
        // in applyLoadedData clears this flag.
        dataBinding.refreshLayout.setNoMoreData(true);
        dataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 of the activity's current folder with the page view shown.
        dirId = NewResActivity.Companion.getResourceInfo().getDirId();
        pageIndex = 1;
        loadData(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("dirId", dirId);
    }

    @Override
    public void onShow() {
        super.onShow();
        // The first show loads page 1 with the page view; later shows reload without it, and only
        // when the activity's folder differs from dirId.
        if (!loaded) {
            pageIndex = 1;
            loadData(true);
            loaded = true;
        } else if (!dirId.equals(NewResActivity.Companion.getResourceInfo().getDirId())) {
            dirId = NewResActivity.Companion.getResourceInfo().getDirId();
            pageIndex = 1;
            loadData(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Restores the folder saved by onSaveInstanceState before the view is set up.
        if (savedInstanceState != null) {
            dirId = savedInstanceState.getString("dirId");
        }
        super.onViewCreated(view, savedInstanceState);
        // The choose types are read before initView registers this fragment as the selectors'
        // listener.
        readChooseTypes();
        initView();
        observeLoadEvents();
    }

    @Override
    public void refreshFragment() {
        // Both selectors go back to type 0 before page 1 of the activity's current folder is
        // reloaded without the page view.
        dataBinding.typeView.setType(0);
        dataBinding.selectView.setType(0);
        dirId = NewResActivity.Companion.getResourceInfo().getDirId();
        pageIndex = 1;
        loadData(false);
    }
}
