/*
 * Shows the basket's groups of questions in a ListView inside a ScrollView, lets the user add
 * groups up to 20, and scrolls the ScrollView while a row is dragged. The ListView's height is
 * fixed to the measured height of all its rows, so only the ScrollView scrolls. Drag movement
 * arrives two ways: platform drag events on the ScrollView, and DragDropEvent posts whose drop
 * flag resets state and remeasures the list. Both compare the full list height with the visible
 * space measured when a drag enters. Entering with FROM_CARD swaps ExercisesGroupingHolder's
 * groups into the ExercisesGroupingUtils singleton, and finish restores the backup.
 */
package com.almevel.question.group.group.structure;

import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.DragDropEvent;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.dialog.AddQuestionDialog;
import com.almevel.question.util.ExercisesGroupingHolder;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 结构设置
 */
public class QuestionBasketStructureSettingActivity extends BaseActivity {
    private ScrollView scrollView;
    private RelativeLayout titleLayout;
    private ListView listView;
    private TextView titleTextView;
    private TextView addButton;
    private StructureAdapter adapter;
    private int dragOffset;
    /**
     * Full list height as fixed by getTotalHeightofListView, read when a drag enters the
     * ScrollView.
     */
    private int listContentHeight = 0;
    /**
     * Space left for the list: screen height minus the status bar, title text, title layout and
     * add button.
     */
    private int visibleListHeight = 0;
    private int scrollDelta;
    /**
     * Y of the previous drag location event; 0 means there was none yet, which stops the first
     * event from scrolling.
     */
    private float lastDragY;
    private float lastDragX;
    private int sourceType;
    public static final int FROM_CARD = 1091;
    private final List<ResQuestionListBeans> basketBackup = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_basket_structure_setting);
        showBack();
        setTitle("结构设置");
        readIntentData();
        initViews();
        bindAddClick();
        bindDragListener();
    }

    private void bindAddClick() {
        addButton.setOnClickListener(this::onAddClick);
    }

    private void bindDragListener() {
        scrollView.setOnDragListener(this::onDrag);
    }

    private void readIntentData() {
        sourceType = getIntent().getIntExtra("fromType", 0);
        if (sourceType == FROM_CARD) {
            basketBackup.addAll(ExercisesGroupingUtils.getInstence().getBasketList());
            ExercisesGroupingUtils.getInstence().clearRecords();
            ExercisesGroupingUtils.getInstence().setBeansList(ExercisesGroupingHolder.getInstance().getGroupList());
        }
    }

    private void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void addQuestion(String type) {
        List<ResQuestionListBeans> existedGroups = adapter.getGroupList();
        ResQuestionListBeans newGroup = new ResQuestionListBeans(type);
        newGroup.setType(type);
        // With 3 existing groups and type "T" the id becomes "T31" and the sort value 12, since
        // sort is the old group count plus 9.
        newGroup.setrId(type + existedGroups.size() + "1");
        newGroup.setSort((existedGroups.size() + 9));
        existedGroups.add(newGroup);
        // The list has a fixed height, so it must be remeasured after adding or the new row would
        // be cut off.
        refreshListHeight();
        //listView scroll to last item
        listView.setSelection(existedGroups.size() - 1);
        // Posted so the scroll runs after the layout pass that applies the new list height.
        scrollView.post(this::scrollToBottom);
    }

    private void onAddClick(View v) {
        // The list size counts as 0 when the list is null; adding stops at 20 groups.
        if (StringUtils.getListSize(adapter.getGroupList()) >= 20) {
            Toast.makeText(this, "最多只有20道大题", Toast.LENGTH_SHORT).show();
            return;
        }
        AddQuestionDialog dialog = new AddQuestionDialog(this);
        dialog.setTitle("新增大题");
        // The dialog hands the chosen type string to addQuestion.
        dialog.setOnConfirmListener(this::addQuestion);
        dialog.show();
    }

    private boolean onDrag(View v, DragEvent event) {
        RelativeLayout localState = (RelativeLayout) event.getLocalState();
        // Every action returns true, which keeps the ScrollView receiving the drag's later events
        // after ACTION_DRAG_STARTED.
        switch (event.getAction()) {
            // 拖动开始
            case DragEvent.ACTION_DRAG_STARTED:
                LogUtil.info("drag", "开始拖拽位置");
                break;
            //拖动的view进入rootview
            case DragEvent.ACTION_DRAG_ENTERED:
                // Measured here rather than in onCreate because views have no measured height
                // before their first layout.
                visibleListHeight = ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusBarHeight(this) - titleTextView.getMeasuredHeight() - titleLayout.getMeasuredHeight() - addButton.getMeasuredHeight();
                listContentHeight = listView.getMeasuredHeight();
                LogUtil.info("drag", "拖拽的view进入rootview时" + "totalHeight = " + listContentHeight);
                break;
            //拖动的view离开rootview
            case DragEvent.ACTION_DRAG_EXITED:
                LogUtil.info("drag", "拖拽的view离开rootview时" + "");
                break;
            // 拖动位置
            case DragEvent.ACTION_DRAG_LOCATION:
                // drag shadow每次移动的偏移量可以通过DragEvent的getX()和getY()来获取，
                // 如果想要以drag view中心定位，可以通过down时的坐标获取当前拖动view的左上角相对于rootview的坐标。
                float eventX = event.getX();
                float eventY = event.getY();
                //给定拖拽的位置事件，总高度必须大于listivew的高度，否则没必要移动滚动条
                if (listContentHeight > visibleListHeight && lastDragY != 0)//必须初始化后滑动停止的位置后才能获取到偏移量
                {
                    // Scrolls by the movement since the previous event: going from y 300 to 320
                    // scrolls down 20px, and moving up scrolls back.
                    scrollDelta = (int) (eventY - lastDragY);
                    ScreenUtil.dp2px(this, 36.0F);
                    scrollView.scrollBy(0, scrollDelta);
                }
                lastDragX = eventX;
                lastDragY = eventY;
                LogUtil.info("drag", "拖拽的view在rootview中的位置:" + "x =" + eventX + ",y=" + eventY + ",lv_height=" + visibleListHeight);
                break;
            // 拖动放下
            case DragEvent.ACTION_DROP:
                // Clearing the previous position lets the next drag start without a jump.
                lastDragX = 0;
                lastDragY = 0;
                scrollDelta = 0;
                break;
            // 拖动结束后释放事件
            case DragEvent.ACTION_DRAG_ENDED:
                lastDragY = 0;
                LogUtil.info("drag", "结束拖拽位置" + ": ");
                break;
            default:
                break;
        }
        return true;
    }

    private void refreshListHeight() {
        getTotalHeightofListView(listView);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        scrollView = (ScrollView) findView(R.id.scrollview);
        titleLayout = (RelativeLayout) findView(R.id.struture_title_layout);
        titleTextView = (TextView) findView(R.id.struture_title_tv);
        listView = (ListView) findView(R.id.structure_set_lv);
        addButton = (TextView) findView(R.id.structure_set_add_tv);
        adapter = new StructureAdapter(this);
        listView.setAdapter(adapter);
        refreshListHeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dragDropEvent(DragDropEvent event) {
        // On drop, the last positions and dragOffset are reset and the list is remeasured, since
        // rows may have changed.
        if (event.isIsdrop()) {
            lastDragX = 0;
            lastDragY = 0;
            dragOffset = 0;
            refreshListHeight();
            return;
        }
        int dx = event.getDx();
        int scrollY = scrollView.getScrollY();
        LogUtil.debug("sy", scrollY + "");
        int dy = event.getDy();
        //给定拖拽的位置事件，总高度必须大于listivew的高度，否则没必要移动滚动条
        if (listContentHeight > visibleListHeight && scrollY < (listContentHeight - visibleListHeight))
        {
            // Scrolls only while the list is taller than the visible space and scrollY is below
            // the difference: with 2000 and 1200 it stops once scrollY reaches 800.
            scrollView.scrollBy(0, dy);
        }
    }

    @Override
    public void finish() {
        // Restoring in finish covers every exit from the screen.
        if (sourceType == FROM_CARD) {
            ExercisesGroupingUtils.getInstence().setBeansList(basketBackup);
        }
        super.finish();
    }

    /**
     * Measures each row with no size limits (measure(0, 0) passes UNSPECIFIED specs), adds a
     * divider between each pair of rows and fixes the ListView's height to the sum. Three rows of
     * 100px with 2px dividers give 304. Each row view must have a LinearLayout root because of the
     * cast.
     */
    public int getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Passing a null convertView makes the adapter create a fresh row to measure.
            LinearLayout mView = (LinearLayout) mAdapter.getView(i, null, listView);
            mView.measure(0, 0);

            totalHeight += mView.getMeasuredHeight();
            LogUtil.debug("数据" + i, String.valueOf(totalHeight));
        }

        totalHeight += listView.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        LogUtil.debug("数据", "listview总高度=" + totalHeight);
        listView.setLayoutParams(params);
        return totalHeight;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The basket is refreshed on every destroy, whatever the entry source.
        ExercisesGroupingUtils.getInstence().refreshBasket();
    }
}
