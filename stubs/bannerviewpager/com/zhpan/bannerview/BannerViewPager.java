// Stand-in for BannerViewPager (com.zhpan.bannerview), which is not served here.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.constants.IndicatorStyle;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages built by the holders of a HolderCreator from a list, optionally looping and
 * turning by themselves, with an indicator (circles, dashes or round rectangles) at the bottom.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    private static final int LOOPS = 1000;

    private final ViewPager viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private boolean autoPlay;
    private boolean canLoop;
    private int interval = 3000;
    private boolean playing;

    /**
     * Auto-play in this stub keeps turning pages while the user touches or drags the banner,
     * unlike the library, which stops the loop on touch down and starts it again on release.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!playing || data.size() < 2) return;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!data.isEmpty()) indicator.select(position % data.size());
            }
        });
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        indicator.setLayoutParams(params);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGap(int gap) {
        indicator.gap = gap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        return this;
    }

    /** IndicatorStyle.CIRCLE, DASH or ROUND_RECT. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        indicator.style = style;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        indicator.height = height;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** Shows the list, one page an item. */
    public void create(List<T> list) {
        stopLoop();
        data.clear();
        if (list != null) data.addAll(list);
        indicator.setCount(data.size());
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(looping() ? data.size() * (LOOPS / 2) : 0, false);
        indicator.select(0);
        startLoop();
    }

    public List<T> getList() {
        return data;
    }

    public int getCurrentItem() {
        return data.isEmpty() ? 0 : viewPager.getCurrentItem() % data.size();
    }

    public void startLoop() {
        if (!autoPlay || playing || data.size() < 2) return;
        playing = true;
        handler.postDelayed(next, interval);
    }

    public void stopLoop() {
        playing = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? data.size() * LOOPS : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % data.size();
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(page, data.get(real), real, data.size());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Draws one mark a page, the current one in the checked colour and width. */
    private static class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int style = IndicatorStyle.CIRCLE;
        int normalColor = Color.parseColor("#8C6C6D72");
        int checkedColor = Color.WHITE;
        int normalWidth, checkedWidth, height, gap;
        private int count;
        private int selected;

        Indicator(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            normalWidth = checkedWidth = (int) (8 * density);
            height = (int) (8 * density);
            gap = (int) (8 * density);
        }

        void setCount(int count) {
            this.count = count;
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
        }

        void select(int position) {
            selected = position;
            invalidate();
        }

        private int markHeight() {
            return style == IndicatorStyle.CIRCLE ? Math.max(normalWidth, checkedWidth) : height;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count == 0 ? 0 : (count - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, markHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = 0;
            float top = (getHeight() - markHeight()) / 2f;
            for (int i = 0; i < count; i++) {
                int width = i == selected ? checkedWidth : normalWidth;
                paint.setColor(i == selected ? checkedColor : normalColor);
                if (style == IndicatorStyle.CIRCLE) {
                    canvas.drawCircle(x + width / 2f, getHeight() / 2f, width / 2f, paint);
                } else {
                    rect.set(x, top, x + width, top + height);
                    float radius = style == IndicatorStyle.ROUND_RECT ? height / 2f : 0;
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
                x += width + gap;
            }
        }
    }
}
