/*
 * Builds and sends a question-card test task. The teacher picks a book and chapter, optional
 * resources, exercise cards, the receiving classes or students, and the timing options, and all of
 * it goes out as one request. Screens share state through two static collections,
 * TaskCreateActivity.selectedResMap and exerciseCards; onResume reads them back to refresh the
 * resource grid, the counts and the total score, and onDestroy clears them. loadTaskDetail can
 * prefill everything from static task detail held by TeacherTaskDetailActivity and
 * TeacherTaskDetialByTaskFragment. updateViewState enables submit only when there are receivers
 * and at least one resource or card. submitTask builds the class and group payload, merges answer
 * images on a worker thread, then posts from the UI thread.
 */
package com.almevel.mumu.task;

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

import com.android.volley.model.FormFile;
import com.almevel.android.samsung.util.DateUtil;
import com.almevel.mumu.task.adapter.ClassListAdapter;
import com.almevel.mumu.task.adapter.TaskResGridAdapter;
import com.almevel.mumu.task.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.almevel.mumu.task.view.MultiChoicePickerView;
import com.almevel.mumu.task.view.SingleChoicePickerView;
import com.almevel.mumu.task.view.TaskDragGrid;
import com.almevel.mumu_view.card.CardTypeCache;
import com.almevel.mumuclass.lib_common.base.BaseApplication;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.ClassGroupBean;
import com.almevel.mumuclass.lib_common.entity.ClassesBean;
import com.almevel.mumuclass.lib_common.entity.DataBean;
import com.almevel.mumuclass.lib_common.entity.ExerciseCardInfo;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.entity.ResourceId;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.TaskTeacherModel;
import com.almevel.mumuclass.lib_common.entity.TeacherTaskDetial;
import com.almevel.mumuclass.lib_common.entity.TeacherTaskQuesqionInfo;
import com.almevel.mumuclass.lib_common.entity.TeacherTaskResInfo;
import com.almevel.mumuclass.lib_common.event.CreatTaskEvent;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.BeanUtil;
import com.almevel.mumuclass.lib_common.utils.DateUtils;
import com.almevel.mumuclass.lib_common.utils.DialogUtil;
import com.almevel.mumuclass.lib_common.utils.FileUtil;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SaveDate;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.almevel.mumuclass.lib_common.utils.TabToast;
import com.almevel.mumuclass.lib_common.utils.Utils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.mumuclass.lib_common.view.EbagListView;
import com.almevel.mumuclass.lib_common.view.SelectBookAndDirView;
import com.almevel.mumuclass.lib_common.view.SemesterTypeView;
import com.zhaojin.myviews.Loading;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks from its own selector rows and the submit button through the single onClick
 * method that it implements.
 */
public class TaskCreateCardActivity extends BaseViewActivity implements View.OnClickListener {
    SelectBookAndDirView selectBookDirView;
    TextView taskResText;
    TaskDragGrid taskDragGrid;
    TextView exerciseText, receiverCountText, sendTimeText, closeTimeText;
    private TextView doingTimeView, showAnswerTimeView, doingModeView, doingTimeText;
    TextView showAnswerTimeText, doingModeText;
    EbagListView classListView;
    private TaskResGridAdapter resAdapter;
    private ClassListAdapter classAdapter;
    Button submitButton;
    /**
     * Book and chapter picked in selectBookDirView; it is null until the first selection. Choosing
     * resources, choosing exercises and opening group selection all refuse to proceed while it is
     * null.
     */
    private ResourceId selectedResource;
    /**
     * Filled by the class-list response in loadClassList and null before it arrives. Each bean's
     * taskSendChecked is 0 for not sent, 1 for the whole class and 2 for selected students only,
     * and chooseCount holds how many students will receive the task.
     */
    private List<ClassesBean> classes;
    /**
     * Position of the class opened in ClassGroupChooseActivity, so that onActivityResult knows
     * which bean gets the returned group selection.
     */
    private int selectedClassIndex;
    private TextView resChooseView;
    TextView exerciseChooseView;
    private EditText titleEdit;

    private final int initialModeFlag = 1;
    private final int initialCount = 3;
    private TaskTeacherModel teacherTaskModel;

    private List<DataBean> resourceBeans = new ArrayList<>();

    /**
     * Static so that it is reachable without an instance; it is created in onCreate and set to
     * null in onDestroy.
     */
    public static List<ExerciseCardInfo> exerciseCards;

    /**
     * Comma-joined answer-method codes; the default holds all three codes offered in
     * showAnswerTypePicker. It is sent only while the doing-mode row is visible.
     */
    private String answerType = "B001,B002,B003";
    /**
     * "001" publishes answers after a student submits and "002" after the task ends, matching the
     * labels in showResultTypePicker.
     */
    private String showResultType = "001";

    /**
     * Preset deadline code, sent only while endTime is empty. A custom pick fills endTime, and
     * choosing a preset again clears it.
     */
    private String endTimeType = "3D";
    private String endTime = "";
    /**
     * Answer time limit in minutes, as a string; "0" is labelled unlimited.
     */
    private String answerTime = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_create_card);
        // Optional task model from the "data" extra. It only sets the resource label in
        // initClassSelection, and the submit paths proceed only while it is null.
        teacherTaskModel = (TaskTeacherModel) getIntent().getSerializableExtra("data");
        setBack(true);
        setTitle("发布题卡测验");
        // Fresh shared collections are created before loadTaskDetail, which may fill both from an
        // existing task.
        TaskCreateActivity.selectedResMap = new LinkedHashMap<>();
        exerciseCards = new ArrayList<>();

        // initViews must run first, because every later step writes to the views it finds.
        initViews();
        loadTaskDetail();
        initClassSelection();
        initResourceGrid();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These static values are set only just before ChoosingResActivity is launched; clearing
        // them keeps them from outliving this screen.
        BaseApplication.bookId = null;
        BaseApplication.subjectId = null;
        if (TaskCreateActivity.selectedResMap != null) {
            TaskCreateActivity.selectedResMap.clear();
            TaskCreateActivity.selectedResMap = null;
        }
        if (exerciseCards != null) {
            exerciseCards.clear();
            exerciseCards = null;
        }
        // Drops the type names that loadTaskDetail put into CardTypeCache.typeNames.
        CardTypeCache.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to this screen, so the book and subject given to the resource
        // chooser apply only to that one launch.
        BaseApplication.bookId = null;
        BaseApplication.subjectId = null;
        // Recreated if it was set to null, because the size and map reads below would fail on
        // null.
        if (TaskCreateActivity.selectedResMap == null)
            TaskCreateActivity.selectedResMap = new LinkedHashMap<>();

        taskResText.setText("已选取" + TaskCreateActivity.selectedResMap.size() + "个");
        if (TaskCreateActivity.selectedResMap.size() == 0) {
            taskDragGrid.setVisibility(View.GONE);
        } else {
            taskDragGrid.setVisibility(View.VISIBLE);
            // Rebuilt from the shared map with a new adapter each time, so the grid shows whatever
            // the resource chooser added or removed.
            resourceBeans.clear();
            resourceBeans.addAll(BeanUtil.switchDataBean(TaskCreateActivity.selectedResMap));
            resAdapter = new TaskResGridAdapter(TaskCreateCardActivity.this, resourceBeans, taskResText);
            resAdapter.setEditMode(true);
            taskDragGrid.setAdapter(resAdapter);
        }
        int count = StringUtils.getListSize(exerciseCards);
        float score = 0;
        // Cards of filter type QT003 store a score per blank, so their score is multiplied by the
        // number of blank answers. For example, a QT003 card with 4 blanks at 3 points plus
        // another card worth 5 gives a total of 17 over 2 cards.
        for (ExerciseCardInfo info : exerciseCards) {
            if (info.getFilterType().equals("QT003")) {
                score += info.getBlanksAnswers().size() * info.getScore();
            } else {
                score += info.getScore();
            }
        }
        // The label reads "total N points, M questions".
        exerciseText.setText(String.format("总分%s分,%d题", Utils.getScoreString(score), count));

        // Shown state depends on the card list just recounted, so visibility and the submit button
        // are refreshed last.
        updateViewState();
    }

    private void initViews() {
        selectBookDirView = findViewById(R.id.select_book_dir);
        selectBookDirView.init();

        resChooseView = findViewById(R.id.res_choose);
        taskResText = findViewById(R.id.task_res);
        taskDragGrid = findViewById(R.id.task_create_dg);
        exerciseChooseView = findViewById(R.id.exercise_choose);
        exerciseText = findViewById(R.id.exercise_tv);
        showAnswerTimeView = findViewById(R.id.show_answer_time_clickview);
        showAnswerTimeText = findViewById(R.id.show_answer_time_text);
        doingModeView = findViewById(R.id.exercise_doing_mode_clickview);
        doingModeText = findViewById(R.id.exercise_doing_mode);
        receiverCountText = findViewById(R.id.receiver_count);
        classListView = findViewById(R.id.classListView);
        sendTimeLayout = findViewById(R.id.sendTime_layout);
        sendTimeText = findViewById(R.id.send_time);
        closeTimeLayout = findViewById(R.id.closeTime_layout);
        closeTimeText = findViewById(R.id.close_time);
        titleEdit = findViewById(R.id.title_text);
        doingTimeView = findViewById(R.id.exercise_doing_time_clickview);
        doingTimeText = findViewById(R.id.exercise_doing_time_tv);

        submitButton = findViewById(R.id.submit);

        // Every selector row and the submit button report to this activity's onClick, which tells
        // them apart by view id.
        resChooseView.setOnClickListener(this);
        sendTimeLayout.setOnClickListener(this);
        resChooseView.setOnClickListener(this);
        closeTimeLayout.setOnClickListener(this);
        exerciseChooseView.setOnClickListener(this);
        exerciseChooseView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        doingModeView.setOnClickListener(this);
        showAnswerTimeView.setOnClickListener(this);
        doingTimeView.setOnClickListener(this);

        // The default label matches the default endTimeType of "3D" (three days later).
        closeTimeText.setText("三天后");
    }

    /**
     * Requests the teacher's classes, optionally narrowed to a book. Identity values 1, 2 and 3
     * are sent as "101", "102" and "103", and any other value sends an empty string. bookId and
     * studyYear are added only when a directory is given. Error display is switched off for this
     * request.
     */
    private void loadClassList(ResourceId selectedDir) {
        String identity = "";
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
        if (selectedDir != null) {
            params.put("bookId", selectedDir.getBookId());
            params.put("studyYear", SaveDate.getInstence(this).getStudyYear());
        }

        PostListenner listener = new PostListenner(this) {
            @Override
            protected void code2000(ResponseResult result) {
                super.code2000(result);
                // The server list replaces any earlier one, which drops all previous checks and
                // group picks.
                classes = JsonUtils.listFromJson(result.getResult(), ClassesBean.class);
                classAdapter.setClasses(classes);
                classAdapter.notifyDataSetChanged();
                // Every class with a nonzero student count starts out checked as a whole class,
                // with its full student count as the receiver count. parseInt throws if
                // studentCount is not numeric.
                for (ClassesBean classesBean : classes) {
                    if (!"0".equals(classesBean.getStudentCount())) {
                        classesBean.setTaskSendChecked(1);
                        classesBean.setChooseCount(Integer.parseInt(classesBean.getStudentCount()));
                    }
                }
                // Recomputes the receiver label before the submit button state, which depends on
                // the same sum.
                getReceiverCount();

                updateViewState();
            }
        };
        listener.setShowError(false);
        HttpClient.getTeachClassListByBookId(this, params, listener);
    }

    /**
     * Wires the book and directory selector, the class checkboxes and the class row clicks.
     */
    private void initClassSelection() {
        selectBookDirView.setListener(new SelectBookAndDirView.OnChangeListener() {
            @Override
            public void onSelectDir(ResourceId selectedDir) {
                // The first selection loads classes and refreshes the screen. A different bookId
                // resets the resources, cards and classes through resetOnBookChange. The same book
                // with another chapter only updates the selection.
                if (selectedResource == null) {
                    selectedResource = selectedDir;
                    loadClassList(selectedResource);
                    // Called directly to refresh the labels, the grid and the button; it is not a
                    // lifecycle event here.
                    onResume();
                } else if (!selectedDir.getBookId().equals(selectedResource.getBookId())) {
                    selectedResource = selectedDir;
                    resetOnBookChange();
                } else
                    selectedResource = selectedDir;
                // The title hint becomes subject name + month-day + "题卡测验" (question-card test).
                ResourceId.saveResourceId(selectedDir);
                titleEdit.setHint(selectedDir.getSubjectName() + DateUtil.formatDateMD(System.currentTimeMillis()) + "题卡测验");
            }
        });
        if (teacherTaskModel != null) {
            // The label reads "task resources (N)".
            taskResText.setText("任务资源(" + teacherTaskModel.getResourceSize() + ")");
        }
        classAdapter = new ClassListAdapter(this, classes) {
            @Override
            public void onClassChecked(CompoundButton checkbox, boolean ischeck, int classId, int position) {
                super.onClassChecked(checkbox, ischeck, classId, position);
                if (ischeck) {
                    // A class with no students cannot be checked: the check is undone and a toast
                    // says that the class has no students, so no task can be published to it.
                    if ("0".equals(classes.get(position).getStudentCount())) {
                        classes.get(position).setTaskSendChecked(0);
                        checkbox.setChecked(false);
                        Toast.makeText(TaskCreateCardActivity.this, "班级无学生,无法发布任务", Toast.LENGTH_SHORT).show();
                    } else
                        classes.get(position).setChooseCount(Integer.parseInt(classes.get(position).getStudentCount()));
                } else {
                    // Unchecking clears the count and the group picks, so submitTask cannot send
                    // stale group members.
                    classes.get(position).setChooseCount(0);
                    classes.get(position).setGroupInfo(null);
                }
                getReceiverCount();

                updateViewState();
            }
        };
        classListView.setAdapter(classAdapter);
        classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Group selection needs a chosen directory, since the subject id and name are
                // passed to the group screen. Without one, the toast says that resource-only tasks
                // can be sent only to whole classes.
                if (selectedResource == null) {
                    Toast.makeText(context, "只选资源只能全班发送哦！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("0".equals(classes.get(i).getStudentCount())) {
                    Toast.makeText(context, "班级无学生", Toast.LENGTH_SHORT).show();
                } else {
                    selectedClassIndex = i;
                    Intent classGrouporDetailIntent = new Intent(TaskCreateCardActivity.this, ClassGroupChooseActivity.class);
                    classGrouporDetailIntent.putExtra("className", classes.get(i).getGradeClassName());
                    classGrouporDetailIntent.putExtra("classId", classes.get(i).getClassId());
                    classGrouporDetailIntent.putExtra("subjectId", selectedResource.getSubjectId());
                    classGrouporDetailIntent.putExtra("subjectName", selectedResource.getSubjectName());
                    classGrouporDetailIntent.putExtra("studyYear", SaveDate.getInstence(TaskCreateCardActivity.this).getStudyYear());
                    // The group screen is told the class is checked only in the whole-class state
                    // 1; the partial state 2 passes false.
                    classGrouporDetailIntent.putExtra("isChecked", (classes.get(i).getTaskSendChecked() == 1) ? true : false);
                    if (classes.get(i).getGroupInfo() != null)
                        classGrouporDetailIntent.putExtra("groups", (Serializable) classes.get(i).getGroupInfo());
                    // The result is recognised in onActivityResult by resultCode 100, not by this
                    // request code.
                    startActivityForResult(classGrouporDetailIntent, 100);
                }
            }
        });
    }

    /**
     * A new book makes the chosen resources and cards invalid. The class reload is asynchronous,
     * while the clearing and the onResume refresh take effect at once.
     */
    private void resetOnBookChange() {
        loadClassList(selectedResource);
        resourceBeans.clear();
        exerciseCards.clear();
        TaskCreateActivity.selectedResMap.clear();
        onResume();
    }

    private void initResourceGrid() {
        // Converts 5dp to pixels for the grid gaps; at a density of 2 that gives 10px.
        int gridSpace = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        taskDragGrid.setHorizontalSpacing(gridSpace);
        taskDragGrid.setVerticalSpacing(gridSpace);
        resAdapter = new TaskResGridAdapter(this, resourceBeans, taskResText);
        resAdapter.setEditMode(true);
        taskDragGrid.setAdapter(resAdapter);

        taskDragGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the preview route with a one-item list, so both positions are 0. The size
                // check avoids indexing into an empty list.
                if (resourceBeans.size() != 0) {
                    List<DataBean> beanList = new ArrayList<>();
                    beanList.add(resourceBeans.get(i));
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mumu/resPreview")
                            .withInt("position", 0)
                            .withInt("resPosition", 0)
                            .withInt("type", 0)
                            .withSerializable("dataBeans", (Serializable) beanList)
                            .withSerializable("info", (Serializable) null)
                            .navigation();
                }
            }
        });
    }

    /**
     * Builds classIds from the checked classes. State 1 adds {classId}. State 2 adds {classId,
     * groupInfo}, where groupInfo holds only groups with at least one checked student, each as
     * {groupId, groupName, members:[{studentId}]}. State 0 classes are skipped.
     */
    private void submitTask() {
        List<Map<String, Object>> classIdList = new ArrayList<>();
        for (ClassesBean bean : classes) {
            if (bean.getTaskSendChecked() == 1) {   // 整个班级
                Map<String, Object> classid = new HashMap<>();
                classid.put("classId", bean.getClassId());
                classIdList.add(classid);
            } else if (bean.getTaskSendChecked() == 2) {  // 选中部分班级
                Map<String, Object> classid = new HashMap<>();
                classid.put("classId", bean.getClassId());
                List<Map<String, Object>> list = new ArrayList<>();
                classid.put("groupInfo", list);
                for (ClassGroupBean groupBean : bean.getGroupInfo()) {
                    if (groupBean.getMembers() == null) {
                        continue;
                    }

                    // Created lazily, so a group whose members are all unchecked adds no entry.
                    Map<String, Object> flist = null;
                    List<ClassGroupBean.MembersBean> members = groupBean.getMembers();
                    for (ClassGroupBean.MembersBean student : members) {
                        if (student.isChecked()) {
                            if (flist == null) {
                                flist = new HashMap<>();
                                flist.put("members", new ArrayList<>());
                                flist.put("groupId", groupBean.getGroupId());
                                flist.put("groupName", groupBean.getGroupName());
                            }
                            Map<String, Object> smap = new HashMap<>();
                            smap.put("studentId", student.getStudentId());
                            ((ArrayList<Map<String, Object>>) flist.get("members")).add(smap);
                        }
                    }
                    if (flist != null) {
                        list.add(flist);
                    }
                }

                classIdList.add(classid);
            }
        }
        // Each resource becomes "uid-category@@"; two resources give "u1-c1@@u2-c2@@", with a
        // trailing separator.
        StringBuffer resourceId = new StringBuffer();
        for (DataBean bean : resourceBeans) {
            resourceId.append(bean.getUid()).append("-").append(bean.getCategory());
            resourceId.append("@@");
        }
        // Both checks run after the payloads are built. Cards and receivers are required here,
        // while resources stay optional.
        if (exerciseCards.isEmpty()) {
            Toast.makeText(this, "请先创建题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (classIdList.isEmpty()) {
            Toast.makeText(this, "请选择发送对象", Toast.LENGTH_SHORT).show();
            return;
        }

        final Map<String, List<File>> fileMap = new HashMap<>();
        // Numbers the cards 1..n in their current order. Cards of type QT007, QT005 or QT006 that
        // have local answer image paths collect the files that still exist, keyed by question
        // number; for example, card 3 with two existing images becomes "3.jpg" → [both files].
        for (int i = 0; i < StringUtils.getListSize(exerciseCards); i++) {
            exerciseCards.get(i).setQuestionNum(i + 1);
            if (("QT007".equals(exerciseCards.get(i).getFilterType())
                    || "QT005".equals(exerciseCards.get(i).getFilterType())
                    || "QT006".equals(exerciseCards.get(i).getFilterType()))
                    && !StringUtils.isEmpty(exerciseCards.get(i).getPathAnswers())) {
                List<File> files = new ArrayList<>();
                for (int j = 0; j < exerciseCards.get(i).getPathAnswers().size(); j++) {
                    File file = new File(exerciseCards.get(i).getPathAnswers().get(j));
                    if (file.exists()) {
                        files.add(file);
                    }
                }
                if (!files.isEmpty()) {
                    fileMap.put(exerciseCards.get(i).getQuestionNum() + ".jpg", files);
                }
            }
        }
        // Merging the images into one file per question runs off the UI thread, behind a loading
        // indicator.
        final Loading loading = Loading.show(null, this, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<FormFile> formFileList = new ArrayList<>();
                for (Map.Entry<String, List<File>> e : fileMap.entrySet()) {
                    File temp = FileUtil.mergeBitmap(e.getValue());
                    // Merges that return null or a missing file are dropped, so that question is
                    // sent without an image.
                    if (temp != null && temp.exists()) {
                        formFileList.add(new FormFile(String.format("%s", e.getKey()), temp, "uploadFile", null));
                    }
                }
                final FormFile[] formFiles = new FormFile[formFileList.size()];
                formFileList.toArray(formFiles);
                // Returns to the UI thread, because the rest reads views, shows toasts and starts
                // the request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loading.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Map<String, Object> params = new SortTreeMap();
                        // Converts every card's answers into the posting form before
                        // serialization; this is the reverse of the post2localAnswer call in
                        // loadTaskDetail.
                        for (int i = 0; i < StringUtils.getListSize(exerciseCards); i++) {
                            exerciseCards.get(i).local2PostAnswer();
                        }
                        params.put("cardInfo", JsonUtils.jsonFromObject(exerciseCards));
                        params.put("title", titleEdit.getText().toString());
                        params.put("subjectId", selectedResource == null ? "" : selectedResource.getSubjectId());
                        params.put("bookId", selectedResource == null ? "" : selectedResource.getBookId());
                        params.put("chapterId", selectedResource == null ? "" : selectedResource.getDirId());
                        params.put("studyYear", SaveDate.getInstence(TaskCreateCardActivity.this).getStudyYear());
                        params.put("studyPeriod", SaveDate.getInstence(TaskCreateCardActivity.this).getStudyPeriod());
                        params.put("classIds", JsonUtils.jsonFromObject(classIdList));
                        params.put("taskType", "11");
                        // answerType is sent only while the doing-mode row is visible, which
                        // updateViewState ties to the QT005/QT006/QT007 card types.
                        if (((RelativeLayout) doingModeView.getParent()).getVisibility() == View.VISIBLE) {
                            params.put("answerType", answerType);
                        }
                        params.put("showResultType", exerciseCards.isEmpty() ? "" : showResultType);
                        // publishTime is omitted when no send time was picked.
                        if (!TextUtils.isEmpty(sendTimeText.getText().toString())) {
                            params.put("publishTime", sendTimeText.getText().toString());
                        }
                        // A custom deadline wins; otherwise the preset code is sent.
                        if (!TextUtils.isEmpty(endTime)) {
                            params.put("endTime", endTime);
                        } else {
                            params.put("endTimeType", endTimeType);
                        }
                        params.put("resourceMap", resourceId.toString());
                        params.put("publisher", GlobalVariable.getInstance().getUser().getUid());
                        params.put("scoreType", "1");
                        params.put("answerTime", answerTime);

                        Map<String, String> requestParam = new HashMap<>();
                        // The whole parameter map travels as a single JSON string under "vos",
                        // alongside the merged image files.
                        requestParam.put("vos", JsonUtils.jsonFromObject(params));

                        PostListenner postListenner = new PostListenner(TaskCreateCardActivity.this, Loading.show(null, TaskCreateCardActivity.this, "")) {
                            @Override
                            protected void code2000(ResponseResult result) {
                                // On success it clears the static book and subject, returns result
                                // 1, closes this screen, posts CreatTaskEvent, shows "sent
                                // successfully" and opens TaskListActivity.
                                super.code2000(result);
                                BaseApplication.bookId = null;
                                BaseApplication.subjectId = null;
                                setResult(1);
                                finish();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new CreatTaskEvent());
                                Toast.makeText(TaskCreateCardActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(TaskCreateCardActivity.this, TaskListActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            protected void onFinish() {
                                super.onFinish();
                                loading.dismiss();
                            }
                        };
                        HttpClient.taskCreateCard(TaskCreateCardActivity.this, requestParam, formFiles, postListenner);
                    }
                });
            }
        }).start();
    }

    /**
     * Prefills the screen from the static detail of an existing task and returns at once when
     * there is none, so a new task keeps the field defaults. It rebuilds a ResourceId for the
     * selector, copies the answer, result and time settings, fills the shared resource map and
     * card list, then loads classes for that book.
     */
    private void loadTaskDetail() {
        TeacherTaskResInfo taskResInfo = TeacherTaskDetialByTaskFragment.resInfo;
        TeacherTaskDetial taskDetail = TeacherTaskDetailActivity.taskDetail;
        TeacherTaskDetial info = TeacherTaskDetailActivity.taskDetail;
        TeacherTaskQuesqionInfo quesqionInfo = TeacherTaskDetialByTaskFragment.questionInfo;
        if (taskDetail == null)
            return;
        taskResText.setText("任务资源(" + taskDetail.getResourceSize() + ")");
        ResourceId temp = new ResourceId();
        temp.setSubjectId(info.getSubjectId());
        temp.setSubjectName(info.getSubjectName());
        temp.setBookId(info.getBookId());
        temp.setBookName(info.getBookName());
        temp.setDirId(info.getChapterId());
        temp.setContent(info.getChapterName());
        selectBookDirView.setResourceId(temp);

        // Answer type is copied only when the detail has a display name, otherwise the default of
        // all three methods stays.
        if (!TextUtils.isEmpty(info.getAnswerTypeName())) {
            this.answerType = info.getAnswerType();
            doingModeText.setText(info.getAnswerTypeName());
        }

        showResultType = info.getShowResultType();
        // "001" shows "publish after student submits"; any other value shows "publish after task
        // ends".
        showAnswerTimeText.setText("001".equals(info.getShowResultType()) ? "学生提交后公布" : "任务结束后公布");

        answerTime = info.getAnswerTime();
        // "0" is labelled unlimited; any other value, such as "45", shows as "45分".
        if ("0".equals(answerTime)) {
            doingTimeText.setText("不限时长");
        } else {
            doingTimeText.setText(answerTime + "分");
        }

        if (taskResInfo != null) {
            for (int i = 0; i < StringUtils.getListSize(taskResInfo.getResources()); i++) {
                // Keyed by resource uid, so duplicate resources collapse into one entry.
                TaskCreateActivity.selectedResMap.put(taskResInfo.getResources().get(i).getResourceInfo().getUid(), taskResInfo.getResources().get(i).getResourceInfo());
            }
        }

        if (quesqionInfo != null) {
            for (int i = 0; i < StringUtils.getListSize(quesqionInfo.getResQuestionListBeans()); i++) {
                ResQuestionListBean listBean = quesqionInfo.getResQuestionListBeans().get(i);

                ExerciseCardInfo exerciseCardInfo = new ExerciseCardInfo();
                // The blank count comes from the answer list size. optionSize and questionNum are
                // parsed from strings and throw if they are not numeric.
                exerciseCardInfo.setBlankCount(StringUtils.getListSize(listBean.getAnswerList()));
                exerciseCardInfo.setOption(Integer.parseInt(listBean.getOptionSize()));
                exerciseCardInfo.setFilterType(listBean.getFilterType());
                exerciseCardInfo.setFilterTypeName(listBean.getFilterTypeName());
                exerciseCardInfo.setQuestionNum(Integer.parseInt(listBean.getQuestionNum()));
                // Type names for QT003 and QT007 are both cached under the QT003 key.
                if ("QT003".equals(listBean.getFilterType()) || "QT007".equals(listBean.getFilterType())) {
                    CardTypeCache.typeNames.put("QT003", listBean.getFilterTypeName());
                } else {
                    CardTypeCache.typeNames.put(listBean.getFilterType(), listBean.getFilterTypeName());
                }
                // QT003 stores a per-blank score, for example a total of 12 over 4 answers gives
                // 3, which onResume multiplies back to 12.
                if ("QT003".equals(listBean.getFilterType())) {
                    exerciseCardInfo.setScore(listBean.getScoreTotal() / exerciseCardInfo.getBlankCount());
                } else {
                    exerciseCardInfo.setScore(listBean.getScoreTotal());
                }
                exerciseCardInfo.setAnswer(listBean.getAnswerList());
                //后台数据转换本地可以编辑的数据
                exerciseCardInfo.post2localAnswer();
                exerciseCards.add(exerciseCardInfo);
            }
        }

        loadClassList(temp);

        titleEdit.setHint(temp.getSubjectName() + DateUtil.formatDateMD(System.currentTimeMillis()) + "题卡测验");

        // Refreshes the labels, the grid and the button with the prefilled data.
        onResume();
    }

    /**
     * Checks only a custom deadline; presets return true. The start is the picked send time, or
     * now. A deadline at or before the start shows a toast and fails. A gap under 10 minutes, for
     * example 14:00 to 14:05, opens a confirm dialog and returns false, so the caller does not
     * submit; the dialog's confirm button submits instead. A parse failure also returns false.
     */
    private boolean checkTimeValid() {
        try {
            if (!endTime.isEmpty()) {
                long start;
                if (TextUtils.isEmpty(sendTimeText.getText())) {
                    start = new Date().getTime();
                } else {
                    start = DateUtils.sdf3.parse(sendTimeText.getText().toString()).getTime();
                }

                long end = DateUtils.sdf3.parse(endTime).getTime();

                if (end <= start) {
                    Toast.makeText(TaskCreateCardActivity.this, "截至时间不能小于发送时间", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (end - start < 10 * 60 * 1000) {
                    DialogUtil.show("提示", "开始与截至时间间隔少于10分钟，确认发送？", "确认", "取消", this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (teacherTaskModel == null) {
                                //发送
                                submitTask();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    return false;
                } else {
                    return true;//直接发送
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sums chooseCount over the loaded classes, for example 30 from a whole class plus 5 from a
     * partial class gives 35. The label, "send to (N people)", is updated only once classes exist;
     * with no classes it returns 0.
     */
    private int getReceiverCount() {
        int sum = 0;
        if (classes != null) {
            for (int i = 0; i < StringUtils.getListSize(classes); i++) {
                sum += classes.get(i).getChooseCount();
            }
            receiverCountText.setText("发送对象(" + sum + "人)");
        }
        return sum;
    }

    LinearLayout sendTimeLayout, closeTimeLayout;

    /**
     * Both option rows depend on the card list. The second check below sets the doing-mode row's
     * final visibility from the QT005/QT006/QT007 types alone.
     */
    private void updateViewState() {
        if (exerciseCards.isEmpty()) {
            ((RelativeLayout) showAnswerTimeView.getParent()).setVisibility(View.GONE);
            ((RelativeLayout) doingModeView.getParent()).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) showAnswerTimeView.getParent()).setVisibility(View.VISIBLE);
            ((RelativeLayout) doingModeView.getParent()).setVisibility(View.VISIBLE);
        }
        if (hasSubjectiveQuestion()) {
            ((RelativeLayout) doingModeView.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) doingModeView.getParent()).setVisibility(View.GONE);
        }
        //发送按钮控制逻辑
        if (getReceiverCount() != 0 && (!TaskCreateActivity.selectedResMap.isEmpty() || !exerciseCards.isEmpty())) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Offers recording, photo and handwriting, all pre-checked. The picker reports the chosen
     * names and codes, which replace the label and answerType.
     */
    private void showAnswerTypePicker() {
        List<DataBean> list = new ArrayList<>();
        if (TaskCreateActivity.selectedResMap == null)
            TaskCreateActivity.selectedResMap = new LinkedHashMap<>();

        DataBean dataBean = new DataBean();
        dataBean.setCategory("B001");
        dataBean.setCategoryName("录音");
        dataBean.setChecked(true);

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("B002");
        dataBean2.setCategoryName("拍照");
        dataBean2.setChecked(true);

        DataBean dataBean3 = new DataBean();
        dataBean3.setCategory("B003");
        dataBean3.setCategoryName("手写");
        dataBean3.setChecked(true);

        list.add(dataBean);
        list.add(dataBean2);
        list.add(dataBean3);
        MultiChoicePickerView showAnswerTimePickerView = new MultiChoicePickerView(context, list) {
            @Override
            public void onItemsPicked(String cateName, String cate) {
                doingModeText.setText(cateName);
                answerType = cate;
            }
        };
        showAnswerTimePickerView.show();
    }

    private void showResultTypePicker() {
        List<DataBean> list = new ArrayList<>();

        DataBean dataBean = new DataBean();
        dataBean.setCategory("001");
        dataBean.setCategoryName("学生提交后公布");

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("002");
        dataBean2.setCategoryName("任务结束后公布");
        dataBean2.setChecked(true);

        list.add(dataBean);
        list.add(dataBean2);
        // "002" is the pre-checked entry; a pick replaces the label and showResultType.
        SingleChoicePickerView showAnswerTimePickerView = new SingleChoicePickerView(context, list) {
            @Override
            public void onItemPicked(String cateName, String cate) {
                super.onItemPicked(cateName, cate);
                showAnswerTimeText.setText(cateName);
                showResultType = cate;
            }
        };
        showAnswerTimePickerView.show();
    }

    /**
     * Presets set endTimeType and clear endTime. "005" opens a date-time picker whose earliest
     * value is five minutes after the send time, or after now, so a send time of 14:00 allows
     * 14:05 at the earliest.
     */
    private void showCloseTimePicker() {
        List<DataBean> list = new ArrayList<>();

        DataBean dataBean1 = new DataBean();
        dataBean1.setCategory("3D");
        dataBean1.setCategoryName("三天后");

        DataBean dataBean5 = new DataBean();
        dataBean5.setCategory("2D");
        dataBean5.setCategoryName("两天后");

        DataBean dataBean2 = new DataBean();
        dataBean2.setCategory("1D");
        dataBean2.setCategoryName("一天后");

        DataBean dataBean3 = new DataBean();
        dataBean3.setCategory("1W");
        dataBean3.setCategoryName("一周后");

        DataBean dataBean4 = new DataBean();
        dataBean4.setCategory("005");
        dataBean4.setCategoryName("自定义时间");

        list.add(dataBean1);
        list.add(dataBean5);
        list.add(dataBean2);
        list.add(dataBean3);
        list.add(dataBean4);
        SingleChoicePickerView teachClassListPickerView = new SingleChoicePickerView(context, list) {
            @Override
            public void onItemPicked(String group, String classes) {
                super.onItemPicked(group, classes);
                if (classes.equals("005")) {
                    // 自定义截止时间，至少晚于发送时间五分钟
                    long fiveMin = 5 * 60 * 1000;
                    long startTime = TextUtils.isEmpty(sendTimeText.getText()) ?
                            new Date().getTime() + fiveMin : DateUtils.getLong(sendTimeText.getText().toString(), "yyyy-MM-dd HH:mm") + fiveMin;
                    DateTimePickerDialog mTimePicker = new DateTimePickerDialog(TaskCreateCardActivity.this, startTime, DateUtils.getLong(endTime, "yyyy-MM-dd HH:mm")) {
                        @Override
                        public void onTimePicked(String s) {
                            super.onTimePicked(s);
                            closeTimeText.setText(s);
                            endTime = s;
                        }
                    };
                    mTimePicker.showPicker();
                } else {
                    closeTimeText.setText(group);
                    endTimeType = classes;
                    endTime = "";
                }
            }
        };
        teachClassListPickerView.show();
    }

    /**
     * Presets store their code as minutes. "-1" opens an hour-minute picker from 0:00 to 23:00,
     * starting at 1:00, and stores hours × 60 + minutes, so 1:30 gives "90".
     */
    private void showAnswerTimePicker() {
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
        SingleChoicePickerView teachClassListPickerView = new SingleChoicePickerView(context, list) {
            @Override
            public void onItemPicked(String group, String classes) {
                super.onItemPicked(group, classes);
                if (classes.equals("-1")) {
                    // 自定义时长，按小时和分钟选择
                    cn.addapp.pickers.picker.TimePicker picker = new cn.addapp.pickers.picker.TimePicker(TaskCreateCardActivity.this, 3);
                    picker.setRangeStart(0, 0);
                    picker.setRangeEnd(23, 0);
                    picker.setSelectedItem(1, 0);
                    picker.setCanceledOnTouchOutside(false);
                    picker.setTopLineVisible(false);
                    picker.setUseWeight(true);
                    picker.setOnTimePickListener(new cn.addapp.pickers.picker.TimePicker.OnTimePickListener() {
                        @Override
                        public void onTimePicked(String hour, String minute) {
                            answerTime = "" + (Integer.parseInt(hour) * 60 + Integer.parseInt(minute));
                            doingTimeText.setText(answerTime + "分");
                        }
                    });
                    picker.show();
                } else {
                    doingTimeText.setText(group);
                    answerTime = classes;
                }
            }
        };
        teachClassListPickerView.show();
    }

    /**
     * True as soon as any card has filter type QT005, QT006 or QT007; an empty list gives false.
     */
    private boolean hasSubjectiveQuestion() {
        if (!exerciseCards.isEmpty()) {
            for (ExerciseCardInfo info : exerciseCards) {
                if ("QT005".equals(info.getFilterType())
                        || "QT006".equals(info.getFilterType())
                        || "QT007".equals(info.getFilterType())
                ) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the book selector first, whatever its code.
        selectBookDirView.onActivityResult(requestCode, data);
        // Result code 100 marks a group selection. A count of 0 unchecks the class, a count equal
        // to the student count string makes it a whole-class send, and anything else is partial;
        // for example, 12 of "40" gives state 2.
        if (resultCode == 100) {
            ArrayList<ClassGroupBean> groupInfo = (ArrayList<ClassGroupBean>) data.getSerializableExtra("groups");
            int count = data.getIntExtra("count", 0);

            classes.get(selectedClassIndex).setChooseCount(count);

            if (count == 0) {
                classes.get(selectedClassIndex).setTaskSendChecked(0);
            } else if (("" + count).equals(classes.get(selectedClassIndex).getStudentCount())) {
                classes.get(selectedClassIndex).setTaskSendChecked(1);
            } else {
                classes.get(selectedClassIndex).setTaskSendChecked(2);
            }
            classes.get(selectedClassIndex).setGroupInfo(groupInfo);

            classAdapter.notifyDataSetChanged();
            // The button state is not refreshed here; onResume, which the framework runs after
            // onActivityResult, calls updateViewState.
            getReceiverCount();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The send-time check is a separate if, so the else-if chain below still runs. The
        // picker's earliest value is now, and the current text serves as its initial value.
        if (id == R.id.sendTime_layout) {
            DateTimePickerDialog mTimePicker = new DateTimePickerDialog(this, System.currentTimeMillis(),
                    DateUtils.getLong(sendTimeText.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimePicked(String s) {
                    super.onTimePicked(s);
                    sendTimeText.setText(s);
                }
            };
            mTimePicker.showPicker();
        }
        if (id == R.id.closeTime_layout) {
            showCloseTimePicker();
        } else if (id == R.id.res_choose) {
            // Book and subject are published through BaseApplication for ChoosingResActivity;
            // onResume clears them again.
            if (selectedResource == null) {
                TabToast.showTopToast(this, "请先选择科目教材");
            } else {
                BaseApplication.bookId = selectedResource.getBookId();
                BaseApplication.subjectId = selectedResource.getSubjectId();
                Intent intent = new Intent(this, ChoosingResActivity.class);
                intent.putExtra("yearType", SemesterTypeView.TYPE_TASK);
                startActivityForResult(intent, 1);
            }
        } else if (id == R.id.exercise_choose) {
            if (selectedResource == null) {
                TabToast.showTopToast(this, "请先选择科目教材");
            } else {
                startActivityForResult(new Intent(this, TeacherExersiceCardActivity.class), 3);
            }
        } else if (id == R.id.exercise_doing_mode_clickview) {
            showAnswerTypePicker();
        } else if (id == R.id.show_answer_time_clickview) {
            showResultTypePicker();
        } else if (id == R.id.submit) {
            // Submits at once only when checkTimeValid passes; a short-gap deadline submits
            // through its confirm dialog instead.
            if (checkTimeValid() && teacherTaskModel == null) {
                //发送
                submitTask();
            }
        } else if (id == R.id.exercise_doing_time_clickview) {
            showAnswerTimePicker();
        }
    }
}
