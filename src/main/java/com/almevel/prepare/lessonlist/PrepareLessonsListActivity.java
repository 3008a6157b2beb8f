/*
 * Shows the lesson periods of the currently selected resource and lets the user add a period by
 * name, open one in the detail screen, or long-press to remove it. The static resourceId, set by
 * the directory view, drives every load and create call, and the view model sends results back
 * through four LiveData streams observed here. Period data arrives as PeriodBeanNew, is converted
 * to PeriodBean and shown through the adapter. The list is reloaded on restart, when the resource
 * changes, and on each refresh or deletion signal. Removal is two-step: the view model answers
 * removePeriod with an event whose flag decides whether to delete at once or ask first.
 */
package com.almevel.prepare.lessonlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.PeriodBean;
import com.almevel.base.bean.PeriodBeanNew;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.util.DialogUtil;
import com.almevel.prepare.R;
import com.almevel.prepare.databinding.PrepareActivityPreLessonsBinding;
import com.almevel.prepare.detail.PrepareLessonsDetailsNewActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.comm.util.ClickEvent;
import com.almevel.comm.dialog.InputDialog;
import com.almevel.comm.dialog.ItemActionDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.ViewClickUtil;

@Route(path = "/prepare/prepareLessons")
public class PrepareLessonsListActivity extends BaseMvvmActivity<PrepareActivityPreLessonsBinding, PrepareLessonListViewModel> implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {
    /**
     * Static, so it is shared by every instance and is cleared in onDestroy; while it is null,
     * loading and lesson creation are skipped.
     */
    public static ResourceId resourceId;
    /**
     * Kept final and refilled in place, followed by notifyDataSetChanged, rather than reassigned,
     * because the adapter was built with this instance.
     */
    private final List<PeriodBean> periods = new ArrayList<>();
    public View emptyView;
    public TextView emptyText;
    private PeriodListAdapter adapter;

    @Override
    public PrepareLessonListViewModel getViewModel() {
        return new ViewModelProvider(this).get(PrepareLessonListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.prepare_activity_pre_lessons;
    }

    /**
     * Results do not return from this call; they arrive later through the periodsLiveData observer
     * in updatePeriods.
     */
    public void getNetData() {
        if (resourceId == null) {
            return;
        }
        viewModel.loadPeriods(this, resourceId);
    }



    /**
     * Must run before initView, which passes emptyView to the list view.
     */
    private void initBindingViews() {
        dataBinding.presLessonsDirView.initView();
        emptyView = dataBinding.emptyView;
        emptyText = emptyView.findViewById(R.id.empty_tv);
        ViewClickUtil.setOnClick(dataBinding.addButton, event -> {
            showLessonNameDialog(event);
        });
    }

    public void initView() {
        adapter = new PeriodListAdapter(this, periods);
        dataBinding.lvLessons.setAdapter(adapter);
        // The list view shows emptyView whenever the adapter reports no items.
        dataBinding.lvLessons.setEmptyView(emptyView);
        dataBinding.lvLessons.setOnItemClickListener(this);
        dataBinding.lvLessons.setOnItemLongClickListener(this);
        // Choosing a resource in the directory view stores it and reloads the periods.
        dataBinding.presLessonsDirView.setListener(this::onResourceChanged);
    }

    public void chooseHisBookError(ResourceId resourceId) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and data are passed to the directory view; resultCode is not.
        dataBinding.presLessonsDirView.onActivityResult(requestCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound and observers registered before the adapter is attached, so the first
        // LiveData delivery finds the adapter in place.
        initBindingViews();
        showBack();
        setTitle("课时备课");
        initObserver();
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared static means a later instance starts with no resource until the
        // directory view supplies one.
        resourceId = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The detail title joins the resource content and the period name, so "Math" and "Period
        // 1" give "Math - Period 1".
        Intent intent = new Intent(this, PrepareLessonsDetailsNewActivity.class);
        intent.putExtra("pId", periods.get(position).getPID());
        intent.putExtra("lid", periods.get(position).getLID());
        intent.putExtra("termCode", periods.get(position).getTERMCODE());
        intent.putExtra("title", resourceId.getContent() + " - " + periods.get(position).getPNAME());
        intent.putExtra("resourceId", resourceId);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Any choice in the one-action dialog removes the period at the captured position;
        // returning true consumes the long press so no item click follows.
        ItemActionDialog dialog = new ItemActionDialog(PrepareLessonsListActivity.this, "从列表中删除该课时") {
            @Override
            public void onItemSelected(int pos) {
                removePeriod(periods.get(position));
            }
        };
        dialog.show();
        return true;
    }

    private void createLesson(String name) {
        if (resourceId == null) return;
        viewModel.createLesson(this, resourceId, name);
    }

    private void deleteLesson(@Nullable PeriodBean bean) {
        viewModel.deleteLesson(bean);
    }

    /**
     * The view model answers through deleteResultLiveData, and onDeleteResult then decides between
     * immediate deletion and a confirmation dialog.
     */
    private void removePeriod(PeriodBean bean) {
        viewModel.removePeriod(bean);
    }

    /**
     * The name is limited to 30 characters, and confirming it creates the lesson under the current
     * resource.
     */
    private void showLessonNameDialog(ClickEvent event) throws Exception {
        if (resourceId == null) {
            Toast.makeText(this, "请先设置授课信息", Toast.LENGTH_SHORT).show();
            return;
        }

        InputDialog dialog = new InputDialog(this, "课时名称", "", 1) {
            @Override
            public void onConfirm(String text) {
                createLesson(text);
            }
        };
        dialog.setMaxLength(30);
        dialog.show();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloading on restart refreshes the list when the user comes back from another screen,
        // such as the detail screen.
        getNetData();
    }

    private void initObserver() {
        // The observers are bound to this activity's lifecycle, so they are removed when it is
        // destroyed.
        viewModel.periodsLiveData().observe(this, this::updatePeriods);
        viewModel.refreshLiveData().observe(this, this::onRefreshRequested);
        viewModel.deleteResultLiveData().observe(this, this::onDeleteResult);
        viewModel.deletedLiveData().observe(this, this::onLessonDeleted);
    }

    /**
     * A null or empty input leaves the list empty, which shows the empty view. Both lesson-plan
     * timestamps take the plan's update time, and the creator is left blank.
     */
    private void updatePeriods(ArrayList<PeriodBeanNew> datas) {
        periods.clear();
        if (datas != null && datas.size() > 0) {
            for (PeriodBeanNew data : datas) {
                PeriodBean item = new PeriodBean();
                // The numeric period is turned into text, so 3 becomes "3".
                item.setLESSON_PERIOD("" + data.getLessonPeriod());
                item.setPID(data.getPrepareId());
                item.setLUPDATETIME(data.getTeachingLessonPlan().getUpdateTime());
                item.setLCREATOR("");
                item.setLSTATUS(data.getTeachingLessonPlan().getStatus());
                item.setPSTATUS(data.getStatus());
                item.setLCREATETIME(data.getTeachingLessonPlan().getUpdateTime());
                item.setPNAME(data.getPrepareName());
                item.setPCREATETIME(data.getCreateTime());
                item.setPUPDATETIME(data.getUpdateTime());
                item.setLNAME(data.getTeachingLessonPlan().getLessonPlanName());
                item.setLID(data.getTeachingLessonPlan().getLessonPlanId());
                item.setTERMCODE(data.getStudyPeriod());
                periods.add(item);
            }
        }
        // Also called when the list has just been cleared, so stale rows disappear.
        adapter.notifyDataSetChanged();
    }

    private void onRefreshRequested(String status) {
        getNetData();
    }

    private void onResourceChanged(ResourceId newResourceId) {
        resourceId = newResourceId;
        getNetData();
    }

    private void onLessonDeleted(String status) {
        getNetData();
    }

    private void onDeleteResult(PeriodActionEvent event) {
        // "true" asks for confirmation before deleting, "false" deletes at once
        if ("false".equals(event.getFlag())) {
            deleteLesson(event.getPeriod());
        } else if ("true".equals(event.getFlag())) {
            // Flags other than "true" or "false" do nothing. Only the positive button deletes; the
            // cancel button has no listener.
            DialogUtil.show("提示", "确认删除?删除后此课时下的教案和课件都将删除。",
                    "确定", "取消",
                    PrepareLessonsListActivity.this, (dialog, which) -> {
                        onDeleteConfirmed(event, dialog, which);
                    }, null);
        }
    }

    private void onDeleteConfirmed(PeriodActionEvent event, DialogInterface dialog, int which) {
        deleteLesson(event.getPeriod());
    }

    private void initData() {
    }
}
