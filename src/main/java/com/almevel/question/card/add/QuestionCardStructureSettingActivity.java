/*
 * Edits the top-level question structure in a `ListView` placed inside a `ScrollView`. It supports
 * adding rows, up to 20, and auto-scrolls while a row is dragged. `onCreate` takes a copy of the
 * holder's groups into `originalQuestions`. Discarding on back clears the holder's groups and
 * refills them from that copy, while save just finishes and keeps the edits.
 * `getTotalHeightofListView` fixes the list's height to the sum of its rows so it lays out fully
 * inside the scroll view. Scrolling during a drag is driven both by `onDrag` on the scroll view
 * and by `DragDropEvent` deltas, with the list heights as limits.
 */
package com.almevel.question.card.add;

import android.content.DialogInterface;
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
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.dialog.AddQuestionDialog;
import com.almevel.comm.util.CommonUtils;
import com.almevel.question.util.ExercisesGroupingHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.LogUtil;
import com.almevel.comm.util.ScreenUtil;

public class QuestionCardStructureSettingActivity extends BaseActivity {
    private RelativeLayout titleLayout;
    private ScrollView scrollView;
    private ListView structureListView;
    private TextView addTextView;
    private TextView titleTextView;
    private TextView saveTextView;
    private RelativeLayout rootLayout;
    private CardStructureAdapter adapter;

    private void onAddClick(View v) {
        // With 20 rows already present, only a toast is shown and no dialog opens.
        if (StringUtils.getListSize(adapter.getItems()) >= 20) {
            Toast.makeText(this, "最多只有20道大题", Toast.LENGTH_SHORT).show();
        } else {
            // Editing mode turns on before the dialog opens, so it stays on even if the dialog is
            // cancelled.
            adapter.setEditable(true);
            AddQuestionDialog addQuestionDialog = new AddQuestionDialog(context);
            addQuestionDialog.setTitle("新增大题");
            addQuestionDialog.setOnConfirmListener(this::addQuestion);
            addQuestionDialog.show();
        }
    }

    private void onSaveClicked(View v) {
        finish();

    }

    private void addQuestion(String newName) {
        List<ResQuestionListBeans> list = adapter.getItems();
        // The position is 1-based, so appending to 4 rows gives 5.
        ResQuestionListBeans questionBean = new ResQuestionListBeans(newName, list.size() + 1);
        list.add(questionBean);
        adapter.notifyDataSetChanged();
        structureListView.setSelection(list.size() - 1);
        // Posting queues the scroll after the pending layout, so it reaches the bottom once the
        // new row is laid out.
        scrollView.post(this::scrollToBottom);

    }

    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }


    private void bindClickListeners() {
        addTextView.setOnClickListener(this::onAddClick);
        saveTextView.setOnClickListener(this::onSaveClicked);

    }

    private void confirmDiscardAndExit() {
        // Shared by the system back key and the toolbar back. The screen leaves without a prompt
        // when the adapter reports no changes.
        if (adapter.hasChanges()) {
            DialogUtil.show(
                    "提示",
                    "是否放弃本次修改",
                    "放弃", "取消",
                    QuestionCardStructureSettingActivity.this,
                    this::discardChanges,
                    (dialog, id) -> dialog.dismiss()
            );
        } else {
            super.onBackPressed();
        }
    }

    /**
     * `finish` does not end this method, so the restore below still runs. `clear` plus `addAll`
     * refills the holder's existing list object rather than replacing it.
     */
    private void discardChanges(DialogInterface dialog, int id) {
        dialog.dismiss();
        finish();
        ExercisesGroupingHolder.getInstance().getGroups().clear();
        ExercisesGroupingHolder.getInstance().getGroups().addAll(originalQuestions);
    }

    /**
     * Filled once in `onCreate` from `CommonUtils.copyGroups` on the holder's groups, and read
     * only when changes are discarded.
     */
    private final List<ResQuestionListBeans> originalQuestions = new ArrayList<>();


    /**
     * Both heights are measured on `ACTION_DRAG_ENTERED`. Drag scrolling happens only while the
     * total is larger than the visible height.
     */
    private int listTotalHeight = 0;
    private int listVisibleHeight = 0;
    private int dragDeltaY;
    /**
     * A value of 0 means there is no earlier sample, so the first location event after a reset
     * never scrolls.
     */
    private float lastY;
    private float lastX;
    private int dragStartOffset;

    private void setDragListener() {
        scrollView.setOnDragListener(this::onDrag);
    }

    private boolean onDrag(View v, DragEvent event) {

        // The drag must be started with a `RelativeLayout` or null as its local state, otherwise
        // the cast throws.
        RelativeLayout view = (RelativeLayout) event.getLocalState();
        float screenX = 0.0F;
        float screenY = 0.0F;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                LogUtil.d("drag", "开始拖拽位置");
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                screenX = event.getX();
                screenY = event.getY();
                // Each location event scrolls by the finger's vertical delta since the previous
                // sample. For example, `lastY` 300 and y 320 scroll 20px down. Either threshold
                // branch scrolls by that same delta.
                if (listTotalHeight > listVisibleHeight) {
                    if (lastY != 0) {
                        dragDeltaY = (int) (screenY - lastY);
                        int topThreshold = ScreenUtil.dp2px(this, 36) + 10;
                        if (dragDeltaY > 0) {
                            if (screenY < topThreshold) {
                                scrollView.scrollBy(0, (dragDeltaY));
                            } else {
                                scrollView.scrollBy(0, (dragDeltaY));
                            }
                        } else {
                            if (screenY < topThreshold) {
                                scrollView.scrollBy(0, (dragDeltaY));
                            } else {
                                scrollView.scrollBy(0, (dragDeltaY));
                            }
                        }
                    }
                }
                lastX = screenX;
                lastY = screenY;
                LogUtil.d("drag", "拖拽的view在rootview中的位置:" + "x =" + screenX + ",y=" + screenY + ",lv_height=" + listVisibleHeight);
                break;
            case DragEvent.ACTION_DROP:
                // The samples are reset on drop and on end so that the next drag starts without a
                // stale `lastY`.
                lastX = 0f;
                lastY = 0f;
                dragDeltaY = 0;
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                lastX = 0f;
                lastY = 0f;
                dragDeltaY = 0;
                LogUtil.d("drag", "结束拖拽位置: ");
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // Estimates the visible list height from the screen height minus the status bar,
                // title text, title bar and add button. For example, 1920 − 60 − 100 − 150 − 120 =
                // 1490.
                listVisibleHeight = ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusBarHeight(this) - titleTextView.getMeasuredHeight() - titleLayout.getMeasuredHeight() - addTextView.getMeasuredHeight();
                listTotalHeight = structureListView.getMeasuredHeight();
                LogUtil.d("drag", "拖拽的view进入rootview时" + "totalHeight = " + listTotalHeight);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                LogUtil.d("drag", "拖拽的view离开rootview时");
                break;
        }
        return true;
    }

    private void onBackClick(View v) {
        confirmDiscardAndExit();
    }

    private void initView() {
        scrollView = findView(R.id.scrollview);
        saveTextView = findView(R.id.structure_set_save_tv);
        titleLayout = findView(R.id.struture_title_layout);
        rootLayout = findView(R.id.basket_structure_rootView);
        titleTextView = findView(R.id.struture_title_tv);
        structureListView = findView(R.id.structure_set_lv);
        addTextView = findView(R.id.structure_set_add_tv);
        adapter = new CardStructureAdapter(this);
        structureListView.setAdapter(adapter);
        refreshListHeight();

        backClick(this::onBackClick);

    }

    private void refreshListHeight() {
        // The row heights are recomputed before notifying the adapter, so the fixed list height
        // matches the current rows.
        getTotalHeightofListView(structureListView);
        adapter.notifyDataSetChanged();
    }

    public static final int FROM_CARD = 1091;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_card_structure_setting);
        setTitle("结构设置");
        initView();
        bindClickListeners();
        setDragListener();
        // The copy is taken after the views are built and before any user edit.
        originalQuestions.addAll(CommonUtils.copyGroups(ExercisesGroupingHolder.getInstance().getGroups()));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dragDropEvent(final DragDropEvent event) {
        // After a drop the samples are reset and the list height is recomputed, since rows may
        // have moved. Otherwise the event's `dy` scrolls the view.
        if (event.isIsdrop()) {
            lastX = 0f;
            lastY = 0f;
            dragStartOffset = 0;
            refreshListHeight();
        } else {
            event.getDx();
            int sy = scrollView.getScrollY();
            LogUtil.i("sy", sy + "");
            int dy = event.getDy();
            // Scrolls only while content overflows and the view is not yet at the bottom. With a
            // total of 2000 and a visible height of 1500, scrolling happens at `sy` 400 but stops
            // at 500.
            if (listTotalHeight > listVisibleHeight && sy < listTotalHeight - listVisibleHeight) {
                scrollView.scrollBy(0, dy);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * `measure(0, 0)` passes UNSPECIFIED for both axes, so each row reports its natural height.
     * Dividers are added once between rows; for example, three 100px rows with 2px dividers give
     * 304. Every row view must be a `LinearLayout`, because of the cast.
     */
    public int getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            // pre-condition
            return 0;
        }

        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A null `convertView` makes the adapter build a fresh row for each measurement.
            LinearLayout mView = (LinearLayout) mAdapter.getView(i, null, listView);
            mView.measure(0, 0);
            totalHeight += mView.getMeasuredHeight();
            LogUtil.i("数据" + i, String.valueOf(totalHeight));

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        LogUtil.i("数据", "listview总高度=" + params.height);
        listView.setLayoutParams(params);
        return params.height;
    }

    @Override
    public void onBackPressed() {
        confirmDiscardAndExit();
    }
}
