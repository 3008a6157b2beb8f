/*
 * Builds and sends a teaching task: the teacher picks a book and chapter, resources, an exercise
 * package, target classes or chosen group members, and publish and close times, and submitTask
 * turns the form into a string map for TaskCreateViewModel.sendTask. Selection state lives in
 * static holders: GlobalVariable.chooseMap holds resources, QuestionManager's package map holds
 * the exercise package, and GlobalVariable.bookId/subjectId are set just before launching pickers
 * and cleared in onResume and onDestroy. onResume rebuilds the resource grid and exercise count
 * from those holders, then calls loadExercisePackage, and canSubmit plus setBtnEnvable decide
 * whether submit is enabled. Class lists arrive through loadResourceList and onClassesLoaded, and
 * per-class group choices come back through onActivityResult. onCreate registers observers and
 * binds views before loadTaskDetail, which may prefill the form from static fields of the task
 * detail screens.
 */
package com.almevel.task.create;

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
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TeacherTaskDetial;
import com.almevel.base.bean.TeacherTaskQuesqionInfo;
import com.almevel.base.bean.TeacherTaskResInfo;
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.event.TaskCreatEvent;
import com.almevel.base.util.BeanUtil;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.mumuview.view.SemesterTypeView;
import com.almevel.task.R;
import com.almevel.task.classgroup.ClassGroupChooseActivity;
import com.almevel.task.databinding.TaskActivityTaskCreateNewBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.task.list.TaskListActivity;
import com.almevel.task.view.TaskDragGrid;

import java.io.Serializable;
import java.text.ParseException;
import com.almevel.task.adapter.ClassListAdapter;
import com.almevel.task.view.MultiChoiceDialog;
import com.almevel.task.view.SingleChoiceDialog;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.question.util.QuestionManager;
import com.almevel.task.adapter.ResourceGridAdapter;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.tencent.qcloud.timchat.utils.TimeUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.JsonUtil2;

/**
 * 发布同步任务
 */

@Route(path = "/task/creatTask")
public class TaskCreateActivity extends BaseMvvmActivity<TaskActivityTaskCreateNewBinding, TaskCreateViewModel> implements View.OnClickListener {

    public static boolean isMove = true;
    public static boolean isItemShake = true;

    /**
     * Book/chapter picker; its listener feeds onResourceSelected, and every activity result is
     * forwarded to it first.
     */
    public SelectBookAndDirView bookDirView;
    /**
     * Null until a book is picked or prefilled; while null, resource and exercise pickers and
     * class group selection are refused, and a change of book id resets all selections.
     */
    private ResourceId currentResourceId;

    private TextView resChooseView;
    public TextView resourceCountText;
    //资源
    public TaskDragGrid resourceGrid;
    private final int taskSendMode = 1;
    /**
     * Rebuilt from GlobalVariable.chooseMap on each onResume and shared with the grid adapter;
     * submitTask sends each entry as a uid-category pair.
     */
    private final List<DataBean> chosenResources = new ArrayList<>();//已选资源
    private ResourceGridAdapter resourceAdapter;

    //试题
    public TextView exerciseChooseView;
    public TextView exerciseCountText;
    /**
     * Empty means no package; onResume takes it from the package map and loadExercisePackage
     * branches on it.
     */
    private String exercisePackageId = "";//试题包ID
    /**
     * Comma-separated codes from the mode dialog; submitTask sends it only while the answer-mode
     * row is visible.
     */
    private String answerType = "B001,B002,B003";//作答方式
    private String sortType = "001";//默认排序方式
    private String showResultType = "001";//答案公布时间
    /**
     * Preset close-time code, sent only while endTime is empty; the default matches the label set
     * in bindViews.
     */
    private String endTimeType = "3D";//截止时间
    /**
     * Custom close time as "yyyy-MM-dd HH:mm"; when non-empty it replaces endTimeType in the
     * request and is the only case isRightTime checks.
     */
    private String endTime = "";
    /**
     * Both flags come from onSettingsLoaded; hasSubjective controls the answer-mode row and
     * hasSingle adds the option-shuffle sort choices.
     */
    private boolean hasSubjective;//是否存在主观题
    private boolean hasSingle;//是否存在选择题
    /**
     * Reset to false on each onResume and set true by loadExercisePackage or onValidated;
     * setBtnEnvable copies it to the submit button.
     */
    private boolean canSubmit;

    //班级
    private int selectedClassPosition;
    private ClassListAdapter classAdapter;
    public TextView receiverCountText;
    public EbagListView classListView;
    /**
     * Null until the first class load, so updateReceiverCount returns 0 and setBtnEnvable disables
     * submit until then.
     */
    private List<ClassesBean> classes;

    //发送时间
    public LinearLayout sendTimeLayout;
    public TextView sendTimeText;
    //截止时间
    public LinearLayout closeTimeLayout;
    public TextView closeTimeText;
    //开始时间
    public LinearLayout openTimeLayout;
    public TextView openTimeText;

    public EditText memoEdit;
    private EditText titleEdit;
    public Button submitButton;

    private TextView exerciseModeView;
    public TextView exerciseModeText;
    private TextView exerciseSortView;
    public TextView exerciseSortText;
    private TextView showAnswerTimeView;
    public TextView showAnswerTimeText;

    @Override
    public TaskCreateViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity's store on repeated calls.
        return new ViewModelProvider(this).get(TaskCreateViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_task_create_new;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bookDirView.onActivityResult(requestCode, data);

        // Code 100 is the result from the group picker started in onClassItemClick. The chosen
        // count sets the send state: 0 means none, a count equal to the class's studentCount
        // string means the whole class (1), anything else means part (2). Example: studentCount
        // "30" with count 12 gives state 2, with count 30 gives 1.
        if (resultCode == 100) {
            ArrayList groups = (ArrayList) data.getSerializableExtra("groups");
            int classChooseCount = data.getIntExtra("count", 0);
            classes.get(selectedClassPosition).setChooseCount(classChooseCount);
            if (classChooseCount == 0) {
                classes.get(selectedClassPosition).setTaskSendChecked(0);
            } else if (("" + classChooseCount).equals(classes.get(selectedClassPosition).getStudentCount())) {
                classes.get(selectedClassPosition).setTaskSendChecked(1);
            } else {
                classes.get(selectedClassPosition).setTaskSendChecked(2);
            }
            // The returned groups are kept so submitTask can list checked members and a reopened
            // picker can restore them.
            classes.get(selectedClassPosition).setGroupInfo(groups);
            classAdapter.notifyDataSetChanged();
            updateReceiverCount();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.sendTime_layout) {
            // The picker's minimum is now and its initial value is parsed from the current text; a
            // pick writes the same time to both the send and open labels.
            new DateTimePickerDialog(TaskCreateActivity.this, System.currentTimeMillis(), DateFormats.parseTime(sendTimeText.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String time) {
                    super.onTimeSelected(time);
                    sendTimeText.setText(time);
                    openTimeText.setText(time);
                }
            }.showPicker();
        }

        // Starts a new if chain, so a send-time click also runs through these checks without
        // matching any.
        if (id == R.id.closeTime_layout) {
            showCloseTimeDialog();
        } else if (id == R.id.res_choose) {//资源试题
            // Resource picking needs a book; bookId/subjectId are published for the picker and
            // cleared again by onResume on return.
            if (currentResourceId == null) {
                TabToast.showTopToast(this, "请先选择科目教材");
                return;
            }
            GlobalVariable.bookId = currentResourceId.getBookId();
            GlobalVariable.subjectId = currentResourceId.getSubjectId();
            ARouter.getInstance().build("/prepare/chooseRes").withInt("yearType", SemesterTypeView.TYPE_9).navigation(TaskCreateActivity.this, 1);
        } else if (id == R.id.exercise_choose) {//资源试题
            // While QuestionManager holds a current package the exercise picker stays closed;
            // bindViews drops the row's drawable in the same case.
            if (QuestionManager.getInstance().getCurrentPackage() != null) {
                return;
            }
            if (currentResourceId == null) {
                TabToast.showTopToast(this, "请先选择科目教材");
                return;
            }
            GlobalVariable.bookId = currentResourceId.getBookId();
            GlobalVariable.subjectId = currentResourceId.getSubjectId();
            ARouter.getInstance().build("/question/exr_list").withInt("packType", 0).navigation(TaskCreateActivity.this);
            // A sticky event remains available to subscribers that register after this post, such
            // as the screen just opened.
            EventBus.getDefault().postSticky(new TaskCreatEvent(true));
        } else if (id == R.id.exercise_doing_mode_clickview) {//作答方式
            showExerciseModeDialog();
        } else if (id == R.id.exercise_sort_text_clickview) {//排序方式
            showSortDialog();
        } else if (id == R.id.show_answer_time_clickview) {
            showAnswerTimeDialog();
        } else if (id == R.id.submit) {//提交
            // isRightTime may show a confirmation dialog and return false; confirming then calls
            // submitTask through confirmSubmit.
            if (isRightTime()) {
                submitTask();
            }
        }
    }

    /**
     * Two options whose check mark mirrors showResultType: "001" checks the first, any other value
     * checks the second. The picked category becomes showResultType.
     */
    private void showAnswerTimeDialog() {
        List<DataBean> answerTimeList = new ArrayList<>();
        DataBean firstBean = new DataBean();
        firstBean.setCategory("001");
        firstBean.setCategoryName("学生提交后公布");
        firstBean.setChecked("001".equals(showResultType));
        DataBean secondBean = new DataBean();
        secondBean.setCategory("002");
        secondBean.setCategoryName("任务结束后公布");
        secondBean.setChecked(!"001".equals(showResultType));
        answerTimeList.add(firstBean);
        answerTimeList.add(secondBean);
        new SingleChoiceDialog(context, answerTimeList) {
            @Override
            public void onSelected(String title, String categroy) {
                super.onSelected(title, categroy);
                showAnswerTimeText.setText(title);
                showResultType = categroy;
            }
        }.show();
    }

    /**
     * 显示作答方式对话框
     */
    private void showExerciseModeDialog() {
        // All three modes start checked whatever answerType holds; the dialog returns a display
        // name and a type string, stored as label and answerType.
        final List<DataBean> exerciseModeList = new ArrayList<>();
        if (GlobalVariable.chooseMap == null) {
            GlobalVariable.chooseMap = new LinkedHashMap<>();
        }
        DataBean audio = new DataBean();
        audio.setCategory("B001");
        audio.setCategoryName("录音");
        audio.setChecked(true);
        DataBean camera = new DataBean();
        camera.setCategory("B002");
        camera.setCategoryName("拍照");
        camera.setChecked(true);
        DataBean write = new DataBean();
        write.setCategory("B003");
        write.setCategoryName("手写");
        write.setChecked(true);
        exerciseModeList.add(audio);
        exerciseModeList.add(camera);
        exerciseModeList.add(write);

        new MultiChoiceDialog(context, exerciseModeList) {

            @Override
            public void onConfirm(String name, String type) {
                exerciseModeText.setText(name);
                answerType = type;
            }
        }.show();
    }

    /**
     * The four preset codes store the code and clear endTime; "005" opens a date-time picker for a
     * custom close time instead.
     */
    private void showCloseTimeDialog() {
        List<DataBean> closeList = new ArrayList<>();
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
        closeList.add(dataBean1);
        closeList.add(dataBean2);
        closeList.add(dataBean3);
        closeList.add(dataBean4);
        closeList.add(dataBean5);

        new SingleChoiceDialog(context, closeList) {
            @Override
            public void onSelected(String title, String categroy) {
                super.onSelected(title, categroy);
                if (categroy.equals("005")) {
                    // Earliest custom close time is the send time, or now when none is set, plus
                    // 300 * 1000 ms. Example: send time 10:00 gives a minimum of 10:05.
                    long endTime = (TextUtils.isEmpty(sendTimeText.getText()) ? new Date().getTime() : DateFormats.parseTime(sendTimeText.getText().toString(), "yyyy-MM-dd HH:mm")) + 300 * 1000;
                    new DateTimePickerDialog(TaskCreateActivity.this, endTime, DateFormats.parseTime(TaskCreateActivity.this.endTime, "yyyy-MM-dd HH:mm")) {
                        @Override
                        public void onTimeSelected(String time) {
                            super.onTimeSelected(time);
                            closeTimeText.setText(time);
                            // endTimeType keeps its earlier value here, but submitTask sends
                            // endTime instead because it is now non-empty.
                            TaskCreateActivity.this.endTime = time;
                        }
                    }.showPicker();
                } else {
                    closeTimeText.setText(title);
                    endTimeType = categroy;
                    // Clearing endTime makes submitTask send endTimeType and makes isRightTime
                    // skip its interval checks.
                    endTime = "";
                }
            }
        }.show();
    }

    /**
     * 显示排序对话框
     */
    private void showSortDialog() {
        // "001" and "003" are always offered; "002" and "004" are added only when hasSingle is
        // set, so the list is either 001,002,003,004 or 001,003.
        final List<DataBean> sortList = new ArrayList<>();
        DataBean dataBean1 = new DataBean();
        dataBean1.setCategory("001");
        dataBean1.setCategoryName("原顺序作答");
        sortList.add(dataBean1);
        if (hasSingle) {
            DataBean dataBean2 = new DataBean();
            dataBean2.setCategory("002");
            dataBean2.setCategoryName("选项乱序 (仅选择题)");
            sortList.add(dataBean2);
        }
        DataBean dataBean3 = new DataBean();
        dataBean3.setCategory("003");
        dataBean3.setCategoryName("题目乱序 (同题型内)");
        sortList.add(dataBean3);
        if (hasSingle) {
            DataBean dataBean4 = new DataBean();
            dataBean4.setCategory("004");
            dataBean4.setCategoryName("选项乱序且题目乱序");
            sortList.add(dataBean4);
        }
        new SingleChoiceDialog(context, sortList) {
            @Override
            public void onSelected(String title, String categroy) {
                super.onSelected(title, categroy);
                exerciseSortText.setText(title);
                sortType = categroy;
            }
        }.show();
    }

    /**
     * Shows the three exercise setting rows only while a package is chosen, then enables submit
     * only with at least one receiver, at least one resource or package, and canSubmit true.
     */
    private void setBtnEnvable() {
        int visibility = 0;
        if (QuestionManager.getInstance().getPackageMap().isEmpty()) {
            //未选试题包时隐藏
            visibility = View.GONE;
            ((RelativeLayout) showAnswerTimeView.getParent()).setVisibility(visibility);
            ((RelativeLayout) exerciseModeView.getParent()).setVisibility(visibility);
            ((RelativeLayout) exerciseSortView.getParent()).setVisibility(visibility);
        } else {
            visibility = View.VISIBLE;
            ((RelativeLayout) showAnswerTimeView.getParent()).setVisibility(visibility);
            ((RelativeLayout) exerciseModeView.getParent()).setVisibility(visibility);
            ((RelativeLayout) exerciseSortView.getParent()).setVisibility(visibility);
        }
        // This overrides the mode row's visibility set just above. The answer-mode row shows only
        // while a package is chosen and hasSubjective is set.
        if (hasSubjective && !QuestionManager.getInstance().getPackageMap().isEmpty()) {
            ((RelativeLayout) exerciseModeView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) exerciseModeView.getParent()).setVisibility(View.GONE);
        }
        // updateReceiverCount also refreshes the receiver label, and returns 0 while classes is
        // still null.
        if (updateReceiverCount() != 0 && (!GlobalVariable.chooseMap.isEmpty() || !QuestionManager.getInstance().getPackageMap().isEmpty())) {
            submitButton.setEnabled(canSubmit);
            return;
        }
        submitButton.setEnabled(false);
    }

    private void submitTask() {
        // Classes in state 1 send just their classId; classes in state 2 send classId plus
        // groupInfo with the checked members; state 0 classes are left out.
        List<Map<String, Object>> classIds = new ArrayList<>();
        for (ClassesBean classesBean : classes) {
            if (classesBean.getTaskSendChecked() == 1) {
                Map<String, Object> classEntry = new HashMap<>();
                classEntry.put("classId", classesBean.getClassId());
                classIds.add(classEntry);
            } else if (classesBean.getTaskSendChecked() == 2) {
                Map<String, Object> classEntry = new HashMap<>();
                classEntry.put("classId", classesBean.getClassId());
                List<Map<String, Object>> groupInfoList = new ArrayList<>();
                classEntry.put("groupInfo", groupInfoList);
                for (ClassGroupBean classGroupBean : classesBean.getGroupInfo()) {
                    if (classGroupBean.getMembers() == null) {
                        continue;
                    }
                    // A group entry is created only on its first checked member, so groups without
                    // checked members are omitted. Example: a group with three members of whom one
                    // is checked yields one entry listing one studentId.
                    Map<String, Object> group = null;
                    for (ClassGroupBean.MembersBean membersBean : classGroupBean.getMembers()) {
                        if (membersBean.isChecked()) {
                            if (group == null) {
                                group = new HashMap<>();
                                group.put("members", new ArrayList<Map<String, Object>>());
                                group.put("groupId", classGroupBean.getGroupId());
                                group.put("groupName", classGroupBean.getGroupName());
                            }
                            Map<String, Object> storedInfo = new HashMap<>();
                            storedInfo.put("studentId", membersBean.getStudentId());
                            ((ArrayList) group.get("members")).add(storedInfo);
                        }
                    }
                    if (group != null) {
                        groupInfoList.add(group);
                    }
                }

                classIds.add(classEntry);
            }
        }


        // resourceMap is "uid-category@@" for each resource, then for each package, trailing
        // separator included. Example: resource uid "a" category "x" plus package "p" with C007
        // gives "a-x@@p-C007@@".
        StringBuffer requestStoredInfo = new StringBuffer();
        for (DataBean dataBean : chosenResources) {
            requestStoredInfo.append(dataBean.getUid());
            requestStoredInfo.append("-");
            requestStoredInfo.append(dataBean.getCategory());
            requestStoredInfo.append("@@");
        }
        Collection<DataBean> dataBeans = QuestionManager.getInstance().getPackageMap().values();
        for (DataBean dataBean : dataBeans) {
            requestStoredInfo.append(dataBean.getUid());
            requestStoredInfo.append("-");
            requestStoredInfo.append(dataBean.getCategory());
            requestStoredInfo.append("@@");
        }
        // Empty means neither resource nor package is chosen; this is checked before the receiver
        // check.
        if (TextUtils.isEmpty(requestStoredInfo)) {
            Toast.makeText(TaskCreateActivity.this, "请先选择资源", Toast.LENGTH_SHORT).show();
            return;
        }
        if (classIds.isEmpty()) {
            Toast.makeText(TaskCreateActivity.this, "请选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("title", titleEdit.getText().toString());
        map.put("description", memoEdit.getText().toString());
        // Without a chosen book the subject, book and chapter are sent as empty strings.
        map.put("subjectId", currentResourceId == null ? "" : currentResourceId.getSubjectId());
        map.put("bookId", currentResourceId == null ? "" : currentResourceId.getBookId());
        map.put("chapterId", currentResourceId == null ? "" : currentResourceId.getDirId());
        map.put("studyYear", SaveDate.getInstance().getStudyYear());
        map.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        map.put("classIds", JsonUtil2.toJson(classIds));
        map.put("taskType", "1");
        // Row visibility comes from setBtnEnvable, so answerType is sent only when a package is
        // chosen and hasSubjective is set.
        if (((RelativeLayout) exerciseModeView.getParent()).getVisibility()==View.VISIBLE) {
            map.put("answerType", answerType);
        }
        // With no package, both exercise settings go out as empty strings.
        map.put("showResultType", QuestionManager.getInstance().getPackageMap().isEmpty()?"":showResultType);
        map.put("sortType", QuestionManager.getInstance().getPackageMap().isEmpty()?"":sortType);

        // publishTime is omitted when no send time was picked.
        if (!TextUtils.isEmpty(sendTimeText.getText().toString())) {
            map.put("publishTime", sendTimeText.getText().toString());
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);
        } else {
            map.put("endTimeType", endTimeType);
        }
        map.put("resourceMap", requestStoredInfo.toString());
        map.put("publisher", GlobalVariable.getInstance().getUser().getUid());

        // The server reply arrives through getSendResult and onSendSuccess.
        viewModel.sendTask(map);
    }

    /**
     * Positive-button handler of the short-interval dialog; it submits without rerunning
     * isRightTime.
     */
    private void confirmSubmit(DialogInterface dialogInterface, int which) {
        submitTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布同步任务");
        showBack();
        // A fresh map on each creation drops resource choices left in the static holder by earlier
        // screens.
        GlobalVariable.chooseMap = new LinkedHashMap<>();
        initObserver();
        bindViews();
        loadTaskDetail();
        initView();
        initResourceGrid();
    }

    private void bindViews() {

        // initView must be called on the picker before its listener or resource id is set.
        bookDirView = (SelectBookAndDirView) findViewById(R.id.select_book_dir);
        bookDirView.initView();
        //资源
        resChooseView = (TextView) findViewById(R.id.res_choose);
        resourceCountText = (TextView) findViewById(R.id.task_res);
        resourceGrid = (TaskDragGrid) findViewById(R.id.task_create_dg);
        //试题
        exerciseChooseView = (TextView) findViewById(R.id.exercise_choose);
        exerciseCountText = (TextView) findViewById(R.id.exercise_tv);
        showAnswerTimeView = (TextView) findViewById(R.id.show_answer_time_clickview);
        showAnswerTimeText = (TextView) findViewById(R.id.show_answer_time_text);
        exerciseSortView = (TextView) findViewById(R.id.exercise_sort_text_clickview);
        exerciseSortText = (TextView) findViewById(R.id.exercise_sort_text);
        exerciseModeView = (TextView) findViewById(R.id.exercise_doing_mode_clickview);
        exerciseModeText = (TextView) findViewById(R.id.exercise_doing_mode);
        receiverCountText = (TextView) findViewById(R.id.receiver_count);
        classListView = (EbagListView) findViewById(R.id.classListView);
        sendTimeLayout = (LinearLayout) findViewById(R.id.sendTime_layout);
        sendTimeText = (TextView) findViewById(R.id.send_time);
        closeTimeLayout = (LinearLayout) findViewById(R.id.closeTime_layout);
        closeTimeText = (TextView) findViewById(R.id.close_time);
        openTimeLayout = (LinearLayout) findViewById(R.id.openTime_layout);
        openTimeText = (TextView) findViewById(R.id.open_time);
        memoEdit = (EditText) findViewById(R.id.memo_text);
        titleEdit = (EditText) findViewById(R.id.title_text);
        submitButton = (Button) findViewById(R.id.submit);

        resChooseView.setOnClickListener(this);
        sendTimeLayout.setOnClickListener(this);
        openTimeLayout.setOnClickListener(this);
        resChooseView.setOnClickListener(this);
        closeTimeLayout.setOnClickListener(this);
        exerciseChooseView.setOnClickListener(this);
        exerciseChooseView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        exerciseModeView.setOnClickListener(this);
        exerciseSortView.setOnClickListener(this);
        showAnswerTimeView.setOnClickListener(this);
        // Matches the default endTimeType so label and request agree before any choice.
        closeTimeText.setText("三天后");

        // Same condition as the exercise picker's early return in onClick, so the arrow hint
        // disappears when picking is blocked.
        if (QuestionManager.getInstance().getCurrentPackage() != null) {
            exerciseCountText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 按用户身份及所选教材发起请求
     */
    private void loadResourceList(ResourceId resourceId) {

        // The user's identity value 1, 2 or 3 maps to "101", "102" or "103"; any other value sends
        // an empty identity.
        GlobalVariable globalVariable = GlobalVariable.getInstance();
        String identity;
        if (globalVariable.getUser().getIdentity().getIdentity() == 1) {
            identity = "101";
        } else if (globalVariable.getUser().getIdentity().getIdentity() == 2) {
            identity = "102";
        } else if (globalVariable.getUser().getIdentity().getIdentity() == 3) {
            identity = "103";
        } else {
            identity = "";
        }

        Map<String, String> map = new HashMap<>();
        map.put("uid", globalVariable.getUser().getUid());
        map.put("identity", identity);
        //已选教材时附带教材和学年
        if (resourceId != null) {
            map.put("bookId", resourceId.getBookId());
            map.put("studyYear", SaveDate.getInstance().getStudyYear());
        }

        // The class list comes back through getClassList and onClassesLoaded.
        viewModel.loadClasses(map);
    }


    /**
     * 设置可发送人数
     */
    private int updateReceiverCount() {
        // Sums chooseCount over all classes and writes it to the label. Example: classes with 30
        // and 12 chosen give a total of 42.
        if (classes == null) {
            return 0;
        }
        int receiverCount = 0;
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            receiverCount += classes.get(i).getChooseCount();
        }
        receiverCountText.setText(String.format(Locale.getDefault(), "发送对象(%d人)", receiverCount));
        return receiverCount;
    }

    /**
     * 对本地资源的管理
     */
    private void initResourceGrid() {
        // 5dp converted to pixels for the current density; at density 2.0 this is 10px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        resourceGrid.setHorizontalSpacing(padding);
        resourceGrid.setVerticalSpacing(padding);
        // The adapter shares chosenResources and the count label; onResume replaces it with a new
        // adapter whenever resources exist.
        resourceAdapter = new ResourceGridAdapter(TaskCreateActivity.this, chosenResources, resourceCountText);
        resourceAdapter.setDeletable(true);
        resourceGrid.setAdapter(resourceAdapter);
        resourceGrid.setOnItemClickListener(this::previewResource);
    }

    /**
     * 加载任务详情
     */
    private void loadTaskDetail() {
        // Prefills from a task already loaded by the detail screens; with no detail model the form
        // starts blank.
        TeacherTaskResInfo resInfo = TeacherTaskDetialByTaskFragment.resInfo;
        TeacherTaskDetial detialModel = TeacherTaskDetailActivity.detialModel;
        TeacherTaskQuesqionInfo questionInfo = TeacherTaskDetialByTaskFragment.questionInfo;
        if (detialModel == null)
            return;
        memoEdit.setText(detialModel.getDescribe());
        resourceCountText.setText(String.format(Locale.getDefault(), "任务资源(%d)", detialModel.getResourceSize()));

        ResourceId resourceId = new ResourceId();
        resourceId.setSubjectId(detialModel.getSubjectId());
        resourceId.setSubjectName(detialModel.getSubjectName());
        resourceId.setBookId(detialModel.getBookId());
        resourceId.setBookName(detialModel.getBookName());
        resourceId.setDirId(detialModel.getChapterId());
        resourceId.setContent(detialModel.getChapterName());
        currentResourceId = resourceId;
        bookDirView.setResourceId(resourceId);

        answerType = detialModel.getAnswerType();
        exerciseModeText.setText(detialModel.getAnswerTypeName());

        showResultType = detialModel.getShowResultType();
        // Any result type other than "001" is labelled with the second option.
        showAnswerTimeText.setText("001".equals(detialModel.getShowResultType()) ? "学生提交后公布" : "任务结束后公布");
        sortType = detialModel.getSortType();
        exerciseSortText.setText(detialModel.getSortTypeName());


        // Each resource is stored under its uid, so duplicates collapse; a null resInfo skips the
        // loop.
        for (int i = 0; resInfo != null && i < StringUtils.getListSize(resInfo.getResources()); i++) {
            GlobalVariable.chooseMap.put(resInfo.getResources().get(i).getResourceInfo().getUid(), resInfo.getResources().get(i).getResourceInfo());
        }

        // An empty package id or "0" means the task has no package; otherwise it is rebuilt as a
        // C007 entry, with question count and questions when questionInfo is present.
        if (!TextUtils.isEmpty(detialModel.getPackageId()) && !detialModel.getPackageId().equals("0")) {
            DataBean dataBean = new DataBean();
            dataBean.setCategory("C007");
            dataBean.setUid(detialModel.getPackageId());
            if (questionInfo != null) {
                dataBean.setQuestionCount(StringUtils.getListSize(questionInfo.getResQuestionListBeans()));
                dataBean.setQuestions(questionInfo.getResQuestionListBeans());
            }
            QuestionManager.getInstance().getPackageMap().put(detialModel.getPackageId(), dataBean);
            exercisePackageId = detialModel.getPackageId();
        }
        loadResourceList(resourceId);
        // Hint is the subject name, the formatted current time, then a fixed suffix;
        // onResourceSelected builds the same hint.
        String title = resourceId.getSubjectName() + TimeUtil.format(System.currentTimeMillis()) + "同步任务";
        titleEdit.setHint(title);
        // Called directly so the grid, counts and submit state reflect the holders just filled.
        onResume();
    }

    private void loadExercisePackage() {
        // Without a package the submit check can run at once; with one, viewModel.loadPackageInfo
        // is called and canSubmit stays false until onValidated sets it.
        if (!TextUtils.isEmpty(exercisePackageId)) {
            viewModel.loadPackageInfo(exercisePackageId);
        } else {
            canSubmit = true;
            setBtnEnvable();
        }
    }

    /**
     * 预览资源
     */
    private void previewResource(AdapterView<?> parent, View view, int position, long id) {
        // position indexes chosenResources; the preview gets a one-item list, hence the zero
        // positions.
        if (chosenResources.size() == 0) {
            return;
        }
        ArrayList<DataBean> previewList = new ArrayList<>();
        previewList.add(chosenResources.get(position));
        ARouter.getInstance().build("/mumu/resPreview")
            .withInt("position", 0)
            .withInt("resPosition", 0)
            .withInt("type", 0).withSerializable("dataBeans", previewList).withSerializable("info", null).navigation();
    }

    /**
     * Runs when a different book is chosen: reloads classes for the new book, clears resources and
     * package, and refreshes the screen.
     */
    private void resetSelection() {
        loadResourceList(currentResourceId);
        chosenResources.clear();
        QuestionManager.getInstance().clear();
        GlobalVariable.chooseMap.clear();
        onResume();
    }

    private void onSendSuccess(String result) {
        // Result code 1 tells the caller a task was sent; the static book and subject ids are
        // cleared before the task list opens.
        setResult(1);
        finish();
        EventBus.getDefault().post(new CreatTaskEvent());
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;
        Toast.makeText(TaskCreateActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(TaskCreateActivity.this, TaskListActivity.class));
    }

    /**
     * Every class whose studentCount is not "0" is preselected as a whole class with chooseCount
     * equal to that count. Example: "30" gives state 1 and chooseCount 30. A non-numeric count
     * makes Integer.parseInt throw.
     */
    private void onClassesLoaded(ArrayList<ClassesBean> data) {
        classes = data;
        classAdapter.setData(data);
        classAdapter.notifyDataSetChanged();
        for (ClassesBean bean : classes) {
            if (!"0".equals(bean.getStudentCount())) {
                bean.setTaskSendChecked(1);
                bean.setChooseCount(Integer.parseInt(bean.getStudentCount()));
            }
        }
        updateReceiverCount();
        setBtnEnvable();
    }

    private void onSettingsLoaded(String result) {
        // A missing key gives null, which Boolean.parseBoolean turns into false. setBtnEnvable is
        // not called here.
        Map<String, String> map = JsonUtil2.toStringMap(result);
        hasSubjective = Boolean.parseBoolean(map.get("hasSubjective"));
        hasSingle = Boolean.parseBoolean(map.get("hasSingle"));
    }

    private void onValidated(String result) {
        // Marks the package check as passed and re-evaluates the submit button.
        canSubmit = true;
        setBtnEnvable();
    }

    private void onResourceSelected(ResourceId resourceId) {
        // First pick loads classes and refreshes; a different book resets everything; the same
        // book with another chapter only replaces the id.
        if (currentResourceId == null) {//如果还未选择资源
            currentResourceId = resourceId;
            loadResourceList(resourceId);
            onResume();
        } else {//本次选的资源跟上一次的教材不一样，则认为要重新选择。
            if (!resourceId.getBookId().equals(currentResourceId.getBookId())) {
                currentResourceId = resourceId;
                resetSelection();
            } else {//本次和上次选择的资源为一本书，则认为只是目录不同
                currentResourceId = resourceId;
            }
        }
        // The choice is saved and the title hint rebuilt on every pick.
        ResourceId.saveResourceId(resourceId);
        String title = resourceId.getSubjectName() + TimeUtil.format(System.currentTimeMillis()) + "同步任务";
        titleEdit.setHint(title);
    }

    private void initObserver() {
        // Registered before bindViews and loadTaskDetail, which may already request classes.
        viewModel.getSendResult().observe(this, this::onSendSuccess);
        viewModel.getClassList().observe(this, this::onClassesLoaded);
        viewModel.getPackageInfo().observe(this, this::onSettingsLoaded);
        viewModel.getPackageLoaded().observe(this, this::onValidated);
    }

    private void initView() {
        bookDirView.setListener(this::onResourceSelected);
        // classes is still null here; the list reaches the adapter through setData in
        // onClassesLoaded.
        classAdapter = new ClassListAdapter(TaskCreateActivity.this, classes) {
            @Override
            public void onClassChecked(CompoundButton buttonView, boolean isChecked, int groupPosition, int childPosition) {
                super.onClassChecked(buttonView, isChecked, groupPosition, childPosition);
                // Checking an empty class is reverted with a toast; checking another selects all
                // its students; unchecking clears the count and any group choice.
                if (isChecked) {
                    if ("0".equals(classes.get(childPosition).getStudentCount())) {
                        classes.get(childPosition).setTaskSendChecked(0);
                        buttonView.setChecked(false);
                        Toast.makeText(TaskCreateActivity.this, "班级无学生,无法发布任务", Toast.LENGTH_SHORT).show();
                    } else {
                        classes.get(childPosition).setChooseCount(Integer.parseInt(classes.get(childPosition).getStudentCount()));
                    }
                } else {
                    classes.get(childPosition).setChooseCount(0);
                    classes.get(childPosition).setGroupInfo(null);
                }
                updateReceiverCount();
                setBtnEnvable();
            }

        };
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener(this::onClassItemClick);
    }

    /**
     * 判断时间是否合法
     */
    private boolean isRightTime() {
        // Only a custom endTime is checked. It must be later than the send time (or now); a gap
        // under 600000 ms (10 minutes) asks for confirmation and returns false. Example: send
        // 10:00, end 10:05 gives 300000 ms and shows the dialog.
        try {//発送、開始、截至 区间合法性判断
            if (endTime.isEmpty()) {
                return true;
            }
            long sendTime = 0;
            if (TextUtils.isEmpty(sendTimeText.getText())) {
                sendTime = new Date().getTime();
            } else {
                sendTime = DateFormats.DATE_TIME_FORMAT.parse(sendTimeText.getText().toString()).getTime();
            }
            long endTimeTran = DateFormats.DATE_TIME_FORMAT.parse(endTime).getTime();
            if (endTimeTran <= sendTime) {
                Toast.makeText(this, "截至时间不能小于发送时间", Toast.LENGTH_SHORT).show();
                return false;
            }
            //10分钟确认
            if (endTimeTran - sendTime < 600000) {
                DialogUtil.show("提示",
                    "开始与截至时间间隔少于10分钟，确认发送？", "确认", "取消", this, this::confirmSubmit, (dialog, which) -> {
                    });
                return false;
            }
            return true;
        } catch (ParseException e) {
            // A parse failure ends in false with no message, so nothing is submitted.
            e.printStackTrace();
        }
        return false;
    }

    private void onClassItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Group selection needs a chosen book; a class with studentCount "0" cannot be opened.
        if (currentResourceId == null) {
            Toast.makeText(context, "只选资源只能全班发送哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("0".equals(classes.get(position).getStudentCount())) {
            Toast.makeText(context, "班级无学生", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedClassPosition = position;
        Intent intent = new Intent(TaskCreateActivity.this, ClassGroupChooseActivity.class);
        intent.putExtra("className", classes.get(position).getGradeClassName());
        intent.putExtra("classId", classes.get(position).getClassId());
        intent.putExtra("subjectId", currentResourceId.getSubjectId());
        intent.putExtra("subjectName", currentResourceId.getSubjectName());
        intent.putExtra("studyYear", SaveDate.getInstance().getStudyYear());
        // isChecked is true only for whole-class state 1; earlier groups are passed back so the
        // picker can restore them.
        intent.putExtra("isChecked", classes.get(position).getTaskSendChecked() == 1);
        if (classes.get(position).getGroupInfo() != null) {
            intent.putExtra("groups", (Serializable) classes.get(position).getGroupInfo());
        }
        // Request code 100 pairs with the resultCode 100 branch in onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * Restores the first sort option, which every sort list offers.
     */
    private void resetSortType() {
        exerciseSortText.setText("原顺序作答");
        sortType = "001";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static holders so the next screen starts without this task's selections;
        // onResume and showExerciseModeDialog recreate chooseMap when it is null.
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;
        if (GlobalVariable.chooseMap != null) {
            GlobalVariable.chooseMap.clear();
            GlobalVariable.chooseMap = null;
        }
        QuestionManager.getInstance().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // bookId/subjectId were set just before launching a picker; clearing them on return keeps
        // them from leaking to other screens.
        GlobalVariable.subjectId = null;
        GlobalVariable.bookId = null;
        if (GlobalVariable.chooseMap == null) {
            GlobalVariable.chooseMap = new LinkedHashMap<>();
        }
        resourceCountText.setText(String.format(Locale.getDefault(), "已选取%d个", GlobalVariable.chooseMap.size()));
        chosenResources.clear();
        if (GlobalVariable.chooseMap.size() == 0) {
            resourceGrid.setVisibility(View.GONE);
        } else {
            resourceGrid.setVisibility(View.VISIBLE);
            // chooseMap is turned into DataBeans and a new adapter is set for the refreshed list.
            chosenResources.addAll(BeanUtil.switchDataBean(GlobalVariable.chooseMap));
            resourceAdapter = new ResourceGridAdapter(TaskCreateActivity.this, chosenResources, resourceCountText);
            resourceAdapter.setDeletable(true);
            resourceGrid.setAdapter(resourceAdapter);
        }

        int exerciseCount = 0;
        // Sums question counts over all packages; a package whose uid differs from the remembered
        // id resets the sort choice. Example: remembered "" and package "p" resets the sort and
        // remembers "p".
        for (DataBean packageBean : QuestionManager.getInstance().getPackageMap().values()) {
            exerciseCount += packageBean.getQuestionCount();
            if (!packageBean.getUid().equals(exercisePackageId)) {
                resetSortType();
            }
            exercisePackageId = packageBean.getUid();
        }

        // No questions clears the package id, so loadExercisePackage takes the no-package path,
        // even for a package holding zero questions.
        if (exerciseCount == 0) {
            exercisePackageId = "";
        }
        exerciseCountText.setText(String.format(Locale.getDefault(), "已选取%d道", exerciseCount));


        // Submit stays disabled until loadExercisePackage or onValidated sets canSubmit again.
        canSubmit = false;
        loadExercisePackage();

    }
}
