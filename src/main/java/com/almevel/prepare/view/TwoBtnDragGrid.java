/*
 * Implements a grid whose cells can be reordered by long-press dragging; its shift math assumes
 * three columns. A press recorded in onInterceptTouchEvent arms a long-click listener.
 * onItemLongPress then hides the pressed cell, floats a scaled, translucent snapshot of it through
 * the WindowManager, and switches the adapter into edit mode. Each ACTION_MOVE moves that image
 * and, when no shift animation is running, slides the cells between the drag origin and the finger
 * by one slot; the adapter's moveItem commits the new order when the target cell's animation ends.
 * ACTION_UP or ACTION_CANCEL removes the image and reports the drop, while the internal scroll
 * listener wobbles visible cells in edit mode and forwards events to the caller's listener.
 */
package com.almevel.prepare.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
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
import com.almevel.base.util.PrepareLessonsDetailsNewConstant;
import com.almevel.prepare.R;
import com.almevel.prepare.detail.PrepareLessonsDetailsNewActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import com.almevel.prepare.detail.CoursewareGridAdapter;
import com.almevel.comm.util.ScreenUtil;

/**
 * 拖拽网格视图控件，支持拖拽、删除和动画效果
 */
public class TwoBtnDragGrid extends GridView {
    /**
     * Marks a drag whose cell is still hidden; finishDrag and finishDragAfterScroll clear it once
     * the cell is shown again.
     */
    public boolean isDragPending = false; // 是否处于拖拽状态
    public boolean inEditMode = false;// 是否是编辑模式
    /**
     * True from the long press until endDrag; showDroppedItem uses it to choose resetWobble over
     * stopWobble(true).
     */
    public boolean isDragActive = false;// 是否启动拖拽
    /**
     * Grid-space press coordinates, written on every ACTION_DOWN by both onInterceptTouchEvent and
     * onTouchEvent.
     */
    public int downX;
    public int downY;
    public int dragPosition; // 拖拽项所在的位置
    /**
     * Grid-space coordinates of the last press; onItemLongPress subtracts the pressed cell's left
     * and top from them to get touchOffsetX/Y.
     */
    public int initialX;
    public int initialY;
    /**
     * Difference between the screen and grid coordinates of the long-press event, computed in
     * onItemLongPress.
     */
    public int windowOffsetX;
    public int windowOffsetY;
    private View dragView = null; // 拖动时显示的镜像视图
    private ViewGroup dragItem = null; // 此控件中被拖动的那一项
    private Context context;
    private WindowManager windowManager = null; // 窗口管理者
    private WindowManager.LayoutParams dragParams = null; // 窗口管理画面参数
    /**
     * Distance from the pressed cell's top-left corner to the finger; it is subtracted from raw
     * screen coordinates to anchor the floating image to the finger.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    /**
     * Adapter position under the finger, set when a shift starts and again when the drag ends.
     */
    private int targetPosition; // 拖拽需要搁置的位置
    /**
     * Adapter position the dragged item currently occupies; it advances to targetPosition when a
     * shift is committed.
     */
    private int sourcePosition; // 拖拽开始的位置
    private int itemHeight; // 每一项的高度
    private int itemWidth; // 每一项的宽度
    private int itemCount; // item总数量
    /**
     * Rows needed for itemCount at three columns, rounded up; e.g. 8 items give 8 / 3 = 2, plus 1
     * for the remainder of 2, so 3 rows.
     */
    private int rowCount; // 行数
    private int lastRowCount; // 最后一行的列数
    /**
     * Adapter position of the cell that shiftItemsForDrag is currently animating.
     */
    private int animatingPosition; // 拖拽项周围的动画所在位置
    private long dragItemId; // 拖拽项的ID
    private Vibrator vibrator; // 震动 Vibrator 声明
    /**
     * The caller's scroll listener, kept apart because the grid's own listener stays registered
     * and forwards each event to it.
     */
    private AbsListView.OnScrollListener userScrollListener; // 列表滚动监听

    /**
     * Column count used by the wrap tests in shiftItemsForDrag and by the row count in
     * onItemLongPress.
     */
    private final int columnCount = 3;
    private boolean isAnimating = false; // 是否正在执行动画
    /**
     * Scale applied to the snapshot's width and height when it is floated; 1.2 turns a 100 px cell
     * into a 120 px image.
     */
    private double scaleFactor = 1.2; // 拖动时，图片放大的系数设置
    /**
     * Gap between cells, added to each one-slot shift; init converts the horizontal value from dp
     * to px.
     */
    private int horizontalShift = 15; // x轴偏移量
    private int verticalShift = 15;  // y轴偏移量
    /**
     * toString() of the animation started on the target cell; the shift listener matches against
     * it so that only this one animation commits the reorder.
     */
    private String pendingAnimationText; // 等待执行的动画
    private final List<ObjectAnimator> wobbleAnimators = new LinkedList<>(); // 用于保存摆动动画的列表

    /**
     * Set when a drop arrives while the list is still scrolling, so the drop can be completed once
     * scrolling stops.
     */
    private boolean pendingDrop = false; // 是否有待执行的放置操作
    /**
     * Latest state reported to the internal scroll listener; checked before a dropped item is
     * shown.
     */
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE; // 当前滚动状态

    /**
     * 完成拖拽操作
     */
    private void finishDrag() {
        // Finds the dragged cell by its adapter id rather than by a stored view reference, so
        // whichever cell now shows that item is the one made visible.
        View dragViewItem = findViewByItemId(dragItemId);
        if (isDragPending) {
            showDroppedItem(dragViewItem);
        }
        isDragPending = false;
    }

    /**
     * Completes a drop once scrolling has stopped. When the dragged cell is found and a drop is
     * pending, both flags are cleared; if the list is still moving, pendingDrop is set again and
     * the method returns so a later call can finish the drop. Every other case goes to finishDrag.
     */
    private void finishDragAfterScroll() {
        View dragViewItem = findViewByItemId(dragItemId);
        if (dragViewItem != null && (isDragPending || pendingDrop)) {
            isDragPending = false;
            pendingDrop = false;
            //判断列表是否还是处于滚动状态，如果是处于滚动状态的话，设置一个标志位，稍后再处理
            if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
                pendingDrop = true;
                return;
            }
            this.invalidate();
            showDroppedItem(dragViewItem);
        } else {
            finishDrag();
        }
    }

    /**
     * 初始化控件
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Registers through super because this class's own setOnScrollListener only stores the
        // caller's listener; the internal listener then forwards to it.
        super.setOnScrollListener(internalScrollListener);// 设置OnScrollListener为内部类
        this.context = context; // 保存上下文
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);// Vibrator调用
        // Converts the horizontal gap to pixels, so that horizontalShift / itemWidth in the shift
        // math divides pixels by pixels.
        horizontalShift = ScreenUtil.dp2px(context, horizontalShift);
    }

    /**
     * 设置每项长按事件
     * 长按事件触发时，会启动一个拖动视图
     * @param event 移动事件
     */
    public void setOnItemClickListener(final MotionEvent event) {
        // Installs a long-click listener bound to the given press event, whose coordinates
        // onItemLongPress reads later; onInterceptTouchEvent re-arms it with a fresh copy on every
        // ACTION_DOWN.
        this.setOnItemLongClickListener(
                (parent, view, position, id) ->
                        onItemLongPress(event, parent, view, position, id));
    }

    /**
     * 设置滚动监听
     *
     * @param l 滚动监听
     */
    @Override
    public void setOnScrollListener(final AbsListView.OnScrollListener l) {
        // Stores the listener instead of replacing the registered one, so wobbling and
        // scroll-state tracking keep working; the caller receives events through
        // internalScrollListener.
        this.userScrollListener = l;
    }

    /**
     *  停止晃动并清除状态
     */
    private void resetWobble() {
        //停止动画并重置摇晃和拖动状态
        stopWobble(false);
        // stopWobble(false) stops every animator but leaves each child's current rotation as it
        // is.
        clearPendingState();

    }

    public void clearPendingState(){
    }

    /**
     * 检查指定的活动是否正在运行
     *
     * @param activityClass 活动的类
     * @return 是否正在运行
     */
    private boolean isActivityRunning(Class<? extends Activity> activityClass) {
        return AppManager.getInstance().getActivity(activityClass) != null; // 获取活动对象
    }

    /**
     * 删除拖拽视图
     */
    private void removeDragView() {
        // The null check turns a second call, e.g. ACTION_UP followed by onDetachedFromWindow,
        // into a no-op.
        if (dragView != null) {
            windowManager.removeView(dragView); // 移除窗口
            dragView = null;
        }
    }

    /**
     *  停止摇晃
     * @param isDragging 是否将旋转角度复位
     */
    private void stopWobble(final boolean isDragging) {
        // 停止摇晃动画
        for (Animator wobbleAnimator : wobbleAnimators) {
            // Cancelling a running animator also ends it, which runs the end listener from
            // createWobbleAnimator and restores the child's layer type.
            wobbleAnimator.cancel();
        }
        wobbleAnimators.clear();
        // Clearing the tag on every child lets the next edit-mode onScroll start fresh animators;
        // rotation is set back to zero only when isDragging is true.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                if (isDragging) {
                    child.setRotation(0);
                }
                child.setTag(R.id.dgv_wobble_tag, false);
            }
        }
    }

    /**
     * Swings the child from -2 to 2 degrees and back without end, and tracks the animator so that
     * stopWobble and cancelWobble can find it.
     */
    private void animateWobbleForward(View child) {
        // 正向摇摆动画
        ObjectAnimator wobbleAnimator = createWobbleAnimator(child);
        wobbleAnimator.setFloatValues(-2f, 2f);
        wobbleAnimator.start();
        wobbleAnimators.add(wobbleAnimator);
    }

    /**
     * Same swing in the opposite phase; onScroll alternates the two by child index, so
     * neighbouring cells tilt against each other.
     */
    private void animateWobbleBackward(View child) {

        // 反向摇摆动画
        ObjectAnimator wobbleAnimator = createWobbleAnimator(child);
        wobbleAnimator.setFloatValues(2f, -2f);
        wobbleAnimator.start();
        wobbleAnimators.add(wobbleAnimator);
    }

    private ObjectAnimator createWobbleAnimator(View child) {
        // 如果不是旧版安卓，动画期间使用软件图层
        if (!isOldAndroid()) {
            child.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // 创建并配置摇摆动画
        ObjectAnimator wobbleAnimator = new ObjectAnimator();
        // 180 ms per pass; with REVERSE and INFINITE repeat the rotation goes back and forth until
        // it is cancelled.
        wobbleAnimator.setDuration(18 * 10);
        wobbleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        wobbleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        wobbleAnimator.setPropertyName("rotation");
        wobbleAnimator.setTarget(child);

        // 添加监听器到动画
        wobbleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                child.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        return wobbleAnimator;
    }

    private void cancelWobble(View child) {
        // Removing through the iterator lets the list change during the scan; every animator that
        // targets this child is cancelled.
        Iterator<ObjectAnimator> iterator = wobbleAnimators.iterator();
        while (iterator.hasNext()) {
            ObjectAnimator wobbleAnimator = iterator.next();
            if (wobbleAnimator.getTarget() == child) {
                wobbleAnimator.cancel();
                iterator.remove();
            }
        }
    }

    /**
     * True below API 16, where createWobbleAnimator leaves the layer type unchanged.
     */
    public static boolean isOldAndroid() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }


    /**
     * 内部滚动监听
     */
    private final AbsListView.OnScrollListener internalScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                             final int totalItemCount) {
            //编辑模式下，让可见项（最后两项除外）摆动
            if (inEditMode) {
                // i is a child index. Stopping two short of visibleItemCount keeps the last two
                // visible cells still; with all rows laid out, these are the last two items, which
                // onItemLongPress refuses to drag.
                for (int i = 0; i < visibleItemCount - 2; i++) {
                    View child = getChildAt(i);
                    if (child != null) {
                        // An untagged child gets a new animator and the tag. A tagged child that
                        // is currently tilted is instead stopped, straightened and untagged, so
                        // the next onScroll call restarts it.
                        if (Boolean.TRUE != child.getTag(R.id.dgv_wobble_tag)) {
                            if (i % 2 == 0) {
                                animateWobbleForward(child);
                            } else {
                                animateWobbleBackward(child);
                            }

                            child.setTag(R.id.dgv_wobble_tag, true);
                        } else if (child.getRotation() != 0) {
                            cancelWobble(child);
                            child.setRotation(0);
                            child.setTag(R.id.dgv_wobble_tag, false);
                        }
                    }
                }
            }
            //转发给外部设置的滚动监听
            if (userScrollListener != null) {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            // Records the state so that finishDragAfterScroll can defer a drop while the list is
            // not idle, then forwards it.
            TwoBtnDragGrid.this.scrollState = scrollState;
            if (userScrollListener != null) {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }


        private void onScrollSettled() {
            // Entry point for completing a drop after scrolling settles.
            finishDragAfterScroll();
        }

    };

    /**
     * 当长按了某一项时，调用长按处理方法
     */
    private boolean onItemLongPress(MotionEvent event,
                                           AdapterView<?> adapterView, View currentView, int position, long id) {
        // When the details activity is registered with AppManager but its isShow flag is false,
        // the long press is not consumed and no drag starts.
        if (isActivityRunning(PrepareLessonsDetailsNewActivity.class) && PrepareLessonsDetailsNewConstant.isShow == false) {
            return false;
        }

        // 获取点击位置
        final int clickX = (int) event.getX();
        final int clickY = (int) event.getY();


        sourcePosition = position; //保存拖拽开始的位置
        this.dragPosition = position; // 设置拖拽位置


        // Refuses the last two adapter positions; e.g. with 8 items, positions 6 and 7 return
        // false.
        if (this.dragPosition >= getAdapter().getCount() - 2) {
            // 最后两项不参与拖动
            return false;
        }

        if (isActivityRunning(PrepareLessonsDetailsNewActivity.class)) {

            PrepareLessonsDetailsNewConstant.isItemShake = true;
        }

        // 拖动开始，不允许 父布局 拦截 触摸事件
        requestDisallowInterceptTouchEvent(true);// 父布局不能拦截触摸事件

        clearPendingState();
        this.isDragActive = true;// 拖动
        this.inEditMode = true; // 编辑状态


        // Converts the adapter position into a child index by subtracting the first visible
        // position.
        ViewGroup item = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());// 当前项View
        // Adapter id of the dragged item, used later by findViewByItemId to locate its cell.
        dragItemId = getAdapter().getItemId(position);// dragItemId表示当前的view的ID
        isDragPending = true;
        TextView textView = item.findViewById(R.id.tvAppsName);
        textView.setSelected(true);
        textView.setEnabled(false);
        
        if (isActivityRunning(PrepareLessonsDetailsNewActivity.class)) {
            CoursewareGridAdapter perpareAdapter = (CoursewareGridAdapter) getAdapter();
            perpareAdapter.setEditMode(true);
            perpareAdapter.notifyDataSetChanged();
        }

        ImageView cancelButton = item.findViewById(R.id.ivCancel);
        cancelButton.setVisibility(View.INVISIBLE);//隐藏x按钮

        // 拖拽项高度和宽度
        itemHeight = item.getHeight();
        itemWidth = item.getWidth();
        // 列表item总数量,每一列的item数量
        itemCount = getCount();
        rowCount = itemCount / columnCount;
        lastRowCount = itemCount % columnCount;
        if (lastRowCount != 0) {
            rowCount += 1;
        }

        if (dragPosition == AdapterView.INVALID_POSITION) {
            return false;
        }

        //计算偏移量
        touchOffsetX = initialX - item.getLeft();
        touchOffsetY = initialY - item.getTop();
        // Screen-minus-grid offset of the press; e.g. raw 300 with local 100 gives 200.
        windowOffsetX = (int) (event.getRawX() - clickX);// 窗口偏移量(X)
        windowOffsetY = (int) (event.getRawY() - clickY);// 状态栏高度(Y)
        dragItem = item;
        // 获取Bitmap缓存
        item.destroyDrawingCache();
        item.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());// 创建一个位图


        // Vibrates for 50 ms to signal that the drag has started.
        vibrator.vibrate(50); // 设置震动50ms
        // 创建拖拽视图（view）
        createDragView(bitmap, (int) event.getRawX(), (int) event.getRawY());// 创建拖动Item镜像视图

        if (isActivityRunning(PrepareLessonsDetailsNewActivity.class)) {
            CoursewareGridAdapter perpareAdapter = (CoursewareGridAdapter) getAdapter();
            perpareAdapter.setDragFinished(false);
        }
        // Hides the real cell so only the floating image is seen; it stays invisible until
        // showDroppedItem restores it.
        item.setVisibility(View.INVISIBLE);// 隐藏当前view
        isAnimating = false; // 当前没有执行动画
        requestDisallowInterceptTouchEvent(true);// 父布局不能拦截触摸事件
        // Returning true consumes the long press, so no item click follows.
        return true;
    }

    /**
     * 移动拖动视图到指定位置
     *
     * @param touchX    拖拽对象x轴坐标
     * @param touchY    y轴坐标
     * @param rawX      屏幕绝对x坐标
     * @param rawY      y坐标
     */
    private void moveDragView(final int touchX, final int touchY, final int rawX,
                              final int rawY) {
        if (dragView != null) {
            // On each move the image becomes 60% opaque, and its top-left corner is placed at the
            // raw finger position minus the grab offset.
            dragParams.alpha = 0.6f; // 设置透明度
            // 修改屏幕位置
            dragParams.x = rawX - touchOffsetX;
            dragParams.y = rawY - touchOffsetY;
            windowManager.updateViewLayout(dragView, dragParams);// 传递

        }
    }

    private void onDragEnd(final int touchX, final int touchY) {
        // Records the cell under the drop point (INVALID_POSITION when the point is between cells
        // or outside them) and tells the adapter that the drag has finished.
        targetPosition = pointToPosition(touchX, touchY);
        if (isActivityRunning(PrepareLessonsDetailsNewActivity.class)) {
            CoursewareGridAdapter perpareAdapter = (CoursewareGridAdapter) getAdapter();
            perpareAdapter.setDragFinished(true);
            perpareAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 显示拖动项
     *
     * @param view 需要移动的视图
     */
    private void showDroppedItem(View view) {

        // Restores the hidden cell. In edit mode, an active drag stops the wobble but keeps each
        // tilt; otherwise every child is also straightened.
        view.setVisibility(View.VISIBLE);// 设置可见
        //在编辑模式下，使用wobble动画重置和停止拖动项的摆动
        if (inEditMode) { // 主要判断是否处于编辑模式下
            if (isDragActive) {
                resetWobble();
            } else {
                stopWobble(true);
            }
        }
        invalidate();
    }

    /**
     * 创建拖拽视图
     *
     * @param bitmap   需要拖拽的视图
     * @param x        坐标(x,y)
     */
    public void createDragView(Bitmap bitmap, int x, int y) {
        removeDragView(); // 删除已经存在视图
        dragParams = new WindowManager.LayoutParams(); // 拖拽布局参数
        // TOP|LEFT gravity makes x and y absolute offsets from the screen's top-left corner.
        dragParams.gravity = Gravity.TOP | Gravity.LEFT;
        dragParams.x = x - touchOffsetX; // 控件X,Y坐标
        dragParams.y = y - touchOffsetY;
        // The window is the snapshot scaled by scaleFactor; e.g. a 200x150 cell becomes 240x180.
        dragParams.width = (int) (scaleFactor * bitmap.getWidth()); // 控件宽度，高度根据scaleFactor倍率确定
        dragParams.height = (int) (scaleFactor * bitmap.getHeight());
        // NOT_TOUCHABLE lets touches pass through the floating window, so the grid keeps receiving
        // move and up events; NOT_FOCUSABLE leaves input focus where it was.
        dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        dragParams.format = PixelFormat.TRANSLUCENT; // 设置布局格式
        dragParams.windowAnimations = 0;

        ImageView imageView = new ImageView(getContext()); // 生成IamgeView对象
        imageView.setImageBitmap(bitmap);// 装载Bitmap

        // The WindowManager is stored so that moveDragView and removeDragView update and remove
        // the same view.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE); // 获取系统window对象
        windowManager.addView(imageView, dragParams);// 吧视图添加的window中去
        dragView = imageView; // dragView为此控件中被拖动的view

    }

    /**
     * 停止拖拽
     */
    public void endDrag() {
        // The adapter leaves edit mode only when the grid's context is the details activity;
        // wobbling stops and every child is straightened, while inEditMode itself stays set.
        isDragActive = false;
        requestDisallowInterceptTouchEvent(false);
        if (inEditMode) {
            if (context instanceof PrepareLessonsDetailsNewActivity) {
                CoursewareGridAdapter perpareAdapter = (CoursewareGridAdapter) getAdapter();
                perpareAdapter.setEditMode(false);
                perpareAdapter.notifyDataSetChanged();
                perpareAdapter.setDragFinished(false);
            }
            stopWobble(true);// 停止动画
        }

    }

    public void shiftItemsForDrag(int x, int y) {
        // A shift starts only for a position that is below the adapter's draggableCount, lies on a
        // cell and differs from dragPosition.
        int position = pointToPosition(x, y);// 获取当前的位置

        //判断是否可以拖动
        if (position < CoursewareGridAdapter.draggableCount && position != INVALID_POSITION) {
            if (position != this.dragPosition) {
                targetPosition = position;// 获取下一个位置
                // Shifts are measured from sourcePosition, which the commit step moves to the new
                // slot.
                if (this.dragPosition != sourcePosition) {
                    this.dragPosition = sourcePosition;
                }
                // dist is the signed number of cells to move, positive when the finger is after
                // the origin; e.g. origin 1 and finger 4 give 3.
                int dist = 0;
                if (this.dragPosition == sourcePosition || this.dragPosition != position) {
                    // 真实移动个数
                    dist = position - this.dragPosition;

                }
                // No movement happens when the finger is back on the origin.
                if (dist == 0) {
                    return;
                }
                // 绝对位置
                int moveCount = Math.abs(dist);

                // getChildAt is indexed by adapter position here, which matches the child index
                // when the first visible position is 0, as it is when onMeasure lays out every
                // row.
                if (position != this.dragPosition) {
                    ((ViewGroup) getChildAt(this.dragPosition)).setVisibility(View.INVISIBLE);
                    for (int i = 0; i < moveCount; i++) {
                        float moveLeft = 0;
                        float moveTop = 0;

                        // Moving forward, each cell after the origin slides back one slot: left by
                        // one width plus the gap, in units of its own width. A cell in column 0 of
                        // a later row wraps to column 2 of the row above. E.g. origin 1 to finger
                        // 4: cell 2 moves left, cell 3 moves right two columns and up one row,
                        // cell 4 moves left.
                        if (dist > 0) {
                            // 计算下一个需要移动的项
                            animatingPosition = dragPosition + i + 1;

                            //判断是否换行
                            if (dragPosition / columnCount != animatingPosition / columnCount && animatingPosition % columnCount == 0) {
                                // 换行
                                moveLeft = (float) (columnCount - 1) * ((float) horizontalShift / (float) itemWidth + 1f);
                                moveTop = -((float) verticalShift / (float) itemHeight + 1f);
                            } else {
                                //不换行，向左移动
                                moveLeft = -(float) horizontalShift / (float) itemWidth - 1f;
                            }
                        }
                        else {
                            // Moving backward mirrors this: each cell before the origin slides
                            // forward one slot, and a cell in column 2 of an earlier row wraps
                            // down to column 0. E.g. origin 4 to finger 1: cell 3 moves right,
                            // cell 2 moves left two columns and down one row, cell 1 moves right.
                            animatingPosition = dragPosition - i - 1;
                            //判断是否换行
                            if (dragPosition / columnCount != animatingPosition / columnCount && (animatingPosition + 1) % columnCount == 0) {
                                // 换行
                                moveLeft = -(float) (columnCount - 1) * ((float) horizontalShift / (float) itemWidth + 1f);
                                moveTop = (float) verticalShift / (float) itemHeight + 1f;
                            } else {
                                //不换行，向右移动
                                moveLeft = (float) horizontalShift / (float) itemWidth + 1f;
                            }
                        }
                        // The listener is attached after startAnimation; a view animation begins
                        // on the next draw, so onAnimationStart still reaches it.
                        ViewGroup moveItem = (ViewGroup) getChildAt(animatingPosition);
                        Animation shiftAnimation = createShiftAnimation(moveLeft, moveTop);
                        moveItem.startAnimation(shiftAnimation);
                        // Remembers the animation of the cell under the finger so that only its
                        // end commits the move.
                        if (animatingPosition == targetPosition) {
                            pendingAnimationText = shiftAnimation.toString();
                        }

                        shiftAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                                // Blocks further shifts from ACTION_MOVE until the commit below
                                // clears the flag.
                                isAnimating = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Only the target cell's animation commits: the adapter moves the
                                // item from the origin to the target, and both positions advance
                                // so the next shift starts from the new slot.
                                if (animation.toString().equalsIgnoreCase(pendingAnimationText)) {
                                    CoursewareGridAdapter adapter = (CoursewareGridAdapter) getAdapter();
                                    adapter.moveItem(sourcePosition,
                                            targetPosition);

                                    sourcePosition = targetPosition;
                                    dragPosition = targetPosition;
                                    isAnimating = false;
                                }
                            }
                        });

                    }

                }
            }
        }
    }

    /**
     * 绘制每项边框线
     *
     * @param canvas 画布
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Draws the children first, then strokes cell borders over them with a transparent paint.
        super.dispatchDraw(canvas);
        View firstChild = getChildAt(0);
        if (firstChild == null) {
            return;
        }

        // The column count comes from the widths; e.g. a 900 px grid with 300 px cells gives 3.
        int numColumns = getWidth() / firstChild.getWidth();
        int childCount = this.getChildCount();
        Paint linePaint;
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.TRANSPARENT);
        for (int i = 0; i < childCount; i++) {
            View cellView = getChildAt(i);
            // The last column gets a bottom line, cells in a partial last row get only a right
            // line, and the others get both. E.g. 8 children in 3 columns: 2 and 5 get a bottom
            // line only, 6 and 7 a right line only, the rest both.
            if ((i + 1) % numColumns == 0) {
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), linePaint);
            } else if ((i + 1) > childCount - (childCount % numColumns)) {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                        cellView.getBottom(), linePaint);
            } else {
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                        cellView.getBottom(), linePaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(),
                        cellView.getBottom(), linePaint);
            }
        }
        // For each empty slot in a partial last row, the last child's right edge is stroked again;
        // with 8 children that is one extra line.
        if (childCount % numColumns != 0) {
            for (int j = 0; j < (numColumns - childCount % numColumns); j++) {
                View cellView = getChildAt(childCount - 1);
                canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(),
                        cellView.getBottom(),
                        linePaint);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Records the press for the long-press offsets and arms the long-click listener with a
        // copy from obtain, since the framework recycles the original event after dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            downX = (int) event.getX();
            downY = (int) event.getY();
            initialX = (int) event.getX();
            initialY = (int) event.getY();
            setOnItemClickListener(MotionEvent.obtain(event));
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 still fits in a MeasureSpec's size bits and never limits the content;
        // with AT_MOST the grid measures to the full height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST); // 将高度设置为最大，使内容全部展开
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 触摸事件处理
     *
     * @param event 手势触碰事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 没有拖拽视图或选择位置不为有效位置
        if (dragView == null || dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(event);
        }

        // 当前触碰事件的X和Y点
        final int currentY;
        final int currentX;

        // The superclass still sees every event first, and its result is returned after the drag
        // handling.
        boolean handled = super.onTouchEvent(event);
        currentX = (int) event.getX();
        currentY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 手指按下时

                downX = (int) event.getX();
                initialX = (int) event.getX();
                downY = (int) event.getY();
                initialY = (int) event.getY();
                break;
            // Cancel is handled like a release: the image is removed, the drop point is reported,
            // and parents may intercept again.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: // 手指抬起时
                removeDragView();
                onDragEnd(currentX, currentY);
                requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE: // 手指移动时
                moveDragView(currentX, currentY, (int) event.getRawX(),
                        (int) event.getRawY()); // 拖动镜像
                // While a shift animation runs, moves only reposition the image; reordering
                // resumes on the first move after the commit.
                if (!isAnimating && isActivityRunning(PrepareLessonsDetailsNewActivity.class)) {
                    shiftItemsForDrag(currentX, currentY); // 移动视图后传递 改变其他位置
                }
                pointToPosition(currentX, currentY);
                break;
        }
        return handled;
    }

    public TwoBtnDragGrid(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TwoBtnDragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TwoBtnDragGrid(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeDragView();
    }

    /**
     * 创建位移动画
     */
    public Animation createShiftAnimation(float deltaX, float deltaY) {

        // Deltas are fractions of the cell's own size, so 1.0 moves exactly one cell width or
        // height, and horizontalShift / itemWidth adds the gap.
        TranslateAnimation anim = new TranslateAnimation(

                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, deltaX,

                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, deltaY
        );
        // fillAfter holds the cell at its shifted spot after the 300 ms until the adapter reorders
        // the items.
        anim.setFillAfter(true);
        anim.setDuration(300);// 300ms

        return anim;

    }

    /**
     * 获取拖拽Item
     *
     * @param itemId    拖拽ID
     */
    public View findViewByItemId(long itemId) {
        // Child i shows adapter position firstVisiblePos + i; the first child whose item id
        // matches is returned, or null when the item is not on screen.
        int firstVisiblePos = getFirstVisiblePosition(); // 显示出来的第一个是第几个
        ListAdapter adapter = getAdapter(); // 获取adpter对象
        for (int i = 0; i < getChildCount(); i++) { // 循环判断取到的对象
            View v = getChildAt(i);
            int position = firstVisiblePos + i; // 获取偏移量
            long id = adapter.getItemId(position);
            if (id == itemId) { // 如果拖拽ID等于此视图ID,返回
                return v;
            }
        }

        return null;
    }

    /**
     * Starts the wobble of the visible items (all but the last two) at once, as a scroll would in
     * edit mode.
     */
    public void startWobble() {
        // Runs the edit-mode wobble pass at once over the current visible range; it does nothing
        // unless inEditMode is set.
        internalScrollListener.onScroll(this, getFirstVisiblePosition(), getChildCount(), getCount());
    }

    public void setWobbleInEditMode(boolean wobbleInEditMode) {
        // Sets the same flag that onItemLongPress sets and that onScroll and showDroppedItem
        // check.
        this.inEditMode = wobbleInEditMode;
    }

    public boolean isWobbleInEditMode() {
        return inEditMode;
    }
}
