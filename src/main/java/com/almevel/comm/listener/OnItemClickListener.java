/*
 * Callback a RecyclerView adapter calls with the clicked item's position and its view.
 */
package com.almevel.comm.listener;

import android.view.View;

/**
 * 列表项点击回调（RecyclerView 适配器用）。
 */
public interface OnItemClickListener {

    void onItemClick(int position, View view);
}
