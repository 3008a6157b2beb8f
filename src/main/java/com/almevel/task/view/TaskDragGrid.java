/*
 * A GridView that lets the user long-press a tile, float an enlarged bitmap copy of it under the
 * finger, and reorder the other tiles with translate animations while the tiles rock back and
 * forth in an edit mode. Control runs from onInterceptTouchEvent, which records the down point and
 * arms a long-click listener holding a copy of that event. From there it goes to onItemLongPress,
 * which starts the wobble, opens the floating window and hides the real tile. onTouchEvent then
 * moves the window, calls reorderOnDrag on each move and, on release, removes the window and puts
 * the DragGridAdapter into hover mode. Drag flags, scroll state, the per-child wobble tag and the
 * wobbleAnimators list are shared between the touch path and an internal scroll listener, which
 * also forwards callbacks to any listener set from outside.
 */
package com.almevel.task.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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

import com.almevel.task.R;
import com.almevel.task.create.TaskCreateActivity;

import java.util.LinkedList;
import java.util.List;

import com.almevel.comm.util.ScreenUtil;

/**
 * 
 * 可长按拖动排序、带摇摆编辑效果的GridView
 *
 */
public class TaskDragGrid extends GridView {
	private View dragView = null;	// 拖动的View
	private ViewGroup dragItemView = null;	// 被拖动的Item
	private WindowManager windowManager = null;	// windowManager用来管理拖动的View
	private WindowManager.LayoutParams dragLayoutParams = null;	// 拖动的View的布局参数
	private int dragOffsetX;	// 手指按下的位置相对于item的左边边距
	private int dragOffsetY;	// 手指按下的位置相对于item的上边边距

	public int startX;	// 手指按下的位置的X坐标
	public int startY;	// 手指按下的位置的Y坐标

	public int touchX;	//触屏的X坐标
	public int touchY;	//触屏的Y坐标

	/**
	 * Screen-to-view difference of the long-press point, computed as raw coordinate minus local
	 * coordinate in onItemLongPress.
	 */
	public int rawOffsetX;
	public int rawOffsetY;

	public int dragPosition;	// 拖动的手指作为普通触碰，手指移动位置的item的position
	private int startPosition;	// 开始拖动时手指触摸的item的position
	
	private int targetPosition;	// 拖动手指抬起的item的position
	private int itemHeight;	// 每个item的高度
	private int itemWidth;	// 每个item的宽度
	/**
	 * Adapter id of the dragged item, kept so findViewByItemId can find its view again after
	 * children are rebound.
	 */
	private long dragItemId;
	private int numColumns = 3;	// GridView中每行的列数	
	/**
	 * Filled in onItemLongPress as a ceiling division. For example, 8 items over 3 columns give 3
	 * rows and a last row of 2.
	 */
	private int rowCount;	//item行数
	private int lastRowCount;	//最后一行item数
	private int itemCount;	//item数
	/**
	 * Converted from dp to pixels in init. verticalShake is not converted and stays at 15 pixels.
	 */
	private int horizontalShake = 15;	// 水平方向当前左右相邻item滑动像素值
	private int verticalShake = 15;	// 垂直方向当前左右相邻item滑动像素值
	private double scale = 1.2;	// item放大倍数
	/**
	 * Set when a shift animation starts and cleared when the target cell's animation ends. While
	 * it is true, move events do not start another reorder.
	 */
	private boolean animating = false;	// 当前左右相邻是否有动画在执行
	private Vibrator vibrator;	//手机震动
	private int animPosition;	//动画目的地Position
	private final List<ObjectAnimator> wobbleAnimators = new LinkedList<ObjectAnimator>();	//摇摆动画列表
	private OnScrollListener userScrollListener;	//外部设置的ScrollListener
	/**
	 * String form of the animation started on the target cell. onAnimationEnd compares against it
	 * so that only that one animation commits the swap.
	 */
	private String animationTag;	//动画的Tag
	public boolean dragging = false;	//是否正在拖动的标记
	/**
	 * Set when a drop arrives while the grid is still scrolling, so a later call can show the item
	 * once scrolling is idle.
	 */
	private boolean dropPending = false;	//滚动中延迟放下的标记
	/**
	 * Kept up to date by the internal scroll listener.
	 */
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;	//滚动状态码
	public boolean wobbleInEditMode = false;	//是否摇摆标记
	public boolean inDragMode = false;	//是否进入拖动状态标记
			
	/**
	 * Every constructor runs init, so the internal scroll listener and the vibrator are always in
	 * place.
	 */
	public TaskDragGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public TaskDragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TaskDragGrid(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 初始化方法
	 * 交代父类的Listener给自己使用
	 * 取得设备活动接口（手机震动）
	 * 重设拖动方向的Item的偏移量
	 * @param context 安卓上下文
	 */
	public void init(Context context){
		// Goes to the superclass because this class's own setOnScrollListener only stores the
		// outside listener. The internal listener forwards calls to that stored listener.
		super.setOnScrollListener(internalScrollListener);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		horizontalShake = ScreenUtil.dp2px(context, horizontalShake);
	}

	/**
	 * 停止动画并且重新开始动画
	 */
	private void restartWobble() {
		// Passing false keeps the current angles but clears every wobble tag, so startWobble
		// creates new animators for all visible children.
		stopWobble(false);
		startWobble();
	}

	/**
	 * 界面上移除拖动的view
	 */
	private void removeDragView() {
		if (dragView != null) {
			// Setting the field to null makes a second call do nothing.
			windowManager.removeView(dragView);
			dragView = null;
		}
	}
	
	/**
	 * 停止动画
	 * 如果resetOrientation为真那么子view的方向会被重置
	 */
	private void stopWobble(boolean resetOrientation) {
		//取消所有动画
		for(ObjectAnimator anim : wobbleAnimators)
			anim.cancel();	
		
		// Cancelling an ObjectAnimator also fires onAnimationEnd, which puts each view back to
		// LAYER_TYPE_NONE before the list is emptied.
		wobbleAnimators.clear();
		
		//清除所有子view的摇摆标记，需要时重置旋转角度
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child == null)
				continue;
			if (resetOrientation)
				child.setRotation(0f);
			// A FALSE tag makes startWobble and the scroll callback treat the child as not yet
			// animated.
			child.setTag(R.id.dgv_wobble_tag, Boolean.FALSE);
		}
	}
	
	/**
	 * 完成拖动工作
	 */
	private void finishDrag(){
		// Returns null when the item's view is not among the visible children. dragging is cleared
		// whether or not the item is shown.
		View v = findViewByItemId(dragItemId);
		if (dragging){
			showDroppedItem(v);
		}
		dragging = false;
	}
	
	/**
	 * 完成拖动，滚动中则延迟到滚动停止
	 */
	private void finishDragOrDefer(){
		View v = findViewByItemId(dragItemId);
		// The deferred path needs the item's view to be visible and either an active drag or an
		// earlier deferred drop. For example, a first call during a fling sets dropPending, and a
		// later call with an idle state shows the item.
		if (v != null && (dragging || dropPending)){
			dragging = false;
			dropPending = false;
			// While the list is still scrolling, the drop is only marked as pending, and a later
			// call with an idle state shows the item.
			if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
				dropPending = true;
			} else {
				invalidate();
				showDroppedItem(v);
			}
		}
		else{
			// When the view is not found, or nothing is pending, the simpler finishDrag runs
			// instead.
			finishDrag();
		}
	}

	/**
	 * 停止动画并且重设所有item的位置
	 */
	public void endDrag(){
		inDragMode = false;
		// Do not allow parents to prevent this view from handling touch events anymore
		requestDisallowInterceptTouchEvent(false);
		if (wobbleInEditMode) {
			// The adapter must be a DragGridAdapter, or this cast throws.
			DragGridAdapter adapter = (DragGridAdapter)getAdapter();
			adapter.setDragging(false);
			adapter.notifyDataSetChanged();
			((DragGridAdapter) getAdapter()).setHoverMode(false);
			// Passing true also sets every child's rotation back to zero.
			stopWobble(true);
		}
	}

	/**
	 * 绑定点击事件的Listener
	 * @param event motionEvent
	 */
	public void setOnItemClickListener(MotionEvent event){
		// The event is copied with obtain so the long-click lambda reads the down coordinates
		// after the framework has moved on. Each down installs a new listener with its own copy.
		final MotionEvent downEvent = MotionEvent.obtain(event);
		setOnItemLongClickListener((final AdapterView<?> parent, final View v, final int pos, final long id) -> onItemLongPress(downEvent,parent,v,pos,id));
	}
	
	/**
	 * 启动摇摆动画
	 */
	public void startWobble() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null)
                continue;
            // The check compares references, so tags must be set with the Boolean.TRUE and
            // Boolean.FALSE constants, as this class does.
            if (Boolean.TRUE != child.getTag(R.id.dgv_wobble_tag)) {
                // Even and odd children start in opposite directions, so neighbouring tiles tilt
                // against each other.
                if (i % 2 == 0) {
                    startWobbleForward(child);
                } else {
                    startWobbleBackward(child);
                }
                
                child.setTag(R.id.dgv_wobble_tag, Boolean.TRUE);
            } // If the tag is already true, then the animation is already running
        }
    }
	
	/**
	 * 启动摇摆动画下半段
	 * @param v
	 */
	private void startWobbleForward(final View v) {
		ObjectAnimator anim = createWobbleAnimator(v);
		// Rotation swings between -2 and 2 degrees. Reverse repeat then swings it back again.
		anim.setFloatValues(-2f, 2f);
		anim.start();
		wobbleAnimators.add(anim);
    }

	/**
	 * 启动摇摆动画上半段
	 * @param v
	 */
	private void startWobbleBackward(final View v) {
		ObjectAnimator anim = createWobbleAnimator(v);
		anim.setFloatValues(2f, -2f);
		anim.start();
		wobbleAnimators.add(anim);
    }
	
	/**
	 * 创建无限往返的旋转摇摆动画
	 * @param v
	 * @return 动画
	 */
    private ObjectAnimator createWobbleAnimator(final View v) {
        // From Jelly Bean upward the view draws in a software layer while it rotates. The end
        // listener sets it back to no layer.
        if (!isBelowJellyBean())
            v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        ObjectAnimator anim = new ObjectAnimator();
        // Each half swing takes 180 ms, and the animation repeats until it is cancelled.
        anim.setDuration(180);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setPropertyName("rotation");
        anim.setTarget(v);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });

        return anim;
    }
	
	/**
	 * Whether a running wobble animator targets the given view.
	 */
	private boolean hasRunningWobble(View v) {
		for (ObjectAnimator anim : wobbleAnimators) {
			if (anim.getTarget() == v && anim.isRunning())
				return true;
		}
		return false;
	}

	/**
	 * 清楚状态值，预览状态为false
	 */
	private void clearAdapterDragState() {
		((DragGridAdapter) getAdapter()).setHoverMode(false);
	}

	/**
	 * 判断版本
	 * @return
	 */
    @SuppressWarnings("deprecation")
	public static boolean isBelowJellyBean() {
		// True only below API level 16.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * 更新touchppint坐标系
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only the down action is recorded. Returning super's result keeps normal scroll
		// interception.
		if (ev.getAction() == MotionEvent.ACTION_DOWN){
			startX = (int) ev.getX();
			startY = (int) ev.getY();
			touchX = (int) ev.getX();
			touchY = (int) ev.getY();
		    setOnItemClickListener(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 重写高度布局，展开显示全部条目
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		// Integer.MAX_VALUE >> 2 is the largest size the 30-bit size field of a MeasureSpec can
		// hold. With AT_MOST, the grid measures the full height of all its rows, which suits
		// placing it inside a scrolling parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec,expandSpec);
	}

	/**
	 * 拖动中处理移动和抬起事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Drag handling applies only while the floating window exists and the drag position is
		// valid. Otherwise the event gets ordinary GridView handling.
		if (dragView != null && dragPosition != AdapterView.INVALID_POSITION) {
			super.onTouchEvent(ev);
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startX = (int) ev.getX();
				touchX = (int) ev.getX();
				startY = (int) ev.getY();
				touchY = (int) ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				updateDragWindow(x, y, (int) ev.getRawX(), (int) ev.getRawY());
				// A move made while neighbours are still sliding does not start another reorder.
				if (!animating) {
					reorderOnDrag(x, y);
				}
				pointToPosition(x, y);
				break;
			case MotionEvent.ACTION_UP:
				// The floating copy is removed before the drop is recorded.
				removeDragView();
				onDragRelease(x, y);
				requestDisallowInterceptTouchEvent(false);
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 长按item，开始拖动
	 */
	private boolean onItemLongPress(MotionEvent motionEvent, final AdapterView<?> parent, final View view, final int position, final long id) {
		// Local coordinates from the copied down event, not from the current event.
		int x = (int) motionEvent.getX();
		int y = (int) motionEvent.getY();

		startPosition = position;
		dragPosition = position;

		TaskCreateActivity.isMove=true;
		TaskCreateActivity.isItemShake = true;
		// Information for handling up events meaningfully when drags/drops get interrupted
		requestDisallowInterceptTouchEvent(true);

		startWobble();
		inDragMode = true;
		wobbleInEditMode = true;

		// The child index is the adapter position minus the first visible position.
		ViewGroup item = (ViewGroup) getChildAt(dragPosition - getFirstVisiblePosition());
		dragItemId = getAdapter().getItemId(position);
		dragging = true;

		// The item layout must contain tvAppsName and ivCancel, or the calls below throw.
		TextView tvName = (TextView) item.findViewById(R.id.tvAppsName);
		tvName.setSelected(true);
		tvName.setEnabled(false);
		DragGridAdapter adapter = (DragGridAdapter) getAdapter();
		adapter.setDragging(true);
		adapter.notifyDataSetChanged();

		ImageView iv_cancel = (ImageView) item.findViewById(R.id.ivCancel);
		iv_cancel.setVisibility(INVISIBLE);

		itemHeight = item.getHeight();
		itemWidth = item.getWidth();

		itemCount = getCount();
		final int extraCols = itemCount % numColumns;
		// The row count rounds up. For example, 7 items over 3 columns give 7 / 3 + 1 = 3 rows.
		rowCount = extraCols != 0 ? itemCount / numColumns + 1 : itemCount / numColumns;

		lastRowCount = itemCount % numColumns;

		if (dragPosition != AdapterView.INVALID_POSITION) {
			// Finger offset inside the tile. For example, a touch at x 150 on a tile whose left
			// edge is at 120 gives 30, which keeps that point under the finger while the window
			// moves.
			dragOffsetX = touchX - item.getLeft();
			dragOffsetY = touchY - item.getTop();

			rawOffsetX = (int) (motionEvent.getRawX() - x);
			rawOffsetY = (int) (motionEvent.getRawY() -y);

			dragItemView = item;

			// The cache is destroyed and then enabled again so the snapshot reflects the tile's
			// current drawing. createBitmap then takes a separate copy of it.
			item.destroyDrawingCache();
			item.setDrawingCacheEnabled(true);
			Bitmap bm = Bitmap.createBitmap(item.getDrawingCache());

			vibrator.vibrate(50);

			showDragWindow(bm, (int) motionEvent.getRawX(),(int)motionEvent.getRawY());

			clearAdapterDragState();	//清除状态

			// The floating copy stands in for the tile, so the real tile is hidden.
			item.setVisibility(View.INVISIBLE);
			animating = false;

			// Information for handling up events meaningfully when drags/drops get interrupted
			requestDisallowInterceptTouchEvent(true);
			return true;
		}

		return false;
	}

	
	/**
	 * 由于拖动出相关位置，更新拖动View的位置
	 * @param x
	 * @param y
	 * @param rawX
	 * @param rawY
	 */
	private void updateDragWindow(int x, int y,	int rawX, int rawY) {
		if (dragView != null) {
			// The copy becomes 60% opaque once it starts to move.
			dragLayoutParams.alpha = 0.6f;
			// Window position equals finger position minus the grab offset. For example, raw x 400
			// with offset 30 places the window's left edge at 370.
			dragLayoutParams.x = rawX - dragOffsetX;
			dragLayoutParams.y = rawY - dragOffsetY;
			windowManager.updateViewLayout(dragView, dragLayoutParams);
		}
	}

	/**
	 * 当拖动的item放下
	 * @param x
	 * @param y
	 */
	private void onDragRelease(int x, int y) {
		// This is AdapterView.INVALID_POSITION when the finger is released over a gap or outside
		// the grid.
		targetPosition = pointToPosition(x, y);
		DragGridAdapter adapter = (DragGridAdapter)getAdapter();
		adapter.setHoverMode(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 显示新view的位置
	 * @param child windowView
	 */
	private void showDroppedItem(View child) {
		child.setVisibility(View.VISIBLE);
		if (wobbleInEditMode) {
	        if (inDragMode) {
	            // Still in drag mode, the wobble is rebuilt for all children. Otherwise every tile
	            // stops and is straightened.
	            restartWobble();
	        }
	        else {
	            stopWobble(true);
	        }
	    }
		invalidate();
	}

	/**
	 * 将窗口显示到对应的X，Y坐标上，在长按完触摸后的事件
	 * @param bm Bitmap
	 * @param x X坐标
	 * @param y Y坐标
	 */
	public void showDragWindow(Bitmap bm, int x, int y) {
		// Any earlier copy is removed first, so at most one floating window exists.
		removeDragView();
		dragLayoutParams = new WindowManager.LayoutParams();
		// With TOP|LEFT gravity, x and y are measured from the screen's top-left corner.
		dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		dragLayoutParams.x = x - dragOffsetX;
		dragLayoutParams.y = y - dragOffsetY;
		// The copy is 1.2 times the tile size. For example, a 100 x 120 bitmap gives a 120 x 144
		// window.
		dragLayoutParams.width = (int) (scale * bm.getWidth());
		dragLayoutParams.height = (int) (scale * bm.getHeight());
		
		// Because the window is not focusable and not touchable, the grid keeps receiving the
		// touch stream.
		dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		dragLayoutParams.format = PixelFormat.TRANSLUCENT;
		dragLayoutParams.windowAnimations = 0;

		ImageView iv = new ImageView(getContext());
		iv.setImageBitmap(bm);
		
		windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(iv, dragLayoutParams);
		dragView = iv;
	}

	/**
	 * 当拖动View的位置相关其他view重新排序
	 * @param x
	 * @param y
	 */
	public void reorderOnDrag(int x,int y){
		int curPos = pointToPosition(x, y);
		// Positions at or beyond DragGridAdapter.maxCount never take part in a reorder.
		if (curPos >= DragGridAdapter.maxCount)
			return;
		if (curPos == AdapterView.INVALID_POSITION)
			return;
		if (curPos == dragPosition) {
			return;
		} else {
			targetPosition = curPos;
		}
		// A stale dragPosition goes back to startPosition. Both are set equal whenever a swap
		// completes.
		if (dragPosition != startPosition && dragPosition != curPos) {
			dragPosition = startPosition;
		}
		
		int moveCount = 0;
		if (dragPosition != startPosition && dragPosition == curPos)
			moveCount = 0;
		else
			moveCount = curPos - dragPosition;

		if (moveCount == 0)	//不用互相切换位置
			return;

		int moveAbs = Math.abs(moveCount);	//移动位置绝对值
		int offset =dragPosition;
		if (curPos != offset) {
			((ViewGroup)getChildAt(offset)).setVisibility(View.INVISIBLE);
			// The shift is a fraction of the cell's own size: one cell plus the shake pixels. For
			// example, width 200 with a shake of 30 gives 1.15.
			float offsetX = 1+(float)horizontalShake/itemWidth;
			float offsetY = 1+(float)verticalShake/itemHeight;
			for (int i = 0; i < moveAbs; i++) {
				float shiftX;
				float shiftY = 0.0f;
				if (moveCount > 0) {	//顺位置移动
					
					int newPosition = dragPosition + i + 1;	//新位置
					animPosition = newPosition;
					// Moving forward, a cell shifts one place left unless it starts a row. With 3
					// columns and a drag from 1 to 4, cell 2 moves left, cell 3 moves right by 2
					// and up one, and cell 4 moves left.
					if (dragPosition / numColumns == newPosition / numColumns || newPosition % numColumns != 0) {
						//左移一格
						shiftX = -offsetX;
					} else {	//如果新位置的新行position%numColumns==0
						//右移numColumns-1格并且上移一格
						shiftX = offsetX*(numColumns-1);
						shiftY = -offsetY;
					}
				} else {	//逆位置移动
					int newPosition = dragPosition - i - 1;
					animPosition = newPosition;
					// Moving backward, a cell in the dragged cell's row shifts right. Otherwise a
					// cell in the last column wraps left by numColumns-1 and down one. With 3
					// columns and a drag from 5 to 1, cells 4 and 3 move right, cell 2 wraps, and
					// cell 1 moves right.
					if (dragPosition / numColumns == newPosition / numColumns) {
						//正常右移一格
						shiftX = offsetX;
					} else {
						newPosition = newPosition +1;	//新位置+1
						if (newPosition % numColumns == 0) {	//如果新位置的新行position%numColumns==0
							//左移numColumns-1格并且下移一格
							shiftX = offsetX*-(numColumns-1);
							shiftY = offsetY;
						} else {
							shiftX = offsetX;	//右移一格
						}
					}
				}
				
				ViewGroup child = (ViewGroup) getChildAt(animPosition);
				Animation animation = createShiftAnimation(shiftX, shiftY);
				child.startAnimation(animation);
				// Only the target cell's animation is tagged, so one end callback commits the data
				// change.
				if (animPosition == targetPosition) {
					animationTag = animation.toString();
				}
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						animating = true;
					}

					@Override
					public void onAnimationRepeat(Animation animation) {}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (animation.toString().equalsIgnoreCase(animationTag)) {
							((DragGridAdapter) getAdapter()).swapItems(startPosition, targetPosition);
							startPosition = targetPosition;
							dragPosition = targetPosition;
							animating = false;
						}
					}
				});
			}
			return;
		}
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View firstChild = getChildAt(0);
		if (firstChild == null)
			return;

		// The column count is taken from the grid width divided by the first child's width.
		int columns = getWidth() / firstChild.getWidth();
		int childCount = getChildCount();
		Paint linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		// The paint is transparent, so these strokes leave no visible mark.
		linePaint.setColor(Color.TRANSPARENT);
		int lineOffset = 0;
		for (int index = 0;; index++) {
			if (index >= childCount) {
				// Cells past the last full row are filled in here. For example, 7 children over 3
				// columns leave a remainder of 1, so 2 passes run.
				int remainder = childCount % columns;
				if (remainder == 0)
					return;
				//最后一行不满时补画竖线
				for (int fill = 0; fill < columns - remainder; fill++) {
					View lastChild = getChildAt(childCount - 1);
					canvas.drawLine(lastChild.getRight() + lineOffset, lastChild.getTop(),
							lastChild.getRight() + lineOffset, lastChild.getBottom(), linePaint);
				}
				break;
			}
			View child = getChildAt(index);
			// Cells outside the last column get a right edge. They also get a bottom edge when
			// they sit in a full row. For example, with 7 children over 3 columns, the full rows
			// cover indices 0 to 5.
			if ((index + 1) % columns != 0) {
				if ((index + 1) <= childCount - childCount % columns) {
					canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
					canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), linePaint);
				} else {
					canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
				}
			} else {
				canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), linePaint);
			}
		}
	}

	/**
     * 上下左右动画的封装，偏移量为相对自身大小的倍数
     */
	public Animation createShiftAnimation(float offsetx, float offsety) {
		TranslateAnimation move = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
		Animation.RELATIVE_TO_SELF, offsetx,
		Animation.RELATIVE_TO_SELF, 0.0f,
		Animation.RELATIVE_TO_SELF, offsety);
		// fillAfter holds the shifted position after the animation ends, until the adapter rebinds
		// the cells.
		move.setFillAfter(true);
		move.setDuration(300);
		return move;
	}
	
	/**
	 * 根据item的Id来查找在表内的View
	 * @param itemId
	 * @return
	 */
	public View findViewByItemId(long itemId) {
	    int pos = getFirstVisiblePosition();
	    ListAdapter adapter = getAdapter();
	    for (int i = 0; i < getChildCount(); i++) {
	        // Child i is matched to adapter position first visible + i. The method returns null
	        // when the item is off screen.
	        if (adapter.getItemId(pos + i) == itemId) {
	            return getChildAt(i);
	        }
	    }

	    return null;
	}
	
	private AbsListView.OnScrollListener internalScrollListener = new AbsListView.OnScrollListener(){

	    private void tryFinishDrag(){
	        finishDragOrDefer();
	    }

	    // The argument is the visible item count, so only children 0 to count-1 are checked.
	    private void wobbleVisibleItems(int itemCount) {	//用动画连接器让items摇摆起来
	        for (int i = 0; i < itemCount; i++) {
	            View item = getChildAt(i);
	            if (item != null) {
	                if (Boolean.TRUE != item.getTag(R.id.dgv_wobble_tag)) {
	                    if (i % 2 == 0) {
	                        startWobbleForward(item);
	                    }
	                    else {
	                        startWobbleBackward(item);
	                    }
	                    item.setTag(R.id.dgv_wobble_tag, Boolean.TRUE);
	                }
	                else {
	                    // A tagged child with a non-zero angle and no running animator is
	                    // straightened and untagged, so that a later scroll callback starts a
	                    // fresh animator for it.
	                    if (item.getRotation() != 0.0f && !hasRunningWobble(item)) {
	                        item.setRotation(0.0f);
	                        item.setTag(R.id.dgv_wobble_tag, Boolean.FALSE);
	                    }
	                }
	            }
	        }
	    }

	    @Override
	    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	        // Visible tiles are made to wobble only in edit mode. The outside listener is always
	        // notified.
	        if (wobbleInEditMode) {
	            wobbleVisibleItems(visibleItemCount);
	        }

	        if (userScrollListener != null) {
	            userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	        }
	    }

	    @Override
	    public void onScrollStateChanged(AbsListView view, int scrollState) {
	        // Saved for finishDragOrDefer, which delays the drop until this is SCROLL_STATE_IDLE.
	        TaskDragGrid.this.scrollState = scrollState;
	        if (userScrollListener != null) {
	            userScrollListener.onScrollStateChanged(view, scrollState);
	        }
	    }
	};
	
	/**
	 * 保存外部设置的ScrollListener，由内部的ScrollListener转发
	 */
	@Override
	public void setOnScrollListener(OnScrollListener scrollListener) {
		// The listener is only stored. The internal listener set up in init stays attached and
		// forwards each callback to it.
		userScrollListener = scrollListener;
	}

	/**
	 * 设置是否摇摆状态
	 * @param modeOn
	 */
	public void setWobbleInEditMode(boolean modeOn) {
		// Only the flag changes. Wobbling starts on the next scroll callback or drop that checks
		// it.
		wobbleInEditMode = modeOn;
	}
	
	/**
	 * 获取摇摆标记
	 * @return
	 */
	public boolean isWobbleInEditMode() {
		return wobbleInEditMode;		
	}
}
