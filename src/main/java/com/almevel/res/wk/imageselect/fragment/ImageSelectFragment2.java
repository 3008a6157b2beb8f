/*
 * Shows a paged grid of remote material items from a directory chosen in a SelectBookAndDirView,
 * and keeps the user's picks in the adapter's selectedMap. Choosing a directory resets to page 1
 * and asks the view model for data. Pull-to-refresh repeats page 1 and load-more advances pageNo.
 * Each result that arrives through the view model's LiveData replaces the list on page 1 or is
 * appended otherwise. The selection listener is handed to the adapter when the view is built, so
 * it must be set before then. The host reads picks through getSelectedData.
 */
package com.almevel.res.wk.imageselect.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.selectimg.ImageSelectFragment1;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.res.R;
import com.almevel.res.databinding.ResFragmentImageselect2Binding;
import com.almevel.res.respreview.ResPreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.almevel.comm.util.CameraPickHelper;
import com.almevel.res.adapter.DataBeanAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ImageSelectFragment2 extends BaseMvvmFragment<ResFragmentImageselect2Binding, ImageSelectViewModel> implements View.OnClickListener, AdapterView.OnItemClickListener {


    public ArrayList<DataBean> dataList = new ArrayList<>();
    private DataBeanAdapter adapter;
    /**
     * Stays null until a directory is chosen. While it is null, refresh and load-more only close
     * their spinner and show the empty view.
     */
    private ResourceId resourceId;
    private CameraPickHelper activityResultHandler;
    public RelativeLayout emptyLayout;
    private View emptyView;
    private int count=0;
    /**
     * Pages are numbered from 1 with 20 items each; both values are sent to the view model as
     * strings.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private ImageSelectFragment1.SelectChangeListener selectListener;

    @Override
    public ImageSelectViewModel getViewModel() {
        return new ViewModelProvider(this).get(ImageSelectViewModel.class);
    }

    public void setSelectListener(ImageSelectFragment1.SelectChangeListener selectListener) {
        this.selectListener = selectListener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.res_fragment_imageselect2;
    }

    /**
     * The result goes to the camera helper when one exists and to the directory view, which
     * handles its own book-selection result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
        //调用书籍回调
        if (dataBinding.dirView != null){
            dataBinding.dirView.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void setView() {
        super.setView();


        initView();
        observeData();
    }

    private void observeData() {
        viewModel.getDataLiveData().observe(this, this::onDataLoaded);
    }

    /**
     * isUpDated is true only when a new directory is picked; refresh and load-more pass false.
     */
    private void loadData(String dirId, boolean isUpDated) {
        viewModel.requestData( dirId, pageNo + "", pageSize + "", isUpDated);
    }

    /**
     * After a directory pick pageNo is 1, so the list is cleared and refilled with up to 20 items.
     * After one load-more pageNo is 2 and the batch is appended. An empty batch shows the toast
     * and leaves the list unchanged beyond the page-1 clear.
     */
    private void onDataLoaded(ArrayList datas) {
        if (StringUtils.isEmpty(datas)) {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }

        if (pageNo == 1) {
            dataList.clear();
        }
        dataList.addAll(datas);

        adapter.notifyDataSetChanged();
    }


    private void initView() {
        emptyLayout = dataBinding.emptyView.findViewById(R.id.empty);
        dataBinding.dirView.initView();
        dataBinding.dirView.setListener(new SelectBookAndDirView.OnDirSelectedListener() {
            @Override public void onDirSelected(ResourceId resourceId) {
                pageNo = 1;
                ImageSelectFragment2.this.resourceId = resourceId;
                loadData(resourceId.getDirId(), true);
            }
        });

        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setEnableRefresh(true);
        if (getContext() != null) {
            dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        }
        dataBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        dataBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Rebuilding the adapter when the view is recreated would drop the earlier picks, so the
        // old selectedMap is copied into the new adapter.
        Map<String, DataBean> previousSelected = adapter != null ? adapter.selectedMap : null;
        adapter = new DataBeanAdapter(getActivity(), dataList, selectListener);
        if (previousSelected != null) {
            adapter.selectedMap.putAll(previousSelected);
        }
        dataBinding.gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.gridView.setAdapter(adapter);
        dataBinding.gridView.setOnItemClickListener(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        if (resourceId != null) {
            loadData(resourceId.getDirId(), false);
        } else {
            dataBinding.refreshLayout.finishRefresh();
            dataBinding.gridView.setEmptyView(emptyLayout);
        }

    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request so that the next page is fetched.
        pageNo++;
        if (resourceId != null) {
            loadData(resourceId.getDirId(), false);
        } else {
            dataBinding.refreshLayout.finishLoadMore();
            dataBinding.gridView.setEmptyView(emptyLayout);
        }

    }

    /**
     * Before the view is built this returns a new empty map, so callers can test isEmpty without a
     * null check. Afterwards it returns the adapter's live map rather than a copy.
     */
    public Map<String, DataBean> getSelectedData() {
        if (adapter == null) {
            return new HashMap<>();
        } else {
            return adapter.selectedMap;
        }
    }


    /**
     * Once loading completes, further load-more is disabled by marking that there is no more data.
     */
    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.refreshLayout.setNoMoreData(true);
        dataBinding.refreshLayout.finishLoadMore();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<DataBean> dataBeans = new ArrayList<>();
        // The preview receives a one-element list holding just the tapped item, opened at index 0.
        dataBeans.add(dataList.get(position));
        ResPreviewActivity.start(getActivity(),0, dataBeans,0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
