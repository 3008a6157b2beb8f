/*
 * Shows a paged list of comments on one shared resource, with a title-bar button that opens
 * ResCommentActivity. Comments are requested ten per page through the view model, and each
 * observed result replaces the list on page 1 or is appended on later pages. Load-more is turned
 * off once a page comes back short or empty. Pull-to-refresh resets to page 1, load-more advances
 * the page, and a RESULT_OK from the comment screen reloads from page 1. The user's own comment
 * from each response is passed to the comment screen so it can be edited.
 */
package com.almevel.res.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResCommentContentBean;
import com.almevel.base.bean.ResCommentContentBeans;
import com.almevel.res.R;
import com.almevel.res.databinding.ResActivityResCommentListBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.almevel.res.adapter.ResCommentListAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.util.ViewClickUtil;

@Route(path = "/res/resCommentList")
public class ResCommentListActivity extends BaseMvvmActivity<ResActivityResCommentListBinding, ResCommentListViewModel> {
    public TextView rightText;
    private String userId, sharedId, resId,shareType;
    private String name;
    private ResCommentContentBean myComment;
    private DataBean data;
    private Context context;
    /**
     * Changed in place by onCommentsLoaded, which clears it on page 1 and appends on later pages,
     * then notifies the adapter.
     */
    private List<ResCommentContentBean> comments = new ArrayList<>();
    public ResCommentListAdapter adapter;
    /**
     * The page number counts from 1; refresh and a saved comment reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Request code that ties the comment screen's result to onActivityResult.
     */
    private static final int REQUEST_COMMENT = 0x10;

    @Override
    public ResCommentListViewModel getViewModel() {
        return new ViewModelProvider(this).get(ResCommentListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.res_activity_res_comment_list;
    }

    /**
     * Only a RESULT_OK under REQUEST_COMMENT reloads; a cancelled comment screen leaves the list
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_COMMENT:
                if (resultCode == RESULT_OK) {
                    page = 1;
                    loadComments();
                }
                break;
        }
    }

    public static void start(Context context, String userId, String sharedId, String resId,String name, DataBean data) {
        Intent intent = new Intent(context, ResCommentListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("sharedId", sharedId);
        intent.putExtra("resId", resId);
        intent.putExtra("name", name);
        intent.putExtra("data", (Serializable) data);
        context.startActivity(intent);
    }

    /**
     * rightText is looked up before init so that its click listener can be set, and initView
     * creates the adapter before any result is handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        context = this;
        setTitle("查看评价");
        rightText = dataBinding.layoutTitleBarAll.findViewById(R.id.right_tv);
        init();
        rightText.setText("去评价");
        rightText.setVisibility(View.VISIBLE);
        userId = getIntent().getStringExtra("userId");
        sharedId = getIntent().getStringExtra("sharedId");
        resId = getIntent().getStringExtra("resId");
        name = getIntent().getStringExtra("name");
        data = (DataBean) getIntent().getSerializableExtra("data");
        shareType = getIntent().getStringExtra("shareType");
        initView();
        loadComments();
        initObserver();
    }

    /**
     * 开启评论
     */
    private void openCommentPage(ClickEvent ev) throws Exception {
        // Passes myComment, which is null until a response carries one, so the comment screen can
        // prefill an existing comment; the screen is started for a result so that a save reloads
        // this list.
        Intent intent = new Intent(context, ResCommentActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("sharedId", sharedId);
        intent.putExtra("resName", name);
        intent.putExtra("bean", myComment);
        intent.putExtra("data", (Serializable) data);
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    /**
     * 评论数据加载成功
     */
    private void onCommentsLoaded(ResCommentContentBeans beans) {
        // Page 1 replaces the list. For example, if 7 comments come back, the list holds those 7
        // and load-more is turned off because 7 < pageSize.
        if (page == 1) {
            comments.clear();
            if (beans == null) {
                dataBinding.refreshLayout.setEnableLoadMore(false);
                adapter.notifyDataSetChanged();
                return;
            }
            // A null list, or one shorter than pageSize, takes the same branch as a null
            // response.
            if (beans.getCommentList() == null || (beans.getCommentList() != null && beans.getCommentList().size() < pageSize))
                dataBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            // On a later page, a null response keeps the list, turns load-more off and shows a "no
            // more data" toast.
            if (beans == null) {
                dataBinding.refreshLayout.setEnableLoadMore(false);
                Toast.makeText(context, "暂无更多数据", Toast.LENGTH_SHORT).show();
                return;
            }
            if (beans.getCommentList() == null || (beans.getCommentList() != null && beans.getCommentList().size() < pageSize))
                dataBinding.refreshLayout.setEnableLoadMore(false);
        }
        if (beans.getCommentList() != null)
            comments.addAll(beans.getCommentList());
        // Each response replaces myComment, including responses for page 2 and later, and the new
        // value may be null.
        myComment = beans.getMyComment();
        // The button text switches to editing only when the user has a comment and this page has
        // at least one entry.
        if (myComment != null && beans.getCommentList() != null && beans.getCommentList().size() > 0)
            rightText.setText("修改评价");
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载评论
     */
    private void loadComments() {
        // page and pageSize are sent as strings, for example "2" and "10" for the second page.
        viewModel.loadCommentList(userId, resId, sharedId,shareType, page + "", pageSize + "");
    }


    /**
     * 初始化
     */
    private void init() {
        ViewClickUtil.setOnClick(rightText, ev -> openCommentPage(ev));
    }

    /**
     * 侦听
     */
    private void initObserver() {
        viewModel.getCommentList().observe(this, beans -> onCommentsLoaded(beans));
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // The adapter needs the logged-in user's uid, so GlobalVariable must hold a user when this
        // screen opens.
        adapter = new ResCommentListAdapter(this, comments, GlobalVariable.getInstance().getUser().getUid());
        // layoutEmptyView is shown while the list has no items.
        dataBinding.commentListView.setEmptyView(dataBinding.layoutEmptyView);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setRefreshHeader(new MaterialHeader(this));
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        dataBinding.commentListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.commentListView.setDivider(new ColorDrawable(getResources().getColor(R.color.black_12)));
        dataBinding.commentListView.setDividerHeight(1);
        if (comments == null)
            comments = new ArrayList<>();
        dataBinding.commentListView.setAdapter(adapter);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the response handler sees the new page
        // number.
        page++;
        loadComments();
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is turned back on because an earlier short or empty page may have turned it
        // off.
        page = 1;
        dataBinding.refreshLayout.setEnableLoadMore(true);
        loadComments();
    }

    /**
     * 刷新完成
     */
    @Override
    public void onLoadComplete() {
        // Both indicators are finished, whichever gesture started the load.
        super.onLoadComplete();
        dataBinding.refreshLayout.finishRefresh();
        dataBinding.refreshLayout.finishLoadMore();
    }
}
