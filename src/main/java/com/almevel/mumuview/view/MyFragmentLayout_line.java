/*
 * Builds a tabbed pager inside a vertical LinearLayout. setAdapter inflates the tab bar and makes
 * each child of its tab container a click target for the page at the same index. It also sets a
 * FragmentPagerAdapter over a copy of the fragment list. The pager's scroll callbacks slide and
 * stretch the indicator between neighbouring tabs, and its selection callback updates
 * currentPosition and tells the listener. setWhereTab only takes effect through setAdapter, which
 * decides whether the bar goes above or below the pager.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almevel.mumuview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签 + 页面：setAdapter 给出各页的 Fragment 和标签栏布局，标签栏布局里 id 为 tabLayout 的容器
 * （没有时为布局的根）的每个子 View 是一个标签，点标签切到对应页。可在选中标签下显示一条指示线。
 * 切页时回调 {@link ChangeFragmentListener}，由调用方改变标签的样式。
 */
public class MyFragmentLayout_line extends LinearLayout {

    /** 切页回调：原页序号、新页序号、原标签、新标签。 */
    public interface ChangeFragmentListener {
        void change(int oldIndex, int newIndex, View oldTab, View newTab);
    }

    /** 标签栏在页面下方。 */
    public static final int TAB_BOTTOM = 0;
    /** 标签栏在页面上方。 */
    public static final int TAB_TOP = 1;

    /**
     * Created here but only added to the layout by setAdapter; until then this view has no
     * children.
     */
    public final NoScrollViewPager viewPager;
    private final FrameLayout tabBar;
    private final View indicator;
    /**
     * Parent of the tabs. Tab left edges are relative to it, so moveIndicator adds its own left.
     * It is null when neither the tabLayout view nor the inflated root is a ViewGroup.
     */
    private ViewGroup tabContainer;
    /**
     * Tab views in child order; the tab at index i switches to page i.
     */
    private final List<View> tabs = new ArrayList<>();

    private ChangeFragmentListener listener;
    private int whereTab = TAB_BOTTOM;
    private boolean smoothScroll = true;
    private boolean showLine;
    /**
     * Last selected page as tracked by select; passed to the listener as the old index on the next
     * change.
     */
    private int currentPosition;

    public MyFragmentLayout_line(Context context) {
        this(context, null);
    }

    public MyFragmentLayout_line(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new NoScrollViewPager(context);
        tabBar = new FrameLayout(context);
        indicator = new View(context);
        indicator.setVisibility(GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, so the indicator follows the finger rather than
                // jumping at the end.
                moveIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Fires once a page is chosen, whether by swipe, tab click or setCurrentItem.
                select(position);
            }
        });
    }

    /** 标签栏位置：{@link #TAB_TOP} 或 {@link #TAB_BOTTOM}。 */
    public void setWhereTab(int whereTab) {
        // Read only in setAdapter, so a later call has no effect until setAdapter runs again.
        this.whereTab = whereTab;
    }

    /** 能否左右滑动切页。 */
    public void setScorll(boolean scroll) {
        viewPager.setScrollable(scroll);
    }

    /** 点标签切页时是否带滑动动画。 */
    public void setScorllToNext(boolean smooth) {
        // Tab click listeners read this field at click time, so a change also applies to tabs that
        // already exist.
        this.smoothScroll = smooth;
    }

    /** 指示线：高度（像素）、颜色、是否显示。 */
    public void setTabHeight(int height, int color, boolean show) {
        this.showLine = show;
        indicator.setBackgroundColor(color);
        // Width starts at 0 and moveIndicator sets it to the selected tab's width; bottom gravity
        // keeps the line on the bar's lower edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, height);
        lp.gravity = android.view.Gravity.BOTTOM;
        indicator.setLayoutParams(lp);
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    /** 指示线用图片：图片资源、高度（dp）、离底边（dp）。 */
    public void setTabDrawble(int drawableRes, int heightDp, int bottomMarginDp) {
        float density = getResources().getDisplayMetrics().density;
        this.showLine = true;
        indicator.setBackgroundResource(drawableRes);
        // Converts dp to pixels: with density 3, heightDp 2 gives 6 px and bottomMarginDp 4 gives
        // a 12 px gap.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, (int) (heightDp * density));
        lp.gravity = android.view.Gravity.BOTTOM;
        lp.bottomMargin = (int) (bottomMarginDp * density);
        indicator.setLayoutParams(lp);
        indicator.setVisibility(VISIBLE);
    }

    public void setOnChangeFragmentListener(ChangeFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * @param fragments 各页
     * @param tabLayout 标签栏布局
     * @param pagerId   内部 ViewPager 的 id（Fragment 按它区分所在的页面容器，同一界面里要唯一）
     */
    public void setAdapter(List<Fragment> fragments, int tabLayout, int pagerId) {
        // Clears any earlier bar, pager and tab list so the method can be called again with new
        // pages.
        removeAllViews();
        tabBar.removeAllViews();
        tabs.clear();
        // attachToRoot false lets tabBar supply the layout params without attaching the view; it
        // is added explicitly on the next line.
        View bar = LayoutInflater.from(getContext()).inflate(tabLayout, tabBar, false);
        tabBar.addView(bar);
        // When neither indicator setter has run, give the indicator hidden, zero-size bottom
        // params so that moveIndicator always finds layout params to read.
        if (indicator.getLayoutParams() == null) {
            setTabHeight(0, 0, false);
        }
        // Added after the bar so it is drawn on top of the tabs.
        tabBar.addView(indicator);
        View container = bar.findViewById(R.id.tabLayout);
        tabContainer = container instanceof ViewGroup ? (ViewGroup) container
                : bar instanceof ViewGroup ? (ViewGroup) bar : null;
        if (tabContainer != null) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                final int index = i;
                View tab = tabContainer.getChildAt(i);
                // index is captured per tab. The click only moves the pager, and the pager's
                // selection callback then updates currentPosition.
                tab.setOnClickListener(v -> viewPager.setCurrentItem(index, smoothScroll));
                tabs.add(tab);
            }
        }

        viewPager.setId(pagerId);
        // The view must live in a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        // Copied so that later changes to the caller's list do not change the page count the
        // adapter reports.
        final List<Fragment> pages = new ArrayList<>(fragments);
        // With this behaviour only the visible fragment reaches RESUMED; the others stop at
        // STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });

        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 makes the pager take whatever height the wrap-content bar leaves.
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        if (whereTab == TAB_TOP) {
            addView(tabBar, barParams);
            addView(viewPager, pagerParams);
        } else {
            addView(viewPager, pagerParams);
            addView(tabBar, barParams);
        }
        // A new adapter starts on page 0, so the count resets and select reports the first change
        // from 0.
        currentPosition = 0;
        // Posted so the tab sizes are read after the new views have had a chance to lay out; at
        // this point their widths are still 0.
        tabBar.post(() -> moveIndicator(viewPager.getCurrentItem(), 0));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, smoothScroll);
    }

    private void select(int position) {
        int old = currentPosition;
        currentPosition = position;
        // The listener fires only on a real change and only when both indices have a tab;
        // currentPosition is updated either way.
        if (listener != null && old != position && old < tabs.size() && position < tabs.size()) {
            listener.change(old, position, tabs.get(old), tabs.get(position));
        }
    }

    private void moveIndicator(int position, float offset) {
        // Nothing to do when the line is off or the page has no tab, for example when there are
        // more fragments than tabs.
        if (!showLine || position >= tabs.size()) {
            return;
        }
        View tab = tabs.get(position);
        float left = tab.getLeft() + (tabContainer != null ? tabContainer.getLeft() : 0);
        int width = tab.getWidth();
        // Mid-swipe, the line is interpolated towards the next tab. With tab 0 at left 0 and width
        // 200, tab 1 at left 200 and width 300, and offset 0.5, left becomes 100 and width becomes
        // 250.
        if (offset > 0 && position + 1 < tabs.size()) {
            View next = tabs.get(position + 1);
            left += (next.getLeft() - tab.getLeft()) * offset;
            width += (int) ((next.getWidth() - width) * offset);
        }
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        // Relays out only when the width changed, since this runs every scroll frame; position is
        // set by translation, which needs no layout.
        if (lp.width != width) {
            lp.width = width;
            indicator.setLayoutParams(lp);
        }
        indicator.setTranslationX(left);
    }

    /** 可关闭手势滑动的 ViewPager。 */
    public static class NoScrollViewPager extends ViewPager {
        private boolean scrollable = true;

        NoScrollViewPager(Context context) {
            super(context);
        }

        void setScrollable(boolean scrollable) {
            this.scrollable = scrollable;
        }

        @Override
        public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
            // With scrolling off, touches are neither intercepted nor handled, so swipes do
            // nothing while children still get taps; setCurrentItem is unaffected.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(android.view.MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
