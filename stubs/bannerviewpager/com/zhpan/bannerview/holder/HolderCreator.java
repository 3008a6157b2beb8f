// Stand-in for BannerViewPager (com.zhpan.bannerview), which is not served here.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
