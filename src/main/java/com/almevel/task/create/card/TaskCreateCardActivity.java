/*
 * Builds and sends a quiz task from a chosen textbook chapter, selected resources, an optional
 * question package and a set of receiving classes or student groups. State is shared with other
 * screens through GlobalVariable (bookId, subjectId, chooseMap) and QuestionManager's selected
 * map. Those screens fill the state, and onResume re-reads it to rebuild the resource grid, the
 * score summary and the submit button state. onCreate runs findViews, loadTaskDetail (which
 * prefills from the static detail fields when they are set), initObserver, initView and
 * setupDragGrid, in that order. Class lists and package loads return through view-model LiveData.
 * Submitting checks the times, packs classes, groups and resources into string params, and calls
 * createTask; on success the screen finishes and opens the task list.
 */
package com.almevel.task.create.card;

import android.content.DialogInterface;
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
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.ResumesBean;
import com.almevel.base.bean.TaskTeacherModel;
import com.almevel.base.bean.TeacherTaskDetial;
import com.almevel.base.bean.TeacherTaskQuesqionInfo;
import com.almevel.base.bean.TeacherTaskResInfo;
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.event.TaskCreatEvent;
import com.almevel.base.util.BeanUtil;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesCardGroupingUtils;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.base.view.TabToast;
import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.mumuview.view.SemesterTypeView;
import com.almevel.task.R;
import com.almevel.task.classgroup.ClassGroupChooseActivity;
import com.almevel.task.databinding.TaskActivityTaskCreateCardBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.task.list.TaskListActivity;
import com.almevel.task.view.TaskDragGrid;

import java.io.Serializable;
import java.text.ParseException;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.almevel.task.adapter.ClassListAdapter;
import com.almevel.task.view.MultiChoiceDialog;
import com.almevel.task.view.SingleChoiceDialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.almevel.comm.util.DateFormats;
import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.question.util.QuestionManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.task.adapter.ResourceGridAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import cn.addapp.pickers.picker.TimePicker;
import com.tencent.qcloud.timchat.utils.TimeUtil;

/**
 * ARouter path under which other modules open this screen.
 */
@Route(path = "/task/creatTaskCard")
public class TaskCreateCardActivity extends BaseMvvmActivity<TaskActivityTaskCreateCardBinding, TaskCreateCardViewModel> implements View.OnClickListener {

    private final int typeOne = 1;
    private final int typeThree = 3;
    /**
     * Mirrors the values of GlobalVariable.chooseMap and is rebuilt in refreshSelectedResources;
     * the drag grid shows it, and each item adds "uid-category@@" to resourceMap at submit.
     */
    private final List<DataBean> selectedResources = new ArrayList<>();
    /**
     * Null until the first onClassesLoaded, which is why updateChooseCount checks for null;
     * selectedClass indexes into it.
     */
    private List<ClassesBean> classes;
    private ClassListAdapter classAdapter;
    private ResourceId resourceId;
    /**
     * Uid of the last entry in QuestionManager's selected map, or "" when no questions are
     * counted; a non-empty value makes loadQuestionPackage ask the view model for the package.
     */
    private String packageUid;
    private boolean hasSingle;
    /**
     * Set when any selected question is QT005/QT007, needs a picture answer, or the server reports
     * subjective questions; it alone decides whether the answer-mode row is visible.
     */
    private boolean hasSubjective;
    /**
     * Gates the submit button: setViewData resets it to false, and it turns true once the package
     * has loaded or there is no package.
     */
    private boolean dataLoaded;
    private ResourceGridAdapter resourceAdapter;
    /**
     * Index of the class whose group picker was opened last; onActivityResult writes the picker's
     * result back to this class.
     */
    private int selectedClass;
    /**
     * Read from the "data" extra; while it is non-null, neither the submit click nor onConfirmSend
     * calls submitTask.
     */
    private TaskTeacherModel taskModel;
    /**
     * Category codes returned by the answer-type dialog; sent as answerType only while that row is
     * visible.
     */
    private String answerTypes = "B001,B002,B003";
    /**
     * "001" means results are shown after the student submits, anything else after the task ends;
     * sent only when a question package is selected.
     */
    private String showResultType = "001";
    /**
     * Relative close-time code from the close-time dialog; submitTask uses it only when endTime is
     * empty.
     */
    private String endTimeType = "3D";
    /**
     * Custom close time as "yyyy-MM-dd HH:mm"; empty means endTimeType applies, and picking a
     * preset clears it again.
     */
    private String endTime = "";
    /**
     * Answer time limit in whole minutes as a string, where "0" means no limit.
     */
    private String answerTime = "0";
    public TextView taskResText, receiverCount, sendTime, closeTime, unusedText, exerciseChoose, exerciseText, showAnswerTimeText, exerciseDoingMode;
    private TextView showAnswerTimeClick, resChoose, exerciseDoingModeClick, exerciseDoingTimeClick, exerciseDoingTime;
    private EditText titleText;
    public SelectBookAndDirView bookDirView;
    public EbagListView classListView;
    public LinearLayout sendTimeLayout, closeTimeLayout;
    public TaskDragGrid taskDragGrid;
    public Button submitButton;

    /**
     * ViewModelProvider scopes the model to this activity, so the same instance and its LiveData
     * survive configuration changes.
     */
    @Override
    public TaskCreateCardViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskCreateCardViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_task_create_card;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bookDirView.onActivityResult(requestCode, data);

        if (resultCode == 100) {
            // groups is stored on the class unchanged, and submitTask later walks its members'
            // checked flags.
            ArrayList groups = (ArrayList) data.getSerializableExtra("groups");
            int count = data.getIntExtra("count", 0);
            classes.get(selectedClass).setChooseCount(count);
            // taskSendChecked states: 0 means nobody, 1 means the whole class and 2 means part of
            // it. Only state 2 makes submitTask send groupInfo.
            if (count == 0) {
                classes.get(selectedClass).setTaskSendChecked(0);
            } else {
                // studentCount is a String, so the count is compared as text; for example, 40
                // picked in a class of "40" gives state 1, and 12 picked gives state 2.
                if ((count + "").equals(classes.get(selectedClass).getStudentCount())) {
                    classes.get(selectedClass).setTaskSendChecked(1);
                } else {
                    classes.get(selectedClass).setTaskSendChecked(2);
                }
            }
            classes.get(selectedClass).setGroupInfo(groups);
            classAdapter.notifyDataSetChanged();
            // Recomputes the receiver total shown in the header after this class's count has
            // changed.
            updateChooseCount();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.sendTime_layout) {
            // The picker gets the current time and the currently shown send time parsed as
            // yyyy-MM-dd HH:mm; the chosen text later becomes publishTime and the start for
            // isRightTime.
            DateTimePickerDialog dateTimeDialog = new DateTimePickerDialog(this, System.currentTimeMillis(), DateFormats.parseMillis(sendTime.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String date) {
                    super.onTimeSelected(date);
                    sendTime.setText(date);

                }
            };
            dateTimeDialog.showPicker();

        }

        if (id == R.id.closeTime_layout) {

            showCloseTimeDialog();

        } else if (id == R.id.res_choose) {

            // A book is needed before picking resources, because the chooser reads the book and
            // subject from GlobalVariable.
            if (resourceId == null) {
                TabToast.showTopToast(this, "请先选择科目教材");
                return;
            }
            GlobalVariable.bookId = resourceId.getBookId();
            GlobalVariable.subjectId = resourceId.getSubjectId();

            // Request code 1; picked resources come back through GlobalVariable.chooseMap, which
            // onResume reads.
            ARouter.getInstance().build("/prepare/chooseRes").withInt("yearType", SemesterTypeView.TYPE_9).navigation(this, 1);

        } else if (id == R.id.exercise_choose) {

            openExerciseList();

        } else if (id == R.id.exercise_doing_mode_clickview) {

            showAnswerTypeDialog();

        } else if (id == R.id.show_answer_time_clickview) {

            showAnswerTimeDialog();

        } else if (id == R.id.submit) {

            // When the interval is under ten minutes, isRightTime returns false after showing a
            // dialog, and a confirm there submits through onConfirmSend instead.
            if (isRightTime() && taskModel == null) {
                submitTask();
            }

        } else if (id == R.id.exercise_doing_time_clickview) {

            showDoingTimeDialog();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        taskModel = (TaskTeacherModel) getIntent().getSerializableExtra("data");

        showBack();
        setTitle("发布题卡测验");

        // A new map for each creation, so resources from an earlier screen are not carried over;
        // loadTaskDetail may fill it straight away.
        GlobalVariable.chooseMap = new LinkedHashMap<>();

        findViews();

        // Must follow findViews because it writes to the views; it also calls onResume and
        // requests classes itself.
        loadTaskDetail();
        initObserver();
        initView();
        setupDragGrid();
    }

    @Override
    public void onDestroy() {

        // Clears the shared state in GlobalVariable, ExercisesCardGroupingUtils and
        // QuestionManager, so the next task screen starts empty.
        super.onDestroy();

        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;
        if (GlobalVariable.chooseMap != null) {

            GlobalVariable.chooseMap.clear();

            GlobalVariable.chooseMap = null;
        }
        ExercisesCardGroupingUtils.init();
        QuestionManager.getInstance().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // bookId and subjectId are set only just before a chooser opens, and they are cleared once
        // this screen shows again.
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;

        // Recreated when null so the map reads in refreshSelectedResources and setBtnEnvable have
        // a map to use.
        if (GlobalVariable.chooseMap == null) {
            GlobalVariable.chooseMap = new LinkedHashMap<>();
        }

        // Picks up whatever the resource or exercise screens added while they were in front.
        refreshSelectedResources();

        setViewData();
    }

    /**
     * Runs when the book changes: it reloads the classes for the new book, drops the chosen
     * resources and questions, and refreshes the views through onResume.
     */
    private void resetSelection() {
        requestTaskConfig(resourceId);
        selectedResources.clear();
        QuestionManager.getInstance().clear();
        GlobalVariable.chooseMap.clear();
        onResume();
    }

    private void openExerciseList() {
        // A preset question set locks the choice of exercises; findViews also removes the row's
        // drawables in that case.
        if (QuestionManager.getInstance().getPreset() != null) {
            return;
        }

        if (resourceId == null) {
            TabToast.showTopToast(this, "请先选择科目教材");
            return;
        }

        GlobalVariable.bookId = resourceId.getBookId();
        GlobalVariable.subjectId = resourceId.getSubjectId();

        ARouter.getInstance().build("/question/exr_list").withInt("groupType", 1).navigation(this);
        // A sticky post stays available, so a subscriber that registers after the exercise list
        // opens still receives it.
        EventBus.getDefault().postSticky(new TaskCreatEvent(true));
    }

    private void submitTask() {
        //班级信息
        List list = new ArrayList<>();
        for (ClassesBean item : classes) {
            if (item.getTaskSendChecked() == 1) {
                Map map = new HashMap();
                map.put("classId", item.getClassId());
                list.add(map);
            } else if (item.getTaskSendChecked() == 2) {
                Map map = new HashMap();
                map.put("classId", item.getClassId());
                List groupInfo = new ArrayList();
                map.put("groupInfo", groupInfo);

                for (ClassGroupBean group : item.getGroupInfo()) {

                    // Created only at the first checked member, so groups with nobody checked
                    // never reach groupInfo.
                    Map groupMap = null;
                    if (group.getMembers() == null) {
                        continue;
                    }
                    for (ClassGroupBean.MembersBean members : group.getMembers()) {
                        if (members.isChecked()) {

                            if (groupMap == null) {
                                groupMap = new HashMap();
                                groupMap.put("members", new ArrayList<Map>());
                                groupMap.put("groupId", group.getGroupId());
                                groupMap.put("groupName", group.getGroupName());
                            }
                            Map member = new HashMap();
                            member.put("studentId", members.getStudentId());
                            ((ArrayList) groupMap.get("members")).add(member);
                        }
                    }
                    if (groupMap != null) {
                        groupInfo.add(groupMap);
                    }
                }
                list.add(map);
            }
        }


        // resourceMap joins uid-category pairs with "@@" and keeps a trailing separator; for
        // example, one resource r1/C001 plus package p9/C007 gives "r1-C001@@p9-C007@@".
        StringBuffer buffer = new StringBuffer();
        for (DataBean data : selectedResources) {
            buffer.append(data.getUid()).append("-").append(data.getCategory()).append("@@");
        }
        for (DataBean bean : QuestionManager.getInstance().getSelectedMap().values()) {
            buffer.append(bean.getUid()).append("-").append(bean.getCategory()).append("@@");
        }

        // An empty buffer means neither a resource nor a question package was selected.
        if (TextUtils.isEmpty(buffer)) {
            Toast.makeText(this, "请先选择资源", Toast.LENGTH_SHORT).show();
            return;
        }

        if (list.isEmpty()) {
            Toast.makeText(this, "请选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request takes only strings, so the class list goes in as JSON.
        Map<String, String> params = new HashMap<>();
        params.put("title", titleText.getText().toString());
        params.put("description", "");
        params.put("subjectId", resourceId == null ? "" : resourceId.getSubjectId());
        params.put("bookId", resourceId == null ? "" : resourceId.getBookId());
        params.put("chapterId", resourceId == null ? "" : resourceId.getDirId());
        params.put("studyYear", SaveDate.getInstance().getStudyYear());
        params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        params.put("classIds", JsonUtil2.toJson(list));
        // Fixed task type code for this card-quiz screen.
        params.put("taskType", "13");
        params.put("answerTime", answerTime);
        // The answer-mode row is visible only when setBtnEnvable found subjective questions, so
        // answerType goes out only in that case.
        if (((RelativeLayout) exerciseDoingModeClick.getParent()).getVisibility() == View.VISIBLE) {
            params.put("answerType", answerTypes);
        }
        params.put("showResultType", QuestionManager.getInstance().getSelectedMap().isEmpty() ? "" : showResultType);
        if (!TextUtils.isEmpty(sendTime.getText().toString())) {
            params.put("publishTime", sendTime.getText().toString());
        }
        // A custom end time takes precedence over the relative option; only one of the two is
        // sent.
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        } else {
            params.put("endTimeType", endTimeType);
        }
        params.put("resourceMap", buffer.toString());
        params.put("publisher", GlobalVariable.getInstance().getUser().getUid());

        // The outcome comes back through getSubmitResult to onSubmitSuccess.
        viewModel.createTask(params);
    }

    private void findViews() {

        bookDirView = findViewById(R.id.select_book_dir);
        // The composite view must be initialised before listeners or a resource id are set on it.
        bookDirView.initView();

        resChoose = findViewById(R.id.res_choose);
        taskResText = findViewById(R.id.task_res);
        taskDragGrid = findViewById(R.id.task_create_dg);
        exerciseChoose = findViewById(R.id.exercise_choose);
        exerciseText = findViewById(R.id.exercise_tv);
        showAnswerTimeClick = findViewById(R.id.show_answer_time_clickview);
        showAnswerTimeText = findViewById(R.id.show_answer_time_text);
        exerciseDoingModeClick = findViewById(R.id.exercise_doing_mode_clickview);
        exerciseDoingMode = findViewById(R.id.exercise_doing_mode);
        receiverCount = findViewById(R.id.receiver_count);
        classListView = findViewById(R.id.classListView);
        sendTimeLayout = findViewById(R.id.sendTime_layout);
        sendTime = findViewById(R.id.send_time);
        closeTimeLayout = findViewById(R.id.closeTime_layout);
        closeTime = findViewById(R.id.close_time);
        titleText = findViewById(R.id.title_text);
        exerciseDoingTimeClick = findViewById(R.id.exercise_doing_time_clickview);
        exerciseDoingTime = findViewById(R.id.exercise_doing_time_tv);
        submitButton = findViewById(R.id.submit);

        resChoose.setOnClickListener(this);
        sendTimeLayout.setOnClickListener(this);
        resChoose.setOnClickListener(this);
        closeTimeLayout.setOnClickListener(this);
        exerciseChoose.setOnClickListener(this);
        exerciseChoose.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        exerciseDoingModeClick.setOnClickListener(this);
        showAnswerTimeClick.setOnClickListener(this);
        exerciseDoingTimeClick.setOnClickListener(this);

        // Matches the default endTimeType "3D".
        closeTime.setText("三天后");

        if (QuestionManager.getInstance().getPreset() != null) {
            exerciseText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Maps identity 1, 2 or 3 to "101", "102" or "103", and any other identity to "". bookId and
     * studyYear are added only when a resource is known, and the classes return through
     * getClassList to onClassesLoaded.
     */
    private void requestTaskConfig(ResourceId resourceId) {
        String userType = "";
        userType = GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 1 ? "101" : userType;
        userType = GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2 ? "102" : userType;
        userType = GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 3 ? "103" : userType;
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("identity", userType);
        if (resourceId != null) {
            params.put("bookId", resourceId.getBookId());
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
        }

        viewModel.loadClasses(params);
    }

    /**
     * Sums the chooseCount of every class (for example, 40 + 12 gives 52), shows it in the header
     * and returns it; setBtnEnvable treats 0 as no receivers.
     */
    private int updateChooseCount() {
        if (classes == null) {
            return 0;
        }
        int all = 0;
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            all += classes.get(i).getChooseCount();
        }
        receiverCount.setText(String.format(Locale.getDefault(), "发送对象(%d人)", all));
        return all;
    }

    /**
     * Besides summing scoreTotal, it sets hasSubjective when any question needs a picture answer;
     * setViewData resets that flag before calling it.
     */
    private float calculateScore(List<ResQuestionListBean> questions) {
        float total = 0;
        for (int i = 0; i < StringUtils.getListSize(questions); i++) {
            total += questions.get(i).getScoreTotal();
            if (questions.get(i).isNeedPictureAnswer()) {
                hasSubjective = true;
            }
        }
        return total;
    }

    private void setupDragGrid() {
        // Converts 5dp to pixels for the grid spacing; at density 2.0 this gives 10px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        taskDragGrid.setHorizontalSpacing((int) px);
        taskDragGrid.setVerticalSpacing((int) px);
        // The adapter also gets the resource header TextView, so it can update that text itself.
        resourceAdapter = new ResourceGridAdapter(this, selectedResources, taskResText);
        resourceAdapter.setDeletable(true);
        taskDragGrid.setAdapter(resourceAdapter);
        taskDragGrid.setOnItemClickListener((parent, view, position, id) -> onDragItemClick(parent, view, position, id));
    }

    /**
     * Prefills from the static fields of the task detail screens; with no detail model the form
     * stays empty.
     */
    private void loadTaskDetail() {
        TeacherTaskResInfo resInfo = TeacherTaskDetialByTaskFragment.resInfo;
        TeacherTaskDetial detialModel = TeacherTaskDetailActivity.detialModel;
        TeacherTaskQuesqionInfo questionInfo = TeacherTaskDetialByTaskFragment.questionInfo;
        if (detialModel == null) {
            return;
        }

        taskResText.setText(String.format(Locale.getDefault(), "任务资源(%d)", detialModel.getResourceSize()));

        ResourceId mResourceId = new ResourceId();
        mResourceId.setSubjectId(detialModel.getSubjectId());
        mResourceId.setSubjectName(detialModel.getSubjectName());
        mResourceId.setBookId(detialModel.getBookId());
        mResourceId.setBookName(detialModel.getBookName());
        mResourceId.setDirId(detialModel.getChapterId());
        mResourceId.setContent(detialModel.getChapterName());

        resourceId = mResourceId;

        bookDirView.setResourceId(mResourceId);

        if (!TextUtils.isEmpty(detialModel.getAnswerTypeName())) {
            answerTypes = detialModel.getAnswerType();
            exerciseDoingMode.setText(detialModel.getAnswerTypeName());
        }

        showResultType = detialModel.getShowResultType();
        // Any value other than "001" is shown as after-task-end.
        showAnswerTimeText.setText("001".equals(detialModel.getShowResultType()) ? "学生提交后公布" : "任务结束后公布");

        answerTime = detialModel.getAnswerTime();
        if ("0".equals(answerTime)) {
            exerciseDoingTime.setText("不限时长");
        } else {
            exerciseDoingTime.setText(String.format("%s分", answerTime));
        }

        if (resInfo != null) {
            for (int i = 0; i < StringUtils.getListSize(resInfo.getResources()); i++) {
                // Puts the detail's resources into the shared map keyed by uid, which is where
                // refreshSelectedResources reads them.
                GlobalVariable.chooseMap.put(resInfo.getResources().get(i).getResourceInfo().getUid(), resInfo.getResources().get(i).getResourceInfo());
            }
        }

        // An empty or "0" packageId means the task had no question package; otherwise it is put
        // back into QuestionManager as a C007 entry.
        if (!TextUtils.isEmpty(detialModel.getPackageId()) && !detialModel.getPackageId().equals("0")) {
            DataBean dataBean = new DataBean();
            dataBean.setCategory("C007");
            dataBean.setUid(detialModel.getPackageId());
            if (questionInfo != null) {
                dataBean.setQuestionCount(StringUtils.getListSize(questionInfo.getResQuestionListBeans()));

                dataBean.setQuestions(questionInfo.getResQuestionListBeans());
            }
            QuestionManager.getInstance().getSelectedMap().put(detialModel.getPackageId(), dataBean);
        }
        // Loads the classes for the prefilled book, then builds the default title hint from the
        // subject name, today's date and a fixed suffix.
        requestTaskConfig(mResourceId);
        titleText.setHint(mResourceId.getSubjectName() + TimeUtil.formatDate(System.currentTimeMillis()) + "题卡测验");
        onResume();
    }

    /**
     * With no package the data counts as ready at once; otherwise readiness waits for
     * getPackageLoaded to call onDataReady.
     */
    private void loadQuestionPackage() {
        if (TextUtils.isEmpty(packageUid)) {
            dataLoaded = true;
            setBtnEnvable();
        } else {
            viewModel.loadPackage(packageUid);
        }
    }

    /**
     * Previews only the tapped resource, so it is passed as a one-item list at position 0.
     */
    private void onDragItemClick(AdapterView parent, View view, int position, long id) {
        if (selectedResources.size() == 0) {
            return;
        }
        ArrayList<DataBean> pics = new ArrayList<>();
        pics.add(selectedResources.get(position));
        ARouter.getInstance().build("/mumu/resPreview").withInt("position", 0).withInt("resPosition", 0).withInt("type", 0).withSerializable("dataBeans", pics).withSerializable("info", null).navigation();
    }

    private void onSubmitSuccess(String response) {
        // Result code 1 tells the opener that a task was created, and CreatTaskEvent informs other
        // subscribers.
        setResult(1);
        finish();
        EventBus.getDefault().post(new CreatTaskEvent());
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;

        Toast.makeText(TaskCreateCardActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(TaskCreateCardActivity.this, TaskListActivity.class));
    }

    /**
     * Every class with students is preselected as a whole class, with chooseCount parsed from
     * studentCount, and then the receiver total and button state are refreshed.
     */
    private void onClassesLoaded(ArrayList classes) {
        this.classes = classes;
        classAdapter.setData(classes);
        classAdapter.notifyDataSetChanged();
        for (ClassesBean cb : this.classes) {
            if (!"0".equals(cb.getStudentCount())) {// 班级学生人数不为0时合计人数
                cb.setTaskSendChecked(1);
                cb.setChooseCount(Integer.parseInt(cb.getStudentCount()));
            }
        }
        updateChooseCount();
        setBtnEnvable();
    }

    /**
     * Reads boolean flags from a JSON map; a missing key parses as false.
     */
    private void parseQuestionTypes(String json) {
        Map<String, String> map = JsonUtil2.toStringMap(json);
        hasSubjective = Boolean.parseBoolean(map.get("hasSubjective"));
        hasSingle = Boolean.parseBoolean(map.get("hasSingle"));
    }

    /**
     * The message itself is not read; only the fact that loading finished matters.
     */
    private void onDataReady(String msg) {
        dataLoaded = true;
        setBtnEnvable();
    }

    /**
     * All results of the view model reach the screen through these observers.
     */
    private void initObserver() {
        viewModel.getSubmitResult().observe(this, message -> onSubmitSuccess(message));
        viewModel.getClassList().observe(this, classes -> onClassesLoaded((ArrayList) classes));
        viewModel.getQuestionTypes().observe(this, result -> parseQuestionTypes(result));
        viewModel.getPackageLoaded().observe(this, result -> onDataReady(result));
    }

    private void initView() {

        bookDirView.setListener(resourceId -> onResourceChosen(resourceId));

        if (taskModel != null) {
            taskResText.setText(String.format(Locale.getDefault(), "任务资源(%d)", taskModel.getResourceSize()));
        }

        // Checking a class with "0" students undoes the check and keeps state 0; checking one with
        // students counts the whole class, and unchecking zeroes the count and drops any group
        // selection.
        classAdapter = new ClassListAdapter(this, classes) {
            @Override
            public void onClassChecked(CompoundButton buttonView, boolean isChecked, int position, int index) {
                super.onClassChecked(buttonView, isChecked, position, index);

                if (isChecked) {
                    if ("0".equals(classes.get(index).getStudentCount())) {
                        classes.get(index).setTaskSendChecked(0);
                        buttonView.setChecked(false);
                        Toast.makeText(TaskCreateCardActivity.this, "班级无学生,无法发布任务", Toast.LENGTH_SHORT).show();
                    } else {
                        classes.get(index).setChooseCount(Integer.parseInt(classes.get(index).getStudentCount()));
                    }
                } else {
                    classes.get(index).setChooseCount(0);
                    classes.get(index).setGroupInfo(null);
                }
                updateChooseCount();
                setBtnEnvable();
            }
        };

        classListView.setAdapter(classAdapter);

        classListView.setOnItemClickListener((parent, view, position, id) -> onClassItemClick(parent, view, position, id));
    }

    /**
     * Returns true at once when no custom end time is set. The start is the send time, or now when
     * it is empty. An end at or before the start is rejected, and a gap under 600000 ms (10
     * minutes) asks for confirmation and returns false. For example, 10:00 to 10:05 is 300000 ms,
     * so the dialog appears.
     */
    private boolean isRightTime() {

        try {
            if (endTime.isEmpty()) {
                return true;
            }
            long start, end;
            if (TextUtils.isEmpty(sendTime.getText())) {
                start = new Date().getTime();
            } else {
                start = DateFormats.FORMAT_YMD_HM.parse(sendTime.getText().toString()).getTime();
            }
            end = DateFormats.FORMAT_YMD_HM.parse(endTime).getTime();
            if (end <= start) {
                Toast.makeText(this, "截至时间不能小于发送时间", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (end - start < 10 * 60 * 1000) {
                DialogUtil.show("提示", "开始与截至时间间隔少于10分钟，确认发送？", "确认", "取消", this, (dialog, which) -> onConfirmSend(dialog, which), (dialog, which) -> {
                });
                return false;
            }
        } catch (ParseException e) {
            // Text that cannot be parsed blocks submission.
            e.printStackTrace();
            return false;
        }

        return true;

    }

    /**
     * The first choice loads classes; a different bookId also resets every selection; the same
     * book only updates the chapter. Each choice is saved and renames the title hint.
     */
    private void onResourceChosen(ResourceId resourceId) {
        if (this.resourceId == null) {// empty
            this.resourceId = resourceId;
            requestTaskConfig(resourceId);
            onResume();
        } else if (!resourceId.getBookId().equals(this.resourceId.getBookId())) {// other book
            this.resourceId = resourceId;
            resetSelection();
        } else {// same book
            this.resourceId = resourceId;
        }
        ResourceId.saveResourceId(resourceId);
        titleText.setHint(resourceId.getSubjectName() + TimeUtil.formatDate(System.currentTimeMillis()) + "题卡测验");
    }

    private void onClassItemClick(AdapterView parent, View view, int position, long id) {

        // Group picking needs the subject of the chosen resource, so it is blocked until one is
        // set.
        if (resourceId == null) {
            Toast.makeText(context, "只选资源只能全班发送哦！", Toast.LENGTH_SHORT).show();
            return;
        }

        if ("0".equals(classes.get(position).getStudentCount())) {
            Toast.makeText(context, "班级无学生", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedClass = position;
        Intent intent = new Intent(TaskCreateCardActivity.this, ClassGroupChooseActivity.class);
        intent.putExtra("className", classes.get(position).getGradeClassName());
        intent.putExtra("classId", classes.get(position).getClassId());
        intent.putExtra("subjectId", resourceId.getSubjectId());
        intent.putExtra("subjectName", resourceId.getSubjectName());
        intent.putExtra("studyYear", SaveDate.getInstance().getStudyYear());
        // Tells the picker whether the whole class is currently selected; any earlier group choice
        // is passed along so it can be restored.
        intent.putExtra("isChecked", classes.get(position).getTaskSendChecked() == 1);
        if (classes.get(position).getGroupInfo() != null) {
            intent.putExtra("groups", (Serializable) classes.get(position).getGroupInfo());
        }
        // Request code 100; onActivityResult reads the answer by result code 100 and writes it to
        // selectedClass.
        startActivityForResult(intent, 100);
    }

    private void onConfirmSend(DialogInterface dialog, int which) {

        // Reached from the confirm button of the short-interval dialog in isRightTime.
        if (taskModel == null) {
            submitTask();
        }

    }

    /**
     * Offers the three answer modes B001, B002 and B003, all prechecked each time; on confirm the
     * dialog hands back the display text and the code string kept in answerTypes.
     */
    private void showAnswerTypeDialog() {
        List<DataBean> list = new ArrayList<>();
        if (GlobalVariable.chooseMap == null) {
            GlobalVariable.chooseMap = new LinkedHashMap<>();
        }

        DataBean dataBean1 = new DataBean();
        dataBean1.setCategory("B001");
        dataBean1.setCategoryName("录音");
        dataBean1.setChecked(true);

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("B002");
        dataBean2.setCategoryName("拍照");
        dataBean2.setChecked(true);

        DataBean dataBean3 = new DataBean();
        dataBean3.setCategory("B003");
        dataBean3.setCategoryName("手写");
        dataBean3.setChecked(true);

        list.add(dataBean1);
        list.add(dataBean2);
        list.add(dataBean3);

        MultiChoiceDialog dialog = new MultiChoiceDialog(context, list) {
            @Override
            public void onConfirm(String answerName, String answerTypes) {
                TaskCreateCardActivity.this.exerciseDoingMode.setText(answerName);
                TaskCreateCardActivity.this.answerTypes = answerTypes;
            }
        };
        dialog.show();
    }

    /**
     * Preset codes set endTimeType and clear endTime. "005" instead opens a date-time picker, and
     * the chosen date is stored in endTime.
     */
    private void showCloseTimeDialog() {
        List<DataBean> list = new ArrayList<>();

        DataBean dataBean1 = new DataBean();
        dataBean1.setCategory("3D");
        dataBean1.setCategoryName("三天后");

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("2D");
        dataBean2.setCategoryName("两天后");

        DataBean dataBean3 = new DataBean();
        dataBean3.setCategory("1D");
        dataBean3.setCategoryName("一天后");

        DataBean dataBean4 = new DataBean();
        dataBean4.setCategory("1W");
        dataBean4.setCategoryName("一周后");

        DataBean dataBean5 = new DataBean();
        dataBean5.setCategory("005");
        dataBean5.setCategoryName("自定义时间");

        list.add(dataBean1);
        list.add(dataBean2);
        list.add(dataBean3);
        list.add(dataBean4);
        list.add(dataBean5);

        SingleChoiceDialog optionDialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String closeTimeName, String closeTime) {
                super.onSelected(closeTimeName, closeTime);
                if (closeTime.equals("005")) {
                    // 5 * 60 * 1000 = 300000 ms, so the custom picker's start is five minutes
                    // after the send time, or after now when no send time is set.
                    long time = 5 * 60 * 1000;
                    if (TextUtils.isEmpty(sendTime.getText())) {
                        time += new Date().getTime();
                    } else {
                        time += DateFormats.parseMillis(sendTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    }
                    DateTimePickerDialog dateTimeDialog = new DateTimePickerDialog(TaskCreateCardActivity.this, time, DateFormats.parseMillis(endTime, "yyyy-MM-dd HH:mm")) {
                        @Override
                        public void onTimeSelected(String date) {
                            super.onTimeSelected(date);
                            TaskCreateCardActivity.this.closeTime.setText(date);
                            endTime = date;
                        }
                    };
                    dateTimeDialog.showPicker();
                } else {
                    TaskCreateCardActivity.this.closeTime.setText(closeTimeName);
                    endTimeType = closeTime;
                    endTime = "";
                }
            }
        };
        optionDialog.show();
    }

    /**
     * Shows the answer-time and answer-mode rows only when questions are selected, and then lets
     * hasSubjective alone decide the answer-mode row. Submit stays disabled with no receivers, or
     * with neither resources nor questions; otherwise it follows dataLoaded.
     */
    private void setBtnEnvable() {

        boolean empty = QuestionManager.getInstance().getSelectedMap().isEmpty();

        if (empty) {
            ((RelativeLayout) showAnswerTimeClick.getParent()).setVisibility(View.GONE);
            ((RelativeLayout) exerciseDoingModeClick.getParent()).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) showAnswerTimeClick.getParent()).setVisibility(View.VISIBLE);
            ((RelativeLayout) exerciseDoingModeClick.getParent()).setVisibility(View.VISIBLE);
        }
        if (hasSubjective) {
            ((RelativeLayout) exerciseDoingModeClick.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) exerciseDoingModeClick.getParent()).setVisibility(View.GONE);
        }

        if (updateChooseCount() == 0 || (GlobalVariable.chooseMap.isEmpty() && empty)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(dataLoaded);
        }
    }

    /**
     * Recomputes the question count, the total score and hasSubjective from QuestionManager. An
     * entry with resumes adds the first score of each one, so resumes scored [5] and [10] give 15.
     * Otherwise the entry's questions are summed, or its totalScore is used.
     */
    private void setViewData() {

        hasSubjective = false;
        float totalScore = 0;
        int count = 0;
        Map<String, DataBean> map = QuestionManager.getInstance().getSelectedMap();
        for (DataBean data : map.values()) {
            count += data.getQuestionCount();
            if (!StringUtils.isEmpty(data.getResumes())) {
                for (ResumesBean bean : data.getResumes()) {
                    if (!StringUtils.isEmpty(bean.getScore())) {
                        totalScore += bean.getScore().get(0);
                    }
                    if ("QT005".equals(bean.getQuestionType()) || "QT007".equals(bean.getQuestionType())) {
                        hasSubjective = true;
                    }
                }
            } else {
                if (!StringUtils.isEmpty(data.getQuestions())) {
                    totalScore += calculateScore(data.getQuestions());
                } else {
                    totalScore += data.getTotalScore();
                }
            }
            // After the loop, this holds the uid of the last entry; a count of 0 clears it so no
            // package is loaded.
            packageUid = data.getUid();
        }
        if (count == 0) {
            packageUid = "";
        }
        exerciseText.setText(String.format(Locale.getDefault(), "总分%s分,%d题", Utils.getScoreString(totalScore), count));
        // Disables submit until loadQuestionPackage reports the data as ready.
        dataLoaded = false;
        loadQuestionPackage();
    }

    /**
     * Codes "0", "30" and "45" are minutes used directly, and "-1" opens a custom hour/minute
     * picker.
     */
    private void showDoingTimeDialog() {
        List<DataBean> list = new ArrayList<>();

        DataBean dataBean1 = new DataBean();
        dataBean1.setCategory("0");
        dataBean1.setCategoryName("不限时长");

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("30");
        dataBean2.setCategoryName("30分钟");

        DataBean dataBean3 = new DataBean();
        dataBean3.setCategory("45");
        dataBean3.setCategoryName("45分钟");

        DataBean dataBean4 = new DataBean();
        dataBean4.setCategory("-1");
        dataBean4.setCategoryName("自定义时长");

        list.add(dataBean1);
        list.add(dataBean2);
        list.add(dataBean3);
        list.add(dataBean4);

        SingleChoiceDialog optionDialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String durationName, String duration) {
                super.onSelected(durationName, duration);

                if (duration.equals("-1")) {
                    // The hour range is 0 to 23 and the picker starts at 1:00.
                    TimePicker picker = new TimePicker(TaskCreateCardActivity.this, 3);
                    picker.setRangeStart(0, 0);
                    picker.setRangeEnd(23, 0);
                    picker.setSelectedItem(1, 0);
                    picker.setCanceledOnTouchOutside(false);
                    picker.setTopLineVisible(false);
                    picker.setUseWeight(true);

                    // custom duration: hours and minutes are stored as total minutes
                    picker.setOnTimePickListener((final String selectedHour, final String selectedMinute) -> {
                        // For example, 1 hour and 30 minutes gives "90".
                        answerTime = Integer.parseInt(selectedHour) * 60 + Integer.parseInt(selectedMinute) + "";
                        exerciseDoingTime.setText(String.format(Locale.getDefault(), "%s分", answerTime));
                    });
                    picker.show();
                } else {
                    exerciseDoingTime.setText(durationName);
                    answerTime = duration;
                }
            }
        };
        optionDialog.show();
    }

    /**
     * Preselects the option that matches the current showResultType.
     */
    private void showAnswerTimeDialog() {
        List<DataBean> list = new ArrayList<>();

        DataBean dataBean1 = new DataBean();
        dataBean1.setCategory("001");
        dataBean1.setCategoryName("学生提交后公布");
        dataBean1.setChecked("001".equals(showResultType));

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("002");
        dataBean2.setCategoryName("任务结束后公布");
        dataBean2.setChecked(!"001".equals(showResultType));

        list.add(dataBean1);
        list.add(dataBean2);

        SingleChoiceDialog optionDialog = new SingleChoiceDialog(context, list) {
            @Override
            public void onSelected(String resultTimeName, String resultType) {
                super.onSelected(resultTimeName, resultType);
                TaskCreateCardActivity.this.showAnswerTimeText.setText(resultTimeName);
                showResultType = resultType;
            }
        };
        optionDialog.show();
    }

    /**
     * Rebuilds the grid from GlobalVariable.chooseMap with a new adapter; an empty map hides the
     * grid but still updates the count label.
     */
    private void refreshSelectedResources() {
        taskResText.setText(String.format(Locale.getDefault(), "已选取%d个", GlobalVariable.chooseMap.size()));
        selectedResources.clear();
        if (GlobalVariable.chooseMap.size() == 0) {
            taskDragGrid.setVisibility(View.GONE);
        } else {
            taskDragGrid.setVisibility(View.VISIBLE);
            selectedResources.addAll(BeanUtil.switchDataBean(GlobalVariable.chooseMap));
            resourceAdapter = new ResourceGridAdapter(this, selectedResources, taskResText);
            resourceAdapter.setDeletable(true);
            taskDragGrid.setAdapter(resourceAdapter);
        }
    }

}
