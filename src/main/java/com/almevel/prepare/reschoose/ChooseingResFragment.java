/*
 * Shows a paged list of resources for one resource id and one chosen type, and uploads photos
 * picked through the camera helper. The page counter decides whether a loaded batch replaces the
 * list (page 1) or is appended: pull-to-refresh, a type change and a new resource reset it to 1,
 * while load-more increments it. Uploaded files are shrunk first, and their sizes are sent as a
 * comma-separated string. After a successful upload, the new items are marked selected, reported
 * to the host through ChooseCallback, the list is reloaded from page 1, and the host activity's
 * counter is updated. The resource id survives recreation through the saved instance state.
 */
package com.almevel.prepare.reschoose;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.util.PictureUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.prepare.R;
import com.almevel.prepare.databinding.PrepareFragmentResChooseBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.CameraPickHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;

public final class ChooseingResFragment extends BaseMvvmFragment<PrepareFragmentResChooseBinding, ChooseResViewModel> implements AdapterView.OnItemClickListener, ResChooseTypeView.OnChangeListener, View.OnClickListener {
    /**
     * isChoose is true when an item is added to the selection; a null dataBean only asks the host
     * to refresh its button state.
     */
    public interface ChooseCallback {
        void onChoose(DataBean dataBean, boolean isChoose);
    }

    public ChooseCallback chooseListener = null;
    /**
     * One-based, and read again in onListLoaded to choose between replacing and appending.
     */
    private int page = 1;
    private final int pageSize = 10;
    private ResourceId resourceId;
    private CameraPickHelper cameraHelper;
    private ResChooseAdapter adapter;
    public ArrayList<DataBean> dataList = new ArrayList<>();

    @Override
    public ChooseResViewModel getViewModel() {
        return new ViewModelProvider(this).get(ChooseResViewModel.class);
    }

    /**
     * Page and size are sent as strings, so page 2 becomes "2" and the size "10"; the result
     * arrives through resListLiveData.
     */
    public void loadPage(boolean showLoading) {
        viewModel.loadRes(resourceId, dataBinding.chooseType.getChooseType(), "" + page, pageSize + "", showLoading);
    }

    public void initItemClick() {
        dataBinding.resChooseListView.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prepare_fragment_res_choose;
    }

    public void initView() {
        dataBinding.btnCamare.setOnClickListener(this);
        dataBinding.chooseType.setOnChangeListener(this);
        // A margin of 220 density-independent units converted to pixels; at density 2 this is 440.
        dataBinding.chooseType.setMagin((int) (220 * ScreenUtil.getDensity(getActivity())));
        adapter = new ResChooseAdapter(this, dataList);
        dataBinding.resChooseListView.setEmptyView(dataBinding.layoutEmptyView);
        dataBinding.resChooseListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.resChooseListView.setDivider(new ColorDrawable(getResources().getColor(R.color.black_12)));
        dataBinding.resChooseListView.setDividerHeight(1);
        dataBinding.resChooseListView.setAdapter(adapter);
        dataBinding.refreshSrlClass.setEnableRefresh(true);
        dataBinding.refreshSrlClass.setEnableLoadMore(true);
        dataBinding.refreshSrlClass.setOnRefreshListener(this::onRefresh);
        dataBinding.refreshSrlClass.setOnLoadMoreListener(this::onLoadMore);
        // The first page loads as soon as the view is set up, with the loading indicator shown.
        loadPage(true);
        initItemClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null until the camera button has been pressed once.
        if (cameraHelper != null) {
            cameraHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onChange(String chooseType) {
        // Resetting the page makes the next result replace the list instead of appending to it.
        page = 1;
        loadPage(true);
    }

    @Override
    public void onClick(View v) {
        openPicker();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the resource after recreation, when the no-argument constructor has left it
        // null.
        if (savedInstanceState != null) {
            resourceId = (ResourceId) savedInstanceState.getSerializable("resource");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The preview gets a one-item list, so its position is always 0.
        ArrayList<DataBean> list = new ArrayList<>();
        list.add(dataList.get(position));

        ARouter.getInstance().build("/mumu/resPreview").withInt("position", 0).withSerializable("dataBeans", list).withInt("type", 0).navigation();
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.refreshSrlClass.finishRefresh();
        dataBinding.refreshSrlClass.finishLoadMore();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("resource", resourceId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        initView();
    }

    public ChooseingResFragment(ResourceId resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the
     * resource then comes from the saved state.
     */
    public ChooseingResFragment() {
    }

    /**
     * Resets to page 1 so the new resource's results replace the old list.
     */
    public void setResourceId(ResourceId resourceId) {
        this.resourceId = resourceId;
        page = 1;
        loadPage(true);
    }

    private void openPicker() {
        // Whether one file or several are returned, both callbacks pass a list to uploadFiles.
        cameraHelper = new CameraPickHelper(getActivity(), null, -1) {
            @Override
            public void onFileSelected(File file) {
                super.onFileSelected(file);
                List<File> list = new ArrayList<>();
                list.add(file);
                uploadFiles(list);
            }

            @Override
            public void onFilesSelected(List<File> files) {
                super.onFilesSelected(files);
                uploadFiles(files);
            }
        };
    }

    /**
     * Each file is shrunk by PictureUtil.getSmallFile before its size is read, so sizes of 1200
     * and 800 give "1200,800". An empty type falls back to "C004".
     */
    private void uploadFiles(List<File> files) {
        ArrayList<File> smallFiles = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < files.size(); i++) {
            File file = PictureUtil.getSmallFile(files.get(i));
            smallFiles.add(file);
            if (i == files.size() - 1) {
                sb.append(file.length());
            } else {
                sb.append(file.length()).append(",");
            }
        }
        viewModel.uploadFiles(resourceId,TextUtils.isEmpty(dataBinding.chooseType.getChooseType())?"C004":dataBinding.chooseType.getChooseType(),sb.toString(), smallFiles);
    }

    private void observeViewModel() {
        // The observers are bound to the view lifecycle, so a recreated view does not receive
        // duplicate deliveries.
        viewModel.resListLiveData().observe(getViewLifecycleOwner(), this::onListLoaded);
        viewModel.uploadSuccessLiveData().observe(getViewLifecycleOwner(), this::onUploadSuccess);
    }

    /**
     * On later pages an empty batch shows the "no more data" toast instead of changing the list.
     */
    private void onListLoaded(ArrayList<DataBean> datas) {
        if (page == 1) {
            dataList.clear();
        } else {
            if (StringUtils.isEmpty(datas)) {
                Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
        dataList.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty result is logged and ignored. Otherwise each item is put in the adapter's
     * selectedMap under its uid and reported as chosen, and then the list reloads from page 1.
     */
    private void onUploadSuccess(ArrayList<DataBean> dataBeans) {
        if (dataBeans.size() == 0) {
            LogUtil.log("相册素材为空");
            return;
        }

        for (int i = 0; i < dataBeans.size(); i++) {
            DataBean dataBean = dataBeans.get(i);
            adapter.selectedMap.put(dataBean.getUid(), dataBean);

            if (chooseListener != null) chooseListener.onChoose(dataBean, true);
        }
        Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
        page = 1;
        loadPage(true);

        // Updates the host's counter and Next button when the host is ChoosingResActivity.
        if (getActivity() instanceof ChoosingResActivity) {
            ((ChoosingResActivity) getActivity()).updateActivity();
        }
        if (chooseListener != null) {
            chooseListener.onChoose(null, true);
        }
    }

    /**
     * Refresh reloads page 1 without the full loading indicator.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadPage(false);
    }

    /**
     * The page advances before the request, so page 1 becomes 2.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        loadPage(false);
    }
}
