/*
 * Wraps a ListView inside a SmartRefreshLayout with pull-to-refresh and load-more both switched
 * off until a listener is supplied. setOnRefreshListener and setOnLoadMoreListener install the
 * library's classic header or footer, built from the stored context, and enable the matching
 * gesture; setRefreshHeader and setRefreshFooter do the same with a caller's own header or footer.
 * Callers end each gesture with finishRefresh, finishLoadMore or finishAll. The list shows the
 * layout's empty view whenever its adapter has no items.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almevel.mumuview.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新上拉加载更多
 */
public class RefreshListLayout extends FrameLayout {

    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private Context context;

    public RefreshListLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RefreshListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates so initView runs exactly once for layouts inflated from XML.
        this(context, attrs, 0);
    }

    public RefreshListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaches the inflated children to this layout, so the lookups below search its own
        // subtree.
        LayoutInflater.from(context).inflate(R.layout.refresh_list_layout, this, true);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_list_layout);
        listView = (ListView) findViewById(R.id.list_view);
        //上拉加载更多 下拉刷新开关
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        View emptyView = findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Calls both finish methods so the caller need not track which gesture started the request.
     */
    public void finishAll() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Each call installs a fresh ClassicsFooter along with the new listener.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        setRefreshFooter(new ClassicsFooter(context), listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        setRefreshHeader(new ClassicsHeader(context), listener);
    }

    public ListView getListView() {
        return listView;
    }

    public SmartRefreshLayout getRefreshListLayout() {
        return refreshLayout;
    }

    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }


    public void setRefreshFooter(RefreshFooter refresh, OnLoadMoreListener listener) {
        refreshLayout.setRefreshFooter(refresh);
        // Enabling here is what turns load-more on, since initView left it off.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(listener);
    }

    public void setRefreshHeader(RefreshHeader refreshHeader, OnRefreshListener listener) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setOnRefreshListener(listener);
    }
}
