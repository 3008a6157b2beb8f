// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager), which is not served here.
package com.azoft.carousellayoutmanager;

import android.view.View;

/** Shrinks each child by its distance from the centre, so the centre item stands out. */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + 0.3f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
