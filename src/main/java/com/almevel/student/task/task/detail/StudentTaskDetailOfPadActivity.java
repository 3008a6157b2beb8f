/*
 * Shows one student task on a tablet layout. It loads the task detail through TaskDetailViewModel,
 * then lays out the task's resources, a grouped answer card, and either a practice pane or a
 * question card with a drawing canvas, and times the work with a Chronometer. onCreate wires the
 * views, reads the launch extras and requests the detail. onTaskDetailLoaded then runs
 * setupContent, which creates the TaskPracticeController and fills the header, questions and
 * resources in that order. Answer progress lives in the static AnswerStateHolder.doneQuestions
 * list, which the practice and card views share and update through EventBus events. Submission,
 * forced submission at time-up and the result dialog all go through the controller, and after a
 * submit resetState clears everything before the detail is reloaded.
 */
package com.almevel.student.task.task.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.bean.StudentTaskUploadResultBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.event.CardItemClickEvent;
import com.almevel.base.event.ClassDoneQuetionEvent;
import com.almevel.base.event.QuetionCardDoneEvent;
import com.almevel.base.event.SubjectiveExrClickEvent;
import com.almevel.base.lenvomdm.LenovoMdm;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.question.view.StudentTaskPractice;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskActivityStudentTaskDetailPadBinding;
import com.almevel.student.task.task.detail.adapter.StudentResAdapter;
import com.almevel.student.task.view.StudentTaskCanvasView;
import com.almevel.student.task.view.StudentTaskDesComView;
import com.almevel.student.task.view.StudentTaskQeustionCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.base.util.AnswerStateHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import com.almevel.student.task.task.detail.adapter.ResAnswerAdapter;
import com.almevel.student.task.view.ResultDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.base.event.TimeUpEvent;

/**
 * Reachable through ARouter under this path or through the two static start methods. Those pass
 * either a "model" TaskStudentModel or a "taskBean" extra, and init reads whichever is present.
 */
@Route(path = "/studentTask/detialOfPad")
public class StudentTaskDetailOfPadActivity extends BaseMvvmActivity<TaskActivityStudentTaskDetailPadBinding, TaskDetailViewModel> implements View.OnClickListener {


    /**
     * Task identity and header values. It comes from the "model" extra or is built in init from a
     * "taskBean" extra, and onTimerTick parses its answer time to drive the countdown.
     */
    private TaskStudentModel taskModel;
    /**
     * Question last reported by SubjectiveExrClickEvent. It is passed to the question card when
     * canvas data or an activity result is applied to an answer.
     */
    private ResQuestionListBean currentQuestion;

    /**
     * The detail's resource list, assigned in loadResources. resIndex indexes into it, and
     * doneResources counts its finished entries against its size.
     */
    private List<StudentTaskDetailBean.TaskDetailRes> resList;
    private StudentResAdapter resAdapter;

    /**
     * Resource shown in the resource view. Every selection sets it, and it supplies the name label
     * and the single item for the online preview.
     */
    private DataBean currentResource;
    private StudentTaskDetailBean taskDetail;
    /**
     * Created anew in each setupContent and released and nulled in resetState. saveCache checks it
     * for null, so nothing is cached after a reset.
     */
    private TaskPracticeController taskController;

    //是否资源大的
    private boolean resBig = false;
    /**
     * Most recent countdown reminder. It is dismissed before a new reminder opens and when the
     * forced-upload dialog opens, so reminders do not pile up.
     */
    private AlertDialog tipDialog;
    /**
     * Questions of the loaded detail, replaced in setupQuestions. When it is empty, the bottom
     * question area is hidden, back leaves without confirmation and the resource grid uses seven
     * columns.
     */
    private List<ResQuestionListBean> questionList = new ArrayList<>();
    //资源最大化
    private boolean resMaximized = false;
    /**
     * Zero-based. onQuestionShown displays questionPos + 1, and subjectiveExrClickEvent stores
     * indexOfQuestion minus one.
     */
    private int questionPos = 0;//答题卡浏览位置
    /**
     * Set when the countdown enters its last three seconds, so the time-up event and the
     * forced-upload dialog fire once per run. It is cleared on a failed submit and in resetState.
     */
    private boolean timeUpFlag;
    /**
     * Taken from the "fromRecord" extra. It is passed to loadDetail and is required before
     * onErrorMsg shows the not-a-recipient dialog.
     */
    private boolean fromRecord;
    /**
     * Snapshot of the exercise content, handed to the canvas as its background in both answer and
     * draft mode.
     */
    private Bitmap exrBitmap;
    /**
     * Guards showResultDialog so the dialog appears at most once until resetState. init presets it
     * when the task bean's isPass is "001", which suppresses the dialog for that launch.
     */
    private boolean resultShown;

    /**
     * Expandable answer-card adapter, built in setupContent over groupQuestions and groupTitles.
     */
    private ResAnswerAdapter groupAdapter;
    /**
     * Kept index-aligned with groupTitles: buildQuestionGroups adds exactly one list and one title
     * per question-detail group, even when the list is empty.
     */
    private final List<List<ResQuestionListBean>> groupQuestions = new ArrayList<>();
    private final List<ResQuestionListBean> groupTitles = new ArrayList<>();
    /**
     * Position of the selected resource in resList. The next and previous buttons move it by one,
     * and updateResLayout hides them at either end.
     */
    private int resIndex;

    /**
     * Whether the resource panel is open at near full screen height; when false, the panel uses
     * the fixed task_student_res_height dimension.
     */
    private boolean resPanelOpen = false;
    /**
     * Resources counted as finished, deduplicated by id. Its size over resList's size is the "已完成"
     * progress shown for resources.
     */
    private final List<DataBean> doneResources = new ArrayList<>();

    /**
     * Pass flag from the task bean extra. It is copied back onto the freshly loaded detail after
     * an in-progress "12" task's answers are cleared.
     */
    private String isPass;

    /**
     * Handler for the resource error button. It only asks whether to switch to online reading; the
     * switch itself happens in onOpenOnlinePreview.
     */
    private void onOnlineReadClick(View v) {
        showOnlineReadDialog();
    }

    /**
     * Grid tap. It records the tapped index so next and previous navigate from there, then selects
     * with popup on and silent off, which opens the panel, recomputes the layout and binds the
     * item.
     */
    private void onResSelected(List<StudentTaskDetailBean.TaskDetailRes> resources, StudentTaskDetailBean.TaskDetailRes item, int position) {
        currentResource = item.getResourceInfo();
        resIndex = position;
        selectResource(resources, item, true, false);
    }

    /**
     * Observer for returnData. For an in-progress detail it first clears the saved answers of a
     * "12" task, or empties the model's answer time for "11" and "13" tasks. An empty answer time
     * fails to parse in onTimerTick, leaving time at zero, so no countdown runs. The screen is
     * then built, and the correct-rate panel is added only when the detail is graded, not in
     * progress and has questions. A null detail changes nothing.
     */
    private void onTaskDetailLoaded(StudentTaskDetailBean bean) {
        taskDetail = bean;
        if (bean != null) {
            if (AnswerStateHolder.isInProgress(taskDetail)) {
                if ("12".equals(taskDetail.getTaskType())) {
                    clearAnswers();
                    taskDetail.setIsPass(isPass);
                } else if ("11".equals(taskDetail.getTaskType()) || "13".equals(taskDetail.getTaskType())) {
                    taskModel.setAnswerTime("");
                }
            }
            // Runs after the answer clearing above, because setupQuestions and buildQuestionGroups
            // read those questions and would otherwise show the earlier answers.
            setupContent();
            boolean hasQuestions = !StringUtils.isEmpty(taskDetail.getQuestions());
            if (AnswerStateHolder.isGraded(taskDetail) && !AnswerStateHolder.isInProgress(taskDetail) && hasQuestions) {
                showCorrectRate();
            }
        }
    }

    private void onUnauthorizedConfirm(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * A dialog appears only for a record-launched task with an empty message, and its confirm
     * closes the screen. Any other error message is not shown by this method.
     */
    private void onErrorMsg(String msg) {
        if (fromRecord && TextUtils.isEmpty(msg)) {
            DialogUtil.show("", "您不是该任务的接收对象，不可查看详情！", "知道了", this, (dialog, which) -> onUnauthorizedConfirm(dialog, which));
        }
    }

    private void onExitClick(View v) {
        finish();
    }

    /**
     * Callback from the resource view when a resource changes state. It marks the resource done,
     * sets its status to "005" so later loads count it, and reselects it without popup to refresh
     * the grid highlight. With no questions and the completion condition met, the timer stops and
     * a "12" task gets the result dialog.
     */
    private void onResourceDone(DataBean dataBean, StudentTaskUploadResultBean bean) {
        addDoneResource(dataBean);
        // Matches by resource id and stops at the first match, so duplicate ids beyond the first
        // keep their old status.
        for (StudentTaskDetailBean.TaskDetailRes res : resList) {
            if (res.getResourceInfo().getId().equals(dataBean.getId())) {
                res.setResourceStatus("005");
                selectResource(resList, res, false, false);
                break;
            }
        }
        dataBinding.detailResCountTv.setText(String.format(Locale.getDefault(), "已完成%d/%d", doneResources.size(), resList.size()));
        // && binds before ||, so this reads as (pass type "002" and isPass "001") or all resources
        // done. For example, three of three done gives true whatever the pass fields hold.
        boolean allResDone = "002".equals(bean.getPassType()) && "001".equals(bean.getIsPass()) || doneResources.size() == resList.size();
        if (allResDone && StringUtils.isEmpty(questionList)) {
            dataBinding.studyTimeTv.stop();
            if ("12".equals(taskDetail.getTaskType())) {
                showResultDialog(bean);
            }
        }
    }

    /**
     * Confirm of the online-read dialog. It opens the preview route with a one-element list at
     * position 0 and the online flag set. With no current resource it only dismisses.
     */
    private void onOpenOnlinePreview(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (currentResource != null) {
            ArrayList<DataBean> data = new ArrayList<>();
            data.add(currentResource);
            ARouter.getInstance().build("/mumu/resPreview")
                    .withInt("position", 0)
                    .withSerializable("dataBeans", data)
                    .withInt("type", 0x30)
                    .withBoolean("online", true)
                    .navigation();
        }
    }

    /**
     * Registered after init has started the load. LiveData hands the latest value to an observer
     * that becomes active, so a result posted before this call is still delivered.
     */
    private void observeViewModel() {
        viewModel.returnData.observe(this, bean -> onTaskDetailLoaded(bean));
        viewModel.errorMsg.observe(this, msg -> onErrorMsg(msg));
    }

    /**
     * Restarts elapsed time at zero by moving the base to now, with the countdown tick listener
     * attached before the chronometer starts.
     */
    private void startTimer() {
        dataBinding.studyTimeTv.setText("");
        bindTimerTick();
        dataBinding.studyTimeTv.setBase(SystemClock.elapsedRealtime());
        dataBinding.studyTimeTv.start();
    }

    /**
     * Adds the resource only if no entry has the same id, so repeated completion callbacks and the
     * initial "005" scan do not inflate the done count.
     */
    private void addDoneResource(DataBean dataBean) {
        boolean alreadyDone = false;
        for (DataBean dataBean1 : doneResources) {
            if (dataBean1.getId().equals(dataBean.getId())) {
                alreadyDone = true;
                break;
            }
        }
        if (alreadyDone == false) {
            doneResources.add(dataBean);
        }
    }

    /**
     * For an in-progress task, questions are renumbered before they are read, because
     * sortQuestionNumbers reorders the detail's groups. The controller then gets the questions and
     * binds the timer, and the chronometer starts. When questions exist, the grouped card is built
     * and the done count shown.
     */
    private void setupQuestions() {
        if (AnswerStateHolder.isInProgress(taskDetail)) {
            sortQuestionNumbers();
        }
        questionList = taskDetail.getQuestions();
        if (AnswerStateHolder.isInProgress(taskDetail)) {
            taskController.setQuestions(questionList);
            taskController.bindTimer(dataBinding.studyTimeTv, questionList);
            dataBinding.studyTimeTv.start();
        }
        if (StringUtils.isEmpty(questionList)) {
            dataBinding.detailBottomLayout.setVisibility(View.GONE);
        } else {
            dataBinding.detailBottomLayout.setVisibility(View.VISIBLE);
            setupGroupedList();
            // This fills AnswerStateHolder.doneQuestions, so the count on the next line already
            // includes answered questions.
            filterAnsweredQuestions();
            dataBinding.detailQuestionCount.setText(String.format(Locale.getDefault(), "已完成 %d/%d", AnswerStateHolder.doneQuestions.size(), questionList.size()));
        }
    }

    /**
     * Marks entries whose id matches the item as selected, clears the rest and refreshes the grid.
     * With popup, it opens the panel and binds the item into the resource view. silent skips the
     * layout update and is forwarded to the view; loadResources uses it for the first selection.
     * The error button appears only for file resources.
     */
    private void selectResource(List<StudentTaskDetailBean.TaskDetailRes> resources, StudentTaskDetailBean.TaskDetailRes item, boolean popup, boolean silent) {
        for (StudentTaskDetailBean.TaskDetailRes res : resources) {
            boolean selected = res.getResourceInfo().getId().equals(item.getResourceInfo().getId());
            res.setSelected(selected);
        }
        currentResource = item.getResourceInfo();
        resAdapter.notifyDataSetChanged();
        if (popup) {
            resPanelOpen = true;
            if (silent == false) {
                updateResLayout();
            }
            dataBinding.resView.bindTaskResAndShowDefault(item, this, taskModel.getTaskId(), taskDetail, silent);
            if (item.getResourceInfo().isFile()) {
                dataBinding.resBigErrorBtn.setVisibility(View.VISIBLE);
            } else {
                dataBinding.resBigErrorBtn.setVisibility(View.GONE);
            }
            dataBinding.detailResEnlargeImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by next and previous after resIndex has moved, so resIndex must already lie within
     * resList. Unlike selectResource, it calls setTaskRes rather than bindTaskResAndShowDefault
     * and always recomputes the layout and button visibility.
     */
    private void selectCurrentRes() {
        StudentTaskDetailBean.TaskDetailRes item = resList.get(resIndex);
        for (StudentTaskDetailBean.TaskDetailRes res : resList) {
            boolean selected = res.getResourceInfo().getId().equals(item.getResourceInfo().getId());
            res.setSelected(selected);
        }
        currentResource = item.getResourceInfo();
        resAdapter.notifyDataSetChanged();
        dataBinding.resView.setTaskRes(item);
        updateResLayout();
    }

    /**
     * Once the task is not in progress, it shows the used-time layout, or hides the time area when
     * there are no questions. While the task is in progress, it shows the running-timer layout
     * instead.
     */
    private void refreshHeader() {
        updateStatusIcon();
        if (!AnswerStateHolder.isInProgress(taskDetail)) {
            //已结束
            if (StringUtils.isEmpty(taskDetail.getQuestions())) {
                dataBinding.titleRightTimeLayout.setVisibility(View.INVISIBLE);
            } else {
                dataBinding.titleRightTime1Layout.setVisibility(View.GONE);
                dataBinding.titleRightTime2Layout.setVisibility(View.VISIBLE);
            }
            // usedTime, in seconds, must be an integer string once the task is not in progress.
            // Empty or null throws here. formatDuration takes milliseconds.
            dataBinding.titleTime2Tv.setText(DateFormats.formatDuration(Integer.parseInt(taskDetail.getUsedTime()) * 1000));
        } else {
            dataBinding.titleRightTime1Layout.setVisibility(View.VISIBLE);
            dataBinding.titleRightTime2Layout.setVisibility(View.GONE);
        }
    }

    /**
     * A question joins doneQuestions in three cases: the task is in progress and the question is
     * no longer editable; its answer is non-empty and lacks the "未作答" marker; or it has filter
     * type "QT003" and any comma-separated part differs from that marker. Questions in none of
     * these cases are left out.
     */
    private void filterAnsweredQuestions() {
        if (!StringUtils.isEmpty(questionList)) {
            for (ResQuestionListBean questionListBean : questionList) {
                if (AnswerStateHolder.isInProgress(taskDetail) && AnswerStateHolder.isNotEditable(questionListBean)) {
                    AnswerStateHolder.addDone(questionListBean);
                } else if (!TextUtils.isEmpty(questionListBean.getStudentAnswer()) && !questionListBean.getStudentAnswer().contains("未作答")) {
                    AnswerStateHolder.addDone(questionListBean);
                } else if ("QT003".equals(questionListBean.getFilterType())) {
                    if (!TextUtils.isEmpty(questionListBean.getStudentAnswer())) {
                        // Example: "未作答,未作答,B" fails the second test because it contains the
                        // marker, but its "B" part counts it as done here.
                        String[] split = questionListBean.getStudentAnswer().split(",");
                        boolean contains = false;
                        for (String answer : split) {
                            if (!answer.equals("未作答")) {
                                contains = true;
                                break;
                            }
                        }
                        if (contains) {
                            AnswerStateHolder.addDone(questionListBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the chronometer base and fills the title and type name. It caps the title at 18 ems,
     * ellipsized in the middle, when ScreenUtil reports a width under 1600, and at 25 ems
     * otherwise.
     */
    private void setupTitleView() {
        dataBinding.studyTimeTv.setBase(SystemClock.elapsedRealtime());
        dataBinding.titleTv.setText(taskModel.getTitle());
        dataBinding.titleTypeTv.setText(taskDetail.getTaskTypeName());
        //字数处理提醒
        int screenWidth = ScreenUtil.getScreenWidth(this);
        if (screenWidth < 1600) {
            dataBinding.titleTv.setMaxEms(18);
            dataBinding.titleTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            dataBinding.titleTv.setMaxEms(25);
        }
        dataBinding.titleRightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves directly when there are no questions, the task is not in progress or GlobalVariable
     * holds no user. Otherwise it asks for confirmation first. onDestroy then runs saveCache
     * either way.
     */
    private void onBackRequested() {
        if (StringUtils.isEmpty(questionList) || !AnswerStateHolder.isInProgress(taskDetail) || GlobalVariable.getInstance().getUser() == null) {
            finish();
        } else {
            showExitDialog();
        }
    }

    /**
     * Order matters here. The adapter must exist before setupQuestions reaches setupGroupedList,
     * and the controller before setupQuestions hands it questions. loadResources comes last
     * because its showGroupedQuestions call needs the filled groups and done count.
     */
    private void setupContent() {
        groupAdapter = new ResAnswerAdapter(this, groupQuestions, groupTitles);
        dataBinding.answerCardExList.setAdapter(groupAdapter);
        setupPractice();
        setupTitleView();
        refreshHeader();
        setupQuestions();
        loadResources();
    }

    /**
     * Returns the screen to its pre-load state, for a reload after submit or result close and for
     * destruction. The flags and indexes are zeroed, the lists are emptied and the controller is
     * released.
     */
    private void resetState() {
        // The shared list is emptied in place rather than replaced, so every holder of this same
        // list object sees it empty; it is created only if missing.
        List<ResQuestionListBean> doneQuestions = AnswerStateHolder.doneQuestions;
        if (doneQuestions != null) {
            doneQuestions.clear();
        } else {
            AnswerStateHolder.doneQuestions = new ArrayList<>();
        }
        if (!StringUtils.isEmpty(groupQuestions)) {
            groupQuestions.clear();
        }
        if (!StringUtils.isEmpty(groupTitles)) {
            groupTitles.clear();
        }
        if (!StringUtils.isEmpty(questionList)) {
            questionList.clear();
        }
        if (!StringUtils.isEmpty(resList)) {
            resList.clear();
        }
        if (!StringUtils.isEmpty(doneResources)) {
            doneResources.clear();
        }
        resBig = false;
        resMaximized = false;
        questionPos = 0;
        currentQuestion = null;
        dataBinding.resView.resetState();
        timeUpFlag = false;
        if (taskController != null) {
            taskController.release();
        }
        taskController = null;
        resPanelOpen = false;
        resIndex = 0;
        resultShown = false;
    }

    /**
     * The confirm action runs onExitClick, which finishes the screen. The "继续作答" action is given
     * no listener here.
     */
    private void showExitDialog() {
        DialogUtil.showPublicDialog(this, R.drawable.icon_dialog_student_task_nofinish, "", "任务未提交,退出会暂时保存做过的题目，确定退出?", "继续作答", "确认退出", null, v -> {
            onExitClick(v);
        });
    }

    /**
     * Clears both in-progress and stored answers on every question of the detail, so nothing from
     * an earlier attempt is shown.
     */
    private void clearAnswers() {
        List<ResQuestionListBean> questions = taskDetail.getQuestions();
        for (int i = 0; i < StringUtils.getListSize(questions); i++) {
            ResQuestionListBean questionListBean = questions.get(i);
            questionListBean.setDoingAnswers(null);
            questionListBean.setStudentAnswer("");
        }
    }

    /**
     * Captures the current exercise as a bitmap and opens the canvas over it, in answer mode when
     * popup is true and in draft mode otherwise, while hiding the content area. Drawing is enabled
     * only for types "11" and "13", and those types also hide the question card.
     */
    private void showScrapCanvas(boolean popup) {
        exrBitmap = dataBinding.exerContentPractice.getExrBitmap();
        if (popup) {
            dataBinding.canvasView.showAnswerMode(exrBitmap);
        } else {
            dataBinding.canvasView.showDraftMode(exrBitmap);
        }
        dataBinding.detailContentLayout.setVisibility(View.GONE);
        dataBinding.canvasView.setVisibility(View.VISIBLE);
        dataBinding.canvasView.setDrawEnabled("11".equals(taskDetail.getTaskType()) || "13".equals(taskDetail.getTaskType()));
        if (isCanvasTask()) {
            dataBinding.questionCardLayout.setVisibility(View.GONE);
        }
    }

    private void bindTimerTick() {
        dataBinding.studyTimeTv.setOnChronometerTickListener(chronometer -> onTimerTick(chronometer));
    }

    /**
     * Switches the lower area to the answer card. It hides the single-question views, refreshes
     * the done count, and shows the top summary only once the task is not in progress. Each group
     * is then collapsed and re-expanded so its children are redrawn with the notified data.
     */
    private void showGroupedQuestions() {
        if (StringUtils.isEmpty(questionList)) {
            dataBinding.detailBottomLayout.setVisibility(View.GONE);
        } else {
            dataBinding.questionCardLayout.setVisibility(View.GONE);
            dataBinding.answerCardLayout.setVisibility(View.VISIBLE);
            dataBinding.exerContentPractice.setVisibility(View.GONE);
            dataBinding.detailTmTv.setText("答题卡");
            dataBinding.detailQuestionCount.setText(String.format(Locale.getDefault(), "已完成 %d/%d", AnswerStateHolder.doneQuestions.size(), questionList.size()));
            dataBinding.detailScrapTv.setVisibility(View.GONE);
            dataBinding.detailCloseImg.setVisibility(View.GONE);
            dataBinding.detailEnlargeImg.setVisibility(View.GONE);
            if (!AnswerStateHolder.isInProgress(taskDetail)) {
                dataBinding.answerCardTopLayout.setVisibility(View.VISIBLE);
            } else {
                dataBinding.answerCardTopLayout.setVisibility(View.GONE);
            }
            dataBinding.answerCardExList.setVisibility(View.VISIBLE);
            groupAdapter.notifyDataSetChanged();
            int groupCount = groupAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                dataBinding.answerCardExList.collapseGroup(i);
                dataBinding.answerCardExList.expandGroup(i);
            }
        }
    }

    /**
     * Hides the resource layout so the question area gets the space, and swaps in the shrink icon.
     * restoreResSize reverses it, and resMaximized records which state is active.
     */
    private void maximizeRes() {
        resMaximized = true;
        dataBinding.resView.resetState();
        dataBinding.detailResLayout.setVisibility(View.GONE);
        dataBinding.detailEnlargeImg.setImageResource(R.drawable.modul_class_task_shrink_icon);
    }

    /**
     * The resource list is taken from the detail, and resources with status "005" are counted done
     * before the count label is set. The change listener is attached before the first selection,
     * which uses popup and silent.
     */
    private void loadResources() {
        dataBinding.detailContentLayout.setVisibility(View.VISIBLE);
        resList = taskDetail.getResources();
        showGroupedQuestions();
        if (StringUtils.isEmpty(resList)) {
            setupDesComView(false);
            dataBinding.detailResLayout.setVisibility(View.GONE);
        } else {
            setupDesComView(true);
            for (StudentTaskDetailBean.TaskDetailRes res : resList) {
                if (res.getResourceStatus().equals("005")) {
                    addDoneResource(res.getResourceInfo());
                }
            }
            showResView();
            dataBinding.detailResCountTv.setText(String.format(Locale.getDefault(), "已完成%d/%d", doneResources.size(), resList.size()));
            dataBinding.resView.setChangeStateListener((dataBean, bean) -> onResourceDone(dataBean, bean));
            setupResAdapter(resList);
            // Index 0 exists here because the empty case took the other branch.
            selectResource(resList, resList.get(0), true, true);
        }
    }

    /**
     * Gives the resource area the whole screen. It hides the enlarge row and the bottom question
     * area and sets a MATCH_PARENT height, then reloads the resource in the view.
     */
    private void enlargeRes() {
        dataBinding.detailResEnlargeImg.setImageResource(R.drawable.modul_class_task_shrink_icon);
        dataBinding.detailResEnlargeLayout.setVisibility(View.GONE);
        dataBinding.detailBottomLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dataBinding.detailResTopLayout.setLayoutParams(layoutParams);
        dataBinding.resView.resetState();
        dataBinding.resView.setResBig(resBig);
        dataBinding.resView.loadResource();
    }

    /**
     * Binds whichever description view fits the layout. With resources, enlarging the description
     * hides the resource content; without resources, it hides the enlarge layout, and each close
     * restores what its enlarge hid. The no-resource description view is bound but left GONE.
     */
    private void setupDesComView(boolean haveRes) {
        if (haveRes) {
            dataBinding.detailComDes.setData(taskModel, taskDetail);
            dataBinding.detailComDes.setEnlargeDesListener(new StudentTaskDesComView.EnlargeDesListener() {
                @Override
                public void onEnlarge() {
                    dataBinding.detailResContentLayout.setVisibility(View.GONE);
                }

                @Override
                public void close() {
                    dataBinding.detailResContentLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            dataBinding.detailNoResComDes.setVisibility(View.GONE);
            dataBinding.detailNoResComDes.setData(taskModel, taskDetail);
            dataBinding.detailNoResComDes.setEnlargeDesListener(new StudentTaskDesComView.EnlargeDesListener() {
                @Override
                public void onEnlarge() {
                    dataBinding.detailEnlargeLayout.setVisibility(View.GONE);
                }

                @Override
                public void close() {
                    dataBinding.detailEnlargeLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Every load goes through here, both the first one from init and each reload after resetState,
     * carrying the fromRecord flag.
     */
    private void loadTask(String taskId) {
        viewModel.loadDetail(taskId, fromRecord);
    }

    /**
     * Shows the correct-rate panel only for a detail that has questions and a rate and is not in
     * progress. A rate containing "%" is parsed without the sign and shown as an int progress plus
     * text. For example, "87.5%" gives progress 87 and getScoreString(87.5) followed by "%". An
     * unparseable number shows 0. The rate "--" hides the progress image and shows dashes.
     */
    private void showCorrectRate() {

        dataBinding.detailScoreLayout.setVisibility(View.VISIBLE);

        if (taskDetail == null || StringUtils.isNullOrBlanK(taskDetail.getQuestions())) {
            dataBinding.titleRightLayout.setVisibility(View.VISIBLE);
            return;
        }

        dataBinding.detailScoreLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(taskDetail.getCorrectRate()) || AnswerStateHolder.isInProgress(taskDetail)) {
            dataBinding.detailScoreLayout.setVisibility(View.GONE);
            return;
        }
        dataBinding.detailScoreLayout.setVisibility(View.VISIBLE);
        if (taskDetail.getCorrectRate().contains("%")) {
            String rate = taskDetail.getCorrectRate().replace("%", "");
            float value = 0;
            try {
                value = Float.parseFloat(rate);
            } catch (NumberFormatException e) {
            }
            dataBinding.detailScoreImg.setProgress((int) value);
            // The doubled percent sign in the format prints one literal "%" after the score
            // string.
            dataBinding.detailScoreBottomTv.setText(String.format("%s%%", Utils.getScoreString(value)));
        } else if ("--".equals(taskDetail.getCorrectRate())) {
            dataBinding.detailScoreImg.setVisibility(View.GONE);
            dataBinding.detailScoreImg.setProgress(0);
            dataBinding.detailScoreBottomTv.setText("--");
        }
    }

    private void showOnlineReadDialog() {
        DialogUtil.show("", "切换为在线阅读模式试试？", "确定", "取消", this, (dialog, which) -> {
            onOpenOnlinePreview(dialog, which);
        }, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    /**
     * Canvas actions. For "11" and "13" tasks, save writes the canvas data into the current
     * question's card answer, clears the canvas and returns to the card. For other tasks, save
     * adds the data to the exercise view as a file and returns to practice. Close clears the
     * canvas only for canvas tasks and returns to the same screen that save would.
     */
    private void setupCanvasListener() {
        dataBinding.canvasView.setCloseClickListener(new StudentTaskCanvasView.ActionListener() {
            @Override
            public void onEnlarge() {

            }

            @Override
            public void onSave() {
                if (isCanvasTask()) {
                    dataBinding.questionCardLayout.updateAnswer(dataBinding.canvasView.getCanvasData(), currentQuestion);
                    dataBinding.canvasView.clearCanvas();
                    showAnswerCard();
                } else {
                    dataBinding.exerContentPractice.addAudioFile(dataBinding.canvasView.getCanvasData());
                    showPracticePanel();
                }
            }

            @Override
            public void close() {
                if (isCanvasTask()) {
                    dataBinding.canvasView.clearCanvas();
                }

                if (isCanvasTask()) {
                    showAnswerCard();
                } else {
                    showPracticePanel();
                }
            }

        });
    }

    /**
     * Sizes the resource area. When open, it uses the screen height minus 150 dp, also minus the
     * navigation bar when one exists, and shows the bottom controls. For example, a 1200 px screen
     * at density 2 with an 80 px bar gives 1200 - 300 - 80 = 820 px. When closed, it uses the
     * fixed dimension. It then sets the previous and next buttons for resIndex.
     */
    private void updateResLayout() {
        DataBean dataBean = currentResource;
        if (dataBean != null) {
            dataBinding.resNameTv.setText(dataBean.getName());
        }
        if (resPanelOpen) {
            dataBinding.detailResEnlargeLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = ScreenUtil.getScreenHeight(this) - ScreenUtil.dp2px(this, 150.0F);
            if (ScreenUtil.hasNavigationBar(this)) {
                layoutParams.height = ScreenUtil.getScreenHeight(this) - ScreenUtil.dp2px(this, 150.0F) - ScreenUtil.getNavigationBarHeight(this);
            }
            dataBinding.detailResTopLayout.setLayoutParams(layoutParams);
            dataBinding.modulClassTaskBottomLayout.setVisibility(View.VISIBLE);
            dataBinding.resShrinkBtn.setText("收回");
        } else {
            dataBinding.detailResEnlargeLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.task_student_res_height);
            dataBinding.detailResTopLayout.setLayoutParams(layoutParams);
            dataBinding.modulClassTaskBottomLayout.setVisibility(View.GONE);
            dataBinding.resShrinkBtn.setText("展开");
        }
        // An index below 1 counts as the first item, so previous hides. Next also hides when there
        // are fewer than two resources, leaving a single resource with no navigation.
        if (resIndex < 1) {
            if (StringUtils.getListSize(resList) < 2) {
                dataBinding.resBigNextBtn.setVisibility(View.INVISIBLE);
            } else {
                dataBinding.resBigNextBtn.setVisibility(View.VISIBLE);
            }
            dataBinding.resBigPreBtn.setVisibility(View.INVISIBLE);
        } else if (resIndex == resList.size() - 1) {
            dataBinding.resBigNextBtn.setVisibility(View.INVISIBLE);
            dataBinding.resBigPreBtn.setVisibility(View.VISIBLE);
        } else {
            dataBinding.resBigNextBtn.setVisibility(View.VISIBLE);
            dataBinding.resBigPreBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the launch extras. Without a "model" extra, it builds the model from the "taskBean"
     * extra, forces status "004", keeps isPass, and marks the result as shown when isPass is
     * "001". It then makes sure the shared done list exists before the load starts, because later
     * steps call size() on it.
     */
    private void init() {
        fromRecord = getIntent().getBooleanExtra("fromRecord", false);
        taskModel = (TaskStudentModel) getIntent().getSerializableExtra("model");

        if (taskModel == null) {
            StudentSelfTaskBeans.TaskBean bean = (StudentSelfTaskBeans.TaskBean) getIntent().getSerializableExtra("taskBean");
            taskModel = new TaskStudentModel();
            taskModel.setTaskId(bean.getTaskId());
            taskModel.setPackageId(bean.getPackageId());
            taskModel.setDescribe(bean.getDescribes());
            taskModel.setTitle(bean.getTitle());
            taskModel.setChapterName(bean.getChapterName());
            taskModel.setTaskStatusName(bean.getStudentStatusName());
            taskModel.setStatus("004");
            isPass = bean.getIsPass();
            if ("001".equals(isPass)) {
                resultShown = true;
            }
        }

        if (AnswerStateHolder.doneQuestions == null) {
            AnswerStateHolder.doneQuestions = new ArrayList<>();
        }

        loadTask(taskModel.getTaskId());
    }

    /**
     * Runs before init in onCreate, so click and view listeners are in place before any detail
     * arrives.
     */
    private void initView() {
        initLayout();
        bindResViews();
        bindResButtons();
        bindBottomButtons();
        setupCardListener();
        setupCanvasListener();
    }

    /**
     * Builds the groups and passes the detail to the adapter. The group-click listener returns
     * true, so taps on a header are consumed and groups stay expanded. It then removes the
     * indicator and expands entries up to the list's current count.
     */
    private void setupGroupedList() {
        buildQuestionGroups();
        groupAdapter.setDetailBean(taskDetail);
        dataBinding.answerCardExList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        dataBinding.answerCardExList.setGroupIndicator(null);
        int groupCount = dataBinding.answerCardExList.getCount();
        for (int i = 0; i < groupCount; i++) {
            dataBinding.answerCardExList.expandGroup(i);
        }
    }

    /**
     * Switches from the answer card to the single-question practice view at questionPos. The scrap
     * action is offered only while the task is in progress. Without resources, the resource areas
     * are hidden and resMaximized is set, so later close paths call restoreResSize.
     */
    private void showPracticePanel() {
        dataBinding.detailContentLayout.setVisibility(View.VISIBLE);
        dataBinding.canvasView.setVisibility(View.GONE);
        dataBinding.answerCardExList.setVisibility(View.GONE);
        dataBinding.answerCardLayout.setVisibility(View.GONE);
        dataBinding.detailCloseImg.setVisibility(View.VISIBLE);
        dataBinding.exrLayout.setVisibility(View.VISIBLE);
        dataBinding.detailTmTopLayout.setVisibility(View.VISIBLE);
        if (AnswerStateHolder.isInProgress(taskDetail)) {
            dataBinding.detailScrapTv.setVisibility(View.VISIBLE);
        } else {
            dataBinding.detailScrapTv.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(resList)) {
            dataBinding.detailEnlargeImg.setVisibility(View.GONE);
        } else {
            dataBinding.detailEnlargeImg.setVisibility(View.VISIBLE);
        }
        dataBinding.detailTmTv.setText("题目");
        dataBinding.detailEnlargeImg.setImageResource(R.drawable.modul_class_task_enlarge_icon);
        dataBinding.detailBottomLayout.setVisibility(View.VISIBLE);
        dataBinding.exerContentPractice.setVisibility(View.VISIBLE);
        dataBinding.exerContentPractice.setQuestionListBeanList(questionList);
        dataBinding.exerContentPractice.loadTask(taskDetail, questionPos);
        if (StringUtils.isEmpty(resList)) {
            dataBinding.detailEnlargeImg.setVisibility(View.GONE);
            dataBinding.resView.setVisibility(View.GONE);
            dataBinding.detailResContentLayout.setVisibility(View.GONE);
            dataBinding.detailResTopLayout.setVisibility(View.GONE);
            resMaximized = true;
        } else {
            dataBinding.detailResTopLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initLayout() {
        dataBinding.titleStateImg.setImageResource(R.drawable.modul_class_task_content_title_state_1);
        dataBinding.detailContentLayout.setVisibility(View.GONE);
        dataBinding.titleBackLayout.setOnClickListener(this);
    }

    /**
     * Card view that "11" and "13" tasks use instead of the practice view. It loads the questions
     * at questionPos along with the shared done count, which is 0 when the list is empty. Without
     * resources, the card shows its own enlarge control and resMaximized is set.
     */
    private void showAnswerCard() {
        dataBinding.canvasView.setVisibility(View.GONE);
        dataBinding.detailContentLayout.setVisibility(View.VISIBLE);
        dataBinding.questionCardLayout.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(resList)) {
            dataBinding.detailResTopLayout.setVisibility(View.VISIBLE);
            dataBinding.questionCardLayout.setEnlargeVisibility(false);
        } else {
            dataBinding.questionCardLayout.setEnlargeVisibility(true);
            resMaximized = true;
        }
        dataBinding.questionCardLayout.setDetailBean(taskDetail);
        dataBinding.questionCardLayout.setDatas(questionList, questionPos);
        dataBinding.questionCardLayout.setDoneSize(StringUtils.isEmpty(AnswerStateHolder.doneQuestions) ? 0 : AnswerStateHolder.doneQuestions.size());
    }

    /**
     * When the resource view reports a current resource, onCurrentResChanged reopens the panel at
     * the first index. The error button offers online reading.
     */
    private void bindResViews() {
        dataBinding.detailResEnlargeImg.setOnClickListener(this);
        dataBinding.resView.setShowCurrentListener(bean -> onCurrentResChanged(bean));
        dataBinding.resBigErrorBtn.setText("打不开？点击我试试");
        dataBinding.resBigErrorBtn.setOnClickListener(this::onOnlineReadClick);
    }

    /**
     * Shown once per load. Any result action closes the screen. Closing the dialog resets state
     * and reloads only when there are questions; otherwise the current screen stays as it is.
     */
    private void showResultDialog(StudentTaskUploadResultBean bean) {
        if (resultShown) return;
        resultShown = true;
        ResultDialog dialog = new ResultDialog(this, bean, taskDetail);
        dialog.setResultListener(new ResultDialog.ResultDialogListener() {
            @Override
            public void onResultAction(int result) {
                finish();
            }

            @Override
            public void close() {
                if (!StringUtils.isEmpty(questionList)) {
                    resetState();
                    loadTask(taskModel.getTaskId());
                }
            }

        });
        dialog.show();
    }

    /**
     * Taps pass the given list through to onResSelected. The grid has 4 columns when there are
     * questions and 7 otherwise, so setupQuestions must have set questionList first.
     */
    private void setupResAdapter(List<StudentTaskDetailBean.TaskDetailRes> resList) {
        resAdapter = new StudentResAdapter(resList, taskDetail);
        resAdapter.setOnResItemClickListener((item, position) -> onResSelected(resList, item, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int spanCount = 7;
        if (!StringUtils.isEmpty(questionList)) {
            spanCount = 4;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        dataBinding.detailResListView.setLayoutManager(gridLayoutManager);
        dataBinding.detailResListView.setAdapter(resAdapter);
    }

    /**
     * Maps studentStatus to the title state image: "003" and "004" share one image, "005" and
     * "009" another, and every other value, "008" included, gets a third. A null detail uses the
     * first image. It also sets the score panel INVISIBLE, which showCorrectRate may later reveal.
     */
    private void updateStatusIcon() {
        dataBinding.detailScoreLayout.setVisibility(View.INVISIBLE);
        dataBinding.titleStateImg.setVisibility(View.VISIBLE);
        if (taskDetail != null) {
            String status = taskDetail.getStudentStatus();
            if ("003".equals(status) || "004".equals(status)) {
                dataBinding.titleStateImg.setImageResource(R.drawable.modul_class_task_content_title_state_2);
            } else if ("005".equals(status) || "009".equals(status)) {
                dataBinding.titleStateImg.setImageResource(R.drawable.modul_class_task_content_title_state_4);
            } else if ("008".equals(status)) {
                dataBinding.titleStateImg.setImageResource(R.drawable.modul_class_task_content_title_state_3);
            } else {
                dataBinding.titleStateImg.setImageResource(R.drawable.modul_class_task_content_title_state_3);
            }
        } else {
            dataBinding.titleStateImg.setImageResource(R.drawable.modul_class_task_content_title_state_2);
        }
    }

    private void bindBottomButtons() {
        dataBinding.detailEnlargeImg.setOnClickListener(this);
        dataBinding.detailCloseImg.setOnClickListener(this);
        dataBinding.detailScrapTv.setOnClickListener(this);
    }

    /**
     * Undoes maximizeRes. When resources exist, it shows and reloads the resource view.
     * resMaximized is cleared either way.
     */
    private void restoreResSize() {
        dataBinding.detailEnlargeImg.setImageResource(R.drawable.modul_class_task_enlarge_icon);
        if (!StringUtils.isEmpty(resList)) {
            dataBinding.detailResLayout.setVisibility(View.VISIBLE);
            dataBinding.resView.setVisibility(View.VISIBLE);
            dataBinding.resView.loadResource();
        }
        resMaximized = false;
    }

    private void bindResButtons() {
        dataBinding.modulClassTaskBottomLayout.setVisibility(View.GONE);
        dataBinding.resShrinkBtn.setOnClickListener(this);
        dataBinding.resBigNextBtn.setOnClickListener(this);
        dataBinding.resBigPreBtn.setOnClickListener(this);
    }

    /**
     * Reverses enlargeRes. It sets the fixed height, shows the question area again only when there
     * are questions, and reloads the resource. updateResLayout then reapplies the open or closed
     * sizing over the height set here.
     */
    private void shrinkRes() {
        dataBinding.detailResEnlargeImg.setImageResource(R.drawable.modul_class_task_enlarge_icon);
        if (!StringUtils.isEmpty(questionList)) {
            dataBinding.detailBottomLayout.setVisibility(View.VISIBLE);
        }
        dataBinding.detailResEnlargeLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.task_student_res_height);
        dataBinding.detailResTopLayout.setLayoutParams(layoutParams);
        dataBinding.resView.resetState();
        dataBinding.resView.setResBig(resBig);
        dataBinding.resView.loadResource();
        updateResLayout();
    }

    /**
     * Question-card callbacks. Enlarge toggles the resource size the same way the enlarge button
     * does in onClick. Done submits the answers. Scrap opens the canvas in answer mode when
     * finished is true. Close restores the resources if they were maximized and returns to the
     * answer card.
     */
    private void setupCardListener() {
        dataBinding.questionCardLayout.setCloseClickListener(new StudentTaskQeustionCardView.CardListener() {
            @Override
            public void onEnlarge() {
                if (resMaximized) {
                    restoreResSize();
                } else {
                    maximizeRes();
                }
            }

            @Override
            public void onDone() {
                submitPractice();
            }

            @Override
            public void onScrap(boolean finished) {
                showScrapCanvas(finished);
            }

            @Override
            public void close() {
                if (resMaximized) {
                    restoreResSize();
                }
                showGroupedQuestions();
            }

        });
    }

    /**
     * For each question-detail group, collects the entries of questionList that match by question
     * id; a complex question contributes one entry per matched sub-question. It copies their
     * in-progress answers onto the detail entries, so a complex parent ends up with its last
     * matched sub-question's answers. Each group then gets a title bean with its type name.
     */
    private void buildQuestionGroups() {
        if (!StringUtils.isEmpty(taskDetail.getQuestionDetails())) {
            for (StudentTaskDetailBean.TaskQuestion taskQuestion : taskDetail.getQuestionDetails()) {
                String operTypeName = taskQuestion.getOperTypeName();
                List<ResQuestionListBean> details = taskQuestion.getDetails();
                List<ResQuestionListBean> participatedQuestions = new ArrayList<>();
                for (ResQuestionListBean questionListBean : details) {
                    if (ExercisesGroupingUtils.getInstence().isComplex(questionListBean)) {
                        for (ResQuestionListBean subBean : questionListBean.getSubQuestions()) {
                            for (ResQuestionListBean participated : questionList) {
                                if (subBean.getQuestionId().equals(participated.getQuestionId())) {
                                    questionListBean.setDoingAnswers(participated.getDoingAnswers());
                                    participatedQuestions.add(participated);
                                    break;
                                }
                            }
                        }
                    } else {
                        for (ResQuestionListBean effective : questionList) {
                            if (questionListBean.getQuestionId().equals(effective.getQuestionId())) {
                                questionListBean.setDoingAnswers(effective.getDoingAnswers());
                                participatedQuestions.add(effective);
                                break;
                            }
                        }
                    }
                }
                ResQuestionListBean titleBean = new ResQuestionListBean();
                titleBean.setFilterTypeName(operTypeName);
                groupTitles.add(titleBean);
                groupQuestions.add(participatedQuestions);
            }
        }
    }

    private void showResView() {
        dataBinding.detailResTopLayout.setVisibility(View.VISIBLE);
        dataBinding.resView.setVisibility(View.VISIBLE);
    }

    /**
     * Wires both listener sets. On the controller side, jump-to-undone moves the exercise view to
     * the first question not in doneQuestions, and a failed submit clears timeUpFlag so the
     * countdown can fire again. On the exercise-view side, the last question triggers submission,
     * a shown position updates questionPos and the "n/total" label, and the done list is taken
     * over from the view.
     */
    private void setupPractice() {
        taskController = new TaskPracticeController();
        taskController.setDetailBean(taskDetail);
        taskController.setPracticeListener(new TaskPracticeController.PracticeListener() {
            @Override
            public void onJumpToUndone() {
                for (int i = 0; i < StringUtils.getListSize(questionList); i++) {
                    if (!AnswerStateHolder.doneQuestions.contains(questionList.get(i))) {
                        dataBinding.exerContentPractice.setCurrentIndex(i);
                        return;
                    }
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmitFailed() {
                try {
                    timeUpFlag = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubmit() {
                dataBinding.studyTimeTv.stop();
                // The cast applies to the millisecond difference before the division, giving whole
                // seconds. For example, 125400 ms gives 125.
                int usedSec = (int) (SystemClock.elapsedRealtime() - dataBinding.studyTimeTv.getBase()) / 1000;
                taskController.submitElapsed(usedSec);
            }

            @Override
            public void onSubmitSuccess(String json) {
                // A "12" task is marked "005" locally and shows the result dialog. Every other
                // type resets and reloads the detail from the server.
                StudentTaskUploadResultBean result = JsonUtil2.fromJson(json, StudentTaskUploadResultBean.class);
                if ("12".equals(taskDetail.getTaskType())) {
                    taskDetail.setStudentStatus("005");
                    showResultDialog(result);
                } else {
                    resetState();
                    loadTask(taskModel.getTaskId());
                }
            }

        });
        dataBinding.exerContentPractice.setStudentTaskPracticeListener(new StudentTaskPractice.StudentTaskPracticeListener() {
            @Override
            public void onLastQuestionSubmit() {
                submitPractice();
            }

            @Override
            public void onQuestionShown(int position) {
                questionPos = position;
                dataBinding.detailQuestionCount.setText(String.format(Locale.getDefault(), "%d/%d", questionPos + 1, questionList.size()));
            }

            @Override
            public void onDoneListChanged(List<ResQuestionListBean> doneList) {
                // The shared reference now points at the view's own list object, so later counts
                // and contains checks read that list.
                AnswerStateHolder.doneQuestions = doneList;
            }

            @Override
            public void onHandwriteAnswer(Bitmap bitmap) {
                exrBitmap = bitmap;
                showScrapCanvas(true);
            }

            @Override
            public void onQuestionLeaving(int position) {
                dataBinding.canvasView.clearCanvas();
            }

        });
    }

    /**
     * Renumbers only for sort types "003" and "004". It walks each group in the order
     * getSortIndexes gives, with one counter running across groups. A complex question takes
     * counter+1 as its own number, and its sub-questions, stored as tempSubs, take the following
     * numbers. For example, a simple question then a complex one with two subs gives 1, then 2
     * with subs 2 and 3. Each group is then sorted by its new numbers, with blank numbers sorting
     * as 0.
     */
    private void sortQuestionNumbers() {
        if ("003".equals(taskDetail.getSortType()) || "004".equals(taskDetail.getSortType())) {
            int index = 0;
            List<StudentTaskDetailBean.TaskQuestion> questionDetails = taskDetail.getQuestionDetails();
            for (int i = 0; i < questionDetails.size(); i++) {
                StudentTaskDetailBean.TaskQuestion taskQuestion = questionDetails.get(i);
                int size = StringUtils.getListSize(taskQuestion.getDetails());
                int[] indexes = AnswerStateHolder.getSortIndexes(size);
                for (int j = 0; j < size; j++) {
                    ResQuestionListBean details = taskQuestion.getDetails().get(indexes[j]);
                    if (details.isComlex()) {
                        details.setNewQuestionNum(index + 1 + "");
                        List<ResQuestionListBean> subList = new ArrayList<>();
                        for (int k = 0; k < details.getSubQuestions().size(); k++) {
                            ResQuestionListBean questionListBean = details.getSubQuestions().get(k);
                            index = index + 1;
                            questionListBean.setNewQuestionNum(index + "");
                            subList.add(questionListBean);
                        }
                        details.setTempSubs(subList);
                    } else {
                        index = index + 1;
                        details.setNewQuestionNum(index + "");
                    }
                }
                Collections.sort(taskQuestion.getDetails(), (o1, o2) -> {
                    int o1i = TextUtils.isEmpty(o1.getNewQuestionNum()) ? 0 : Integer.parseInt(o1.getNewQuestionNum());
                    int o2i = TextUtils.isEmpty(o2.getNewQuestionNum()) ? 0 : Integer.parseInt(o2.getNewQuestionNum());
                    return o1i - o2i;
                });
            }
        }
    }

    /**
     * Types "11" and "13" answer through the question card and canvas; every other type uses the
     * practice view.
     */
    private boolean isCanvasTask() {
        return "11".equals(taskDetail.getTaskType()) || "13".equals(taskDetail.getTaskType());
    }

    /**
     * Measures elapsed whole seconds from the chronometer base, as onSubmit does, and hands the
     * questions to the controller's submit.
     */
    private void submitPractice() {
        int usedSec = (int) (SystemClock.elapsedRealtime() - dataBinding.studyTimeTv.getBase()) / 1000;
        taskController.submit(usedSec, this, questionList);
    }

    /**
     * Launch with a self-task bean; init builds the model from it.
     */
    public static void start(Activity activity, StudentSelfTaskBeans.TaskBean taskBean) {
        Intent intent = new Intent(activity, StudentTaskDetailOfPadActivity.class);
        intent.putExtra("taskBean", taskBean);
        activity.startActivity(intent);
    }

    /**
     * Counts down from the model's answer time in seconds; a value of zero or an unparseable one
     * skips all of this. It shows the remaining milliseconds, or the full duration once time has
     * run out, and raises reminders at the "10:00" and "05:00" texts. Past the last three seconds
     * of an in-progress task, it posts TimeUpEvent once, closes any reminder and opens the
     * forced-upload dialog. For example, with 600 s this happens once more than 597000 ms have
     * elapsed.
     */
    private void onTimerTick(Chronometer chronometer) {
        int time = 0;
        try {
            time = Integer.parseInt(taskModel.getAnswerTime());
        } catch (NumberFormatException e) {
        }
        if (time != 0) {
            long timeSu = time * 1000;
            long sec = timeSu - (SystemClock.elapsedRealtime() - chronometer.getBase());
            String formateSec;
            if (sec < 0) {
                formateSec = DateFormats.formatMillis(timeSu);
            } else {
                formateSec = DateFormats.formatMillis(sec);
            }
            showCountdownTip(chronometer, "10:00", 10);
            showCountdownTip(chronometer, "05:00", 5);
            dataBinding.studyTimeTv.setText(formateSec);
            if (SystemClock.elapsedRealtime() - chronometer.getBase() > timeSu - 3 * 1000 && !timeUpFlag && AnswerStateHolder.isInProgress(taskDetail)) {
                timeUpFlag = true;
                dataBinding.studyTimeTv.setText(formateSec);
                EventBus.getDefault().post(new TimeUpEvent());
                // The forced submit reports the full allotted seconds rather than the measured
                // elapsed time.
                int usedSec = time;
                if (tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.dismiss();
                }
                DialogUtil.forceUpload(this, () -> forceSubmit(usedSec), 3);
            }
        }
    }

    /**
     * Stops the chronometer and shows zero time before the controller's forced upload, so further
     * ticks do not redraw the countdown.
     */
    private void forceSubmit(int usedSec) {
        dataBinding.studyTimeTv.stop();
        dataBinding.studyTimeTv.setText("00:00");
        taskController.forceSubmit(usedSec, this, questionList);
    }

    /**
     * The reported resource is not used. The panel opens and the index returns to the first
     * resource before the layout is recomputed.
     */
    private void onCurrentResChanged(DataBean currentRes) {
        resPanelOpen = true;
        resIndex = 0;
        updateResLayout();
    }

    /**
     * Fires when the chronometer text equals shownTime. Any open reminder is dismissed first, so
     * repeated matching ticks replace the dialog rather than stack copies.
     */
    private void showCountdownTip(Chronometer chronometer, String shownTime, int min) {
        if (chronometer.getText().toString().equals(shownTime)) {
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
            tipDialog = DialogUtil.show("提示", "本次任务" + min + "分钟后结束，请抓紧时间!", "确定", this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_student_task_detail_pad;
    }

    @Override
    public TaskDetailViewModel getViewModel() {
        // Obtained through ViewModelProvider scoped to this activity, so the same instance
        // survives configuration changes.
        return new ViewModelProvider(this).get(TaskDetailViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the card view along with the current question for canvas tasks, and to the
        // exercise view otherwise.
        if (isCanvasTask()) {
            dataBinding.questionCardLayout.handleActivityResult(requestCode, resultCode, data, currentQuestion);
        } else {
            dataBinding.exerContentPractice.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        onBackRequested();
    }

    /**
     * Single click dispatcher, keyed by view id, for every view given this activity as its
     * listener.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back_layout) {
            onBackRequested();
        } else if (i == R.id.detail_enlarge_img) {
            if (resMaximized) {
                restoreResSize();
            } else {
                maximizeRes();
            }
        } else if (i == R.id.detail_close_img) {
            if (resMaximized) {
                restoreResSize();
            }
            showGroupedQuestions();
        } else if (i == R.id.detail_scrap_tv) {
            showScrapCanvas(false);
        } else if (i == R.id.detail_res_enlarge_img) {
            if (resBig) {
                shrinkRes();
            } else {
                enlargeRes();
            }
            resBig = !resBig;
        } else if (i == R.id.res_shrink_btn) {
            // Toggles between the open and fixed panel heights, then reloads the resource view so
            // it lays out at the new size.
            resPanelOpen = !resPanelOpen;
            updateResLayout();
            dataBinding.resView.resetState();
            dataBinding.resView.loadResource();
        } else if (i == R.id.res_big_next_btn) {
            // updateResLayout hides next on the last item and previous on the first, which keeps
            // resIndex within resList for selectCurrentRes.
            resIndex++;
            selectCurrentRes();
        } else if (i == R.id.res_big_pre_btn) {
            resIndex--;
            selectCurrentRes();
        }
    }

    /**
     * A saved detail is restored for early use, and the detail delivered after init's load
     * replaces it. Views are wired before init, the observer follows, and EventBus registration
     * enables the subscriber methods below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            taskDetail = (StudentTaskDetailBean) savedInstanceState.getSerializable("detailBean");
        }
        initView();
        init();
        observeViewModel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // saveCache runs before resetState because resetState releases and nulls the controller
        // that saveCache needs.
        super.onDestroy();
        saveCache();
        EventBus.getDefault().unregister(this);
        resetState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns camera access on through the device-management helper each time the screen
        // resumes.
        LenovoMdm.getLenovoMdm().setCameraEnable(true, true);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "detailBean" key that onCreate reads back.
        outState.putSerializable("detailBean", taskDetail);
    }

    /**
     * The card view reports its done list, which becomes the shared list and sets the card's done
     * count, shown as 0 when the list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quetionCardDoneEvent(QuetionCardDoneEvent event) {
        AnswerStateHolder.doneQuestions = event.getDoneBean();
        dataBinding.questionCardLayout.setDoneSize(StringUtils.isEmpty(AnswerStateHolder.doneQuestions) ? 0 : AnswerStateHolder.doneQuestions.size());
    }

    /**
     * Passes the elapsed milliseconds since the chronometer base, together with the questions, to
     * the controller. It does nothing once resetState has cleared the controller.
     */
    public void saveCache() {
        if (taskController != null) {
            long usedMillis = SystemClock.elapsedRealtime() - dataBinding.studyTimeTv.getBase();
            taskController.saveCache(usedMillis, questionList);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subjectiveExrClickEvent(SubjectiveExrClickEvent event) {
        //主观题点击事件
        currentQuestion = event.getBean();
        // Stores the index minus one, converting it to the zero-based questionPos that the card
        // and practice views are opened at.
        questionPos = AnswerStateHolder.indexOfQuestion(currentQuestion, taskDetail) - 1;
    }

    /**
     * Launch with a prepared TaskStudentModel, read by init as the "model" extra.
     */
    public static void start(Activity activity, TaskStudentModel model) {
        Intent intent = new Intent(activity, StudentTaskDetailOfPadActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    /**
     * Opens the tapped question at the event's position, in the card view for canvas tasks and in
     * the practice view otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardItemClick(CardItemClickEvent event) {
        //答题卡点击事件
        questionPos = event.getPosition();
        if (isCanvasTask()) {
            showAnswerCard();
        } else {
            showPracticePanel();
        }
    }

    /**
     * A done event adds to the practice view's done list. A not-done event updates it only for
     * filter types "QT003", "QT010" and "QT009"; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doneQuetionEvent(ClassDoneQuetionEvent event) {
        if (event.isDone()) {
            dataBinding.exerContentPractice.updateDoneList(true);
        } else if ("QT003".equals(event.getBean().getFilterType()) || "QT010".equals(event.getBean().getFilterType()) || "QT009".equals(event.getBean().getFilterType())) {
            dataBinding.exerContentPractice.updateDoneList(false);
        }
    }
}
