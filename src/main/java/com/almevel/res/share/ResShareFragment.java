/*
 * Shows a paged list of resources for the current directory, with pickers for sort order and
 * filter. loadResources chooses a view-model request based on the user's identity. Results come
 * back asynchronously on two LiveDatabus channels and both feed updateList, which merges them into
 * dataList. The page field is shared state: each action that starts over sets it to 1 before
 * loading, load-more increments it, and updateList reads it to decide whether to replace or
 * append. sortType and filterType are read from the pickers once the view exists and are then
 * changed only through onFilterChanged.
 */
package com.almevel.res.share;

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
import com.almevel.res.databinding.ResFragmentShareResBinding;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.view.ResChooseMostView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.almevel.res.adapter.ResShareAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.almevel.comm.util.ScreenUtil;

/**
 * 共享资源
 */
public class ResShareFragment extends ResBaseMvvmFragment<ResFragmentShareResBinding, ResShareViewModel>
        implements ResChooseTypeView.OnChangeListener, AdapterView.OnItemClickListener, ResChooseMostView.OnChangeMostListener {

    /**
     * Directory id sent with every request. It is saved under "dirId" so it survives recreation,
     * and it is replaced by NewResActivity's current directory whenever the two differ.
     */
    private String dirId = "";

    // 页码
    private int page = 1;
    /**
     * Sent as the string "12" with each request, so a page with fewer than 12 items is the last
     * one.
     */
    private final int pageSize = 12;

    /**
     * Handed to the adapter in initView. updateList changes it in place and then calls
     * notifyDataSetChanged. onDestroyView nulls it, and initView recreates it.
     */
    private List<DataBean> dataList = new ArrayList<>();
    private ResShareAdapter adapter;

    /**
     * Becomes true after the first onShow load, so later onShow calls reload only when the
     * directory has changed.
     */
    private boolean loaded = false;
    private String sortType;
    private String filterType;
    /**
     * Copies the pickers' current choices into the fields the requests use. It is called once,
     * from onViewCreated after super.onViewCreated.
     */
    private void readFilters() {
        sortType = dataBinding.selectView.getChooseType();
        filterType = dataBinding.typeView.getChooseType();
    }

    public ResShareFragment() {

    }

    /**
     * A fragment built with the no-argument constructor keeps dirId as "" until onViewCreated
     * restores it or the directory is read from NewResActivity.
     */
    public ResShareFragment(String dirId) {
        this.dirId = dirId;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dirId", dirId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Restores the directory that onSaveInstanceState stored before the first load can run.
        if (savedInstanceState != null) {
            dirId = savedInstanceState.getString("dirId");
        }
        super.onViewCreated(view, savedInstanceState);
        readFilters();
        initView();
        observeLiveData();
    }

    private void observeLiveData() {
        // 学生资源
        LiveDatabus.getInstance().with("findStuResourcesPage").observe(getViewLifecycleOwner(), this::onStuResourcePage);
        // 共享资源
        LiveDatabus.getInstance().with("findSharedFilePage").observe(getViewLifecycleOwner(), this::onSharedFilePage);
    }

    @Override
    public void onShow() {
        super.onShow();
        // The first show loads page 1 with the loading indicator. Later shows reload page 1
        // silently, and only if the activity's current directory is no longer dirId.
        if (!loaded) {
            this.page = 1;
            loadResources(true);
            loaded = true;
        } else {
            if (!this.dirId.equals(NewResActivity.Companion.getCurrentDir().getDirId())){//切换章节 刷新
                this.dirId = NewResActivity.Companion.getCurrentDir().getDirId();
                this.page = 1;
                loadResources(false);
            }
        }
    }

    /**
     * The LiveDatabus payload is cast unchecked to ArrayList<DataBean>. Both channels share
     * updateList.
     */
    private void onStuResourcePage(Object o) {
        updateList((ArrayList<DataBean>) o);
    }


    private void onSharedFilePage(Object o) {
        updateList((ArrayList<DataBean>) o);
    }


    /**
     * Page 1 replaces the list; an empty page 1 leaves the list empty so the ListView shows
     * layoutEmptyView. An empty later page only shows a toast and keeps the current items.
     * Otherwise the items are appended and the whole list is re-sorted. For example, a second page
     * of 12 items gives 24 entries, which are then sorted together.
     */
    private void updateList(ArrayList<DataBean> list) {
        View emptyView = dataBinding.layoutEmptyView;
        dataBinding.shareListView.setEmptyView(emptyView);

        if (page == 1) {
            // A first page may be full again: load-more works until a short page ends it.
            dataBinding.refreshLayout.setNoMoreData(false);
            dataList.clear();
            if (list.size() == 0) {
                adapter.notifyDataSetChanged();
                return;
            }
        } else {
            if (list.size() == 0) {
                Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        dataList.addAll(list);
        // Sort codes: "2" orders by like time and "3" by favorite time, both descending through
        // int subtraction (like times 5 and 9 put 9 first). "1" orders by upload time, descending
        // through compareTo. Any other value keeps the server's order.
        if ("2".equals(sortType)) {
            Collections.sort(dataList, (o1, o2) -> o2.getLikeTime() - o1.getLikeTime());
        } else if ("3".equals(sortType)) {
            Collections.sort(dataList, (o1, o2) -> o2.getFavoriteTime() - o1.getFavoriteTime());
        } else if ("1".equals(sortType)) {
            Collections.sort(dataList, (o1, o2) -> o2.getUploadTime().compareTo(o1.getUploadTime()));
        }
        adapter.notifyDataSetChanged();
    }





    /**
     * Finishes the pull-down indicator at once instead of waiting for data. The new page 1 then
     * replaces the list in updateList.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadResources(false);
        refreshLayout.finishRefresh();
    }

    /**
     * page is increased before the request so that updateList appends the result. The load-more
     * footer is closed in onLoadComplete.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadResources(false);
    }

    private void initView() {
        // 空白视图
        TextView emptyTv = dataBinding.layoutEmptyView.findViewById(R.id.empty_tv);
        emptyTv.setText("暂无资源");

        dataBinding.typeView.setOnChangeListener(this);
        dataBinding.selectView.setOnChangeListener(this);

        // Converts 124 density-independent units to pixels; at density 3.0 that gives 372.
        dataBinding.typeView.setMagin((int) (ScreenUtil.getDensity(this.getActivity()) * 124f));
        dataBinding.selectView.setMagin((int) (ScreenUtil.getDensity(this.getActivity()) * 124f));

        // 下拉刷新
        dataBinding.refreshLayout.setEnableLoadMore(true);
        if (this.getContext() != null) {
            dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this.getContext()));
        }
        dataBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        dataBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        dataBinding.shareListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.shareListView.setDivider(new ColorDrawable(getResources().getColor(R.color.black_12)));
        dataBinding.shareListView.setDividerHeight(1);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        adapter = new ResShareAdapter(dataList);
        dataBinding.shareListView.setAdapter(adapter);
        dataBinding.shareListView.setOnItemClickListener(this);
    }

    /**
     * Marks the list as having no more data and closes the footer. updateList clears the no-more
     * flag again when a page 1 arrives.
     */
    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.refreshLayout.setNoMoreData(true);
        dataBinding.refreshLayout.finishLoadMore();
    }


    /**
     * 根据用户身份加载资源，学生加载共享资源
     */
    private void loadResources(boolean showLoading) {
        // Identity 2 gets the shared query with type "COMMON". Every other identity gets the page
        // query, which also sends sortType.
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {  // 学生
            loadSharedResources(showLoading, "COMMON");
        } else {
            loadPageResources(showLoading);
        }
    }

    /**
     * 回到页面后刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, in addition to the first load in onShow.
        page = 1;
        loadResources(true);
    }

    /**
     * 加载共享资源
     */
    private void loadSharedResources(boolean showLoading, String type) {
        // Skips the request when the fragment is not attached to an activity.
        if (this.getActivity() == null) {
            return;
        }
        // page and pageSize are sent as strings; page 3 becomes "3" and "12".
        viewModel.loadSharedResPage("" + page, "" + pageSize, filterType, dirId, type, showLoading);
    }

    /**
     * 加载页面资源
     */
    private void loadPageResources(boolean showLoading) {
        viewModel.loadResPage("" + page, "" + pageSize, filterType, dirId, sortType, showLoading);
    }


    /**
     * 排序类型改变
     */
    @Override
    public void onChangeMost(String type) {
        // The type argument is ignored here. The request uses the sortType and filterType already
        // stored, and restarts at page 1.
        page = 1;
        loadResources(true);
    }

    /**
     * 状态改变
     */
    @Override
    public void onChange(String type) {
        // Like onChangeMost, this ignores type and restarts from page 1 with the stored filters.
        page = 1;
        loadResources(true);
    }

    /**
     * 筛选条件改变，filter 为 1 时更新排序类型，否则更新筛选类型
     */
    @Override
    public void onFilterChanged(int filter, String type) {
        // filter 1 replaces sortType and any other value replaces filterType. The list then
        // reloads from page 1 with the loading indicator.
        page = 1;
        if (filter == 1) {
            sortType = type;
        } else {
            filterType = type;
        }
        loadResources(true);
    }

    @Override
    public ResShareViewModel getViewModel() {
        // A ViewModelProvider scoped to this fragment returns the same ResShareViewModel for as
        // long as the fragment's store lives.
        return new ViewModelProvider(this).get(ResShareViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_fragment_share_res;
    }

    /**
     * 点击资源项浏览资源
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly, since that list backs the adapter. The item is
        // flagged with setAddScroe before it is previewed.
        DataBean dataBean = dataList.get(position);
        dataBean.setAddScroe(true);
        previewResource(dataBean);
    }

    @Override
    public void refreshFragment() {
        // Both pickers go back to choice 0, the directory is taken from the activity, and page 1
        // reloads without the loading indicator.
        dataBinding.typeView.setType(0);
        dataBinding.selectView.setType(0);
        dirId = NewResActivity.Companion.getCurrentDir().getDirId();
        page = 1;
        loadResources(false);
    }

    /**
     * 浏览资源
     */
    private void previewResource(DataBean dataBean) {
        // The preview receives a one-item list at position 0, with shareType "SYSTEM" and type 16.
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(dataBean);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withSerializable("dataBeans", dataBeans)
                .withString("shareType", "SYSTEM")
                .withInt("type", 16).navigation();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the items when the view goes away. initView builds a new list and adapter if the
        // view is created again.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }


}
