/*
 * Reports scroll offsets to one listener, both during touches and after the finger lifts, by
 * polling a Handler every 50 ms until the offset stops changing. The poller shares the last offset
 * and the listener with the view. onTouchEvent updates the offset and setOnScrollListener updates
 * the listener. A switch lets callers stop the view from intercepting touches so that children
 * keep them.
 */
package com.almevel.mumuview.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class MyScrollView extends ScrollView {

    private int scrollY;

    private boolean enabled = true;
    private ScrollListener scrollListener;
    /**
     * Built while scrollY is still 0 and scrollListener still null, so the listener reaches the
     * poller later through setListener. The no-argument Handler binds to the looper of the thread
     * that constructs the view.
     */
    private final ScrollPoller scrollHandler = new ScrollPoller(scrollY, scrollListener, this);

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, this view never takes a touch stream away from its children.
        if (enabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (null != scrollListener) {
            scrollY = getScrollY();
            scrollHandler.setLastScrollY(scrollY);
            scrollListener.onScroll(scrollY);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Scrolling may go on after the lift, so polling starts 50 ms later.
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 50);
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 设置是否允许拦截滚动事件
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        scrollHandler.setListener(scrollListener);
    }


    public interface ScrollListener {
        void onScroll(int scrollY);
    }


    public static class ScrollPoller extends Handler {

        private int lastScrollY;

        private ScrollListener listener;

        private final ScrollView scrollView;

        public ScrollPoller(int lastScrollY, ScrollListener listener, ScrollView scrollView) {
            this.lastScrollY = lastScrollY;
            this.listener = listener;
            this.scrollView = scrollView;
        }

        public void setLastScrollY(int lastScrollY) {
            this.lastScrollY = lastScrollY;
        }

        public void setListener(ScrollListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int scrollY = scrollView.getScrollY();
            // Polling reschedules while the offset keeps moving. When the offset matches the last
            // one, the settled offset is reported once more and polling stops.
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                sendMessageDelayed(obtainMessage(), 50);
            }
            if (null != listener) {
                listener.onScroll(scrollY);
            }
        }
    }
}
