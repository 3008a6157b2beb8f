/*
 * Shows question packages page by page for one of three tabs (created, favorite, shared), fetched
 * through the view model, whose live data hands each result to showResult. On page 1 showResult
 * replaces the list, and on later pages it appends. Pull-to-refresh resets to page 1, load-more
 * advances the page, and onLoadComplete stops both indicators. The fragment registers itself with
 * the host activity so that a newly added package reloads the list from page 1. Tapping a row
 * opens a preview of the matching package group.
 */
package com.almevel.prepare.reschoose;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.util.StringUtils;
import com.almevel.prepare.R;
import com.almevel.prepare.databinding.PrepareFragmentPrelesson3Binding;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;

public class LessonResFragment3 extends BaseMvvmFragment<PrepareFragmentPrelesson3Binding, LessonResViewModel3>
        implements PrepareLessonsResChooseActivity.PackageRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Kept in step with questionGroups: the same index refers to the same package in both lists,
     * and onItemClick relies on this.
     */
    public List<DataBean> dataBeans = new ArrayList<>();
    private PackageAdapter adapter;
    public List<QuestionGroupBean.DataListBean> questionGroups = new ArrayList<>();
    private ResourceId resourceId;

    private String tabType;
    /**
     * One-based page number. Page 1 means the next result replaces the lists instead of being
     * appended.
     */
    private int page = 1;

    /**
     * The given resourceId is passed to every loadPackages call; the no-argument constructor
     * leaves it null.
     */
    public LessonResFragment3(ResourceId resourceId) {
        this.resourceId = resourceId;
    }

    public LessonResFragment3() {
    }

    @Override
    public LessonResViewModel3 getViewModel() {
        return new ViewModelProvider(this).get(LessonResViewModel3.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prepare_fragment_prelesson3;
    }

    private void loadData(boolean showLoading) {
        // The page goes out as text, so page 2 is sent as "2".
        viewModel.loadPackages(resourceId, tabType, page + "", showLoading);
    }

    private void observeData() {
        // Bound to the view lifecycle so the observer is dropped with the view; onViewCreated
        // calls this before initView starts the first load.
        viewModel.getPackageData().observe(getViewLifecycleOwner(), this::showResult);
    }

    public void initView() {
        tabType = "myCreate";
        bindTabClicks();

        // 加载数据
        loadData(true);

        // 获取关联的活动
        PrepareLessonsResChooseActivity activity = (PrepareLessonsResChooseActivity) getActivity();
        // The host must be PrepareLessonsResChooseActivity; registering here lets its
        // onPackageAdded reach this list.
        activity.setRefreshPackage(this);

        adapter = new PackageAdapter(getActivity(), dataBeans);
        dataBinding.lvExercise.setAdapter(adapter);
        dataBinding.lvExercise.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A ColorDrawable with no color set is transparent, so with height 8 the rows are
        // separated by an empty 8-pixel gap.
        dataBinding.lvExercise.setDivider(new ColorDrawable());
        dataBinding.lvExercise.setDividerHeight(8);
        dataBinding.lvExercise.setEmptyView(this.dataBinding.layoutEmptyView);
        // A transparent selector suppresses the row press highlight.
        Drawable selector = ContextCompat.getDrawable(getContext(), R.color.transparent);
        dataBinding.lvExercise.setSelector(selector);
        dataBinding.lvExercise.setOnItemClickListener(this);
        dataBinding.refreshSrlClass.setEnableRefresh(true);
        dataBinding.refreshSrlClass.setEnableLoadMore(true);
        dataBinding.refreshSrlClass.setOnRefreshListener(this::onPullRefresh);
        dataBinding.refreshSrlClass.setOnLoadMoreListener(this::onLoadMore);
    }

    private void bindTabClicks() {
        dataBinding.createLayout.setOnClickListener(this::onMyCreateClick);
        dataBinding.collectLayout.setOnClickListener(this::onMyFavoriteClick);
        dataBinding.shareLayout.setOnClickListener(this::onMyShareClick);

    }

    private void showResult(QuestionGroupBean result) {
        if (result == null) {
            return;
        }

        // The toast appears only for a later page that comes back empty. For example, an empty
        // page 3 shows the toast, page stays 3, and the next load-more asks for page 4.
        if (page != 1 && StringUtils.isEmpty(result.getDataList())) {
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }

        if (page == 1) {
            dataBeans.clear();
            questionGroups.clear();
        }

        if (result.getDataList() != null && result.getDataList().size() > 0) {

            // Each group is converted into a DataBean for the adapter, copying id, name, score,
            // resumes and question count.
            for (QuestionGroupBean.DataListBean dataListBean : result.getDataList()) {
                DataBean item = new DataBean();
                item.setPackId(dataListBean.getPackId());
                item.setCategory("C007");
                item.setTotalScore(dataListBean.getTotalScore());
                item.setName(dataListBean.getPackName());
                item.setResumes(dataListBean.getResumes());
                item.setQuestionCount(dataListBean.getQuestionSize());
                dataBeans.add(item);
            }

            // The raw groups are appended in the same order as the DataBeans, which keeps the row
            // indexes aligned.
            questionGroups.addAll(result.getDataList());
        }
        // Notified even when nothing was added, so a cleared page 1 shows the empty view.
        adapter.notifyDataSetChanged();
    }

    private void onMyCreateClick(View view) {
        dataBinding.createImg.setVisibility(View.VISIBLE);
        dataBinding.collectImg.setVisibility(View.INVISIBLE);
        dataBinding.shareImg.setVisibility(View.INVISIBLE);

        tabType = "myCreate";
        // Switching tabs restarts at page 1, so showResult replaces the other tab's rows.
        page = 1;
        loadData(true);
    }

    private void onMyFavoriteClick(View view) {
        dataBinding.createImg.setVisibility(View.INVISIBLE);
        dataBinding.collectImg.setVisibility(View.VISIBLE);
        dataBinding.shareImg.setVisibility(View.INVISIBLE);

        tabType = "myFavorite";
        page = 1;
        loadData(true);
    }

    private void onMyShareClick(View view) {
        dataBinding.createImg.setVisibility(View.INVISIBLE);
        dataBinding.collectImg.setVisibility(View.INVISIBLE);
        dataBinding.shareImg.setVisibility(View.VISIBLE);

        tabType = "myShared";
        page = 1;
        loadData(true);
    }

    private void onPullRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Loads without the loading dialog because the refresh header already shows progress.
        loadData(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the response is appended as the next page.
        page++;
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes questionGroups directly, because it stays parallel to the
        // adapter's dataBeans.
        QuestionGroupBean.DataListBean item = questionGroups.get(position);
        ARouter.getInstance().build("/question/record_preview").withSerializable("package", item).withBoolean("perless", true).navigation();
    }

    @Override
    public void onLoadComplete() {
        // Both indicators are finished because the same completion callback follows either a
        // refresh or a load-more.
        super.onLoadComplete();
        dataBinding.refreshSrlClass.finishRefresh();
        dataBinding.refreshSrlClass.finishLoadMore();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
        initView();
    }

    @Override
    public void onPackageAdded(String packageId) {
        // Reloads from page 1 with the loading dialog, then passes the new id to the adapter and
        // redraws the current rows before the reload result arrives.
        page = 1;
        loadData(true);
        adapter.setNewPackageId(packageId);
        adapter.notifyDataSetChanged();
    }
}
