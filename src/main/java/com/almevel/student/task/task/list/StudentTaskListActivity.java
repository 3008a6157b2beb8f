/*
 * Shows a student's task list as a paged, pull-to-refresh list that can be filtered by subject,
 * chapter, task type, state and school year. Each filter change sets its field, resets page to 1
 * and calls loadTasks, which turns the current filter fields into strings for the view model.
 * Results come back through the view model's returnData into onTasksLoaded, which replaces or
 * extends taskList depending on page. A tap on a row opens a different screen depending on the
 * task's type and status. The intent extras read in onCreate decide whether the chapter selector
 * can be changed and whether classroom-only behaviour is on.
 */
package com.almevel.student.task.task.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.util.ButtonUtils;
import com.almevel.base.util.SaveDate;
import com.almevel.mumuview.selectyear.SelectYearActivity;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskActivityStudentTaskListBinding;
import com.almevel.student.task.game.GameTaskActivity;
import com.almevel.student.task.shoot.StudentScreenshotsActivity;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.mumuview.view.SubjectPopupWindow;
import com.almevel.mumuview.view.SubjectPopupWindow.SubjectItem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.student.task.task.adapter.TaskListAdapter;

@Route(path = "/studentTask/list")
public class StudentTaskListActivity extends BaseMvvmActivity<TaskActivityStudentTaskListBinding, TaskListViewModel> implements View.OnClickListener {

    /**
     * Value of the "intent_type" extra; only this entry mode lets the user change the chapter
     * selector and runs the classroom subject setup.
     */
    public static final int INTENT_TYPE_TOP = 123;    //顶部
    public static final int INTENT_TYPE_CHAPTER = 124;   //章节目录
    private TaskListAdapter adapter;
    private String subjectId;
    private SubjectItem selectedSubject;
    private String chapterId;
    private SubjectItem selectedType;
    private SubjectItem selectedState;
    /**
     * Page currently requested, starting at 1; onTasksLoaded compares it with 1 to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    private boolean isClassRoom;

    private final List<SubjectItem> typeList = new ArrayList<>();
    private final List<SubjectItem> stateList = new ArrayList<>();

    private SchoolYearBean schoolYear;
    private int intentType = INTENT_TYPE_TOP;
    /**
     * Shared with the adapter built in initList, so it is changed in place and the adapter is then
     * notified.
     */
    private List<TaskStudentModel> taskList = new ArrayList<>();

    /**
     * Puts no "isClassRoom" extra, so a screen opened through this method has isClassRoom false.
     */
    public static void start(Activity activity, int intentType, String chapterId, String subjectId) {
        Intent intent = new Intent(activity, StudentTaskListActivity.class);
        intent.putExtra("intent_type", intentType);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("subjectId", subjectId);
        activity.startActivity(intent);
    }

    @Override
    public TaskListViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_student_task_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 563 is the request code passed by openSchoolYearPicker; any other result is handed to
        // the chapter selector.
        if (requestCode == 563) {
            if (data != null) {
                schoolYear = (SchoolYearBean) data.getSerializableExtra("yearBean");
                dataBinding.selectYearTv.setText(String.format("%s %s", schoolYear.getStudyYearDesc(), schoolYear.getStudyPeriodDesc()));
                page = 1;
                loadTasks(false);
            }
        } else {
            dataBinding.selectDir.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.taskListView.finishAll();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both branches open a popup preselecting the current choice, or the first option if none
        // has been made yet. This relies on initTypeOptions and initStateOptions having filled the
        // lists in onCreate, because get(0) on an empty list throws.
        if (viewId == R.id.list_type_tv)
        {
                SubjectPopupWindow popup = new SubjectPopupWindow(dataBinding.listTypeTv, this,
                        this::onTypeSelected, typeList);
                SubjectItem selected = selectedType;
                if (selected == null)
                {
                    selected = typeList.get(0);
                    selectedType = selected;
                }
                popup.setSelectedItem(selected);
                popup.show(0, 10);
        }
        else if (viewId == R.id.list_state_tv)
        {
                //状态
                SubjectPopupWindow popupState = new SubjectPopupWindow(dataBinding.listStateTv, this,
                        this::onStateSelected, stateList);
                SubjectItem selectedStateItem = selectedState;
                if (selectedStateItem == null)
                {
                    selectedStateItem = stateList.get(0);
                    selectedState = selectedStateItem;
                }
                popupState.setSelectedItem(selectedStateItem);
                popupState.show(0, 10);
        }
    }

    private void loadTasks(boolean isRefresh) {
        // With no logged-in user the method returns without making a request.
        if (GlobalVariable.getInstance().getUser() == null) return;
        String state = selectedState == null ? "" : selectedState.getId();
        String taskType;
        // In classroom mode, no chosen type sends "7,10" rather than an empty string.
        if (isClassRoom) {
            taskType = selectedType == null ? "7,10" : selectedType.getId();
        } else {
            taskType = selectedType == null ? "" : selectedType.getId();
        }
        String studyYear;
        String studyPeriod = "";
        // A chosen school year supplies both year and period; otherwise the saved study year is
        // used and the period stays empty.
        if (schoolYear != null) {
            studyYear = schoolYear.getStudyYear();
            studyPeriod = schoolYear.getStudyPeriod();
        } else {
            studyYear = SaveDate.getInstance().getStudyYear();
        }
        // Results are not returned here; they arrive later through returnData and onTasksLoaded.
        viewModel.loadTasks(isRefresh, chapterId, subjectId, taskType, studyYear, studyPeriod, state, page);
    }

    private void initList() {
        adapter = new TaskListAdapter(this, taskList);
        dataBinding.taskListView.getListView().setDivider(new ColorDrawable(getResources().getColor(R.color.gray_f5)));
        dataBinding.taskListView.getListView().setDividerHeight(20);
        dataBinding.taskListView.setAdapter(adapter);
        dataBinding.taskListView.setOnRefreshListener(this::onRefresh);
        dataBinding.taskListView.setOnLoadMoreListener(this::onLoadMore);
        dataBinding.taskListView.getListView().setOnItemClickListener(this::onItemClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadTasks(false);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so onTasksLoaded sees a page above 1 and
        // appends, e.g. page 2 adds its rows after page 1's.
        page += 1;
        loadTasks(false);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns early on repeated quick taps, so one tap opens only one screen.
        if (ButtonUtils.isFastDoubleClick(R.id.task_list_view)) {
            return;
        }
        // The adapter's row id, not the position, is used as the index into taskList.
        TaskStudentModel model = taskList.get((int) id);
        switch (model.getTaskType()) {
            case "10":
                StudentScreenshotsActivity.start(this, model);
                break;
            case "9":
                ARouter.getInstance().build("/open/student/open").withSerializable("task", model).navigation();
                break;
            // Type "8" with status "003" opens the game screen; any other status of that type
            // opens the detail screen.
            case "8":
                if (!"003".equals(model.getStatus())) {
                    StudentTaskDetailActivity.start(this, model);
                } else {
                    GameTaskActivity.start(this, model);
                }
                break;
            default:
                StudentTaskDetailActivity.start(this, model);
                break;
        }
    }

    /**
     * When the subject has a stored resource, its dir id and content are cleared before it goes to
     * the chapter selector and its book id becomes the global one. When it has none, the global
     * book id is emptied and the selector shows everything.
     */
    private void loadResourceId() {
        ResourceId resourceId = ResourceId.findBySubjectId(subjectId);
        if (resourceId == null) {
            GlobalVariable.bookId = "";
            dataBinding.selectDir.setDefultAll(true);
        } else {
            resourceId.setDirId("");
            resourceId.setContent("");
            GlobalVariable.bookId = resourceId.getBookId();
        }
        dataBinding.selectDir.setResourceId(resourceId);
    }

    private void onChapterSelected(ResourceId resourceId) {
        // A null selection is ignored and leaves the chapter and page unchanged.
        if (resourceId != null) {
            page = 1;
            chapterId = resourceId.getDirId();
            loadTasks(true);
        }
    }

    /**
     * The current year is passed so the picker can preselect it; the picked year comes back in
     * onActivityResult under request code 563.
     */
    private void openSchoolYearPicker(View view) {
        Intent intent = new Intent(this, SelectYearActivity.class);
        intent.putExtra("yearBean", schoolYear);
        intent.putExtra("fromType", 564);
        startActivityForResult(intent, 563);
    }

    private void onTypeSelected(SubjectItem item)
    {
        dataBinding.listTypeTv.setText(item.getName());
        selectedType = item;
        page = 1;
        loadTasks(true);
    }
    private void onStateSelected(SubjectItem item)
    {
        dataBinding.listStateTv.setText(item.getName());
        selectedState = item;
        page = 1;
        loadTasks(true);
    }
    private void onTasksLoaded(List<TaskStudentModel> allTasks) {
        // Clearing in place keeps the adapter pointing at the same list object that the rows are
        // added to.
        if (page == 1) {
            if (taskList == null) {
                taskList = new ArrayList<>();
            } else {
                taskList.clear();
            }
        }
        taskList.addAll(allTasks);
        adapter.notifyDataSetChanged();
    }

    private void onSubjectSelected(TextView view, SubjectItem item) {
        // The option named "全部" is shown with the generic label "科目" instead of its own name.
        if (item.getName().equals("全部")) {
            view.setText("科目");
        } else {
            view.setText(item.getName());
        }
        selectedSubject = item;
        // Also written to the global subject id, which the chapter selector's refresh below may
        // read.
        GlobalVariable.subjectId = item.getId();
        updateSubjectSelection();
        dataBinding.selectDir.setShowAllBook(true);
        dataBinding.selectDir.refresh();
        page = 1;
        loadTasks(true);
    }

    private void showSubjectPopup(final TextView view, View anchor) {
        SubjectPopupWindow popup = new SubjectPopupWindow(view, this,
                item -> onSubjectSelected(view, item), true, SubjectPopupWindow.SINGLE_SELECT);
        SubjectItem selected = selectedSubject;
        if (selected == null) {
            // With nothing selected yet, the first popup item becomes the default and is
            // remembered.
            selected = (SubjectItem) popup.getItems().get(0);
            selectedSubject = selected;
        }
        popup.setSelectedItem(selected);
        popup.show(0, 10);
    }

    private void observeData() {
        viewModel.returnData.observe(this, this::onTasksLoaded);
    }

    private void updateSubjectSelection() {
        // A null or empty-id subject means every subject. The selector gets no resource and
        // subjectId becomes "", so loadTasks sends an empty subject.
        if (selectedSubject == null || selectedSubject.getId().equals("")) {
            //所有学科
            dataBinding.selectDir.setShowAllSubjectAddChapter(true);
            dataBinding.selectDir.setResourceId(null);
            subjectId = "";
        } else {
            dataBinding.selectDir.setShowAllSubjectAddChapter(false);
            subjectId = selectedSubject.getId();
            loadResourceId();
        }
    }

    private void initRightTitle() {
        final TextView titleRight = (TextView) findView(R.id.title_right_tv);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setOnClickListener(v -> StudentTaskListActivity.this.showSubjectPopup(titleRight, v));
    }

    private void initView() {
        dataBinding.selectDir.setDefultAll(true);
        // Top-entry classroom mode starts from every subject through updateSubjectSelection.
        // Chapter entry with a subject id preloads that subject's resource into the selector.
        if (intentType == INTENT_TYPE_TOP) {
            if (isClassRoom) {
                updateSubjectSelection();
            }
        } else if (subjectId != null) {
            ResourceId resourceId = ResourceId.findBySubjectId(subjectId);
            if (resourceId != null) {
                dataBinding.selectDir.setResourceId(resourceId);
            }
        }

        dataBinding.selectDir.initView();
        // The chapter can be changed only when the screen was entered from the top.
        dataBinding.selectDir.setCanChange(intentType == INTENT_TYPE_TOP);
        dataBinding.selectDir.setListener(this::onChapterSelected);
        dataBinding.listTypeTv.setOnClickListener(this);
        dataBinding.listStateTv.setOnClickListener(this);
        if (schoolYear != null) {
            dataBinding.selectYearTv.setText(String.format("%s %s", schoolYear.getStudyYearDesc(), schoolYear.getStudyPeriodDesc()));
        }
        dataBinding.selectYearLayout.setOnClickListener(this::openSchoolYearPicker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("学习任务");
        showBack();
        // Defaults to top-entry and non-classroom when the extras are missing.
        intentType = getIntent().getIntExtra("intent_type", INTENT_TYPE_TOP);
        chapterId = getIntent().getStringExtra("chapterId");
        subjectId = getIntent().getStringExtra("subjectId");
        isClassRoom = getIntent().getBooleanExtra("isClassRoom", false);
        if (GlobalVariable.getInstance().getSchoolYearBean() != null) {
            schoolYear = GlobalVariable.getInstance().getSchoolYearBean();
        }
        // The option lists must be filled before initView and before the first popup can open.
        viewModel.initStateOptions(stateList);
        viewModel.initTypeOptions(isClassRoom, typeList);
        initView();
        initList();
        if (isClassRoom) {
            setTitle("课堂任务");
            initRightTitle();
        }
        // Data is not requested here; the first request comes from onResume, which follows
        // onCreate.
        observeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and again on every return to this screen, reusing the current
        // filters and starting again from page 1.
        page = 1;
        loadTasks(true);
    }
}
