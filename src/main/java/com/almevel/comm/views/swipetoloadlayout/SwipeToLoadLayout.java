/*
 * Moves the content child up and down by one signed offset, with the refresh header laid out above
 * it and the load-more footer below it. A small touch-driven state machine controls the offset.
 * onInterceptTouchEvent claims a vertical drag once it passes the touch slop at a scroll edge.
 * onTouchEvent turns finger motion into offset at half rate. On release the layout either starts
 * the action or snaps back. Every offset change goes through setOffset, which requests a new
 * layout, and onLayout places all three children from that one value; header and footer follow
 * progress through SwipeTrigger when they implement it.
 */
package com.almevel.comm.views.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.almevel.comm.R;

/**
 * 下拉刷新、上拉加载更多的容器。子 View 按 id 区分：刷新头 swipe_refresh_header、
 * 内容 swipe_target、加载尾 swipe_load_more_footer。内容到顶后继续下拉露出刷新头，
 * 拉过刷新头高度松手即触发刷新；到底后继续上拉同理触发加载。setRefreshing(false) /
 * setLoadingMore(false) 收起。
 */
public class SwipeToLoadLayout extends ViewGroup {

    /**
     * Content moves half as far as the finger: a 40px drag adds 20px of offset.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * Status signs match offset signs: positive values belong to the header side, negative ones to
     * the footer side, and zero means idle. A new drag can be claimed only while idle.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_LOAD_MORE = -1;
    private static final int STATUS_LOADING_MORE = -2;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;

    private final int touchSlop;
    private int status = STATUS_DEFAULT;
    /** 内容相对原位置的偏移：正数露出刷新头，负数露出加载尾。 */
    private int offset;
    /**
     * downY is where the gesture began and drives the slop test; lastY is the finger position that
     * has already been turned into offset.
     */
    private float downY;
    private float lastY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up once after inflation; onMeasure tries again if no content was
        // found, as happens for a layout built in code.
        findChildren();
    }

    private void findChildren() {
        headerView = findViewById(R.id.swipe_refresh_header);
        targetView = findViewById(R.id.swipe_target);
        footerView = findViewById(R.id.swipe_load_more_footer);
        // Header and footer stay null when their ids are absent. The fallback takes the first
        // child, in order, that is neither of them; for example, with header, list and footer, the
        // list becomes the content.
        if (targetView == null) {
            // 没有按 id 声明时：唯一或中间的子 View 是内容。
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    targetView = child;
                    break;
                }
            }
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /** true：显示刷新头并触发刷新；false：刷新结束，收起。 */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Repeated true calls fire the listener only once. refreshEnabled is not checked here,
            // so code can start a refresh even when pulling to refresh is turned off.
            if (status != STATUS_REFRESHING && headerView != null) {
                startRefresh();
            }
        } else if (status == STATUS_REFRESHING || status == STATUS_SWIPING_REFRESH) {
            reset();
        }
    }

    /** true：显示加载尾并触发加载；false：加载结束，收起。 */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (status != STATUS_LOADING_MORE && footerView != null) {
                startLoadMore();
            }
        } else if (status == STATUS_LOADING_MORE || status == STATUS_SWIPING_LOAD_MORE) {
            reset();
        }
    }

    private void startRefresh() {
        status = STATUS_REFRESHING;
        // Pins the content exactly one header height down, so an overshooting pull snaps back to
        // show the whole header; for example, a 120px header released at 150 settles at 120.
        setOffset(headerView.getMeasuredHeight());
        trigger(headerView).onTriggered();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        status = STATUS_LOADING_MORE;
        // The negative offset lifts the content by the footer's height so that the footer shows
        // below it.
        setOffset(-footerView.getMeasuredHeight());
        trigger(footerView).onTriggered();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void reset() {
        // Resets both triggers no matter which side was active; trigger() turns an absent header
        // or footer into a no-op.
        status = STATUS_DEFAULT;
        setOffset(0);
        trigger(headerView).onReset();
        trigger(footerView).onReset();
    }

    private static SwipeTrigger trigger(View view) {
        // A null view also fails instanceof, so reset() can call this on a missing header or
        // footer without checking first.
        if (view instanceof SwipeTrigger) {
            return (SwipeTrigger) view;
        }
        return new SwipeTrigger() {
            @Override
            public void onMove(int offset, boolean canTrigger) {
            }

            @Override
            public void onTriggered() {
            }

            @Override
            public void onReset() {
            }
        };
    }

    private void setOffset(int value) {
        offset = value;
        // requestLayout makes onLayout run again with the new offset; measured sizes do not depend
        // on offset.
        requestLayout();
        invalidate();
    }

    private boolean canChildScrollUp() {
        // The value -1 asks whether the content can still scroll toward its top; while it can, a
        // downward drag belongs to the content and not to refresh.
        return targetView != null && targetView.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return targetView != null && targetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts from the down point. Returning false leaves the touch with
                // the child until a drag is claimed.
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // While a swipe or an action is running, no new drag is claimed.
                if (status != STATUS_DEFAULT) {
                    return false;
                }
                // Distance is measured from the down point, so the drag is claimed on the move
                // that crosses the slop; with a slop of 16, a 20px pull down qualifies.
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnabled && headerView != null && !canChildScrollUp()) {
                    status = STATUS_SWIPING_REFRESH;
                    // lastY restarts here instead of at downY, so the slop distance is not added
                    // to the offset.
                    lastY = ev.getY();
                    return true;
                }
                if (dy < -touchSlop && loadMoreEnabled && footerView != null && !canChildScrollDown()) {
                    status = STATUS_SWIPING_LOAD_MORE;
                    lastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (status == STATUS_DEFAULT) {
                    // This is reached when no child took the touch. It tries to claim the drag so
                    // that later moves swipe. Its result is ignored because this view already
                    // holds the gesture.
                    onInterceptTouchEvent(ev);
                    return true;
                }
                float y = ev.getY();
                // The cast truncates the fraction; with lastY 100 and y 103, delta is (int) 1.5 =
                // 1.
                int delta = (int) ((y - lastY) * DRAG_RATE);
                // lastY advances only by what was used (1 / 0.5 = 2, so to 102). The leftover
                // pixel is carried into the next move instead of being lost.
                lastY += delta / DRAG_RATE;
                if (status == STATUS_SWIPING_REFRESH) {
                    // The clamp at 0 means pushing back up past the start hides the header but
                    // never reveals the footer.
                    int next = Math.max(0, offset + delta);
                    setOffset(next);
                    // canTrigger turns true once the pull reaches the header's measured height,
                    // which is also the release threshold.
                    trigger(headerView).onMove(next, next >= headerView.getMeasuredHeight());
                } else if (status == STATUS_SWIPING_LOAD_MORE) {
                    // This mirrors the refresh side: the offset stays at or below 0, and the
                    // footer is given the positive distance.
                    int next = Math.min(0, offset + delta);
                    setOffset(next);
                    trigger(footerView).onMove(-next, -next >= footerView.getMeasuredHeight());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == STATUS_SWIPING_REFRESH) {
                    // Cancel counts as release: a pull that reached the header height still
                    // refreshes, and a shorter one snaps back to 0.
                    if (offset >= headerView.getMeasuredHeight()) {
                        startRefresh();
                    } else {
                        reset();
                    }
                } else if (status == STATUS_SWIPING_LOAD_MORE) {
                    if (-offset >= footerView.getMeasuredHeight()) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (targetView == null) {
            findChildren();
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The content gets exactly the padded size. Header and footer get the padded width and
        // whatever height they ask for (UNSPECIFIED), and that height becomes the pull threshold.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (targetView != null) {
            targetView.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int wrapSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerView != null) {
            headerView.measure(widthSpec, wrapSpec);
        }
        if (footerView != null) {
            footerView.measure(widthSpec, wrapSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // Every child moves with the offset: the header sits just above the content's top edge and
        // the footer just below its bottom edge, so at offset 0 both lie outside the padded area.
        int top = getPaddingTop() + offset;
        if (targetView != null) {
            targetView.layout(left, top, left + targetView.getMeasuredWidth(), top + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            int headerBottom = top;
            headerView.layout(left, headerBottom - headerView.getMeasuredHeight(),
                    left + headerView.getMeasuredWidth(), headerBottom);
        }
        if (footerView != null) {
            // Without content, the footer hangs from the shifted top edge.
            int footerTop = top + (targetView != null ? targetView.getMeasuredHeight() : 0);
            footerView.layout(left, footerTop, left + footerView.getMeasuredWidth(),
                    footerTop + footerView.getMeasuredHeight());
        }
    }
}
