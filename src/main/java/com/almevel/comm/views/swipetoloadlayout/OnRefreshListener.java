/*
 * Called by SwipeToLoadLayout when refreshing starts, either on release past the header or through
 * setRefreshing(true).
 */
package com.almevel.comm.views.swipetoloadlayout;

/**
 * 下拉刷新触发。
 */
public interface OnRefreshListener {
    void onRefresh();
}
