/*
 * Shows a paged list of exercise packages for one subject and lets the user open or delete them.
 * Pages are requested through ExercisesListViewModel.loadPackages with the current pageIndex.
 * Results come back through viewModel.returnData into onDataResult, which fills dataList, the same
 * list the adapter was built on. Pull-to-refresh resets pageIndex to 1, load-more increments it,
 * and onLoadComplete closes the widget's loading state. Deletion goes through a confirm dialog to
 * deleteBean, and the row disappears only when the DataBean comes back on LiveDatabus under
 * DEL_PACK_EVENT.
 */
package com.almevel.question.group.exercises.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.DataListBeans;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityTeaCreateExercisesListBinding;
import com.almevel.question.group.group.preview.ExercisesPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.dialog.ItemActionDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TeaCreateExercisesListActivity extends BaseMvvmActivity<QuestionActivityTeaCreateExercisesListBinding,
        ExercisesListViewModel> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * 1-based page number sent with every request; onDataResult treats page 1 as a replacement and
     * any later page as an append.
     */
    private int pageIndex = 1;
    /**
     * Shared with the adapter by reference, so it is changed in place (clear/addAll) and never
     * reassigned after initView.
     */
    private List<DataBean> dataList;
    private ExercisesListAdapter adapter;
    private String subjectId;

    /**
     * The only extra this screen reads is subjectId; a missing or empty value is sent to the model
     * as "".
     */
    public static void start(Context context, String subjectId) {
        Intent intent = new Intent(context, TeaCreateExercisesListActivity.class);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    @Override
    public ExercisesListViewModel getViewModel() {
        return new ViewModelProvider(this).get(ExercisesListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_tea_create_exercises_list;
    }

    /**
     * initView must run before loadPage and the observers, because it sets subjectId and creates
     * dataList and the adapter that onDataResult and onDeleteSucc use.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("组题记录");
        showBack();
        initView();
        loadPage(true);
        observeData();
        observeDelete();
    }

    /**
     * 订阅删除结果
     */
    private void observeDelete() {
        LiveDatabus.getInstance().with(ExercisesListViewModel.DEL_PACK_EVENT, DataBean.class).observe(this,
                dataBean -> {
                    onDeleteSucc(dataBean);
                });
    }

    private void onDeleteSucc(DataBean bean) {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        // The adapter is asked to drop the returned bean itself; dataList is not touched here.
        adapter.removeItem(bean);
    }

    /**
     * 订阅列表
     */
    private void observeData() {
        viewModel.returnData.observe(this, listBeans -> {
            onDataResult(listBeans);
        });
    }

    /**
     * Example: after a refresh, pageIndex is 1, so the old rows are cleared and the new page
     * replaces them; after one load-more, pageIndex is 2 and the rows are appended.
     */
    private void onDataResult(DataListBeans dataListBeans) {
        List<DataBean> beanList = dataListBeans.getDataList();
        // An empty or null page still shows the toast and still reaches the clear on page 1, so a
        // refresh that returns nothing leaves the list empty.
        if (StringUtils.isEmpty(beanList)) {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        if (pageIndex == 1) {
            dataList.clear();
        }
        if (beanList != null && beanList.size() > 0) {
            dataList.addAll(beanList);
        }
        // Called even when nothing was added, so a page-1 clear is always redrawn.
        adapter.refreshData();
    }

    private void initView() {
        subjectId = getIntent().getStringExtra("subjectId");
        dataList = new ArrayList<>();
        // Both listeners ignore the RefreshLayout argument; the widget is closed later in
        // onLoadComplete.
        dataBinding.teaCreateExListview.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        dataBinding.teaCreateExListview.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //listView分割线
        Drawable transparent = ResourcesCompat.getDrawable(getResources(), R.color.transparent, null);
        dataBinding.teaCreateExListview.getListView().setSelector(transparent);
        // Rows are separated by an 8-pixel divider drawn with a plain ColorDrawable, and the
        // selector uses the transparent color resource.
        dataBinding.teaCreateExListview.getListView().setDivider(new ColorDrawable());
        dataBinding.teaCreateExListview.getListView().setDividerHeight(8);
        adapter = new ExercisesListAdapter(this, dataList);
        dataBinding.teaCreateExListview.setAdapter(adapter);
        dataBinding.teaCreateExListview.getListView().setOnItemClickListener(this);//点击事件
        dataBinding.teaCreateExListview.getListView().setOnItemLongClickListener(this);//长按事件
    }

    /**
     * 加载下页
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request, so onDataResult already sees the new page
        // number when the result arrives.
        pageIndex++;
        loadPage(false);
    }

    /**
     * 回归第一页重新加载
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Passes clean=false like load-more; only the first load from onCreate sends clean=true.
        loadPage(false);
    }

    private void loadPage(boolean clean) {
        String questionTypeFilter = "";
        // Every filter except the subject is sent as an empty string, and a null subjectId becomes
        // "".
        viewModel.loadPackages(clean , "", TextUtils.isEmpty(subjectId) ? "" : subjectId ,questionTypeFilter, "", "", pageIndex);
    }


    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Runs after the base handling so the list widget leaves its refresh or load-more state
        // once a request ends.
        dataBinding.teaCreateExListview.finishAll();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ExercisesPreviewActivity.class);
        // List positions count the list's header views before dataList's rows.
        intent.putExtra("packageId", dataList.get(position - ((ListView) parent).getHeaderViewsCount()).getUid());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The action code passed to onAction is not checked, so any confirmed action deletes the
        // package at the pressed position.
        new ItemActionDialog(this, "删除该习题包") {
            @Override
            public void onAction(int code) {
                // Same header offset as onItemClick. The row is removed only when
                // DEL_PACK_EVENT comes back.
                viewModel.deleteBean(dataList.get(position - ((ListView) parent).getHeaderViewsCount()));
            }
        }.showDialog();
        // Returning true consumes the long press, so onItemClick does not also open the preview.
        return true;
    }
}
