// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager), which is not served here.
package com.azoft.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

/** When a fling or drag stops, scrolls the carousel so that the nearest item sits in the centre. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof CarouselLayoutManager)) return;
        CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
        int offset = carousel.offsetToCenter();
        if (offset == 0) return;
        if (carousel.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
            recyclerView.smoothScrollBy(offset, 0);
        } else {
            recyclerView.smoothScrollBy(0, offset);
        }
    }
}
