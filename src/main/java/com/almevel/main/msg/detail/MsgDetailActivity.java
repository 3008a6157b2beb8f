/*
 * Shows one message box's messages in a list with pull-to-refresh and load-more, opens task
 * messages on tap, and deletes a message after a long-press confirmation. The box arrives as the
 * intent extra that start puts in; onCreate reads it, sets the title, wires up the list, and
 * observeData then asks for page 1 and subscribes to the results. Paging uses two counters:
 * requestedPage is the page asked for, and pageIndex takes that value only when a non-null result
 * arrives. A page-1 result replaces the list, while later pages are appended. Deletions come back
 * through a LiveDatabus key, and onLoadComplete redraws the list and ends both spinners.
 */
package com.almevel.main.msg.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.MsgBoxBean;
import com.almevel.base.bean.MsgBoxDetailBean;
import com.almevel.base.bean.MsgBoxPDetailBean;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.main.R;
import com.almevel.main.databinding.MainActivityMessageDetailBinding;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MsgDetailActivity extends BaseMvvmActivity<MainActivityMessageDetailBinding, MsgDetailViewModel> {

    private MsgBoxBean boxBean;
    private MsgDetailAdapter adapter;
    /**
     * 页码
     */
    private int pageIndex = 1;
    /**
     * Holds the page most recently requested until its result arrives and is copied into
     * pageIndex.
     */
    private int requestedPage = 1;
    private final List<MsgBoxDetailBean> items = new ArrayList<>();

    /**
     * 页面跳转
     */
    public static void start(Activity activity, @NonNull MsgBoxBean bean) {
        Intent intent = new Intent(activity, MsgDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    public MsgDetailViewModel getViewModel() {
        return new ViewModelProvider(this).get(MsgDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_message_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boxBean = (MsgBoxBean) getIntent().getSerializableExtra("bean");

        // Box id "5" gets a fixed title, and every other box shows its own name.
        if ("5".equals(boxBean.getBoxId())) {
            setTitle("任务消息");
        } else {
            setTitle(boxBean.getBoxName());
        }

        showBack();
        initListView();
        observeData();
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // onDataLoaded only changes items, so the redraw and the end of both spinners happen here.
        adapter.notifyDataSetChanged();
        dataBinding.msgDetailList.finishRefresh();
        dataBinding.msgDetailList.finishLoadMore();
    }

    /**
     * 初始化列表数据
     */
    private void initListView() {
        adapter = new MsgDetailAdapter(this, items);
        dataBinding.msgDetailList.setAdapter(adapter);
        dataBinding.msgDetailList.setOnRefreshListener(this::onRefresh);
        dataBinding.msgDetailList.setOnLoadMoreListener(this::onLoadMore);
        dataBinding.msgDetailList.getListView().setOnItemClickListener(this::onItemClick);
        dataBinding.msgDetailList.getListView().setOnItemLongClickListener(this::onItemLongClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Both counters reset together, so the page-1 result clears the list.
        pageIndex = 1;
        requestedPage = 1;
        viewModel.loadDetails(boxBean.getBoxId(), pageIndex);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is requested and the page is raised only when its data arrives, so
        // onDataLoaded appends the new page instead of clearing the list.
        requestedPage = pageIndex + 1;
        viewModel.loadDetails(boxBean.getBoxId(), requestedPage);
    }

    /**
     * 点击任务消息
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MsgBoxDetailBean bean = items.get((int) id);
        if ("5".equals(bean.getBoxId())) {
            //任务详情跳转
            viewModel.openDetail(bean);
        }
    }

    /**
     * 长按弹出删除消息的确认框
     */
    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        MsgBoxDetailBean bean = items.get((int) id);

        // Confirming sends the delete by message id, and the list changes only when onMsgDeleted
        // hears back.
        MsgConfirmDialog dialog = new MsgConfirmDialog(this, true) {

            @Override
            public void onConfirm() {
                MsgDetailActivity.this.viewModel.deleteMsg(bean.getId());
            }

            @Override
            public void onSelect(int select) {

            }
        };
        dialog.show();
        return true;
    }

    /**
     * 详细信息返回
     */
    private void onDataLoaded(MsgBoxPDetailBean bean) {
        // Trace: with page 2 shown, load-more requests 3; a non-null result sets pageIndex to 3
        // and appends, while a null result leaves pageIndex at 2 and the list unchanged. If
        // pageIndex is 1, the list is cleared even on a null result.
        if (bean != null) {
            pageIndex = requestedPage;
        }
        if (pageIndex == 1) {
            items.clear();
        }
        if (bean != null && !StringUtils.isEmpty(bean.getContent())) {
            items.addAll(bean.getContent());
        }
    }

    /**
     * 删除成功后的回调
     */
    private void onMsgDeleted(Object deletedId) {
        // The bus delivers an Object, so it is compared as text with each message id.
        String id = deletedId.toString();

        // Only the first matching item is removed, and the loop stops at once, so it never keeps
        // iterating a list it has just changed.
        for (MsgBoxDetailBean bean : items) {
            if (bean.getId().equals(id)) {
                items.remove(bean);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 监听
     */
    private void observeData() {
        // The first page is requested before returnData is observed; the observer then receives
        // the result when it is posted.
        viewModel.loadDetails(boxBean.getBoxId(), pageIndex);
        viewModel.returnData.observe(this, this::onDataLoaded);

        LiveDatabus.getInstance().with(MsgDetailViewModel.DELETE_MSG_KEY).observe(this, this::onMsgDeleted);
    }
}
