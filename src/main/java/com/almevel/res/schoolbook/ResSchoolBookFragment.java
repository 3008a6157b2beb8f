/*
 * Shows a paged list of resources for one directory and reloads it when filters, directory or
 * visibility change. Every load goes through requestData, which asks the view model for page
 * pageNo of 12 items. Results come back asynchronously on two LiveDatabus channels, and showData
 * merges them into dataList, the list the adapter displays. Callers set pageNo before requesting:
 * 1 replaces the list, an increment appends. sortType and filterType are read from the two choice
 * views and sent with each request, and tapping an item opens a single-item preview.
 */
package com.almevel.res.schoolbook;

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

import com.almevel.comm.util.DensityUtil;
import com.almevel.res.adapter.ResourceAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ResSchoolBookFragment extends ResBaseMvvmFragment<ResFragmentOfficialResBinding, ResSchoolBookViewModel> implements ResChooseTypeView.OnChangeListener, AdapterView.OnItemClickListener, ResChooseMostView.OnChangeMostListener {

    /**
     * Directory whose resources are listed; restored from the saved Bundle and replaced by
     * NewResActivity's current directory in onShow and refreshFragment.
     */
    private String dirId = "";

    private View contentView;

    private String sortType;
    private String filterType;

    /**
     * 1-based page index sent with each request; every reload path resets it to 1 first, and
     * loadNextPage advances it.
     */
    private int pageNo = 1;
    final private int pageSize = 12;


    private List<DataBean> dataList = new ArrayList<>();
    private ResourceAdapter adapter;//资源列表的adapter
    /**
     * 是否已加载数据
     */
    private boolean loaded = false;

    public ResSchoolBookFragment() {
    }

    public ResSchoolBookFragment(String dirId) {
        this.dirId = dirId;
    }

    /**
     * 请求资源
     *
     * @param loading 是否显示加载框
     */
    private void requestData(boolean loading) {
        // Users whose identity value is 2 get the share-type query for "JIAOBEN", which does not
        // send sortType; everyone else gets the general query, which does.
        if(GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {
            requestByType(loading, "JIAOBEN");
        } else {
            requestResources(loading);
        }
    }

    /**
     * Merges one page of results: page 1 replaces the list, later pages append. An empty first
     * page leaves the list empty so the empty view shows, while an empty later page only shows a
     * toast and keeps the list.
     */
    private void showData(ArrayList<DataBean> resultList) {
        //设置图片为空控件
        View emptyView = dataBinding.emptyView;
        dataBinding.officialResList.setEmptyView(emptyView);
        if (pageNo == 1) {
            // A first page may be full again: load-more works until a short page ends it.
            dataBinding.refreshLayout.setNoMoreData(false);
            dataList.clear();
            if (resultList.size() == 0) {//如果第一次刷新数据为0
                adapter.notifyDataSetChanged();
                return;
            }
        } else {
            if (resultList.size() == 0) {
                Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                return;
            }

        }
        dataList.addAll(resultList);

        //排序
        if ("2".equals(sortType)) {
            Collections.sort(dataList, (o1, o2) -> o2.getLikeTime() - o1.getLikeTime());
        } else if ("3".equals(sortType)) {
            Collections.sort(dataList, (o1, o2) -> o2.getFavoriteTime() - o1.getFavoriteTime());
        } else if ("1".equals(sortType)) {
            Collections.sort(dataList, (o1, o2) -> o2.getUploadTime().compareTo(o1.getUploadTime()));
        }

        adapter.notifyDataSetChanged();
    }

    private void requestByType(boolean isShowProgress, final String shareType){
        if (getActivity() == null) return;
        // Page values go as strings, e.g. pageNo 3 sends "3" with page size "12".
        viewModel.loadResourcesByShareType(pageNo + "", pageSize + "", filterType, dirId, shareType, isShowProgress);
    }

    private void readFilters() {
        sortType = dataBinding.selectView.getChooseType();
        filterType = dataBinding.typeView.getChooseType();
    }

    /**
     * 搜索资源
     *
     * @param isShowProgress 是否显示加载（如果频繁加载就设置false）
     */
    private void requestResources(boolean isShowProgress) {
        viewModel.loadResources(pageNo + "", pageSize + "", filterType, dirId, sortType, isShowProgress);
    }

    private void observeBus() {
        // Both channels feed the same showData, and each observer is bound to the view's lifecycle
        // owner.
        LiveDatabus.getInstance().with("findStuResourcesPage").observe(getViewLifecycleOwner(), o -> onStuResourcesLoaded(o));
        LiveDatabus.getInstance().with("findSchoolBookResPage").observe(getViewLifecycleOwner(), o -> onSchoolBookLoaded(o));
    }

    private void onStuResourcesLoaded(Object data) {
        showData((ArrayList) data);
    }

    private void onSchoolBookLoaded(Object data) {
        showData((ArrayList) data);
    }

    private void reloadFirstPage(RefreshLayout refreshlayout) {
        pageNo = 1;
        requestData(false);
        // The refresh indicator is closed as soon as the request is sent, not when results arrive.
        refreshlayout.finishRefresh();
    }

    private void loadNextPage(RefreshLayout refreshlayout) {
        // Advances before requesting, e.g. from page 2 to 3; this method does not close the
        // load-more indicator, which onLoadComplete does.
        pageNo++;
        requestData(false);
    }

    private void openPreview(DataBean dataBean) {
        // The preview receives a one-item list at position 0, so it shows only the tapped
        // resource.
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);
        ARouter.getInstance().build("/mumu/resPreview").withInt("position", 0).withSerializable("dataBeans", dataBeans).withString("shareType", "JIAOBEN").withInt("type", 16).navigation();
    }

    private void initView() {
        TextView tvEmpty = dataBinding.emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText("暂无资源");

        dataBinding.typeView.setOnChangeListener(this);
        dataBinding.selectView.setOnChangeListener(this);
        // Both choice views get a margin of 124 density-scaled units, e.g. 372 pixels at density
        // 3.
        dataBinding.typeView.setMagin((int) (DensityUtil.getDensity(getActivity()) * 124));
        dataBinding.selectView.setMagin((int) (DensityUtil.getDensity(getActivity()) * 124));
        dataBinding.refreshLayout.setEnableLoadMore(true);

        //设置头部刷新样式
        if (getContext() != null) {
            dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        }

        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        //加载下一页
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

        dataBinding.officialResList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.officialResList.setDivider(new ColorDrawable(getResources().getColor(R.color.black_12)));// 设置divider图片
        dataBinding.officialResList.setDividerHeight(1);// 设置divider的高度
        // onDestroyView sets dataList to null, so a recreated view builds a new list here before
        // the adapter is bound to it.
        if (dataList == null) dataList = new ArrayList<>();
        adapter = new ResourceAdapter(dataList);
        dataBinding.officialResList.setAdapter(adapter);
        dataBinding.officialResList.setOnItemClickListener(this);
    }

    @Override
    public void onFilterChanged(int filter, String type) {
        pageNo = 1;
        // Filter 1 updates the sort type and any other filter updates the filter type. Either change
        // restarts at page 1.
        if (filter == 1) {
            sortType = type;
        } else {
            filterType = type;
        }

        requestData(true);
    }

    @Override
    public ResSchoolBookViewModel getViewModel() {
        return new ViewModelProvider(this).get(ResSchoolBookViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_fragment_official_res;
    }

    @Override
    public void onChange(String sortType) {
        // Both choice listeners ignore their argument, re-read the two views, then reload from
        // page 1 with the progress dialog.
        readFilters();
        pageNo = 1;
        requestData(true);
    }

    @Override
    public void onChangeMost(String most) {
        readFilters();
        pageNo = 1;
        requestData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList, the same list the adapter shows; the item is flagged with
        // setAddScroe(true) before the preview opens.
        DataBean dataBean = dataList.get(position);
        dataBean.setAddScroe(true);
        openPreview(dataBean);
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Marks the list as having no more pages and closes the load-more indicator; the next
        // page-1 result in showData clears the no-more flag again.
        dataBinding.refreshLayout.setNoMoreData(true);
        dataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-requests page 1 with the progress dialog.
        pageNo = 1;
        requestData(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dirId", dirId);
    }

    @Override
    public void onShow() {
        super.onShow();
        // The first show loads with the progress dialog; later shows reload page 1 without it, and
        // only when NewResActivity's current directory differs from dirId.
        if (!loaded) {
            requestData(true);
            loaded = true;
        } else if(!dirId.equals(NewResActivity.Companion.getCurrentDir().getDirId())){
            dirId = NewResActivity.Companion.getCurrentDir().getDirId();
            pageNo = 1;
            requestData(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // dirId is restored before the base call, readFilters and initView, so any later request
        // uses the saved directory.
        if (savedInstanceState != null) {
            dirId = savedInstanceState.getString("dirId");
        }

        super.onViewCreated(view, savedInstanceState);

        readFilters();

        initView();
        observeBus();
    }

    @Override
    public void refreshFragment() {
        // Both choice views go back to type 0; this method does not re-read sortType or
        // filterType, so the request sends the values already held.
        dataBinding.typeView.setType(0);
        dataBinding.selectView.setType(0);
        dirId = NewResActivity.Companion.getCurrentDir().getDirId();
        pageNo = 1;
        requestData(false);
    }
}
