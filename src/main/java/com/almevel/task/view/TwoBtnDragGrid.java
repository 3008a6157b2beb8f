/*
 * Extends GridView with long-press drag-to-reorder and an optional wobble of the visible children.
 * On ACTION_DOWN, onInterceptTouchEvent records the point and installs a long-click listener that
 * holds a copy of that event. onItemLongPress then hides the pressed item and shows its snapshot
 * in a floating window. After that, onTouchEvent moves the floating image, calls shiftItems to
 * slide the items between the two positions, and on up or cancel removes the image and calls
 * onDragRelease. The adapter is cast to DragGridAdapter and sent its drag flags only when
 * AppManager holds an instance of the activity class loaded in init. Scroll events go through
 * internalScrollListener, which runs the wobble and forwards them to the listener given to
 * setOnScrollListener.
 */
package com.almevel.task.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.almevel.base.base.AppManager;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.util.PrepareLessonsDetailsNewConstant;
import com.almevel.task.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.almevel.comm.util.DensityUtil;

public class TwoBtnDragGrid extends GridView {
    /**
     * 正在拖动的item位置
     */
    public int dragPosition;

    // 屏幕坐标与item内坐标的X差值
    public int dragOffsetX;
    // 屏幕坐标与item内坐标的Y差值
    public int dragOffsetY;
    /**
     * downY, lastY and lastX are written on every ACTION_DOWN. lastX and lastY give the touch
     * offset inside the pressed item during a long press.
     */
    public int downY;
    public int lastY;
    public int lastX;
    /**
     * 点击的X值
     */
    public int downX;
    /**
     * 是否启用摇动效果
     */
    public boolean wobbleEnabled = false;
    // 删除模式
    public boolean deleteMode = false;


    // 位移动画执行期间为true，此时不再交换位置
    private boolean animating = false;
    // 拖动结束后是否需要恢复被拖动的View
    public boolean dropPending = false;
    // 被拖动item的ID
    private long hoverItemId;
    // 用户移动的位置
    private int targetPosition;
    // 被拖动item的高度和宽度
    private int itemHeight;
    private int itemWidth;
    // 当前执行位移动画的item位置
    private int animIndex;
    // 拖动图片的扩大比例
    private double dragScale = 1.2;
    /**
     * wobbleAmplitudeX is converted from dp to px in init, while wobbleAmplitudeY stays at 15 px.
     * shiftItems uses both as extra distance added to one cell's size.
     */
    private int wobbleAmplitudeX = 15;
    private int wobbleAmplitudeY = 15;
    /**
     * Holds every running rotation animator so that stopWobble and cancelWobble can cancel them.
     */
    private final List<ObjectAnimator> wobbleAnimators = new LinkedList<ObjectAnimator>();
    /**
     * itemCount, rowCount and remainder are recomputed on each long press from getCount and
     * columnCount.
     */
    private int itemCount;
    private int rowCount;
    private int remainder;
    /**
     * The fixed column count used by the shift math. dispatchDraw works out its own column count
     * from the real widths instead.
     */
    private int columnCount = 3;
    // 滚动未停止时延后恢复被拖动的View
    private boolean deferDrop = false;
    // 当前滚动状态
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Set by reflection in init; it stays null if the class cannot be loaded.
     */
    private Class<? extends BaseActivity> detailActivityClass;

    /**
     * 初始化
     */
    public TwoBtnDragGrid(Context context) {
        // Every constructor calls init, so the internal scroll listener and the vibrator are
        // always set up.
        super(context);
        init(context);
    }

    /**
     * 重置拖动状态时调用，默认为空
     */
    public void resetState() {
    }

    /**
     * Cancels the wobble animators without resetting rotation, then calls the resetState hook,
     * which subclasses can override.
     */
    private void resetDrag() {
        stopWobble(false);
        resetState();
    }

    private boolean isActivityShown(Class<? extends BaseActivity> activityClass) {
        // True only while AppManager has a live instance of the given activity class.
        return AppManager.getInstance().getActivity(activityClass) != null;
    }

    /**
     * 将浮动的View实例移除
     */
    private void removeFloatView() {
        // Clears the field after removing the view, so later calls do nothing until a new floating
        // view is shown.
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    // 处理摇动效果并转发滚动事件
    private final OnScrollListener internalScrollListener = new OnScrollListener() {
        private void settle() {
            TwoBtnDragGrid.this.settleDrop();
        }

        private void updateWobble(int visibleItemCount) {
            // Stops two short of the visible count, so the last two visible children never wobble.
            for (int i = 0; i < visibleItemCount - 2; i++) {
                View animView = TwoBtnDragGrid.this.getChildAt(i);
                if (animView != null) {
                    // The tag marks a child that already has an animator. A tagged child with
                    // non-zero rotation loses its animator, is reset to 0 and untagged, so a later
                    // scroll callback gives it a new animator.
                    if (Boolean.TRUE == animView.getTag(R.id.dgv_wobble_tag)) {
                        if (animView.getRotation() != 0) {
                            TwoBtnDragGrid.this.cancelWobble(animView);
                            animView.setRotation(0);
                            animView.setTag(R.id.dgv_wobble_tag, Boolean.FALSE);
                        }
                        continue;
                    }
                    // Even and odd children start in opposite directions, so neighbouring items
                    // swing against each other.
                    if (i % 2 == 0) {
                        //正向摇动
                        TwoBtnDragGrid.this.startWobble(animView);
                    } else {
                        //反向摇动
                        TwoBtnDragGrid.this.startReverseWobble(animView);
                    }

                    animView.setTag(R.id.dgv_wobble_tag, Boolean.TRUE);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            if (wobbleEnabled) {
                updateWobble(visibleItemCount);
            }

            if (userScrollListener != null) {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Stored so that settleDrop can tell whether a fling is still moving.
            TwoBtnDragGrid.this.scrollState = scrollState;
            if (userScrollListener != null) {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }
    };

    /**
     * 恢复被拖动的View，滚动未停止时延后处理
     */
    private void settleDrop() {
        // Restores the dragged view only if it is still on screen and a drop is pending or
        // deferred. Both flags are cleared first. If the grid is still scrolling, deferDrop is set
        // again and the method returns, so a later call can finish the restore. Otherwise
        // cancelDrop handles the case.
        View droppedView = findViewByItemId(hoverItemId);
        if (droppedView != null && (dropPending || deferDrop)) {
            dropPending = false;
            deferDrop = false;
            if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
                deferDrop = true;
                return;
            }
            invalidate();
            restoreView(droppedView);
        } else {
            cancelDrop();
        }
    }

    /**
     * 取消放下操作
     */
    private void cancelDrop() {
        // 要重绘的View
        View droppedView = findViewByItemId(hoverItemId);
        // The view is restored only while a drop is pending; the flag is cleared either way.
        if (dropPending) {
            restoreView(droppedView);
        }
        dropPending = false;
    }


    /**
     * 停止摇晃
     *
     * @param stopAnimations 为true时将旋转角度恢复为0
     */
    private void stopWobble(boolean stopAnimations) {
        // Cancelling an ObjectAnimator also calls onAnimationEnd, so each view's layer type goes
        // back to none before the list is emptied.
        for (final ObjectAnimator anim : wobbleAnimators) {
            anim.cancel();
        }
        wobbleAnimators.clear();

        for (int i = 0; i < getChildCount(); i++) {
            View animView = getChildAt(i);
            if (animView != null) {
                if (stopAnimations) {
                    animView.setRotation(0);
                }
                // Clears the tag on every child, so the next scroll callback with wobble enabled
                // starts new animators.
                animView.setTag(R.id.dgv_wobble_tag, Boolean.FALSE);
            }
        }
    }

    /**
     * Removes through the iterator, so the list can shrink while it is being walked.
     */
    private void cancelWobble(View v) {
        Iterator<ObjectAnimator> iterator = wobbleAnimators.iterator();
        while (iterator.hasNext()) {
            ObjectAnimator oa = iterator.next();
            if (oa.getTarget() == v) {
                oa.cancel();
                iterator.remove();
            }
        }
    }

    /**
     * 开始摇动,执行正转
     *
     * @param v
     */
    private void startWobble(View v) {
        final ObjectAnimator oa = createWobbleAnimator(v);

        // Swings from -2 to +2 degrees; startReverseWobble runs from +2 to -2, which gives the
        // opposite phase.
        oa.setFloatValues(-2f, 2f);
        oa.start();
        wobbleAnimators.add(oa);
    }

    /**
     * 开始摇动,执行反转
     *
     * @param v
     */
    private void startReverseWobble(View v) {
        final ObjectAnimator oa = createWobbleAnimator(v);

        oa.setFloatValues(2f, -2f);
        oa.start();
        wobbleAnimators.add(oa);
    }

    /**
     * 创建动画效果
     *
     * @param v 需要设置的View
     * @return 摇动动画
     */
    private ObjectAnimator createWobbleAnimator(final View v) {
        // On API 16 and above the view uses a software layer while it rotates. The end listener
        // below sets the layer back to none, and that also happens on cancel.
        if (!isLegacyDevice())
            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Each swing lasts 180 ms, and reverse mode with infinite repeats makes one full
        // back-and-forth take 360 ms until cancelled.
        final ObjectAnimator oa = new ObjectAnimator();
        //半个摇动周期
        oa.setDuration(180);
        //反转模式
        oa.setRepeatMode(ValueAnimator.REVERSE);
        //无限循环
        oa.setRepeatCount(ValueAnimator.INFINITE);
        //值变化影响的属性
        oa.setPropertyName("rotation");
        //作用于目标View
        oa.setTarget(v);
        oa.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        return oa;
    }



    /**
     * 退出编辑模式
     */
    private void exitEditMode() {
        // Only when the detail activity exists is the adapter told that the drag has not finished.
        if (isActivityShown(detailActivityClass)) {
            DragGridAdapter adapter = (DragGridAdapter) getAdapter();
            adapter.setDragFinished(false);
        }
    }

    /**
     * 判断是否是旧设备,即系统版本低于 Android 4.1(API 16)
     *
     * @return true表示是旧设备
     */
    public static boolean isLegacyDevice() {
        // Compares the running SDK level with Jelly Bean (API 16).
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * 每项长按的动作
     */
    private boolean onItemLongPress(MotionEvent ev, AdapterView<?> parent,
                                    View view, int pos, long id) {
        // 详情页存在但不处于显示状态时不响应长按
        if (isActivityShown(detailActivityClass)
                && !PrepareLessonsDetailsNewConstant.isShow) {
            // When the detail activity exists but PrepareLessonsDetailsNewConstant.isShow is
            // false, the long press is ignored and returns false.
            return false;
        }

        // ev is the copy of the ACTION_DOWN event captured in onInterceptTouchEvent, so these are
        // the coordinates of the first press, not of the moment of the long press.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        this.originPosition = pos;
        this.dragPosition = pos;
        //不允许移动批量操作按钮
        if (pos >= getAdapter().getCount() - 2) {
            return false;
        }
        if (isActivityShown(detailActivityClass)) {
            PrepareLessonsDetailsNewConstant.isItemShake = true;
        }
        // 告诉父View不要拦截触摸事件
        requestDisallowInterceptTouchEvent(true);

        // Enters delete mode with wobble on. The item id is saved so the view can be found again
        // after scrolling recycles children.
        resetState();
        deleteMode = true;
        wobbleEnabled = true;
        //保存当前ID
        hoverItemId = getAdapter().getItemId(pos);
        // 放下后需要恢复该View
        dropPending = true;

        //使当前点击item的标题为选中状态并禁用
        ViewGroup pressedItem = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
        // The child index is the adapter position minus the first visible position; with first
        // visible 3 and pos 5, that is child 2. The item layout must contain tvAppsName and
        // ivCancel.
        TextView tvAppsName = (TextView) pressedItem.findViewById(R.id.tvAppsName);
        tvAppsName.setSelected(true);
        tvAppsName.setEnabled(false);
        if (isActivityShown(detailActivityClass)) {
            DragGridAdapter adapter = (DragGridAdapter) getAdapter();
            adapter.setDragStarted(true);
            adapter.notifyDataSetChanged();
        }
        ImageView ivCancel = (ImageView) pressedItem.findViewById(R.id.ivCancel);
        ivCancel.setVisibility(View.INVISIBLE);

        //itemheight和itemwidth分别为当前被点击的item的高度与宽度
        //itemCount表示item的数量,columnCount代表GridView的列数
        //remainder为余数,用来判断是否要加一行
        itemHeight = pressedItem.getHeight();
        itemWidth = pressedItem.getWidth();
        itemCount = getCount();

        // Rounds the row count up: 7 items in 3 columns gives 2 full rows plus remainder 1, so 3
        // rows.
        rowCount = itemCount / columnCount;
        remainder = itemCount % columnCount;
        if (remainder != 0) {
            rowCount = rowCount + 1;
        }

        if (dragPosition != AdapterView.INVALID_POSITION) {
            //按下点相对于item左上角的偏移
            touchOffsetX = this.lastX - pressedItem.getLeft();
            // The offset of the press inside the item keeps the floating copy under the finger at
            // the same spot. For example, lastX 120 with item left 100 gives touchOffsetX 20.
            touchOffsetY = this.lastY - pressedItem.getTop();
            //屏幕坐标与控件内坐标的差值
            dragOffsetX = (int) (ev.getRawX() - x);
            // Raw minus local coordinates is the grid's own offset on screen.
            dragOffsetY = (int) (ev.getRawY() - y);
            dragView = pressedItem;
            //开启绘图缓存,获取item的截图
            pressedItem.destroyDrawingCache();
            // The old cache is destroyed first so the snapshot shows the item's current look, and
            // createBitmap copies it so the bitmap does not depend on the cache.
            pressedItem.setDrawingCacheEnabled(true);
            Bitmap dragBitmap = Bitmap.createBitmap(pressedItem.getDrawingCache());
            //短震动
            vibrator.vibrate(50);
            //显示浮动视图
            showFloatView(dragBitmap, (int) ev.getRawX(), (int) ev.getRawY());
            //退出编辑模式
            exitEditMode();
            //隐藏这个视图
            pressedItem.setVisibility(View.INVISIBLE);
            //允许移动时交换位置
            animating = false;
            // Returning true uses up the long press, so no click follows it.
            requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }



    // 拖动浮动视图
    private View floatView = null;
    // 当前的长按View
    private ViewGroup dragView = null;
    // 窗口管理器
    private WindowManager windowManager = null;
    // WM的布局器
    private WindowManager.LayoutParams dragLayoutParams = null;
    // 长按时的原始位置
    private int originPosition;

    private android.widget.AbsListView.OnScrollListener userScrollListener;
    private Vibrator vibrator;



    /**
     * 设置拖动前的摇动
     *
     * @param enabled true表示摇动
     */
    public void setWobbleInEditMode(boolean enabled) {
        // Only sets the flag; the wobble starts on the next scroll callback, and stopping it needs
        // stopWobble.
        wobbleEnabled = enabled;
    }

    /**
     * 确定目前是否拖动动画处于开启状态
     *
     * @return true表示摇动有效
     */
    public boolean isWobbleEnabled() {
        return wobbleEnabled;
    }



    /**
     * 绘制item之间的分隔线
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The column count comes from grid width divided by the first child's width; 900 px over
        // 300 px children gives 3. With j equal to i + 1, a child in the last column gets only a
        // bottom line, a child in an incomplete last row gets only a right line, and every other
        // child gets both.
        super.dispatchDraw(canvas);

        View firstChild = getChildAt(0);

        if (firstChild != null) {

            //每行显示的个数
            int columnCount = getWidth() / firstChild.getWidth();

            //子View数量
            int itemCounts = getChildCount();

            //画笔
            Paint linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            // Color.TRANSPARENT has zero alpha, so these lines draw nothing visible.
            linePaint.setColor(Color.TRANSPARENT);

            //遍历所有的Item
            for (int i = 0; i < itemCounts; i++) {
                //当前的View
                View childItem = getChildAt(i);
                //索引加上1
                int j = i + 1;
                if (j % columnCount == 0) {
                    //当前childView的左、底边- 到 当前childView的右、底边画线
                    canvas.drawLine(childItem.getLeft(), childItem.getBottom(), childItem.getRight(), childItem.getBottom(), linePaint);
                } else if (j > itemCounts - itemCounts % columnCount) {
                    //当前childView的右、上边- 到 当前childView的右、底边画线
                    canvas.drawLine(childItem.getRight(), childItem.getTop(), childItem.getRight(), childItem.getBottom(), linePaint);
                } else {
                    //当前childView的右、上边- 到 当前childView的右、底边画线
                    canvas.drawLine(childItem.getRight(), childItem.getTop(), childItem.getRight(), childItem.getBottom(), linePaint);
                    //当前childView的左、底边- 到 当前childView的右、底边画线
                    canvas.drawLine(childItem.getLeft(), childItem.getBottom(), childItem.getRight(), childItem.getBottom(), linePaint);
                }
            }


            // For an incomplete last row, one line is drawn at the last child's right edge for
            // each missing column, in the same place each time.
            if (itemCounts % columnCount != 0)// 当不够一行量的时候,给缺少的列添加-
            {
                for (int i = 0; i < columnCount - itemCounts % columnCount; i++) {
                    View lastChildView = getChildAt(itemCounts - 1);
                    canvas.drawLine(lastChildView.getRight(), lastChildView.getTop(), lastChildView.getRight() + 0, lastChildView.getBottom(), linePaint);
                }
            }
        }
    }


    public TwoBtnDragGrid(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init(context);
    }

    public TwoBtnDragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the floating window with the grid, so it cannot stay on screen after the grid is
        // detached.
        removeFloatView();
    }

    public void init(Context context) {
        //添加监听事件
        super.setOnScrollListener(internalScrollListener);
        //获取震动服务
        this.vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        //将横向间距转换为像素
        this.wobbleAmplitudeX = DensityUtil.dp2px(context, this.wobbleAmplitudeX);

        try {
            // Loads the detail activity class by name. If that fails the stack trace is printed
            // and detailActivityClass stays null.
            detailActivityClass = (Class<? extends BaseActivity>) Class.forName("com.almevel.prepare.detail.PrepareLessonsDetailsNewActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Despite its name, this installs the long-click listener, bound to the given down event, so
     * each new press replaces the previous one.
     */
    public void setOnItemClickListener(final MotionEvent ev) {
        //长按监听事件
        this.setOnItemLongClickListener((parent, view, pos, id) -> onItemLongPress(ev, parent, view, pos, id));
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Overridden so that callers do not replace internalScrollListener; their listener is kept
        // and the internal one forwards to it.
        userScrollListener = listener;
    }

    /**
     * 记录按下的位置并设置长按监听
     *
     * @param event
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Records the press and hands a copy of the event to the long-click listener. The copy
            // is made with obtain because the original may be reused once dispatch ends.
            this.lastX = this.downX = (int) event.getX();
            this.lastY = this.downY = (int) event.getY();
            setOnItemClickListener(MotionEvent.obtain(event));
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with an AT_MOST height of Integer.MAX_VALUE >> 2, which fits in MeasureSpec's
        // 30-bit size field. The grid therefore takes the full height of all rows instead of
        // scrolling inside a bounded height.
        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        View.MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only while a floating view exists and dragPosition is valid; the
        // default handling in super still runs first.
        if (this.floatView != null && this.dragPosition != AdapterView.INVALID_POSITION) {
            boolean handled = super.onTouchEvent(ev);
            int action = ev.getAction();
            int locX = (int) ev.getX();
            int locY = (int) ev.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = (int) ev.getX();
                    this.lastX = (int) ev.getX();
                    this.downY = (int) ev.getY();
                    this.lastY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The floating window is removed before the drop position is read, and parents
                    // may intercept touches again afterwards.
                    this.removeFloatView();
                    onDragRelease(locX, locY);
                    requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) ev.getRawX();
                    int rawY = (int) ev.getRawY();
                    this.moveFloatView(locX, locY, rawX, rawY);
                    // A new shift starts only when no shift animation is running and the detail
                    // activity exists.
                    if (!this.animating && this.isActivityShown(detailActivityClass)) {
                        this.shiftItems(locX, locY);
                    }
                    this.pointToPosition(locX, locY);
                    break;
            }
            return handled;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 移动浮动视图（如果有）到指定地点
     *
     * @param x    该地点在控件内的x坐标
     * @param y    该地点在控件内的y坐标
     * @param rawX 该地点在屏幕上的x坐标
     * @param rawY 该地点在屏幕上的y坐标
     */
    private void moveFloatView(int x, int y, int rawX, int rawY) {
        // Ignores x and y: the window is placed at the raw point minus the touch offset, with
        // alpha 0.6 on every move.
        if (this.floatView != null) {
            WindowManager.LayoutParams layoutParams = this.dragLayoutParams;
            layoutParams.alpha = 0.6F;
            layoutParams.x = (rawX - this.touchOffsetX);
            layoutParams.y = (rawY - this.touchOffsetY);
            this.windowManager.updateViewLayout(this.floatView, this.dragLayoutParams);
        }
    }

    private void onDragRelease(int x, int y) {
        // pointToPosition gives INVALID_POSITION when the finger is over empty space. The adapter
        // then gets setDragFinished(true) and a data refresh.
        this.targetPosition = pointToPosition(x, y);
        if (isActivityShown(detailActivityClass)) {
            DragGridAdapter adapter = (DragGridAdapter) getAdapter();
            adapter.setDragFinished(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 让被拖动的View重新可见，并按模式停止摇动
     *
     * @param droppedView
     */
    private void restoreView(View droppedView) {
        // In delete mode resetDrag keeps the current rotation angles; otherwise stopWobble(true)
        // also sets them back to 0.
        droppedView.setVisibility(View.VISIBLE);
        if (wobbleEnabled) {
            if (deleteMode) {
                resetDrag();
            } else {
                stopWobble(true);
            }
        }
        invalidate();
    }

    /**
     * 根据item的ID查找当前可见的子View
     *
     * @param itemId
     * @return 找不到时返回null
     */
    public View findViewByItemId(long itemId) {
        // Only visible children are searched, by comparing the adapter id at firstVisible + i, so
        // a scrolled-off item gives null.
        int firstVisible = getFirstVisiblePosition();
        ListAdapter adapter = getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            if (adapter.getItemId(firstVisible + i) == itemId) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * 在窗口上显示跟随手指移动的item截图
     */
    public void showFloatView(Bitmap bitmap, int rawX, int rawY) {
        // Any earlier floating view is removed first, so at most one window exists.
        removeFloatView();
        dragLayoutParams = new WindowManager.LayoutParams();
        dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragLayoutParams.x = rawX - touchOffsetX;
        dragLayoutParams.y = rawY - touchOffsetY;
        // The window is 1.2 times the snapshot; a 200x150 bitmap becomes 240x180.
        dragLayoutParams.width = (int) (dragScale * bitmap.getWidth());
        dragLayoutParams.height = (int) (dragScale * bitmap.getHeight());
        // Not focusable and not touchable, so touches pass through the window and keep reaching
        // the grid that drives the drag.
        dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        dragLayoutParams.windowAnimations = 0;
        ImageView floatImage = new ImageView(getContext());
        floatImage.setImageBitmap(bitmap);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(floatImage, dragLayoutParams);
        floatView = floatImage;
    }

    /**
     * 拖动经过其他item时，用位移动画让中间的item让出位置，动画结束后交换数据
     */
    public void shiftItems(int x, int y) {
        // Shifts every item between the original slot and the one under the finger. movedCount
        // ends up as position minus originPosition, and its sign chooses the direction; 0 means no
        // shift.
        int position = pointToPosition(x, y);
        // Only positions below DragGridAdapter.maxCount are targets; a point over empty space
        // gives INVALID_POSITION and shifts nothing.
        if (position < DragGridAdapter.maxCount && position != AdapterView.INVALID_POSITION) {
            if (position != dragPosition) {
                targetPosition = position;
                if (dragPosition != originPosition) {
                    dragPosition = originPosition;
                }
                int movedCount;
                if (dragPosition != originPosition && dragPosition == position) {
                    movedCount = 0;
                } else {
                    movedCount = position - dragPosition;
                }
                if (movedCount == 0) {
                    return;
                }
                int moveNum = Math.abs(movedCount);
                if (position != dragPosition) {
                    ((ViewGroup) getChildAt(dragPosition)).setVisibility(View.INVISIBLE);
                    // Translation is relative to the item's own size: a shift of one cell plus the
                    // spacing share. With 30 px and itemWidth 300, xValue is 1.1.
                    float xValue = (float) wobbleAmplitudeX / itemWidth + 1.0F;
                    float yValue = (float) wobbleAmplitudeY / itemHeight + 1.0F;
                    for (int i = 0; i < moveNum; i++) {
                        float toX;
                        float toY = 0.0F;
                        if (movedCount > 0) {
                            // Example with 3 columns, dragging from 1 to 4: item 2 moves left.
                            // Item 3 is in a new row and divisible by 3, so it wraps up to the
                            // right end of the row above. Item 4 moves left.
                            animIndex = dragPosition + i + 1;
                            // Moving forward, each passed item moves one cell left; an item that
                            // fails this test wraps instead, to the last cell of the row above.
                            if (dragPosition / columnCount == animIndex / columnCount || animIndex % columnCount != 0) {
                                toX = -xValue;
                            } else {
                                toX = xValue * (columnCount - 1);
                                toY = -yValue;
                            }
                        } else {
                            // Example with 3 columns, dragging from 4 to 1: item 3 moves right.
                            // Item 2 ends its row and sits in another row, so it wraps down to
                            // column 0. Item 1 moves right.
                            animIndex = dragPosition - i - 1;
                            // Moving backward, passed items move one cell right, and wrapping
                            // items move to the first cell of the row below.
                            if (dragPosition / columnCount != animIndex / columnCount && (animIndex + 1) % columnCount == 0) {
                                toX = xValue * -(columnCount - 1);
                                toY = yValue;
                            } else {
                                toX = xValue;
                            }
                        }
                        // The child index used here is animIndex itself, not animIndex minus the
                        // first visible position.
                        ViewGroup moveView = (ViewGroup) getChildAt(animIndex);
                        Animation moveAnimation = getMoveAnimation(toX, toY);
                        moveView.startAnimation(moveAnimation);
                        // The animation of the item at targetPosition is tagged by its toString
                        // value, and only when that animation ends does the data swap happen.
                        if (animIndex == targetPosition) {
                            lastAnimationId = moveAnimation.toString();
                        }
                        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // 最后一个动画结束后交换数据
                                if (animation.toString().equalsIgnoreCase(lastAnimationId)) {
                                    ((DragGridAdapter) getAdapter()).swapItems(originPosition, targetPosition);
                                    // After the swap, the next shift is measured from the new
                                    // slot.
                                    originPosition = targetPosition;
                                    dragPosition = targetPosition;
                                    animating = false;
                                }
                            }

                            @Override
                            public void onAnimationStart(Animation animation) {
                                // Set when any animation starts, which stops onTouchEvent from
                                // starting another shift until the tagged animation ends.
                                animating = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 创建相对自身位移的动画
     */
    public Animation getMoveAnimation(float toXValue, float toYValue) {
        // RELATIVE_TO_SELF makes 1.0 equal to one width or height of the view itself.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, toXValue,
                Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, toYValue);
        // fillAfter keeps the item at its shifted place when the 300 ms animation ends, until the
        // adapter swap redraws it.
        animation.setFillAfter(true);
        animation.setDuration(300);
        return animation;
    }

    // 按下点相对于被拖动item左边的偏移
    private int touchOffsetX;
    // 按下点相对于被拖动item上边的偏移
    private int touchOffsetY;
    // 移动到目标位置的item所执行动画的标识
    private String lastAnimationId;

}
