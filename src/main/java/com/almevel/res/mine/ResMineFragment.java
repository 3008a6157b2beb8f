/*
 * Shows a paged list of resources for one folder, filtered by a type chosen in resTypeView and by
 * a tab index. loadData chooses a ViewModel request from the user's identity value and the tab.
 * Results arrive asynchronously on three LiveDatabus channels, and all three feed appendData,
 * which replaces the list on page 1 and appends to it on later pages. The shared page field drives
 * that choice: refresh, type changes, resume, folder changes and upload events reset it to 1, and
 * load-more increments it before requesting. The folder ID comes from NewResActivity's current
 * directory and survives recreation through the saved instance state.
 */
package com.almevel.res.mine;

import android.content.Intent;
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
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.SaveDate;
import com.almevel.mumuview.view.ResChooseTypeView;
import com.almevel.res.R;
import com.almevel.res.ResBaseMvvmFragment;
import com.almevel.res.databinding.ResFragmentMineResBinding;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.uploadres.SelectedResActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.CameraPickHelper;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.res.adapter.MineResAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ViewClickUtil;
import com.almevel.comm.util.LogUtil;

public class ResMineFragment extends ResBaseMvvmFragment<ResFragmentMineResBinding, ResMineViewModel> implements AdapterView.OnItemClickListener, ResChooseTypeView.OnChangeListener {

    /**
     * A 1-based page number, sent as a string with each paged request; appendData reads it when
     * results arrive, so it must be set before loadData is called.
     */
    public int page = 1;
    private MineResAdapter adapter;
    private List<DataBean> dataList = new ArrayList<>();

    /**
     * Sent as "12" with each paged request.
     */
    private final int pageSize = 12;
    /**
     * The resource type filter, taken from resTypeView or from onFilterChanged; it goes to the
     * upload and favorite requests but not to the study request.
     */
    private String chooseType;// 资源类型
    private String dirId = "";// 资源文件夹id
    private boolean loading = false;
    /**
     * The tab last passed to loadData, reused by refresh, load-more, resume and the upload event.
     */
    private int tabIndex = 0;
    private String sortType;
    private CameraPickHelper resultHandler;

    /**
     * Sets the folder directly; the no-argument constructor leaves dirId as "" until the saved
     * state or the host activity supplies one.
     */
    public ResMineFragment(String dirId) {
        this.dirId = dirId;
    }

    public ResMineFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_fragment_mine_res;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A restored dirId replaces the value the constructor set.
        if (savedInstanceState != null) {
            dirId = savedInstanceState.getString("dirId");
        }
        super.onViewCreated(view, savedInstanceState);
        initChooser();
        initView();
        observeLiveData();
        EventBus.getDefault().register(this);
    }

    private void initChooser() {
        ViewClickUtil.setOnClick(dataBinding.camareButton, this::openSelectedResActivity);
        // Reads the initial type from the view before any request is made.
        chooseType = dataBinding.resTypeView.getChooseType();
    }

    private void observeLiveData() {
        // All three channels end in appendData, and observing with the view's lifecycle owner
        // stops delivery once the view is destroyed.
        LiveDatabus.getInstance().with("findResourceFilePageByType").observe(getViewLifecycleOwner(), this::onPageByTypeLoaded);
        LiveDatabus.getInstance().with("getTaskResources").observe(getViewLifecycleOwner(), this::onTaskResourcesLoaded);
        LiveDatabus.getInstance().with("findStuResourcesPage").observe(getViewLifecycleOwner(), this::onStuResourcesLoaded);
    }

    private void initView() {
        dataBinding.resTypeView.setOnChangeListener(this);
        // Converts 124 dp to pixels; for example, a density of 3.0 gives a margin of 372.
        dataBinding.resTypeView.setMagin((int) (ScreenUtil.getDensity(getActivity()) * 124.0F));

        // onDestroyView sets dataList to null, so a recreated view needs a new list here.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // The adapter shares this list instance, so clearing or adding to it and then notifying
        // updates the screen.
        adapter = new MineResAdapter(this, dataList);
        dataBinding.mineResList.setOnItemClickListener(this);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        if (getContext() != null) {
            dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        }
        dataBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        dataBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        dataBinding.mineResList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.mineResList.setDivider(new ColorDrawable(getResources().getColor(R.color.black_12)));
        dataBinding.mineResList.setDividerHeight(1);
        dataBinding.mineResList.setAdapter(adapter);
        ((TextView) dataBinding.emptyView.findViewById(R.id.empty_tv)).setText("暂无资源");
        dataBinding.mineResList.setEmptyView(dataBinding.emptyView);
    }

    private void onPageByTypeLoaded(Object data) {
        // The payload is cast unchecked to ArrayList<DataBean>.
        appendData((ArrayList<DataBean>) data);
    }

    private void onTaskResourcesLoaded(Object data) {
        appendData((ArrayList<DataBean>) data);
    }

    private void onStuResourcesLoaded(Object data) {
        appendData((ArrayList<DataBean>) data);
    }

    private void appendData(ArrayList<DataBean> list) {
        // Page 1 replaces the contents and later pages append; for example, a full page 2 takes
        // the list from 12 to 24 items.
        if (page == 1) {
            // A first page may be full again: load-more works until a short page ends it.
            dataBinding.refreshLayout.setNoMoreData(false);
            dataList.clear();
            // An empty first page still clears the list and notifies the adapter, so the empty
            // view appears.
            if (list.size() == 0) {
                adapter.notifyDataSetChanged();
                return;
            }
        } else {
            // An empty later page leaves the list unchanged and only shows a toast.
            if (list.size() == 0) {
                Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // finishRefresh runs right after the request is issued, so the header closes before the
        // data arrives.
        loadData(false, tabIndex);
        refreshLayout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented first, so a load-more after page 1 requests page 2.
        page++;
        loadData(false, tabIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once resultHandler has been set.
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onChange(String type) {
        LogUtil.log(type);
        page = 1;
        // The type argument is only logged; the filter is read back from the view.
        chooseType =  dataBinding.resTypeView.getChooseType();
        loadData(true, tabIndex);
    }

    @Override
    public void onFilterChanged(int filter, String value) {
        page = 1;
        // Takes the value as the type filter; the filter index is not used.
        chooseType = value;
        loadData(true, tabIndex);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dirId", dirId);
    }

    public void updateAdapterState(boolean isCheckWait) {
        adapter.setCheckMode(isCheckWait);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly because the adapter displays that same list.
        openPreview(dataList.get(position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus.getDefault().register(this) call from onViewCreated, tying both to the view's lifetime.
        EventBus.getDefault().unregister(this);
        // Clears and drops the list so initView builds a fresh one for the next view.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
    }

    private void openSelectedResActivity(ClickEvent v) throws Exception {
        SelectedResActivity.start(getActivity(), dataBinding.resTypeView.getChooseType(), dirId);
    }

    private void openPreview(DataBean uploadBean) {
        // The preview receives a one-item list, opened at position 0 with type 32.
        ArrayList<DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(uploadBean);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withSerializable("dataBeans", dataBeans)
                .withInt("type", 32)
                .navigation();
    }

    public void onClick(View view) {
        // Does the same as the camareButton click handler for the btn_camare ID.
        if (view.getId() == R.id.btn_camare) {
            SelectedResActivity.start(getActivity(), dataBinding.resTypeView.getChooseType(), dirId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadResInfo uploadResInfo) {
        // After an upload, leaves check mode, hides the host's select layout, and reloads page 1
        // without the loading indicator; the cast requires a NewResActivity host.
        updateAdapterState(false);
        if (getActivity() != null) {
            ((NewResActivity) getActivity()).hideSelectLayout();
        }
        page = 1;
        loadData(false, tabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 of the activity's current folder with loading shown.
        dirId = NewResActivity.Companion.getCurrentDir().getDirId();
        page = 1;
        loadData(true, tabIndex);
    }

    @Override
    public void onShow() {
        super.onShow();
        if (NewResActivity.Companion.getCurrentDir() != null) {
            // Reloads only when the folder has changed, so showing the same folder again keeps the
            // current list and page.
            if (!dirId.equals(NewResActivity.Companion.getCurrentDir().getDirId())) {
                dirId = NewResActivity.Companion.getCurrentDir().getDirId();
                page = 1;
                loadData(true, tabIndex);
            }
        }
    }

    public void loadData(boolean showLoading, int tabIndex) {
        this.tabIndex = tabIndex;
        String typeStr;

        // With identity value 2, tab 0 loads study resources and tab 1 loads FAVORITE; any other
        // tab sends no request.
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {

            if (tabIndex == 0) {
                loadStudyResources(showLoading);
            } else if (tabIndex == 1) {
                loadResourcesByType(showLoading, "FAVORITE");
            }

        } else {

            // Maps tabs 0, 1 and 2 to UPLOAD, FAVORITE and SHARE, and any other tab to "" (for
            // example, tab 2 sends "SHARE").
            if (tabIndex == 0) {
                typeStr = "UPLOAD";
            } else if (tabIndex ==  1) {
                typeStr = "FAVORITE";
            } else if (tabIndex == 2) {
                typeStr = "SHARE";
            } else {
                typeStr = "";
            }
            loadUploadedResources(showLoading, typeStr);

        }
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Blocks further load-more and stops its spinner; a later page-1 result in appendData
        // clears the no-more-data flag again.
        dataBinding.refreshLayout.setNoMoreData(true);
        dataBinding.refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshFragment() {

        // Any exception here, from the directory lookup onward, is printed, and the reset stops
        // partway.
        try {

            dirId = NewResActivity.Companion.getCurrentDir().getDirId();
            // Resets the type view to its first entry before reloading page 1.
            dataBinding.resTypeView.setType(0);
            page = 1;
            loadData(true, tabIndex);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void loadUploadedResources(boolean showLoading, String chooseType) {
        if (getActivity() == null) return;
        // The parameter chooseType shadows the field: this.chooseType is the type filter, and the
        // parameter is the tab's UPLOAD, FAVORITE or SHARE string.
        viewModel.getResourcePage("" + page, "" + pageSize, this.chooseType, dirId, chooseType, showLoading);
    }

    private void loadResourcesByType(boolean showLoading, String resourceType) {
        if (getActivity() == null) return;
        // Sends the field's type filter together with the resource type string, in the same order
        // as the upload request.
        viewModel.getStudentResourcePage("" + page, "" + pageSize, chooseType, dirId, resourceType, showLoading);
    }

    private void loadStudyResources(boolean showLoading) {
        if (getActivity() == null) return;
        // Takes the year and period from SaveDate, puts dirId first and page before pageSize, and
        // sends no type filter.
        viewModel.getStudyResourcePage(dirId, SaveDate.getInstance().getStudyYear(), SaveDate.getInstance().getStudyPeriod(),  page + "", pageSize + "", showLoading);
    }

    @Override
    public ResMineViewModel getViewModel() {
        // A provider scoped to this fragment returns the same ViewModel instance for the
        // fragment's lifetime.
        return new ViewModelProvider(this).get(ResMineViewModel.class);
    }

}
