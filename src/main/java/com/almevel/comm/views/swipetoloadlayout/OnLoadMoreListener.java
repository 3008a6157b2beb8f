/*
 * Called by SwipeToLoadLayout when loading more starts, either on release past the footer or
 * through setLoadingMore(true).
 */
package com.almevel.comm.views.swipetoloadlayout;

/**
 * 上拉加载更多触发。
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
