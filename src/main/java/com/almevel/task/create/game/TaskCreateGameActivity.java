/*
 * Publishes a game-style quiz task (taskType "8") for a chosen textbook chapter, exercise package,
 * theme, publish and close time, to whole classes or to selected students. onCreate binds views,
 * optionally prefills from the task detail screen's static state, registers observers on the view
 * model, then wires the book picker and the class list. Picking a book calls loadClasses, and the
 * result lands in onClassesLoaded. Submitting runs isRightTime, then startSubmit asks the view
 * model to check the package. checkGameRestrictions either rejects the task or calls submitTask,
 * whose publish result reaches onPublishSuccess. Selected packages live in the shared
 * QuestionManager singleton; onResume reads it, and resetSelection and onDestroy clear it.
 */
package com.almevel.task.create.game;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.comm.views.EbagListView;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.task.R;
import com.almevel.task.classgroup.ClassGroupChooseActivity;
import com.almevel.task.databinding.TaskActivityTaskCreateGameBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.task.list.TaskListActivity;

import java.io.Serializable;
import java.text.ParseException;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.almevel.task.adapter.ClassListAdapter;
import com.almevel.task.view.SingleChoiceDialog;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.question.util.QuestionManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.DateFormats;
import com.almevel.mumuclass.lib_common.utils.ImageLoader;
import com.almevel.comm.util.JsonUtil2;

/**
 * 发布趣味答题
 */

@Route(path = "/task/creatTaskGame")
public class TaskCreateGameActivity extends BaseMvvmActivity<TaskActivityTaskCreateGameBinding, TaskCreateGameViewModel> implements View.OnClickListener {
    /**
     * Lists the loaded classes with check boxes; tapping a row opens the group chooser through
     * onClassItemClick.
     */
    public EbagListView classListView;
    /**
     * 选择的人数
     */
    public TextView receiverCountView;
    /**
     * 提交
     */
    public Button submitButton;
    /**
     * 预览
     */
    public Button previewButton;
    /**
     * Null until the first class load. taskSendChecked on each entry means 0 not sent, 1 whole
     * class, 2 only checked students, as set in onActivityResult and read by submitTask.
     */
    private List<ClassesBean> classes;
    private ClassListAdapter classAdapter;
    // 教材
    public SelectBookAndDirView bookDirView;
    /**
     * Index into classes of the row last opened in the group chooser, so onActivityResult knows
     * which class to update.
     */
    private int selectedClassPosition;
    /**
     * Entries are put into resourceMap ahead of the QuestionManager packages in submitTask;
     * resetSelection clears it.
     */
    private final List<DataBean> selectedResources = new ArrayList<>();
    /**
     * Uid of the last package seen in onResume, or "" when the selected packages hold zero
     * questions; startSubmit sends it to checkPackage.
     */
    private String packageId = "";
    /**
     * Subject, book and chapter from the book picker; null until the picker reports one, which
     * blocks exercise choosing and opening a class row.
     */
    private ResourceId resourceId;
    /**
     * "0" for the first theme and "1" for the second, sent as the gameTheme parameter.
     */
    private String gameTheme = "0";

    /**
     * 已选取
     */
    public TextView exerciseCountView;
    /**
     * Publish time as "yyyy-MM-dd HH:mm"; when empty, submitTask leaves publishTime out and
     * isRightTime measures from now.
     */
    public TextView sendTimeView;
    public LinearLayout sendTimeLayout;
    public TextView closeTimeView;
    /**
     * 结束时间
     */
    private String endTimeType = "3D";
    public ImageView theme1SelectedView, theme2SelectedView;
    public LinearLayout closeTimeLayout;
    /**
     * Custom close time from the picker; once non-empty it replaces endTimeType in the request.
     */
    private String endTime = "";
    /**
     * Set by startSubmit and cleared by onLoadingFinished, so repeated submit taps do nothing
     * while a check is running.
     */
    private boolean submitting = false;

    /**
     * Runs when the book changes: classes are reloaded for the new book, every selection is
     * dropped, and onResume refreshes the count to zero and disables the buttons.
     */
    private void resetSelection() {
        loadClasses(resourceId);
        selectedResources.clear();
        QuestionManager.getInstance().clear();
        onResume();
    }

    /**
     * Builds the receiver list: a state-1 class becomes {classId}; a state-2 class becomes
     * {classId, groupInfo:[{groupId, groupName, members:[{studentId}]}]}; state-0 classes are
     * skipped.
     */
    private void submitTask() {
        // 班级和学生信息
        List<Map<String, Object>> classIds = new ArrayList<>();
        for (ClassesBean theClass : classes) {
            if (theClass.getTaskSendChecked() == 1) {
                Map<String, Object> classInfo = new HashMap<>();
                classInfo.put("classId", theClass.getClassId());
                classIds.add(classInfo);
            } else if (theClass.getTaskSendChecked() == 2) {
                Map<String, Object> classInfo = new HashMap<>();
                classInfo.put("classId", theClass.getClassId());
                List<HashMap<String, Object>> groupInfo = new ArrayList<>();
                classInfo.put("groupInfo", groupInfo);
                for (ClassGroupBean classGroupBean : theClass.getGroupInfo()) {
                    // Created only on the first checked member, so groups with no checked student
                    // are left out of groupInfo.
                    HashMap<String, Object> gInfo = null;
                    // Groups without a member list add nothing.
                    if (classGroupBean.getMembers() == null) {
                        continue;
                    }
                    for (ClassGroupBean.MembersBean member : classGroupBean.getMembers()) {
                        if (member.isChecked()) {
                            if (gInfo == null) {
                                // 有学生勾选
                                gInfo = new HashMap<>();
                                gInfo.put("members", new ArrayList<Map<String, String>>());
                                gInfo.put("groupId", classGroupBean.getGroupId());
                                gInfo.put("groupName", classGroupBean.getGroupName());
                            }
                            Map<String, String> stu = new HashMap<>();
                            stu.put("studentId", member.getStudentId());
                            ((ArrayList<Map<String, String>>) gInfo.get("members")).add(stu);
                        }
                    }
                    if (gInfo != null) {
                        groupInfo.add(gInfo);
                    }
                }
                // A state-2 class is added even if none of its groups had a checked member.
                classIds.add(classInfo);
            }
        }
        // 资源信息
        StringBuffer sb = new StringBuffer();
        for (DataBean resource : selectedResources) {
            sb.append(resource.getUid()).append("-").append(resource.getCategory()).append("@@");
        }
        Map<String, DataBean> selectResourceMap = QuestionManager.getInstance().getSelectedMap();
        for (DataBean pack : selectResourceMap.values()) {
            sb.append(pack.getUid()).append("-").append(pack.getCategory()).append("@@");
        }
        // Resources are checked before receivers, so when both are missing only the resource
        // message shows.
        if (TextUtils.isEmpty(sb)) {
            Toast.makeText(this, "请先选择资源", Toast.LENGTH_SHORT).show();
            return;
        }
        if (classIds.isEmpty()) {
            Toast.makeText(this, "请选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("gameTheme", gameTheme);
        // Without a chosen book, subject, book and chapter go as empty strings.
        params.put("subjectId", resourceId == null ? "" : resourceId.getSubjectId());
        params.put("bookId", resourceId == null ? "" : resourceId.getBookId());
        params.put("chapterId", resourceId == null ? "" : resourceId.getDirId());
        params.put("studyYear", SaveDate.getInstance().getStudyYear());
        params.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());
        params.put("classIds", JsonUtil2.toJson(classIds));
        params.put("taskType", "8");
        if (!TextUtils.isEmpty(sendTimeView.getText().toString())) {
            params.put("publishTime", sendTimeView.getText().toString());
        }
        // A custom end time takes priority; otherwise the preset code goes, "3D" unless changed.
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        } else {
            params.put("endTimeType", endTimeType);
        }
        params.put("resourceMap", sb.toString());
        params.put("publisher", GlobalVariable.getInstance().getUser().getUid());
        params.put("scoreType", "1");
        // The view model reports success through getPublishSuccess, observed by onPublishSuccess.
        viewModel.publishTask(params);
    }


    /**
     * 绑定控件
     */
    private void bindViews() {
        ImageView theme1View = findViewById(R.id.theme1_img);
        ImageView theme2View = findViewById(R.id.theme2_img);
        ImageLoader.loadImage(this, theme2View, PropertiesUtil.task + "static/new/images/img-qwdt-ocean.png");
        ImageLoader.loadImage(this, theme1View, PropertiesUtil.task + "static/new/images/img-qwdt-run.png");
        sendTimeLayout = findViewById(R.id.sendTime_layout);
        sendTimeView = findViewById(R.id.send_time);
        closeTimeLayout = findViewById(R.id.closeTime_layout);
        closeTimeView = findViewById(R.id.close_time);
        bookDirView = findView(R.id.select_book_dir);
        receiverCountView = findView(R.id.receiver_count);
        submitButton = findView(R.id.submit);
        previewButton = findView(R.id.preview);
        classListView = findView(R.id.classListView);
        exerciseCountView = findView(R.id.exercise_tv);
        theme1SelectedView = findView(R.id.theme1_selected);
        theme2SelectedView = findView(R.id.theme2_selected);
        // Every listener here routes to onClick.
        findView(R.id.exercise_choose).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        theme1SelectedView.setOnClickListener(this);
        theme2SelectedView.setOnClickListener(this);
        theme2SelectedView.setOnClickListener(this);
        sendTimeLayout.setOnClickListener(this);
        closeTimeLayout.setOnClickListener(this);
        // Matches the default endTimeType "3D".
        closeTimeView.setText("三天后");
        // Matches the default gameTheme "0".
        theme1SelectedView.setSelected(true);
    }


    /**
     * 加载班级
     */
    private void loadClasses(ResourceId resourceId) {
        // Identity 1, 2 or 3 maps to "101", "102" or "103"; any other identity sends an empty
        // string.
        String identifyStr = "";
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 1) {
            identifyStr = "101";
        }
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 2) {
            identifyStr = "102";
        }
        if (GlobalVariable.getInstance().getUser().getIdentity().getIdentity() == 3) {
            identifyStr = "103";
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", GlobalVariable.getInstance().getUser().getUid());
        params.put("identity", identifyStr);
        // Book and study year are sent only once a book is known, so the first load after prefill
        // or a picker choice is filtered by book.
        if (resourceId != null) {
            params.put("bookId", resourceId.getBookId());
            params.put("studyYear", SaveDate.getInstance().getStudyYear());
        }
        // The result arrives through getClassList into onClassesLoaded.
        viewModel.loadClasses(params);
    }

    /**
     * Sums chooseCount over all classes, shows it and returns it; for example, a full class of 30
     * plus 5 picked students shows "发送对象(35人)". Returns 0 without touching the label while classes
     * is null.
     */
    private int updateReceiverCount() {
        if (classes == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            // 数量的累加
            count = count + classes.get(i).getChooseCount();

        }
        receiverCountView.setText(String.format(Locale.getDefault(), "发送对象(%d人)", count));
        return count;
    }


    /**
     * 从任务详情过来的数据
     */
    private void prefillFromTaskDetail() {
        // Reads static fields of the task detail screens; when no detail model is set, nothing is
        // prefilled.
        TeacherTaskDetial theParent = TeacherTaskDetailActivity.detialModel;
        TeacherTaskQuesqionInfo theQuestion = TeacherTaskDetialByTaskFragment.questionInfo;
        if (theParent == null) {
            return;
        }

        ResourceId parentResourceId = new ResourceId();
        parentResourceId.setSubjectId(theParent.getSubjectId());
        parentResourceId.setSubjectName(theParent.getSubjectName());
        parentResourceId.setBookId(theParent.getBookId());

        parentResourceId.setBookName(theParent.getBookName());
        parentResourceId.setDirId(theParent.getChapterId());

        parentResourceId.setContent(theParent.getChapterName());
        // Any theme value other than "1" falls back to "0".
        gameTheme = "1".equals(theParent.getGameTheme()) ? "1" : "0";
        if ("1".equals(gameTheme)) {
            theme1SelectedView.setSelected(false);
            theme2SelectedView.setSelected(true);

        } else {
            theme1SelectedView.setSelected(true);
            theme2SelectedView.setSelected(false);
        }
        bookDirView.setResourceId(parentResourceId);
        // A package id that is non-empty and not "0" is put in QuestionManager as a C007 resource
        // keyed by that id; its question list and count are filled only when question info exists.
        if (!TextUtils.isEmpty(theParent.getPackageId()) && !theParent.getPackageId().equals("0")) {
            DataBean dataBean = new DataBean();
            dataBean.setCategory("C007");
            dataBean.setUid(theParent.getPackageId());
            if (theQuestion != null) {
                dataBean.setQuestionCount(StringUtils.getListSize(theQuestion.getResQuestionListBeans()));
                dataBean.setQuestions(theQuestion.getResQuestionListBeans());
            }

            QuestionManager.getInstance().getSelectedMap().put(theParent.getPackageId(), dataBean);
        }


        // Classes are still null here, so the onResume call sets the exercise count and packageId,
        // while updateReceiverCount returns 0 early.
        loadClasses(parentResourceId);
        onResume();
    }

    /**
     * The package check result goes to checkGameRestrictions, and getRequestFinished clears the
     * flag and the loading view.
     */
    private void startSubmit() {
        submitting = true;
        showLoading();
        viewModel.checkPackage(packageId);
    }

    /**
     * Clears the book and subject globals written before opening the exercise list, returns result
     * code 1, posts CreatTaskEvent and opens the task list.
     */
    private void onPublishSuccess(String result) {
        // 发送成功
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;
        setResult(1);
        finish();
        EventBus.getDefault().post(new CreatTaskEvent());
        Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, TaskListActivity.class));
    }

    /**
     * The adapter gets the list before preselection, but the loop changes those same objects, and
     * setBtnEnvable then refreshes the count and buttons.
     */
    private void onClassesLoaded(ArrayList list) {
        classes = list;
        classAdapter.setData(classes);
        classAdapter.notifyDataSetChanged();
        // 默认选中有学生的班级
        for (ClassesBean aClass : classes) {
            // Every class whose studentCount is not "0" starts checked as a whole class with its
            // full count; a non-numeric count throws NumberFormatException.
            if (!"0".equals(aClass.getStudentCount())) {
                aClass.setTaskSendChecked(1);
                aClass.setChooseCount(Integer.parseInt(aClass.getStudentCount()));
            }
        }
        updateReceiverCount();
        setBtnEnvable();
    }

    /**
     * The response is read as a string map. Flags are tested in order (subjective, audio, match,
     * complex), and the first true one shows its message and stops. Only when none is true does
     * submitTask run. Boolean.parseBoolean treats a missing key as false, and exceptions are
     * printed and dropped.
     */
    private void checkGameRestrictions(String s) {
        Map<String, String> map = JsonUtil2.toStringMap(s);
        try {
            if (Boolean.parseBoolean(map.get("hasSubjective"))) {
                Toast.makeText(this, "您选择了主观题，不支持游戏答题哦！", Toast.LENGTH_SHORT).show();
            } else if (Boolean.parseBoolean(map.get("audio"))) {
                Toast.makeText(this, "题目中包含录音，无法开启趣味答题！", Toast.LENGTH_SHORT).show();
            } else if (Boolean.parseBoolean(map.get("hasMatch"))) {
                Toast.makeText(this, "题目中包含匹配题，无法开启趣味答题！", Toast.LENGTH_SHORT).show();
            } else if (Boolean.parseBoolean(map.get("hashComplex"))) {
                Toast.makeText(this, "题目中包含复合题，无法开启趣味答题！", Toast.LENGTH_SHORT).show();
            } else {
                submitTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for every finished check whatever its outcome, re-enabling submit.
     */
    private void onLoadingFinished(String checkedPackageId) {
        submitting = false;
        dismissLoading();

    }


    @Override
    public TaskCreateGameViewModel getViewModel() {
        // An activity-scoped ViewModelProvider returns the same instance on every call, so the
        // observers and the requests share state.
        return new ViewModelProvider(this).get(TaskCreateGameViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_task_create_game;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The book picker gets every result first; only result code 100 comes from the group
        // chooser.
        bookDirView.onActivityResult(requestCode, data);
        //班级人数信息
        if (resultCode == 100) {
            ArrayList<ClassGroupBean> groups = (ArrayList<ClassGroupBean>) data.getSerializableExtra("groups");
            int theCount = data.getIntExtra("count", 0);
            classes.get(selectedClassPosition).setChooseCount(theCount);
            if (theCount == 0) {
                classes.get(selectedClassPosition).setTaskSendChecked(0);
            } else if (("" + theCount).equals(classes.get(selectedClassPosition).getStudentCount())) {
                classes.get(selectedClassPosition).setTaskSendChecked(1);
            } else {
                classes.get(selectedClassPosition).setTaskSendChecked(2);
            }
            classes.get(selectedClassPosition).setGroupInfo(groups);
            classAdapter.notifyDataSetChanged();
            updateReceiverCount();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sendTime_layout) {
            // The picker's earliest time is now, and it opens at the current publish time.
            new DateTimePickerDialog(this, System.currentTimeMillis(), DateFormats.parseToMillis(sendTimeView.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String date) {
                    super.onTimeSelected(date);
                    sendTimeView.setText(date);
                }
            }.showPicker();
        } else if (v.getId() == R.id.closeTime_layout) {
            showCloseTimePicker();

        } else if (v.getId() == R.id.exercise_choose) {
            // The book and subject are stored in GlobalVariable before opening the exercise list;
            // onPublishSuccess and onDestroy clear them.
            if (resourceId == null) {
                TabToast.showTopToast(this, "请先选择科目教材");
                return;
            }
            GlobalVariable.bookId = resourceId.getBookId();
            GlobalVariable.subjectId = resourceId.getSubjectId();
            ARouter.getInstance().build("/question/exr_list").withInt("packType", 0).navigation(this);
        } else if (v.getId() == R.id.submit) {
            // isRightTime returns false while its short-gap confirm dialog is open, and that
            // dialog's confirm button calls startSubmit itself.
            if (isRightTime()) {
                if (submitting) {
                    return;
                }
                startSubmit();
            }
        } else if (v.getId() == R.id.theme1_selected) {
            theme1SelectedView.setSelected(true);
            theme2SelectedView.setSelected(false);
            gameTheme = "0";
        } else if (v.getId() == R.id.theme2_selected) {
            theme1SelectedView.setSelected(false);
            theme2SelectedView.setSelected(true);
            gameTheme = "1";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before prefillFromTaskDetail, which sets the theme views and the
        // book picker.
        bindViews();
        showBack();
        setTitle("发布趣味答题");
        prefillFromTaskDetail();
        initObserver();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QuestionManager.getInstance().clear();
        GlobalVariable.bookId = null;
        GlobalVariable.subjectId = null;
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sums question counts across selected packages; packages of 5 and 3 questions show
        // "已选取8道".
        int count = 0;
        Map<String, DataBean> selectMap = QuestionManager.getInstance().getSelectedMap();
        for (DataBean pack : selectMap.values()) {
            count += pack.getQuestionCount();
            // packageId ends as the uid of the last package iterated, and is reset to "" when the
            // total is zero.
            this.packageId = pack.getUid();
        }
        if (count == 0) {
            this.packageId = "";
        }
        exerciseCountView.setText(String.format(Locale.getDefault(), "已选取%d道", count));
        setBtnEnvable();
    }

    private void showCloseTimePicker() {
        // Preset codes are 3D, 2D, 1D and 1W; "005" opens a custom date and time picker.
        List<DataBean> timeData = new ArrayList<>();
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
        timeData.add(dataBean1);
        timeData.add(dataBean2);
        timeData.add(dataBean3);
        timeData.add(dataBean4);
        timeData.add(dataBean5);
        new SingleChoiceDialog(context, timeData) {
            @Override
            public void onSelected(String name, String code) {
                super.onSelected(name, code);
                // The custom picker's earliest time is the publish time, or now, plus 300000 ms; a
                // 10:00 publish allows 10:05 at the earliest.
                if (code.equals("005")) {
                    long time;
                    if (TextUtils.isEmpty(sendTimeView.getText())) {
                        time = new Date().getTime();
                    } else {
                        time = DateFormats.parseToMillis(sendTimeView.getText().toString(), "yyyy-MM-dd HH:mm");
                    }
                    new DateTimePickerDialog(TaskCreateGameActivity.this, time + 300000L, DateFormats.parseToMillis(endTime, "yyyy-MM-dd HH:mm")) {
                        @Override
                        public void onTimeSelected(String date) {
                            super.onTimeSelected(date);
                            closeTimeView.setText(date);
                            endTime = date;
                        }
                    }.showPicker();
                } else {
                    // Choosing a preset empties endTime so endTimeType is what gets sent.
                    closeTimeView.setText(name);
                    endTimeType = code;
                    endTime = "";
                }
            }
        }.show();
    }

    /**
     * Connects each view model result to its handler; the check result leads to the publish
     * request.
     */
    private void initObserver() {
        viewModel.getPublishSuccess().observe(this, this::onPublishSuccess);
        viewModel.getClassList().observe(this, this::onClassesLoaded);
        viewModel.getCheckResult().observe(this, this::checkGameRestrictions);
        viewModel.getRequestFinished().observe(this, this::onLoadingFinished);
    }

    private void initView() {
        bookDirView.initView();
        bookDirView.setListener(this::onResourceSelected);
        // Checking a class with "0" students is reverted with a message; checking any other class
        // selects all its students, and unchecking zeroes the count and drops any group selection.
        classAdapter = new ClassListAdapter(this, classes) {
            @Override
            public void onClassChecked(CompoundButton box, boolean isChecked, int groupPosition, int position) {
                super.onClassChecked(box, isChecked, groupPosition, position);
                if (isChecked) {
                    if ("0".equals(classes.get(position).getStudentCount())) {
                        classes.get(position).setTaskSendChecked(0);
                        box.setChecked(false);
                        Toast.makeText(TaskCreateGameActivity.this, "班级无学生,无法发布任务", Toast.LENGTH_SHORT).show();
                    } else {
                        classes.get(position).setChooseCount(Integer.parseInt(classes.get(position).getStudentCount()));
                    }
                } else {
                    classes.get(position).setChooseCount(0);
                    classes.get(position).setGroupInfo(null);
                }
                updateReceiverCount();
                setBtnEnvable();
            }
        };
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener(this::onClassItemClick);
    }

    /**
     * The first choice loads classes; a different book resets all selections; the same book with
     * another chapter only replaces resourceId and keeps selections. Each choice is saved through
     * ResourceId.saveResourceId.
     */
    private void onResourceSelected(ResourceId ids) {
        if (resourceId == null) {
            resourceId = ids;
            loadClasses(resourceId);
            onResume();
        } else {
            // 修改资源
            if (!ids.getBookId().equals(resourceId.getBookId())) {
                resourceId = ids;
                resetSelection();
            } else {
                resourceId = ids;
            }
        }
        ResourceId.saveResourceId(ids);
    }

    /**
     * Opens the group chooser with request code 100, and the result comes back in
     * onActivityResult. It needs a chosen book and a class with students. isChecked is true only
     * for a whole-class selection, and prior groups are passed so the chooser can show them.
     */
    private void onClassItemClick(AdapterView parent, View view, int position, long id) {
        if (resourceId == null) {
            Toast.makeText(context, "只选资源只能全班发送哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("0".equals(classes.get(position).getStudentCount())) {
            Toast.makeText(context, "班级无学生", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedClassPosition = position;
        Intent chooseIntent = new Intent(this, ClassGroupChooseActivity.class);
        chooseIntent.putExtra("className", classes.get(position).getGradeClassName());
        chooseIntent.putExtra("classId", classes.get(position).getClassId());
        chooseIntent.putExtra("subjectId", resourceId.getSubjectId());
        chooseIntent.putExtra("subjectName", resourceId.getSubjectName());
        chooseIntent.putExtra("studyYear", SaveDate.getInstance().getStudyYear());
        chooseIntent.putExtra("isChecked", classes.get(position).getTaskSendChecked() == 1);
        if (classes.get(position).getGroupInfo() != null) {
            chooseIntent.putExtra("groups", (Serializable) classes.get(position).getGroupInfo());
        }
        startActivityForResult(chooseIntent, 100);
    }

    /**
     * With no custom end time it passes. Otherwise it measures from the publish time, or now: the
     * end must be later, and a gap under 600000 ms (10 minutes) shows a confirm dialog and returns
     * false; 10:00 to 10:08 triggers it. A parse error returns false.
     */
    private boolean isRightTime() {
        try {
            if (endTime.isEmpty()) {
                return true;
            } else if (TextUtils.isEmpty(sendTimeView.getText())) {
                long sendMillis = new Date().getTime();
                long endMillis = DateFormats.dateTimeFormat.parse(endTime).getTime();
                if (endMillis <= sendMillis) {
                    Toast.makeText(this, "截至时间不能小于发送时间", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (endMillis - sendMillis < 10 * 60 * 1000) {
                    DialogUtil.show("提示", "开始与截至时间间隔少于10分钟，确认发送？", "确认", "取消", this, (dialog, which) -> {
                        startSubmit();
                    }, (dialog, which) -> {

                    });
                    return false;
                }
            } else {
                long sendMillis = DateFormats.dateTimeFormat.parse(sendTimeView.getText().toString()).getTime();
                long endMillis = DateFormats.dateTimeFormat.parse(endTime).getTime();
                if (endMillis <= sendMillis) {
                    Toast.makeText(this, "截至时间不能小于发送时间", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (endMillis - sendMillis < 10 * 60 * 1000) {
                    DialogUtil.show("提示", "开始与截至时间间隔少于10分钟，确认发送？", "确认", "取消", this,
                            (dialog, which) -> {
                                startSubmit();
                            }, (dialog, which) -> {

                            });
                    return false;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Both buttons are enabled only when at least one student is chosen and QuestionManager holds
     * a package; selectedResources does not count.
     */
    private void setBtnEnvable() {
        int receiverCount = updateReceiverCount();
        if (receiverCount == 0 || QuestionManager.getInstance().getSelectedMap().isEmpty()) {
            submitButton.setEnabled(false);
            previewButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
            previewButton.setEnabled(true);
        }
    }
}
