/*
 * Lays out five fixed-size children in a flow layout limited to 100 px, and checks the line
 * breaks, line heights and child positions. It then repeats the layout with a one-line limit.
 */
package com.almevel.comm.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XCFlowLayoutTest {

    /**
     * Only a right margin is set; width and height are fixed through the layout params.
     */
    private static View child(int w, int h, int margin) {
        View v = new View(RuntimeEnvironment.getApplication());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(w, h);
        lp.rightMargin = margin;
        v.setLayoutParams(lp);
        return v;
    }

    @Test
    public void wrapsIntoLinesAndHonoursMaxLines() {
        XCFlowLayout layout = new XCFlowLayout(RuntimeEnvironment.getApplication());
        // 40+10 each: two fit in 100px, the third wraps, the fourth joins it, the fifth wraps again.
        for (int i = 0; i < 5; i++) {
            // Heights run from 20 to 24, so each line is as tall as its tallest child: 21, 23 and
            // 24.
            layout.addView(child(40, 20 + i, 10));
        }
        int width = MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST);
        int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        layout.measure(width, height);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        // Two 50 px children fill the 100 px limit exactly.
        assertEquals(100, layout.getMeasuredWidth());
        assertEquals(21 + 23 + 24, layout.getMeasuredHeight());
        // The second child starts after the first child's 40 px and its 10 px margin.
        assertEquals(50, layout.getChildAt(1).getLeft());
        assertEquals(21, layout.getChildAt(2).getTop());
        // The third line starts below the first two lines: 21 + 23 = 44.
        assertEquals(44, layout.getChildAt(4).getTop());

        layout.setMaxLines(1);
        layout.measure(width, height);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertEquals(21, layout.getMeasuredHeight());
        // A child on a line past the limit is laid out with zero width.
        assertEquals(0, layout.getChildAt(3).getWidth());
    }
}
