// Stand-in for the zhaojin "myviews" view library (com.zhaojin.myviews), which is not served here.
package com.zhaojin.myviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Fragments in a pager under (or over) a row of tabs from a layout, with a line that marks the
 * current tab. The tabs are the children of the tab layout's root (or of the row that root wraps
 * alone), one per fragment.
 */
public class MyFragmentLayout_line extends LinearLayout {
    public interface ChangeFragmentListener {
        void change(int oldIndex, int newIndex, View oldTab, View newTab);
    }

    public ViewPager viewPager;
    private ViewGroup tabRow;
    private View line;
    private boolean swipeEnabled = true;
    private boolean smoothScroll;
    private int whereTab = 1;
    private int lineHeight;
    private int lineColor;
    private boolean lineOverTabs;
    private int currentIndex;
    private ChangeFragmentListener listener;

    public MyFragmentLayout_line(Context context) {
        this(context, null);
    }

    public MyFragmentLayout_line(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether a swipe moves to the next fragment. */
    public void setScorllToNext(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /** Whether a tap on a tab scrolls to its fragment (true) or jumps there (false). */
    public void setScorll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /** 1: the tabs sit above the fragments; otherwise below them. */
    public void setWhereTab(int whereTab) {
        this.whereTab = whereTab;
    }

    /** The marking line: its height in pixels, its colour, and whether it sits over the tabs. */
    public void setTabHeight(int height, int color, boolean overTabs) {
        this.lineHeight = height;
        this.lineColor = color;
        this.lineOverTabs = overTabs;
    }

    public void setOnChangeFragmentListener(ChangeFragmentListener listener) {
        this.listener = listener;
    }

    /** Builds the tabs from tabLayoutRes and the pager (given pagerId) of the fragments. */
    public void setAdapter(final List<Fragment> fragments, int tabLayoutRes, int pagerId) {
        removeAllViews();
        Context context = getContext();
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(VERTICAL);
        View tabView = LayoutInflater.from(context).inflate(tabLayoutRes, tabs, false);
        tabRow = (ViewGroup) tabView;
        while (tabRow.getChildCount() == 1 && tabRow.getChildAt(0) instanceof ViewGroup) {
            tabRow = (ViewGroup) tabRow.getChildAt(0);
        }
        line = new View(context);
        line.setBackgroundColor(lineColor);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(0, lineHeight);
        if (lineOverTabs) {
            tabs.addView(line, lineParams);
            tabs.addView(tabView);
        } else {
            tabs.addView(tabView);
            tabs.addView(line, lineParams);
        }
        viewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return swipeEnabled && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return swipeEnabled && super.onTouchEvent(ev);
            }

            /** Where no height is set (in a scrolling parent), as tall as the tallest page. */
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    int height = 0;
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        height = Math.max(height, getChildAt(i).getMeasuredHeight());
                    }
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        viewPager.setId(pagerId);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        if (whereTab == 1) {
            addView(tabs);
            addView(viewPager, pagerParams);
        } else {
            addView(viewPager, pagerParams);
            addView(tabs);
        }
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            final int index = i;
            tabRow.getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(index, smoothScroll));
        }
        FragmentActivity activity = (FragmentActivity) context;
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                placeLine(position, offset);
            }

            @Override
            public void onPageSelected(int position) {
                int old = currentIndex;
                currentIndex = position;
                if (listener != null && old != position) {
                    listener.change(old, position, tabRow.getChildAt(old), tabRow.getChildAt(position));
                }
            }
        });
        tabRow.post(() -> placeLine(viewPager.getCurrentItem(), 0));
    }

    private void placeLine(int position, float offset) {
        int count = tabRow.getChildCount();
        if (count == 0 || position >= count) return;
        View tab = tabRow.getChildAt(position);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        if (params.width != tab.getWidth()) {
            params.width = tab.getWidth();
            line.setLayoutParams(params);
        }
        line.setTranslationX(tab.getLeft() + offset * tab.getWidth());
    }
}
