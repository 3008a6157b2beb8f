// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which is not served here as a jar or aar:
// built on SmartRefreshLayout, which is.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A view that can be pulled down (start) or up (end) to refresh; the refreshable view is inside. */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final SmartRefreshLayout refreshLayout;
    /** Holds the refreshable view and, once set, the empty view. */
    protected final FrameLayout content;
    private final T refreshableView;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        content = new FrameLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        content.addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshContent(content);
        addView(refreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The mode always starts as PULL_FROM_START here, unlike the library, which first reads
        // the ptrMode XML attribute and falls back to PULL_FROM_START only when none is set.
        setMode(Mode.PULL_FROM_START);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    /**
     * MANUAL_REFRESH_ONLY turns off both pulls here, as in the library, but this stub offers no
     * setRefreshing, so a refresh cannot be started from code.
     */
    public void setMode(Mode mode) {
        refreshLayout.setEnableRefresh(mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
        refreshLayout.setEnableLoadMore(mode == Mode.PULL_FROM_END || mode == Mode.BOTH);
    }

    public void setOnRefreshListener(final OnRefreshListener<T> listener) {
        refreshLayout.setOnRefreshListener(layout -> listener.onRefresh(this));
        refreshLayout.setOnLoadMoreListener(layout -> listener.onRefresh(this));
    }

    public void setOnRefreshListener(final OnRefreshListener2<T> listener) {
        refreshLayout.setOnRefreshListener(layout -> listener.onPullDownToRefresh(this));
        refreshLayout.setOnLoadMoreListener(layout -> listener.onPullUpToRefresh(this));
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing() || refreshLayout.isLoading();
    }

    /** Ends a pull in either direction. */
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
