// Stand-in for BannerViewPager (com.zhpan.bannerview), which is not served here.
package com.zhpan.bannerview.holder;

import android.view.View;

/** Builds one banner page: its layout, then the page's data bound into it. */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
