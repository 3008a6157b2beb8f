/*
 * Runs the screen for publishing a self-study task with pass conditions. The teacher picks a
 * textbook and chapter, resources and one exercise package, the receiving classes or groups, and
 * the answer, sort, result and pass options, and then submits. Chosen resources live in the static
 * GlobalVariable.chooseMap and chosen packages in QuestionManager's package map. onResume rebuilds
 * the resource grid and the question count from both and then sets off a package load, while
 * ViewModel observers feed back the class list, question flags and publish result. setBtnEnvable
 * turns that shared state into row visibility and the submit button's enabled state, and
 * submitTask packs it into the publish request.
 */
package com.almevel.task.create.passthrough;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TeacherTaskDetial;
import com.almevel.base.bean.TeacherTaskQuesqionInfo;
import com.almevel.base.bean.TeacherTaskResInfo;
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.util.BeanUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.mumuview.view.SemesterTypeView;
import com.almevel.task.R;
import com.almevel.task.classgroup.ClassGroupChooseActivity;
import com.almevel.task.databinding.TaskActivityTaskCreatePassThroughBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.task.list.TaskListActivity;
import com.almevel.task.view.TaskDragGrid;

import java.io.Serializable;
import com.almevel.question.util.QuestionManager;
import com.almevel.task.adapter.ClassListAdapter;
import com.almevel.task.view.MultiChoiceDialog;
import com.almevel.task.view.SingleChoiceDialog;
import com.tencent.qcloud.timchat.utils.TimeUtil;
import com.almevel.comm.util.DateFormats;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.task.adapter.ResourceGridAdapter;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.JsonUtil;

/**
 * Reached through the ARouter path in the annotation; it may open prefilled from the task detail
 * screen's static fields, or blank when those are null.
 */
@Route(path = "/task/creatTaskThrough")
public class TaskCreatePassThroughActivity extends BaseMvvmActivity<TaskActivityTaskCreatePassThroughBinding, PassThroughViewModel> implements View.OnClickListener {
    /**
     * Request code passed to the resource picker route; onActivityResult does not branch on it and
     * only forwards results to the book view.
     */
    private final int resourceRequestCode = 1;
    /**
     * Request code passed to the exercise list route; like the resource code, onActivityResult
     * does not check it.
     */
    private final int exerciseRequestCode = 3;
    /**
     * Resource entries shown in the grid. onResume clears it and refills it from
     * GlobalVariable.chooseMap on each call, and submitTask reads uids and categories from it.
     */
    private final List<DataBean> selectedDataBeans = new ArrayList<>();
    /**
     * Uid of the package last seen in QuestionManager's map. onResume compares against it to reset
     * the sort option, and loadPackageQuestions only asks the ViewModel for a load when it is
     * non-empty.
     */
    private String lastPackageUid = "";
    /**
     * Default answer type string with all three codes the doing-mode dialog offers; it is only
     * sent when the doing-mode row is visible.
     */
    private String answerType = "B001,B002,B003";
    /**
     * Sort, result-display and pass codes start at "001", which the dialogs label as original
     * order, publish after submission and pass on submission.
     */
    private String sortType = "001";
    private String showResultType = "001";
    private String passType = "001";
    /**
     * Pass rate per part: key "001" is for the exercises and "002" for the resources. onCreate
     * seeds both to "1" and the rate dialogs overwrite them.
     */
    private final Map<String, String> passInfoMap = new HashMap<>();
    public EditText memoEditText;
    private TextView resChooseView;
    private EditText titleEditText;
    public EbagListView classListView;
    public TextView taskResText;
    public TaskDragGrid taskDragGrid;
    public TextView exerciseText;
    public LinearLayout sendTimeLayout;
    public TextView sendTimeText;
    public Button submitButton;
    public SelectBookAndDirView bookDirView;
    public TextView receiverCountText;
    public TextView exerciseChooseView;
    private TextView showAnswerTimeClickView;
    public TextView showAnswerTimeText;
    private TextView exerciseSortClickView;
    public TextView exerciseSortText;
    private TextView exerciseDoingModeClickView;
    public TextView exerciseDoingModeText;
    private TextView taskPassModeClickView;
    private TextView taskPassModeText;
    private RelativeLayout taskPassModeParent;
    private RelativeLayout exercisesPassModeParent;
    private RelativeLayout resPassModeParent;
    private TextView exercisesPassModeClickView;
    private TextView exercisesPassModeText;
    private TextView resPassModeClickView;
    private TextView resPassModeText;
    /**
     * Book and chapter chosen in the selector or copied from a source task. While it is null the
     * resource and exercise pickers refuse to open and class rows cannot be opened for group
     * choice.
     */
    private ResourceId selectedResourceId;
    private ClassListAdapter classAdapter;
    private ResourceGridAdapter resourceAdapter;
    private List<ClassesBean> classesList;
    /**
     * Index of the class row last opened for group choice; onActivityResult writes the returned
     * selection back to this row.
     */
    private int selectedClassPosition;
    /**
     * Cleared by each onResume and set to true only once no package is pending or the
     * package-loaded observer fires, so submit stays disabled while a package load is in flight.
     */
    private boolean canSubmit;
    /**
     * Both flags come from the question-flags JSON. The single-choice flag adds the
     * shuffle-options entries to the sort dialog, and the subjective flag shows the doing-mode
     * row.
     */
    private boolean hasSingleChoiceQuestion;
    private boolean hasSubjectiveQuestion;

    /**
     * 刷新发送按钮状态
     */
    private void setBtnEnvable() {
        // Pass-mode rows are refreshed first, and that call can reset passType to "001" when
        // nothing is selected.
        updatePassModeVisibility();

        // Answer-time, doing-mode and sort rows only matter with an exercise package, so all three
        // follow whether the package map is empty.
        if (QuestionManager.getInstance().getPackageMap().isEmpty()) {
           ((RelativeLayout)showAnswerTimeClickView.getParent()).setVisibility(View.GONE);
           ((RelativeLayout)exerciseDoingModeClickView.getParent()).setVisibility(View.GONE);
           ((RelativeLayout)exerciseSortClickView.getParent()).setVisibility(View.GONE);
        }else{
            ((RelativeLayout)showAnswerTimeClickView.getParent()).setVisibility(View.VISIBLE);
            ((RelativeLayout)exerciseDoingModeClickView.getParent()).setVisibility(View.VISIBLE);
            ((RelativeLayout)exerciseSortClickView.getParent()).setVisibility(View.VISIBLE);
        }
        // Overrides the doing-mode row set just above: it stays visible only when a package exists
        // and it contains subjective questions. Its visibility later decides whether submitTask
        // sends answerType.
        if(hasSubjectiveQuestion && !QuestionManager.getInstance().getPackageMap().isEmpty()){
            ((RelativeLayout)exerciseDoingModeClickView.getParent()).setVisibility(View.VISIBLE);
        }else{
            ((RelativeLayout)exerciseDoingModeClickView.getParent()).setVisibility(View.GONE);
        }
        // The button needs at least one receiving student and at least one resource or package.
        // Only then does canSubmit decide. countChosenStudents also refreshes the receiver label
        // as a side effect here.
        if (countChosenStudents() != 0 && (!GlobalVariable.chooseMap.isEmpty() || !QuestionManager.getInstance().getPackageMap().isEmpty())) {
            submitButton.setEnabled(canSubmit);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * 计算已选发布对象
     */
    private int countChosenStudents() {
        // Before the class list arrives the count is 0 and the receiver label is left unchanged.
        if (classesList == null) {
            return 0;
        }
        int chosenCount = 0;
        // Adds each class's chosen-student count. For example, classes at 40, 0 and 25 give 65,
        // and the label reads 发送对象(65人).
        for (int i = 0; i < StringUtils.getListSize(classesList); i++) {
            chosenCount = chosenCount + classesList.get(i).getChooseCount();
        }
        receiverCountText.setText(String.format(Locale.getDefault(), "发送对象(%d人)", chosenCount));
        return chosenCount;
    }

    /**
     * 初始化
     */
    private void bindViews() {
        bookDirView = findViewById(R.id.select_book_dir);
        // initView is called on the book selector right after it is found and before any listener
        // or resource id is set on it.
        bookDirView.initView();
        resChooseView = findViewById(R.id.res_choose);
        taskResText = findViewById(R.id.task_res);
        taskDragGrid = findViewById(R.id.task_create_dg);
        exerciseChooseView = findViewById(R.id.exercise_choose);
        exerciseText = findViewById(R.id.exercise_tv);
        showAnswerTimeClickView = findViewById(R.id.show_answer_time_clickview);
        showAnswerTimeText = findViewById(R.id.show_answer_time_text);
        exerciseSortClickView = findViewById(R.id.exercise_sort_text_clickview);
        exerciseSortText = findViewById(R.id.exercise_sort_text);
        exerciseDoingModeClickView = findViewById(R.id.exercise_doing_mode_clickview);
        exerciseDoingModeText = findViewById(R.id.exercise_doing_mode);

        taskPassModeClickView = findViewById(R.id.task_pass_mode_clickview);
        taskPassModeText = findViewById(R.id.task_pass_mode_tv);
        taskPassModeParent = findView(R.id.taskPassModeParent);
        exercisesPassModeParent = findViewById(R.id.task_exercises_pass_mode_exercise_parent);
        resPassModeParent = findViewById(R.id.task_exercises_pass_mode_res_parent);
        exercisesPassModeClickView = findViewById(R.id.task_exercises_pass_mode_clickview);
        exercisesPassModeText = findViewById(R.id.task_exercises_pass_mode_tv);
        resPassModeClickView = findViewById(R.id.task_res_pass_mode_clickview);
        resPassModeText = findViewById(R.id.task_res_pass_mode_tv);

        receiverCountText = findViewById(R.id.receiver_count);
        classListView = findViewById(R.id.classListView);
        sendTimeLayout = findViewById(R.id.sendTime_layout);
        sendTimeText = findViewById(R.id.send_time);
        memoEditText = findViewById(R.id.memo_text);
        titleEditText = findViewById(R.id.title_text);
        submitButton = findViewById(R.id.submit);
        // The resource and exercise selectors are each registered twice. Only one listener is kept
        // per view, so the second call has no added effect.
        resChooseView.setOnClickListener(this);
        sendTimeLayout.setOnClickListener(this);
        resChooseView.setOnClickListener(this);
        exerciseChooseView.setOnClickListener(this);
        exerciseChooseView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        exerciseDoingModeClickView.setOnClickListener(this);
        exerciseSortClickView.setOnClickListener(this);
        showAnswerTimeClickView.setOnClickListener(this);
        taskPassModeClickView.setOnClickListener(this);
        resPassModeClickView.setOnClickListener(this);
        exercisesPassModeClickView.setOnClickListener(this);
        // When a package is already current, the drawable on the exercise label is removed.
        // onClick also ignores taps on the exercise selector in that case.
        if (QuestionManager.getInstance().getCurrentPackage() != null) {
            exerciseText.setCompoundDrawables(null, null, null, null);
        }
    }

    private void initResourceGrid() {
        // Converts 5dp to pixels for the current display, for example 10px at density 2.0. The
        // result is used for both grid gaps.
        int gridGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        taskDragGrid.setHorizontalSpacing(gridGap);
        taskDragGrid.setVerticalSpacing(gridGap);
        // This first adapter's delete override only calls super. onResume replaces it with an
        // adapter whose delete also refreshes the submit button, whenever resources are selected.
        resourceAdapter = new ResourceGridAdapter(this, selectedDataBeans, taskResText) {
            @Override
            public void onItemDeleted(int position) {
                super.onItemDeleted(position);
            }
        };
        resourceAdapter.setDeletable(true);
        // 设置适配器
        taskDragGrid.setAdapter(resourceAdapter);
        // 监听事件
        taskDragGrid.setOnItemClickListener((parent, view, position, id) -> onResourceItemClick(parent, view, position, id));
    }

    private void fillFromTaskDetail() {
        // Source task data is read from static fields on the detail screens rather than from the
        // intent.
        TeacherTaskResInfo origin = TeacherTaskDetialByTaskFragment.resInfo;
        TeacherTaskDetial teacherTaskDetial = TeacherTaskDetailActivity.detialModel;
        TeacherTaskQuesqionInfo questionInfo = TeacherTaskDetialByTaskFragment.questionInfo;
        // With no source task the screen stays blank, and the first class load then waits for a
        // book selection.
        if (teacherTaskDetial == null) {
            // 无来源任务数据时保持空白发布流程
            return;
        }
        // 填充任务描述
        memoEditText.setText(teacherTaskDetial.getDescribe());
        taskResText.setText(String.format(Locale.getDefault(), "任务资源(%d)", teacherTaskDetial.getResourceSize()));

        // 填充资源定位信息
        ResourceId loc = new ResourceId();
        loc.setSubjectId(teacherTaskDetial.getSubjectId());
        loc.setSubjectName(teacherTaskDetial.getSubjectName());
        loc.setBookId(teacherTaskDetial.getBookId());
        loc.setBookName(teacherTaskDetial.getBookName());
        loc.setDirId(teacherTaskDetial.getChapterId());
        loc.setContent(teacherTaskDetial.getChapterName());
        this.selectedResourceId = loc;
        bookDirView.setResourceId(loc);

        // 填充答题方式和发布选项
        if (!TextUtils.isEmpty(teacherTaskDetial.getAnswerTypeName())) {
            // The stored code is copied only when the source task has a display name for it;
            // otherwise the default of all three answer types remains.
            answerType = teacherTaskDetial.getAnswerType();
            exerciseDoingModeText.setText(teacherTaskDetial.getAnswerTypeName());
        }
        showResultType = teacherTaskDetial.getShowResultType();
        // Maps the source result type to a label: "001" shows 学生提交后公布 and any other value shows
        // 任务结束后公布.
        showAnswerTimeText.setText("001".equals(teacherTaskDetial.getShowResultType()) ? "学生提交后公布" : "任务结束后公布");
        sortType = teacherTaskDetial.getSortType();
        exerciseSortText.setText(teacherTaskDetial.getSortTypeName());
        passType = teacherTaskDetial.getPassType();
        taskPassModeText.setText(teacherTaskDetial.getPassTypeName());

        // 载入任务资源
        if (origin != null) {
            for (int i = 0; i < StringUtils.getListSize(origin.getResources()); i++) {
                // Copies each source resource into the shared map keyed by uid, so a duplicate uid
                // keeps only the later entry. onResume turns these into grid entries.
                GlobalVariable.chooseMap.put(origin.getResources().get(i).getResourceInfo().getUid(), origin.getResources().get(i).getResourceInfo());
            }
        }

        // 载入习题套包
        if (!TextUtils.isEmpty(teacherTaskDetial.getPackageId()) && !teacherTaskDetial.getPackageId().equals("0")) {
            // A package id that is empty or "0" means the source task has no package. Otherwise a
            // category C007 entry is built, carrying the questions already loaded for the detail
            // screen.
            DataBean exrBean = new DataBean();
            exrBean.setCategory("C007");
            exrBean.setUid(teacherTaskDetial.getPackageId());
            if (questionInfo != null) {
                exrBean.setQuestionCount(StringUtils.getListSize(questionInfo.getResQuestionListBeans()));
                exrBean.setQuestions(questionInfo.getResQuestionListBeans());
            }
            // Putting the package into QuestionManager's map and recording its uid in
            // lastPackageUid means the onResume call below will not reset the copied sort type for
            // it.
            QuestionManager.getInstance().getPackageMap().put(teacherTaskDetial.getPackageId(), exrBean);
            lastPackageUid = teacherTaskDetial.getPackageId();
        }
        // Requests the classes for the source task's book; the result arrives through the
        // class-list observer.
        loadResourceConfig(loc);
        titleEditText.setHint(loc.getSubjectName() + TimeUtil.format(System.currentTimeMillis()) + "同步任务");
        // Calls onResume directly so the grid, counts and package load reflect the copied data.
        // The lifecycle calls it again after onCreate returns.
        onResume();
    }

    /**
     * 加载套包题目信息
     */
    private void loadPackageQuestions() {
        // With no package there is nothing to load, so submit can be enabled at once.
        if (TextUtils.isEmpty(lastPackageUid)) {
            canSubmit = true;
            setBtnEnvable();
            return;
        }
        // With a package pending, canSubmit stays false until the package-loaded observer calls
        // enableSubmitAfterLoad.
        viewModel.loadPackageInfo(lastPackageUid);
    }

    private void loadResourceConfig(ResourceId location) {
        String identity = "";
        // Maps the user's numeric identity 1, 2 or 3 to "101", "102" or "103". Any other value
        // sends an empty identity.
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 1) {
            identity = "101";
        } else if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {
            identity = "102";
        } else if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 3) {
            identity = "103";
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("identity", identity);
        // bookId and studyYear are only sent when a location is known; with null only uid and
        // identity go out.
        if (location != null) {
            params.put("bookId", location.getBookId());
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
        }
        viewModel.loadClassList(params);
    }

    /**
     * 清空已选资源后重新加载
     */
    private void clearSelectedResources() {
        // Classes are reloaded for the new book, and resources, packages and the shared resource
        // map are cleared, before onResume redraws the empty selection.
        loadResourceConfig(selectedResourceId);
        selectedDataBeans.clear();
        QuestionManager.getInstance().clear();
        GlobalVariable.chooseMap.clear();
        onResume();
    }

    private void onBookDirSelected(ResourceId location) {
        // On the first selection, classes load and the screen refreshes without clearing anything.
        if (selectedResourceId == null) {
            selectedResourceId = location;
            loadResourceConfig(location);
            onResume();
        } else if (!location.getBookId().equals(selectedResourceId.getBookId())) {
            selectedResourceId = location;
            clearSelectedResources();
        } else {
            // Same book with a different chapter: the location is updated and the selections are
            // kept.
            selectedResourceId = location;
        }
        // Stored through ResourceId.saveResourceId, and the title hint is rebuilt from the subject
        // name, the current time and 自主学习.
        ResourceId.saveResourceId(location);
        titleEditText.setHint(location.getSubjectName() + TimeUtil.format(System.currentTimeMillis()) + "自主学习");
    }

    private void onResourceItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens a preview of only the tapped entry, so the preview gets a one-item list at
        // position 0.
        if (selectedDataBeans.size() != 0) {
            ArrayList<DataBean> beans = new ArrayList<>();
            beans.add(selectedDataBeans.get(position));
            ARouter.getInstance().build("/mumu/resPreview").withInt("position", 0)
                    .withInt("resPosition", 0).withInt("type", 0)
                    .withSerializable("dataBeans", beans).withSerializable("info", null).navigation();
        }
    }

    private void initView() {
        bookDirView.setListener(location -> onBookDirSelected(location));

        // Built with classesList, which is still null unless a class load has already come back;
        // onClassListLoaded later hands the adapter the real list through setData.
        classAdapter = new ClassListAdapter(this, classesList) {
            @Override
            public void onClassChecked(CompoundButton buttonView, boolean isChecked, int groupPosition, int childPosition) {
                super.onClassChecked(buttonView, isChecked, groupPosition, childPosition);
                if (isChecked) {
                    // A class whose student count is "0" cannot be checked: the flag and the
                    // checkbox are reset and a toast is shown.
                    if ("0".equals(classesList.get(childPosition).getStudentCount())) {
                        classesList.get(childPosition).setTaskSendChecked(0);
                        buttonView.setChecked(false);
                        Toast.makeText(TaskCreatePassThroughActivity.this, "班级无学生,无法发布任务", Toast.LENGTH_SHORT).show();
                    } else {
                        // Checking a class selects all its students, so the chosen count becomes
                        // the parsed student count.
                        classesList.get(childPosition).setChooseCount(Integer.parseInt(classesList.get(childPosition).getStudentCount()));
                    }
                } else {
                    // Unchecking a class clears its count and any group selection, so submitTask
                    // will not send a stale group.
                    classesList.get(childPosition).setChooseCount(0);
                    classesList.get(childPosition).setGroupInfo(null);
                }
                // Recounts receivers and updates the submit button after each change.
                countChosenStudents();
                setBtnEnvable();

            }
        };
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener((parent, view, position, id) -> onClassItemClick(parent, view, position, id));
    }

    private void onClassItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Group choice needs a subject, so it is blocked until a book is chosen.
        if (selectedResourceId == null) {
            Toast.makeText(context, "只选资源只能全班发送哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Classes with no students cannot be opened for group choice either.
        if ("0".equals(classesList.get(position).getStudentCount())) {
            Toast.makeText(context, "班级无学生", Toast.LENGTH_SHORT).show();
            return;
        }
        // Records which row is being edited so onActivityResult knows where the result belongs.
        selectedClassPosition = position;
        Intent intent = new Intent(this, ClassGroupChooseActivity.class);
        intent.putExtra("className", classesList.get(position).getGradeClassName());
        intent.putExtra("classId", classesList.get(position).getClassId());
        intent.putExtra("subjectId", selectedResourceId.getSubjectId());
        intent.putExtra("subjectName", selectedResourceId.getSubjectName());
        intent.putExtra("studyYear", SaveDate.getInstance().getStudyYear());
        // Passes whether the whole class is currently selected, plus any earlier group selection,
        // so the chooser can start from the current state.
        intent.putExtra("isChecked", classesList.get(position).getTaskSendChecked() == 1);
        if (classesList.get(position).getGroupInfo() != null) {
            intent.putExtra("groups", (Serializable) classesList.get(position).getGroupInfo());
        }
        // onActivityResult reacts to a result code of 100, not to this request code.
        startActivityForResult(intent, 100);
    }

    /**
     * 提交任务参数
     */
    private void submitTask() {
        List<Map<String, Object>> classList = new ArrayList<>();
        // Builds one entry per receiving class, and classes whose send flag is neither 1 nor 2 are
        // left out.
        for (ClassesBean bean : classesList) {
            // State 1 means the whole class, so only the classId is sent.
            if (bean.getTaskSendChecked() == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("classId", bean.getClassId());
                classList.add(map);
            } else if (bean.getTaskSendChecked() == 2) {
                Map<String, Object> map = new HashMap<>();
                map.put("classId", bean.getClassId());
                List<Map<String, Object>> groups = new ArrayList<>();
                map.put("groupInfo", groups);
                // State 2 is only set by onActivityResult, which also stores the group list, so
                // the list is expected here.
                for (ClassGroupBean groupBean : bean.getGroupInfo()) {
                    if (groupBean.getMembers() == null) {
                        continue;
                    }
                    Map<String, Object> group = null;
                    for (ClassGroupBean.MembersBean member : groupBean.getMembers()) {
                        if (member.isChecked()) {
                            // The group entry is created lazily on the first checked member. For
                            // example, a group with members A (checked), B and C (checked) sends
                            // two studentIds.
                            if (group == null) {
                                group = new HashMap<String, Object>();
                                group.put("members", new ArrayList<Map<String, String>>());
                                group.put("groupId", groupBean.getGroupId());
                                group.put("groupName", groupBean.getGroupName());
                            }
                            Map<String, String> memberMap = new HashMap<>();
                            memberMap.put("studentId", member.getStudentId());
                            ((ArrayList<Map<String, String>>) group.get("members")).add(memberMap);
                        }
                    }
                    if (group != null) {
                        groups.add(group);
                    }
                }
                classList.add(map);
            }
        }
        // Each resource and then each package adds uid-category@@. For example, a resource u1 of
        // category X and a package p1 give u1-X@@p1-C007@@.
        StringBuffer resourceMap = new StringBuffer();
        for (DataBean res : selectedDataBeans) {
            resourceMap.append(res.getUid());
            resourceMap.append("-");
            resourceMap.append(res.getCategory());
            resourceMap.append("@@");
        }
        // Packages are added after the single resources, in the map's iteration order.
        for (DataBean res : QuestionManager.getInstance().getPackageMap().values()) {
            resourceMap.append(res.getUid());
            resourceMap.append("-");
            resourceMap.append(res.getCategory());
            resourceMap.append("@@");
        }
        // An empty resource string means neither resources nor a package were chosen, so nothing
        // is published.
        if (TextUtils.isEmpty(resourceMap)) {
            Toast.makeText(TaskCreatePassThroughActivity.this, "请先选择资源", Toast.LENGTH_SHORT).show();
            return;
        }
        // The class list can still be empty if every class is in state 0.
        if (classList.isEmpty()) {
            Toast.makeText(TaskCreatePassThroughActivity.this, "请选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("title", titleEditText.getText().toString());
        param.put("description", memoEditText.getText().toString());
        // Subject, book and chapter are sent as empty strings when no book was chosen.
        param.put("subjectId", selectedResourceId == null ? "" : selectedResourceId.getSubjectId());
        param.put("bookId", selectedResourceId == null ? "" : selectedResourceId.getBookId());
        param.put("chapterId", selectedResourceId == null ? "" : selectedResourceId.getDirId());
        param.put("studyYear", SaveDate.getInstance().getStudyYear());
        param.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        // The class and group structure is sent as a JSON string, with task type fixed at "12".
        param.put("classIds", JsonUtil.toJson(classList));
        param.put("taskType", "12");
        // answerType is sent only when the doing-mode row is visible, which in setBtnEnvable means
        // a package with subjective questions.
        if(((RelativeLayout)exerciseDoingModeClickView.getParent()).getVisibility() == View.VISIBLE){
            param.put("answerType", answerType);
        }
        // Without a package, the result and sort options are sent as empty strings rather than
        // their current codes.
        param.put("showResultType", QuestionManager.getInstance().getPackageMap().isEmpty()?"":showResultType);
        param.put("sortType", QuestionManager.getInstance().getPackageMap().isEmpty()?"":sortType);
        // publishTime is sent only when a time was picked in the date dialog; otherwise the field
        // is left out.
        if (!TextUtils.isEmpty(sendTimeText.getText().toString())) {
            param.put("publishTime", sendTimeText.getText().toString());
        }
        param.put("resourceMap", resourceMap.toString());
        param.put("publisher", GlobalVariable.getInstance().getUser().getUid());
        param.put("passType", passType);
        // Pass rates are sent only for pass type "002", on a copy, so removals do not touch
        // passInfoMap.
        if(passType.equals("002")){
            Map<String, String> passInfo = new HashMap<>(passInfoMap);
            // The resource rate is dropped when no resource is chosen and the exercise rate when
            // no package is chosen. For example, with only a package the JSON holds just key
            // "001".
            if(GlobalVariable.chooseMap.isEmpty()){
                passInfo.remove("002");
            }
            if(QuestionManager.getInstance().getPackageMap().isEmpty()){
                passInfo.remove("001");
            }
            param.put("passInfo", JsonUtil.toJson(passInfo));
        }
        // The result comes back through the submit-result observer, which calls onSubmitSuccess.
        viewModel.publishTask(param);
    }

    private void onSubmitSuccess(String message) {
        // Clears the static book and subject that the pickers read, reports result 1 to the
        // caller, notifies subscribers with CreatTaskEvent and opens the task list.
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;
        setResult(1);
        finish();
        EventBus.getDefault().post(new CreatTaskEvent());
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, TaskListActivity.class));
    }

    private void onClassListLoaded(ArrayList<ClassesBean> list) {
        classesList = list;
        classAdapter.setData(list);
        classAdapter.notifyDataSetChanged();
        // Every class with students starts fully selected; classes whose count is "0" keep
        // whatever send flag and count they already had.
        for (int i = 0; i < classesList.size(); i++) {
            ClassesBean bean = classesList.get(i);
            if (!"0".equals(bean.getStudentCount())) {
                bean.setTaskSendChecked(1);
                bean.setChooseCount(Integer.parseInt(bean.getStudentCount()));
            }
        }
        // Recounting here can enable submit once classes exist, as long as something is chosen and
        // canSubmit is true.
        countChosenStudents();
        setBtnEnvable();
    }

    private void parseQuestionFlags(String json) {
        Map<String, String> flags = JsonUtil.toStringMap(json);
        // Missing keys give null, which Boolean.parseBoolean reads as false, so both flags default
        // to off.
        hasSubjectiveQuestion = Boolean.parseBoolean(flags.get("hasSubjective"));
        hasSingleChoiceQuestion = Boolean.parseBoolean(flags.get("hasSingle"));
    }

    private void enableSubmitAfterLoad(String message) {
        // Marks the package load done. The message is not used; only the event matters.
        canSubmit = true;
        setBtnEnvable();
    }

    private void initObserver() {
        // Each observer is tied to this activity's lifecycle and forwards to a handler that
        // updates fields and the button.
        viewModel.getSubmitResultData().observe(this, message -> onSubmitSuccess(message));

        viewModel.getClassListData().observe(this, list -> onClassListLoaded(list));

        viewModel.getQuestionFlagsData().observe(this, json -> parseQuestionFlags(json));

        viewModel.getPackageLoadedData().observe(this, message -> enableSubmitAfterLoad(message));
    }

    @Override
    public PassThroughViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity on each call.
        return new ViewModelProvider(this).get(PassThroughViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_task_create_pass_through;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("发布自主学习任务");
        // Starts from an empty ordered map, so grid order follows insertion order. The copy from a
        // source task follows in fillFromTaskDetail.
        GlobalVariable.chooseMap = new LinkedHashMap<>();
        // Both pass rates start at "1", the value the rate dialogs label 100%.
        passInfoMap.put("001","1");
        passInfoMap.put("002","1");
        // bindViews must run first because the remaining steps use the view fields; initView must
        // run before a class list arrives, since onClassListLoaded uses classAdapter.
        bindViews();
        // The source task copy runs before the observers are registered. Its class and package
        // requests report back only through those observers.
        fillFromTaskDetail();
        initObserver();
        initView();
        initResourceGrid();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the book selector, which decides for itself whether it
        // concerns it.
        bookDirView.onActivityResult(requestCode, data);
        // A result code of 100 carries a group selection for the row at selectedClassPosition.
        if (resultCode == 100) {
            List<ClassGroupBean> groupBeans = (ArrayList<ClassGroupBean>) data.getSerializableExtra("groups");
            int count = data.getIntExtra("count", 0);
            // Sets the send state from the returned count. For example, for a class of "40", 40
            // gives 1, 25 gives 2 and 0 gives 0.
            classesList.get(selectedClassPosition).setChooseCount(count);
            if (count == 0) {
                classesList.get(selectedClassPosition).setTaskSendChecked(0);
            } else {
                // Compared as a string against the stored student count, so the count must match
                // that text exactly.
                if (("" + count).equals(classesList.get(selectedClassPosition).getStudentCount())) {
                    classesList.get(selectedClassPosition).setTaskSendChecked(1);
                } else {
                    classesList.get(selectedClassPosition).setTaskSendChecked(2);
                }
            }
            // The returned groups are stored even when the count is 0, but submitTask ignores
            // classes in state 0.
            classesList.get(selectedClassPosition).setGroupInfo(groupBeans);
            classAdapter.notifyDataSetChanged();
            countChosenStudents();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sendTime_layout) {
            // Opens the picker with the current time as the lower bound and the shown time parsed
            // in yyyy-MM-dd HH:mm as the start value; the picked string is shown as is and sent as
            // publishTime.
            new DateTimePickerDialog(this, System.currentTimeMillis(), DateFormats.parseTime(sendTimeText.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String dateString) {
                    super.onTimeSelected(dateString);
                    sendTimeText.setText(dateString);
                }
            }.showPicker();
        } else if (id == R.id.submit) {
            submitTask();
        } else if (id == R.id.res_choose) {
            // Both pickers need a chosen book, and they read the book and subject from static
            // GlobalVariable fields set just before navigation.
            if (null == selectedResourceId) {
                TabToast.showTopToast(this, "请先选择科目教材");
                return;
            }
            // The resource picker's result is read back from GlobalVariable.chooseMap in onResume,
            // not from the intent.
            GlobalVariable.bookId = selectedResourceId.getBookId();
            GlobalVariable.subjectId = selectedResourceId.getSubjectId();
            ARouter.getInstance().build("/prepare/chooseRes").withInt("yearType", SemesterTypeView.TYPE_9)
                    .navigation(this, resourceRequestCode);
        } else if (id == R.id.exercise_choose) {
            // Taps on the exercise selector are ignored while QuestionManager has a current
            // package.
            if (QuestionManager.getInstance().getCurrentPackage() != null) {
                return;
            }
            if (null == selectedResourceId) {
                TabToast.showTopToast(this, "请先选择科目教材");
                return;
            }
            GlobalVariable.bookId = selectedResourceId.getBookId();
            GlobalVariable.subjectId = selectedResourceId.getSubjectId();
            // The chosen package appears in QuestionManager's map, which onResume reads on return.
            ARouter.getInstance().build("/question/exr_list").withInt("packType", 0).navigation(this, exerciseRequestCode);
        } else if (id == R.id.exercise_doing_mode_clickview) {
            showDoingModeDialog();
        } else if (id == R.id.exercise_sort_text_clickview) {
            showSortTypeDialog();
        } else if (id == R.id.show_answer_time_clickview) {
            showAnswerTimeDialog();
        } else if (id == R.id.task_pass_mode_clickview) {
            showPassModeDialog();
        } else if (id == R.id.task_res_pass_mode_clickview) {
            showResPassRateDialog();
        } else if (id == R.id.task_exercises_pass_mode_clickview) {
            showExercisesPassRateDialog();
        }
    }

    private void showDoingModeDialog() {
        List<DataBean> list = new ArrayList<>();
        // Recreates the shared map if onDestroy of another instance has nulled it.
        if (GlobalVariable.chooseMap == null) {
            GlobalVariable.chooseMap = new LinkedHashMap<>();
        }
        // All three modes start checked each time the dialog opens, whatever answerType holds. The
        // dialog returns both the joined names and the joined codes.
        DataBean bean1 = new DataBean();
        bean1.setCategory("B001");
        bean1.setCategoryName("录音");
        bean1.setChecked(true);
        DataBean bean2 = new DataBean();
        bean2.setCategory("B002");
        bean2.setCategoryName("拍照");
        bean2.setChecked(true);
        DataBean bean3 = new DataBean();
        bean3.setCategory("B003");
        bean3.setCategoryName("手写");
        bean3.setChecked(true);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);
        // The confirmed code string replaces answerType directly; it is only sent while the
        // doing-mode row is visible.
        MultiChoiceDialog dialog = new MultiChoiceDialog(context, list) {
            @Override
            public void onConfirm(String name, String code) {
                exerciseDoingModeText.setText(name);
                answerType = code;
            }
        };
        dialog.show();
    }

    private void resetSortType() {
        exerciseSortText.setText("原顺序作答");
        sortType = "001";
    }

    private void showSortTypeDialog() {
        List<DataBean> list = new ArrayList<>();
        DataBean bean1 = new DataBean();
        bean1.setCategory("001");
        bean1.setCategoryName("原顺序作答");
        list.add(bean1);

        // The shuffle-options choices, 002 and 004, are offered only when the package has
        // single-choice questions; 001 and 003 are always listed.
        if(hasSingleChoiceQuestion){
            DataBean bean2 = new DataBean();
            bean2.setCategory("002");
            bean2.setCategoryName("选项乱序 (仅选择题)");
            list.add(bean2);}

        DataBean bean3 = new DataBean();
        bean3.setCategory("003");
        bean3.setCategoryName("题目乱序 (同题型内)");
        list.add(bean3);

        if(hasSingleChoiceQuestion) {
            DataBean bean4 = new DataBean();
            bean4.setCategory("004");
            bean4.setCategoryName("选项乱序且题目乱序");
            list.add(bean4);
        }
        // The selected code replaces sortType. onResume resets it to "001" when a different
        // package shows up.
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String name, String code) {
                super.onSelected(name, code);
                exerciseSortText.setText(name);
                sortType = code;
            }
        };
        dialog.show();
    }

    private void showAnswerTimeDialog() {
        List<DataBean> list = new ArrayList<>();
        DataBean bean1 = new DataBean();
        bean1.setCategory("001");
        bean1.setCategoryName("学生提交后公布");
        // Exactly one of the two entries is marked, and any value other than "001" marks the
        // second.
        bean1.setChecked("001".equals(showResultType));

        DataBean bean2 = new DataBean();
        bean2.setCategory("002");
        bean2.setCategoryName("任务结束后公布");
        bean2.setChecked(!"001".equals(showResultType));

        list.add(bean1);
        list.add(bean2);
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String name, String code) {
                super.onSelected(name, code);
                showAnswerTimeText.setText(name);
                showResultType = code;
            }
        };
        dialog.show();
    }

    /**
     * Neither entry is marked as checked before the dialog opens.
     */
    private void showPassModeDialog() {
        List<DataBean> list = new ArrayList<>();
        DataBean bean1 = new DataBean();
        bean1.setCategory("001");
        bean1.setCategoryName("提交即可通关");

        DataBean bean2 = new DataBean();
        bean2.setCategory("002");
        bean2.setCategoryName("设置通关条件");
        list.add(bean1);
        list.add(bean2);
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String name, String code) {
                super.onSelected(name, code);
                taskPassModeText.setText(name);
                passType = code;
                // Choosing "002" can show the rate rows for whichever parts are selected, and
                // "001" hides both.
                updatePassModeVisibility();
            }
        };
        dialog.show();
    }

    private void updatePassModeVisibility() {
        // With no resources and no package, the pass-mode row is hidden and the pass type is
        // forced back to "001" with its label.
        if(GlobalVariable.chooseMap.isEmpty()&&QuestionManager.getInstance().getPackageMap().isEmpty()){
            exercisesPassModeParent.setVisibility(View.GONE);
            resPassModeParent.setVisibility(View.GONE);
            taskPassModeParent.setVisibility(View.GONE);
            passType = "001";
            taskPassModeText.setText("提交即可通关");
        }else{
            taskPassModeParent.setVisibility(View.VISIBLE);
        }

        // The resource rate row follows the shared resource map and the exercise rate row follows
        // the package map, for example only the exercise row when just a package is chosen.
        if(!GlobalVariable.chooseMap.isEmpty()){
            resPassModeParent.setVisibility(View.VISIBLE);
        }else{
            resPassModeParent.setVisibility(View.GONE);
        }

        if(!QuestionManager.getInstance().getPackageMap().isEmpty()){
            exercisesPassModeParent.setVisibility(View.VISIBLE);
        }else{
            exercisesPassModeParent.setVisibility(View.GONE);
        }

        // Pass type "001" hides both rate rows after the steps above, because rates are only sent
        // for "002".
        if(passType.equals("001")){
            exercisesPassModeParent.setVisibility(View.GONE);
            resPassModeParent.setVisibility(View.GONE);
        }


    }

    private void showExercisesPassRateDialog() {
        List<DataBean> list = new ArrayList<>();
        // Builds 11 entries from 100% down to 0%. For example, i=3 gives code "0.7" and label
        // "70%".
        for (int i = 0; i <= 10; i++) {
            DataBean bean = new DataBean();
            // The code is the float rate written as a string, for example "1.0" for i=0 and "0.0"
            // for i=10.
            bean.setCategory("" + ((float) (10 - i) / 10f));
            bean.setCategoryName((10 -i) * 10 + "%");
            list.add(bean);
        }

        SingleChoiceDialog dialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String name, String code) {
                super.onSelected(name, code);
                exercisesPassModeText.setText(name);
                // Stores the exercise rate under key "001". submitTask sends it only if pass type
                // is "002" and a package exists.
                passInfoMap.put("001",code);
            }
        };
        dialog.show();
    }

    private void showResPassRateDialog() {
        List<DataBean> list = new ArrayList<>();

        for (int i = 0; i <= 10; i++) {
            DataBean bean = new DataBean();
            bean.setCategory("" + ((float) (10 - i) / 10f));
            bean.setCategoryName((10 -i) * 10 + "%");
            list.add(bean);
        }
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String name, String code) {
                super.onSelected(name, code);
                resPassModeText.setText(name);
                // Stores the resource rate under key "002". It is sent only if pass type is "002"
                // and a resource is chosen.
                passInfoMap.put("002",code);
            }
        };
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map can be null here after onDestroy of another instance of this screen.
        if (GlobalVariable.chooseMap == null) {
            GlobalVariable.chooseMap = new LinkedHashMap<>();
        }
        // Refreshes the resource count label from the shared map, which the resource picker may
        // have changed while this screen was hidden.
        taskResText.setText(String.format(Locale.getDefault(), "已选取%d个", GlobalVariable.chooseMap.size()));
        // The grid list is rebuilt from the map each time, so entries removed from the map
        // disappear from the grid.
        selectedDataBeans.clear();
        if (GlobalVariable.chooseMap.size() == 0) {
            taskDragGrid.setVisibility(View.GONE);
        } else {
            taskDragGrid.setVisibility(View.VISIBLE);
            // BeanUtil.switchDataBean turns the map into grid entries. The new adapter's delete
            // also refreshes the submit button.
            selectedDataBeans.addAll(BeanUtil.switchDataBean(GlobalVariable.chooseMap));
            resourceAdapter = new ResourceGridAdapter(this, selectedDataBeans, taskResText) {
                @Override
                public void onItemDeleted(int position) {
                    super.onItemDeleted(position);
                    setBtnEnvable();
                }
            };
            resourceAdapter.setDeletable(true);
            taskDragGrid.setAdapter(resourceAdapter);
        }
        int count = 0;
        // Adds up question counts across packages. A uid different from the last one resets the
        // sort option, since the new package may not support it.
        for (DataBean dataBean : QuestionManager.getInstance().getPackageMap().values()) {
            count = count + dataBean.getQuestionCount();
            if (!dataBean.getUid().equals(lastPackageUid)) {
                resetSortType();
            }
            lastPackageUid = dataBean.getUid();
        }
        // With no questions, the remembered package is forgotten, so loadPackageQuestions enables
        // submit immediately.
        if (count == 0) {
            lastPackageUid = "";
        }
        exerciseText.setText(String.format(Locale.getDefault(), "已选取%d道", count));
        // Submit is held back until loadPackageQuestions or the package-loaded observer sets
        // canSubmit again.
        canSubmit = false;
        loadPackageQuestions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears and nulls the shared resource map, so later readers recreate it, as onResume and
        // showDoingModeDialog do.
        if (GlobalVariable.chooseMap != null) {
            GlobalVariable.chooseMap.clear();
            GlobalVariable.chooseMap = null;
        }
        // Also empties the package selection and the static book and subject that the pickers
        // read.
        QuestionManager.getInstance().clear();
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;
    }
}
