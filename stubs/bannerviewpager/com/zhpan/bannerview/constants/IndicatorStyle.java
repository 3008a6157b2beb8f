// Stand-in for BannerViewPager (com.zhpan.bannerview), which is not served here.
package com.zhpan.bannerview.constants;

public interface IndicatorStyle {
    int CIRCLE = 0;
    int DASH = 1 << 1;
    int ROUND_RECT = 1 << 2;
}
