/*
 * Shows a paged, filterable list of resources for one directory. Filter, sort, refresh, resume and
 * visibility changes set pageNo and call loadData, which picks the region or the student request
 * by the user's identity. The view model's reply comes back asynchronously on a LiveDatabus key
 * and lands in handleData, which replaces the list on page 1 or appends otherwise, re-sorts it
 * locally and notifies the adapter. dataList is the same list the adapter draws from, so it also
 * serves item clicks. onViewCreated reads the selectors and builds the adapter before it attaches
 * the observers that write into them.
 */
package com.almevel.res.region;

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

/**
 * Listens to three sources of user input. The type view changes the region type, the select view
 * changes the sort type through onFilterChanged, and the list reports item clicks.
 */
public class ResRegionFragment extends ResBaseMvvmFragment<ResFragmentOfficialResBinding, ResRegionViewModel>
        implements ResChooseTypeView.OnChangeListener, AdapterView.OnItemClickListener, ResChooseMostView.OnChangeMostListener {


    /**
     * 目录Id
     */
    private String dirId = "";

    /**
     * Read from gradeTypeView in readChooseTypes and replaced in onFilterChanged when filter is 1. "1",
     * "2" and "3" pick the order applied in handleData.
     */
    private String sortType;
    /**
     * Region filter sent with both request kinds. It is first read from typeView and later
     * replaced by onChange or by onFilterChanged for any filter other than 1.
     */
    private String regionType;
    /**
     * 1-based page index. Every filter change, refresh or resume resets it to 1, which tells
     * handleData to replace the list rather than append to it.
     */
    private int pageNo = 1;
    private final int pageSize = 12;
    /**
     * The adapter is built on this same instance, so adding to it and then calling
     * notifyDataSetChanged is how new rows reach the screen. It is nulled in onDestroyView and
     * recreated in initView.
     */
    private List<DataBean> dataList = new ArrayList<>();
    private View emptyView;
    private ResourceAdapter adapter;

    /**
     * The no-arg constructor leaves dirId empty unless onViewCreated restores it from saved state.
     */
    public ResRegionFragment(String dirId) {
        this.dirId = dirId;
    }

    public ResRegionFragment() {
    }

    @Override
    public ResRegionViewModel getViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment and not its
        // activity.
        return new ViewModelProvider(this).get(ResRegionViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_fragment_official_res;
    }

    @Override
    public void refreshFragment() {
        dataBinding.typeView.setType(0);
        dataBinding.selectView.setType(0);
        // Takes the directory currently chosen in NewResActivity, so a refresh follows the host's
        // selection rather than the id given at construction.
        dirId = NewResActivity.Companion.provide().getDirId();
        pageNo = 1;

        // The load runs without the loading indicator, and page 1 makes handleData clear the old
        // rows.
        loadData(false);
    }

    @Override
    public void onChange(String type) {
        regionType = type;
        pageNo = 1;
        loadData(true);
    }

    /**
     * Identity 2 loads region data with file type "JIAOBEN"; every other identity loads student
     * resources. showLoading is passed through to the view model.
     */
    private void loadData(boolean showLoading) {
        // The region branch sends no sort type, so its order comes only from the local sort in
        // handleData.
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {
            loadRegionData(showLoading, "JIAOBEN");
        } else {
            loadStuData(showLoading);
        }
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
        // Indexes dataList directly, which works because the adapter shows exactly this list in
        // the same order.
        DataBean item = dataList.get(position);
        item.setAddScroe(true);
        openPreview(item);
    }

    private void openPreview(DataBean item) {
        // The preview gets a one-element list with position 0, so it opens on the clicked item
        // alone.
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(item);
        ARouter.getInstance().build("/mumu/resPreview").
                withInt("position", 0).
                withSerializable("dataBeans", dataBeans).
                withString("shareType", "JIAOBEN").
                withInt("type", 16).
                navigation();
    }

    private void initView() {
        TextView empty = dataBinding.emptyView.findViewById(R.id.empty_tv);
        empty.setText("暂无资源");
        dataBinding.typeView.setOnChangeListener(this);
        dataBinding.selectView.setOnChangeListener(this);
        
        // Scales 124 to pixels by the screen density: at density 2.0 that is 248, and the int cast
        // drops any fraction.
        dataBinding.typeView.setMagin((int) (124 * DensityUtil.getDensity(getActivity())));
        dataBinding.selectView.setMagin((int) (124 * DensityUtil.getDensity(getActivity())));


        dataBinding.refreshLayout.setEnableLoadMore(true);
        // The header needs a context, and without one the layout keeps its default header.
        if (getContext() != null) {
            dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        }
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });

        dataBinding.officialResList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.officialResList.setDivider(new ColorDrawable(getResources().getColor(R.color.black_12)));
        // A 1 px divider in the black_12 colour.
        dataBinding.officialResList.setDividerHeight(1);
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        adapter = new ResourceAdapter(dataList);
        dataBinding.officialResList.setAdapter(adapter);
        dataBinding.officialResList.setOnItemClickListener(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        loadData(false);
        // The spinner closes as soon as the request is issued, without waiting for the data.
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before requesting it. The load-more state ends in onLoadComplete, and
        // an empty later page only shows a toast.
        pageNo += 1;
        loadData(false);
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Marks the list as exhausted whenever a load completes. handleData clears the flag again
        // for each first page.
        dataBinding.refreshLayout.setNoMoreData(true);
        dataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1 with the loading indicator.
        pageNo = 1;
        loadData(true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onViewCreated so that a recreated fragment keeps querying the same
        // directory.
        outState.putString("dirId", dirId);
    }

    /**
     * Splits onShow into a first-show load and later checks for a changed directory.
     */
    private boolean hasLoaded = false;

    @Override
    public void onShow() {
        super.onShow();
        if (!hasLoaded) {
            loadData(true);
            hasLoaded = true;
        } else {
            String oldDirId = this.dirId;
            NewResActivity.DirProvider dirProvider = NewResActivity.Companion;
            // Example: if dirId was "a" and the host now provides "b", dirId becomes "b" and page
            // 1 loads silently. If the id is unchanged, nothing is reloaded.
            if (!oldDirId.equals(dirProvider.provide().getDirId())) {
                this.dirId = dirProvider.provide().getDirId();
                pageNo = 1;
                loadData(false);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Restores dirId before super and before any load, so the first request uses the saved
        // directory.
        if (savedInstanceState != null) {
            dirId = savedInstanceState.getString("dirId");
        }
        super.onViewCreated(view, savedInstanceState);
        readChooseTypes();
        initView();
        // Runs last because the observers call handleData, which needs the adapter that initView
        // created.
        observeLiveData();
    }

    private void observeLiveData() {
        // Bound to the view lifecycle, so results that arrive after the view is destroyed are not
        // delivered here.
        LiveDatabus.getInstance().with("findStuResourcesPage").observe(getViewLifecycleOwner(), this::onStuResourcesResult);
        LiveDatabus.getInstance().with("findRegionResPage").observe(getViewLifecycleOwner(), this::onRegionResourcesResult);
    }


    private void onStuResourcesResult(Object object) {
        ArrayList<DataBean> dataBeans = (ArrayList<DataBean>) object;
        handleData(dataBeans);
    }

    /**
     * Both keys feed the same handler, since either request returns a list of DataBean.
     */
    private void onRegionResourcesResult(Object object) {
        ArrayList<DataBean> dataBeans = (ArrayList<DataBean>) object;
        handleData(dataBeans);
    }

    private void handleData(ArrayList<DataBean> dataBeans) {
        // The empty view shows only while the adapter has no rows.
        dataBinding.officialResList.setEmptyView(dataBinding.emptyView);
        if (pageNo == 1) {
            // A first page may be full again: load-more works until a short page ends it.
            dataBinding.refreshLayout.setNoMoreData(false);
            dataList.clear();
            // An empty first page still notifies the adapter, so the cleared list shows the empty
            // view.
            if (dataBeans.size() == 0) {
                adapter.notifyDataSetChanged();
                return;
            }
        } else if (dataBeans.size() == 0) {
            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // The sort runs over the whole accumulated list, so each new page merges into the existing
        // order instead of being appended as a block.
        this.dataList.addAll(dataBeans);
        //当前的排序方式 1 2 3
        if ("2".equals(sortType)) {
            // Descending order: like time 9 comes before 4. Case "3" does the same for favourite
            // time and case "1" for upload time. Any other sort type keeps the order the server
            // returned.
            Collections.sort(this.dataList, (o1, o2) -> o2.getLikeTime() - o1.getLikeTime());
        } else if ("3".equals(sortType)) {
            Collections.sort(this.dataList, (o1, o2) -> o2.getFavoriteTime() - o1.getFavoriteTime());
        } else if ("1".equals(sortType)) {
            Collections.sort(this.dataList, (o1, o2) -> o2.getUploadTime().compareTo(o1.getUploadTime()));
        }
        adapter.notifyDataSetChanged();
    }

    private void loadRegionData(boolean showLoading, String fileType) {
        // Without an attached activity no request is made, so no result comes back for this call.
        if (getActivity() == null) {
            return;
        }
        // Page number and size are sent as strings. For example, page 2 with size 12 is sent as
        // "2" and "12".
        viewModel.loadRegionResources(pageNo + "", pageSize + "", regionType, dirId, fileType, showLoading);
    }

    private void readChooseTypes() {
        // Takes the selectors' current choices as the initial sort and region filters.
        sortType = dataBinding.selectView.getChooseType();
        regionType = dataBinding.typeView.getChooseType();
    }

    private void loadStuData(boolean showLoading) {
        // Unlike the region request, this one sends sortType to the server.
        viewModel.loadStuResources(pageNo + "", pageSize + "", regionType, dirId, sortType, showLoading);
    }

    @Override
    public void onFilterChanged(int filter, String type) {
        // filter 1 replaces the sort type and any other value replaces the region type. The
        // list then reloads from page 1.
        pageNo = 1;
        if (filter == 1) {
            sortType = type;
        } else {
            regionType = type;
        }
        loadData(true);
    }

    @Override
    public void onChangeMost(String changeType) {
        // Another sort source: it replaces the sort type and reloads from page 1 with the loading
        // indicator.
        sortType = changeType;
        pageNo = 1;
        loadData(true);
    }
}
