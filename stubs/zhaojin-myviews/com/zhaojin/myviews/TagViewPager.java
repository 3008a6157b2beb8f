// Stand-in for the zhaojin "myviews" view library (com.zhaojin.myviews), which is not served here.
package com.zhaojin.myviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages come from OnGetView, with a row of tags (dots) over its bottom edge that
 * marks the current page. With auto-next on, it loops and moves on by itself between start() and
 * stop(); getCurrentItem() then keeps growing and callers take it modulo the page count.
 */
public class TagViewPager extends FrameLayout {
    public interface OnGetView {
        /** Builds page position, adds it to container and returns it. */
        View getView(ViewGroup container, int position);
    }

    public interface OnSelectedListoner {
        void onSelected(int position);
    }

    private static final int LOOPS = 1000;

    protected final ViewPager viewPager;
    private final LinearLayout tags;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int selectedTagRes, normalTagRes, tagWidth, tagHeight, tagMargin;
    private int count;
    private boolean autoNext, looping, running;
    private int interval;
    private OnGetView onGetView;
    private OnSelectedListoner onSelectedListoner;
    private Object primaryItem;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || count < 2) return;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, interval);
        }
    };

    public TagViewPager(Context context) {
        this(context, null);
    }

    public TagViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = createPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tags = new LinearLayout(context);
        tags.setOrientation(LinearLayout.HORIZONTAL);
        addView(tags, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (count == 0) return;
                int real = position % count;
                markTag(real);
                if (onSelectedListoner != null) onSelectedListoner.onSelected(real);
            }
        });
    }

    /** The pager the pages live in; a subclass may give its own. */
    protected ViewPager createPager(Context context) {
        return new ViewPager(context);
    }

    /**
     * Tag drawables and sizes, in dp: each tag is tagWidth x tagHeight, margin apart, and the row
     * sits bottomMargin above the bottom edge.
     */
    public void init(int selectedTagRes, int normalTagRes, int tagWidth, int tagHeight, int margin, int bottomMargin) {
        this.selectedTagRes = selectedTagRes;
        this.normalTagRes = normalTagRes;
        this.tagWidth = dp(tagWidth);
        this.tagHeight = dp(tagHeight);
        this.tagMargin = dp(margin);
        LayoutParams params = (LayoutParams) tags.getLayoutParams();
        params.bottomMargin = dp(bottomMargin);
        tags.setLayoutParams(params);
    }

    /** Whether the pager loops and moves on by itself, every intervalMillis. */
    public void setAutoNext(boolean autoNext, int intervalMillis) {
        this.autoNext = autoNext;
        this.interval = intervalMillis;
    }

    public void setOnGetView(OnGetView onGetView) {
        this.onGetView = onGetView;
    }

    public void setOnSelectedListoner(OnSelectedListoner listener) {
        this.onSelectedListoner = listener;
    }

    /** Shows count pages from OnGetView, starting at page current. */
    public void setAdapter(int count, int current) {
        this.count = count;
        this.looping = autoNext && count > 1;
        tags.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView tag = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tagWidth, tagHeight);
            params.leftMargin = tagMargin;
            params.rightMargin = tagMargin;
            tags.addView(tag, params);
        }
        tags.setVisibility(count > 1 ? VISIBLE : GONE);
        viewPager.setAdapter(new TagAdapter());
        int start = current < 0 || current >= count ? 0 : current;
        viewPager.setCurrentItem(looping ? count * (LOOPS / 2) + start : start, false);
        markTag(start);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(looping ? count * (LOOPS / 2) + item : item);
    }

    /** The page being shown. */
    public Object getPrimaryItem() {
        return primaryItem;
    }

    public void start() {
        if (!autoNext || running) return;
        running = true;
        handler.postDelayed(next, interval);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void markTag(int selected) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            int res = i == selected ? selectedTagRes : normalTagRes;
            if (res != 0) ((ImageView) tags.getChildAt(i)).setImageResource(res);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class TagAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping ? count * LOOPS : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = onGetView.getView(container, position % count);
            if (page.getParent() == null) container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            primaryItem = object;
        }
    }
}
