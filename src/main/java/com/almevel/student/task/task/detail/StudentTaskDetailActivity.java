/*
 * Shows one student task, with its learning resources, its questions and an answer timer, and runs
 * the flow from loading through answering to submitting. onCreate wires the views and then asks
 * TaskDetailViewModel for the detail; onTaskLoaded passes the result to setupPractice, which
 * builds a TaskPracticeController and fills the resource list, the task info and the grouped
 * answer card. The bottom area is a small state machine: each show*State method records a BOTTOM_*
 * value in bottomState, and showCurrentState replays that value after the enlarged, full-screen
 * resource or draft canvas overlays close. Answer progress is kept in the static
 * AnswerStateHolder.doneList, which the practice view, the card view and EventBus events all
 * replace or read. A Chronometer either counts study time or, once server time arrives, counts
 * down the remaining answer time and forces a submit near the end.
 */
package com.almevel.student.task.task.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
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
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.question.view.StudentTaskPractice;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskActivityStudentTaskDetailBinding;
import com.almevel.student.task.task.detail.adapter.StudentResAdapter;
import com.almevel.student.task.view.StudentTaskCanvasView;
import com.almevel.student.task.view.StudentTaskQeustionCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.almevel.student.task.task.detail.adapter.ResAnswerAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.base.util.AnswerStateHolder;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.base.event.TimeUpEvent;
import com.almevel.student.task.view.ResultDialog;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.JsonUtil2;

/**
 * Registered under this router path, so it can be opened by path as well as through the start
 * overloads; it is also the click listener for the header, scrap and enlarge views that initView
 * registers.
 */
@Route(path = "/studentTask/detial")
public class StudentTaskDetailActivity extends BaseMvvmActivity<TaskActivityStudentTaskDetailBinding, TaskDetailViewModel> implements View.OnClickListener {

    /**
     * Values for bottomState, one per bottom-area mode: CARD by showHomeState, DES by
     * showDesState, EXR by showQuestionState, CAN by showAnswerCanvas and QUS by showCardState.
     * showCurrentState switches on them.
     */
    public static final int BOTTOM_SHOW_CARD = 1;
    public static final int BOTTOM_SHOW_DES = 2;
    public static final int BOTTOM_SHOW_EXR = 3;
    public static final int BOTTOM_SHOW_CAN = 4;
    public static final int BOTTOM_SHOW_QUS = 5;

    private static final String EXTRA_FROM_RECORD = "fromRecord";

    private StudentResAdapter resAdapter;
    private ResAnswerAdapter answerCardAdapter;
    private TaskStudentModel taskModel;
    private StudentTaskDetailBean detailBean;
    private List<StudentTaskDetailBean.TaskDetailRes> resList;
    private ResQuestionListBean currentQuestion;
    private Bitmap exrBitmap;
    /**
     * Set when the countdown triggers the forced submit, so the trigger fires once; onSubmitFailed
     * and resetState clear it so a later tick can trigger it again.
     */
    private boolean timeUpHandled;
    private boolean resetFlag;
    private StudentTaskUploadResultBean uploadResult;
    private TaskPracticeController practiceController;
    /**
     * True when the intent asked for the record view; it is passed to loadDetail and decides
     * whether an empty load error shows the not-a-recipient dialog.
     */
    private boolean fromRecord;
    /**
     * Kept so that a new warning, or the time-up handling, can dismiss a warning that is still
     * showing.
     */
    private AlertDialog timeWarningDialog;
    /**
     * Only set when the activity is started with a TaskBean; onTaskLoaded copies it onto the
     * detail for task type "12" in practice mode, so it is null after a start with a model.
     */
    private String isPass;
    private boolean resultShown;
    /**
     * Parallel lists for the answer card, both passed to ResAnswerAdapter in initView: cardGroups
     * holds one header bean per question group, and cardChildren holds that group's questions at
     * the same index.
     */
    private final List<List<ResQuestionListBean>> cardChildren = new ArrayList<>();
    private final List<ResQuestionListBean> cardGroups = new ArrayList<>();
    /**
     * Mode to return to after an overlay closes; showEnlargeState and showResBigLayout leave it
     * unchanged on purpose, so showCurrentState can restore the mode that was active before them.
     */
    private int bottomState = BOTTOM_SHOW_CARD;
    /**
     * True while the resource view fills the screen; handleBack checks it before anything else.
     */
    private boolean resBig = false;
    /**
     * True while the question or card area is enlarged over the resource area. showQuestionState
     * and showCardState also set it when there are no resources; showCurrentState clears it unless
     * a draft is open.
     */
    private boolean enlarged = false;
    /**
     * True while the draft canvas was opened from an enlarged view; it makes showCurrentState keep
     * enlarged and makes back close the draft first.
     */
    private boolean draftMode = false;
    /**
     * Zero-based position of the current question, shared between the practice view, the card view
     * and the EventBus click handlers.
     */
    private int questionIndex = 0;
    private List<ResQuestionListBean> questionList = new ArrayList<>();
    /**
     * Resources the student has finished, with no duplicate id; its size is the numerator of the
     * resource counter.
     */
    private final List<DataBean> finishedResList = new ArrayList<>();

    /**
     * A load failure always hides the timer row. The blocking dialog appears only in record mode
     * and only when the message is empty; confirming it finishes the activity.
     */
    private void handleLoadError(final String errorMsg) {
        dataBinding.detailTimeLayout.setVisibility(View.GONE);
        if (fromRecord && TextUtils.isEmpty(errorMsg)) {
            DialogUtil.show("", "您不是该任务的接收对象，不可查看详情！", "知道了",
                    this, (dialog, which) -> finish());
        }
    }

    /**
     * ViewModelProvider scoped to this activity returns the same instance for repeated calls and
     * across configuration changes.
     */
    @Override
    public TaskDetailViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_student_task_detail;
    }

    //订阅服务器时间，更新剩余答题时间
    private void subscribeWebTime() {
        // Every server-time post restarts the countdown through updateCountdown; observing with
        // this activity as owner stops delivery once the activity is destroyed.
        LiveDatabus.getInstance().with("getWebServerTime").observe(this, o -> updateCountdown(o));
    }

    /**
     * Derives the remaining answer time from the task end time and the server clock, so the
     * countdown does not depend on the device clock.
     */
    private void updateCountdown(Object serverTime) {
        if (detailBean == null) {
            return;
        }
        // && binds tighter than ||, so type "11" always passes, while type "13" passes only in
        // practice mode.
        if ("11".equals(detailBean.getTaskType()) ||
                "13".equals(detailBean.getTaskType()) && AnswerStateHolder.isPracticeMode(detailBean)) {
            long endTimeParse = DateFormats.parseTime(taskModel.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            long currentTimeParse = DateFormats.parseTime((String) serverTime, "yyyy-MM-dd HH:mm:ss");
            // One minute is held back from the end time. Example: end 10:30:00 and server time
            // 10:00:00 give 1,800,000 - 60,000 = 1,740,000 ms, stored below as answerTime "1740".
            long remaining = endTimeParse - currentTimeParse - 60 * 1000;
            // Values above the fixed bound, and tasks already past the cut-off, leave the timer as
            // it is.
            if (remaining > 84960000L || remaining <= 0) {
                return;
            }
            taskModel.setAnswerTime(remaining / 1000 + "");
            // Restarts from a base of now, so each server-time post recomputes the countdown from
            // scratch instead of adding to it.
            startCountdown();
        }
    }

    //资源学习状态变化：更新完成数量，判断是否全部完成
    private void updateDoStudentTaskSuccess(final StudentTaskUploadResultBean homeWorkResultBean, final DataBean bean) {
        // Called by resView when a resource changes state. The resource is recorded first, so the
        // counter below already includes it.
        addFinishedRes(bean);
        for (StudentTaskDetailBean.TaskDetailRes r : resList) {
            if (r.getResourceInfo().getId().equals(bean.getId())) {
                r.setResourceStatus("005");
                // Passes false, so only the highlight and the status are refreshed; the resource
                // in resView is not reloaded.
                selectRes(resList, r, false);
                break;
            }
        }
        dataBinding.detailResCountTv.setText(String.format(Locale.getDefault(),
                "已完成%d/%d", finishedResList.size(), resList.size()));
        // Stops the timer when the upload result reports pass type "002" with isPass "001", or
        // when every resource is finished. Both only count when the task has no questions, because
        // submitting the questions ends the task otherwise. Example: with 3 resources and 2
        // finished, finishing the third gives "已完成3/3" and stops the timer.
        if ((("002".equals(homeWorkResultBean.getPassType())
                && "001".equals(homeWorkResultBean.getIsPass()))
                || finishedResList.size() == resList.size())
                && StringUtils.isEmpty(questionList)) {
            dataBinding.detailTimeBottom.stop();
            // Only type "12" shows a result here; other types just stop the timer.
            if ("12".equals(detailBean.getTaskType())) {
                showResultDialog(homeWorkResultBean);
            }
        }
    }

    private void observeViewModel() {
        // LiveData hands its latest value to an observer that becomes active, so a result posted
        // before this call still reaches onTaskLoaded.
        viewModel.returnData.observe(this, this::onTaskLoaded);
        viewModel.errorMsg.observe(this, this::handleLoadError);
    }

    /**
     * Makes the resource view fill the screen: every other panel and the enlarge button are
     * hidden, and the resource view and its container are switched to MATCH_PARENT.
     * restoreResLayout undoes this.
     */
    private void showResBigLayout() {
        dataBinding.canvasView.setVisibility(View.GONE);
        dataBinding.desView.setVisibility(View.GONE);
        dataBinding.questionCardLayout.setVisibility(View.GONE);
        dataBinding.detailMiddleLayout.setVisibility(View.GONE);
        dataBinding.detailBottomLayout.setVisibility(View.GONE);
        dataBinding.detailResEnlargeLayout.setVisibility(View.GONE);//隐藏按钮

        FrameLayout.LayoutParams resViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        dataBinding.resView.setLayoutParams(resViewLayoutParams);

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        dataBinding.detailResTopLayout.setLayoutParams(layout);
        resBig = true;
        dataBinding.resView.setResBig(true);
        dataBinding.resView.setFullscreen(true);
    }

    /**
     * Scrolls back to the top, puts the fixed resource height back through applyResHeight, and
     * reloads the resource in normal size. handleBack then calls showCurrentState to bring back
     * the hidden panels.
     */
    private void restoreResLayout() {
        dataBinding.detailScrollView.smoothScrollTo(0, 0);
        dataBinding.detailResEnlargeLayout.setVisibility(View.VISIBLE);
        applyResHeight();
        resBig = false;
        dataBinding.resView.setResBig(false);
        dataBinding.resView.setFullscreen(false);
        dataBinding.resView.loadResource();
    }

    /**
     * Turns the timer row into a countdown. The text is drawn by onChronoTick from taskModel's
     * answerTime, so the base is set to now and the elapsed time starts at zero.
     */
    private void startCountdown() {
        dataBinding.detailTimeTop.setText("作答倒计时");
        dataBinding.detailTimeBottom.setText("");
        bindChronoTick();
        dataBinding.detailTimeBottom.setBase(SystemClock.elapsedRealtime());
        dataBinding.detailTimeBottom.start();
    }

    // 记录已完成的资源，不重复添加
    private void addFinishedRes(DataBean resourceInfo) {
        boolean contains = false;
        for (DataBean finishedRes : finishedResList) {
            if (finishedRes.getId().equals(resourceInfo.getId())) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            finishedResList.add(resourceInfo);
        }
    }

    /**
     * Numbers are re-sorted before the questions are read, because sortQuestionNumbers reorders
     * the detail lists that the answer card is built from.
     */
    private void setupQuestions() {
        if (AnswerStateHolder.isPracticeMode(detailBean)) {
            sortQuestionNumbers();
        }
        questionList = detailBean.getQuestions();
        if (AnswerStateHolder.isPracticeMode(detailBean)) {
            // The controller must already exist, so setupPractice creates it before calling this;
            // in practice mode the chronometer starts counting here.
            practiceController.setQuestions(questionList);
            practiceController.bindTimer(dataBinding.detailTimeBottom, questionList);
            dataBinding.detailTimeBottom.start();
        }
        if (StringUtils.isEmpty(questionList)) {
            dataBinding.detailBottomLayout.setVisibility(View.GONE);
        } else {
            dataBinding.detailBottomLayout.setVisibility(View.VISIBLE);
            // Builds the card before filterAnsweredQuestions runs, and the count label reads
            // doneList afterwards, so it includes questions that already have saved answers.
            setupAnswerCard();// 通过分类以及题目数据构建答题卡
            filterAnsweredQuestions();
            dataBinding.detailQuestionCount.setText(String.format(Locale.getDefault(), "已完成 %d/%d",
                    AnswerStateHolder.doneList.size(), questionList.size()));
        }
    }

    /**
     * Fills the task header. The requirement block shows only when taskModel has a description,
     * and its label depends on whether the detail's type is "12".
     */
    private void bindDetailInfo() {
        if (TextUtils.isEmpty(taskModel.getDescribe())) {
            dataBinding.detailRwdLayout.setVisibility(View.GONE);
        } else {
            dataBinding.detailRwdLayout.setVisibility(View.VISIBLE);
            if ("12".equals(detailBean.getTaskType())) {
                dataBinding.detailRwdTv.setText("任务单");
            } else {
                dataBinding.detailRwdTv.setText("任务要求");
            }
            dataBinding.detailTasknameTv.setText(taskModel.getDescribe());
        }
        if ("12".equals(detailBean.getTaskType())) {
            dataBinding.detailPassInfoLayout.setVisibility(View.VISIBLE);
            // Type "12" always shows the pass row. Pass type "001" shows a fixed text; otherwise
            // passInfo is shown only when it is not null, and the previous text stays when it is
            // null.
            if ("001".equals(detailBean.getPassType())) { // 提交即可通关
                dataBinding.detailPassInfoTv.setText(
                        "提交即可通关");
            } else {
                if (detailBean.getPassInfo() != null) {
                    dataBinding.detailPassInfoTv.setText(detailBean.getPassInfo().toString());
                }
            }
        } else {
            dataBinding.detailPassInfoLayout.setVisibility(View.GONE);
        }
        // This test reads taskModel's type, not the detail's: type "5" prefers the resource book
        // directory and falls back to the title when the directory is empty.
        if ("5".equals(taskModel.getTaskType())) {
            dataBinding.detailNameTv.setText(TextUtils.isEmpty(taskModel.getResBookDirectory())
                    ? taskModel.getTitle() : taskModel.getResBookDirectory());
        } else {
            dataBinding.detailNameTv.setText(taskModel.getTitle());
        }
        dataBinding.detailChapterTv.setText(taskModel.getChapterName());
    }

    /**
     * An empty resource list hides the whole resource area. Otherwise resources already in status
     * "005" are counted as finished before the counter is drawn.
     */
    private void setupResources() {
        resList = detailBean.getResources();
        if (StringUtils.isEmpty(resList)) {
            dataBinding.resView.setVisibility(View.GONE);
            dataBinding.detailResLayout.setVisibility(View.GONE);
        } else {
            for (StudentTaskDetailBean.TaskDetailRes res : resList) {
                if (res.getResourceStatus().equals("005")) {
                    addFinishedRes(res.getResourceInfo());
                }
            }
            showResLayout();
            dataBinding.detailResCountTv.setText(String.format(Locale.getDefault(),
                    "已完成%d/%d", finishedResList.size(), resList.size()));
            // The listener is set before the first resource is bound, so the first resource can
            // already report completion.
            dataBinding.resView.setChangeStateListener((item, resultBean) -> updateDoStudentTaskSuccess(resultBean, item));
            // resAdapter has to exist before selectRes, which notifies it.
            setupResAdapter(resList);
            // The first resource is selected and loaded on entry; the list must not be empty here,
            // which the branch above makes sure of.
            selectRes(resList, resList.get(0), true);
        }
    }

    /**
     * Marks exactly the entries whose resource id equals the selected one and redraws the list.
     * Only when loadResource is true is the resource bound into resView, with the scroll view for
     * its scrolling.
     */
    private void selectRes(List<StudentTaskDetailBean.TaskDetailRes> resList,
                           StudentTaskDetailBean.TaskDetailRes selectedRes, boolean loadResource) {
        for (StudentTaskDetailBean.TaskDetailRes res : resList) {
            res.setSelected(res.getResourceInfo().getId().equals(
                    selectedRes.getResourceInfo().getId()));
        }
        resAdapter.notifyDataSetChanged();
        if (loadResource) {
            dataBinding.resView.setScollView(dataBinding.detailScrollView);
            dataBinding.resView.bindTaskRes(selectedRes, this, taskModel.getTaskId(), detailBean);
        }
    }

    /**
     * The resource view and its top container share the same fixed dimension. setupCanvas and
     * setupPracticeListener subtract this same value from the screen height.
     */
    private void applyResHeight() {
        // 资源区域使用固定高度
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.task_student_res_height);
        FrameLayout.LayoutParams reslayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        reslayoutParams.height = bottomHeight;
        dataBinding.resView.setLayoutParams(reslayoutParams);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layout.height = bottomHeight;
        dataBinding.detailResTopLayout.setLayoutParams(layout);
    }

    private void loadTaskDetail(String taskId) {
        viewModel.loadDetail(taskId, fromRecord);
    }

    /**
     * Shows the study-time row: statuses "003" and "004" only change the title, and any other
     * status shows the recorded usedTime.
     */
    private void bindStudyInfo() {
        dataBinding.detailTimeLayout.setVisibility(View.VISIBLE);
        dataBinding.detailScrollView.smoothScrollTo(0, 0);
        dataBinding.detailTimeTop.setText("学习时长");
        if (detailBean.getStudentStatus().equals("003") || detailBean.getStudentStatus().equals("004")) {
            dataBinding.titleTv.setText("任务进行中");
        } else {
            int seconds = 0;
            try {
                // A missing or non-numeric usedTime stays 0, so the row shows a zero duration
                // instead of failing.
                seconds = Integer.parseInt(detailBean.getUsedTime());
            } catch (NumberFormatException ignore) {
            }
            dataBinding.detailTimeBottom.setText(DateFormats.formatDuration(seconds * 1000));
            dataBinding.titleTv.setText("任务已完成");
        }
        // The score block is hidden when there is no correct rate or in practice mode.
        if (TextUtils.isEmpty(detailBean.getCorrectRate()) || AnswerStateHolder.isPracticeMode(detailBean)) {
            dataBinding.detailScoreLayout.setVisibility(View.GONE);
        } else {
            dataBinding.detailScoreLayout.setVisibility(View.VISIBLE);
            if (detailBean.getCorrectRate().contains("%") && AnswerStateHolder.isScoreVisible(detailBean)) {
                // Example: "85.5%" becomes 85.5, the progress ring gets 85 after truncation, and
                // the label shows getScoreString(85.5) followed by "%". A number that fails to
                // parse shows as 0.
                String numberStr = detailBean.getCorrectRate().replace("%", "");
                float rate = 0;
                try {
                    rate = Float.parseFloat(numberStr);
                } catch (NumberFormatException ignore) {
                }
                dataBinding.detailScoreImg.setProgress((int) rate);
                dataBinding.detailScoreBottomTv.setText(String.format("%s%%", Utils.getScoreString(rate)));
            } else if ("--".equals(detailBean.getCorrectRate())
                    || !AnswerStateHolder.isScoreVisible(detailBean)) {
                dataBinding.detailScoreImg.setVisibility(View.INVISIBLE);
                dataBinding.detailScoreImg.setProgress(0);
                dataBinding.detailScoreBottomTv.setText("--");
            }
        }
    }

    /**
     * Runs on every load, including reloads after a submit, so each load gets a new controller
     * that the detail is set on before the resources and questions use it.
     */
    private void setupPractice() {
        practiceController = new TaskPracticeController();

        practiceController.setDetailBean(detailBean);

        // showHomeState comes first, while questionList may still be empty; setupQuestions then
        // sets the final visibility of the bottom area.
        showHomeState();
        bindStudyInfo();
        bindDetailInfo();
        setupResources();
        setupQuestions();
        practiceController.setPracticeListener(new TaskPracticeController.PracticeListener() {
            @Override
            public void onJumpToUndone() {
                // Moves the practice view to the first question that is not in doneList;
                // membership uses the beans' equals. If every question is done, the position does
                // not change.
                for (int i = 0; i < StringUtils.getListSize(questionList); i++) {
                    if (!AnswerStateHolder.doneList.contains(questionList.get(i))) {
                        dataBinding.exerContentPractice.setCurrentIndex(i);
                        break;
                    }
                }
            }

            @Override
            public void onSubmitFailed() {
                try {
                    // Clearing the flag lets the countdown trigger the forced submit again after a
                    // failed upload.
                    timeUpHandled = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubmit() {
                dataBinding.detailTimeBottom.stop();
                // Elapsed seconds since the chronometer base, truncated by integer division.
                // Example: a base 90,500 ms before now gives 90.
                int seconds = (int) (SystemClock.elapsedRealtime() - dataBinding.detailTimeBottom.getBase()) / 1000;
                practiceController.submitElapsed(seconds);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSubmitSuccess(String data) {
                // Type "12" marks the student status "005" and shows the result dialog. Other
                // types clear all state and load the detail again, so the screen shows the
                // submitted answers.
                StudentTaskUploadResultBean resultBean = JsonUtil2.fromJson(data, StudentTaskUploadResultBean.class);
                if ("12".equals(detailBean.getTaskType())) {
                    detailBean.setStudentStatus("005");
                    showResultDialog(resultBean);
                } else {
                    resetState();
                    loadTaskDetail(taskModel.getTaskId());
                }
            }
        });
    }

    /**
     * Shows the grouped answer card; its top bar is hidden in practice mode.
     */
    private void showCanvasAnswer() {
        dataBinding.resView.setCanScroll(true);
        dataBinding.answerCardLayout.setVisibility(View.VISIBLE);
        if (AnswerStateHolder.isPracticeMode(detailBean) == false) {
            dataBinding.answerCardTopLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.answerCardTopLayout.setVisibility(View.GONE);
        }
        answerCardAdapter.notifyDataSetChanged();
    }

    /**
     * The negative button only closes the dialog; "确认退出" finishes the activity.
     */
    private void showLeaveDialog() {
        DialogUtil.showPublicDialog(this, R.drawable.icon_dialog_student_task_nofinish, "",
                "任务未提交,退出会暂时保存做过的题目，确定退出?",
                "继续作答", "确认退出", null, view -> finish());
    }

    // 标记已作答的题目
    private void filterAnsweredQuestions() {
        // A question is marked done by the first of three tests that matches, and continue skips
        // the rest once it is marked.
        if (!StringUtils.isEmpty(questionList)) {
            for (ResQuestionListBean question : questionList) {
                if (AnswerStateHolder.isPracticeMode(detailBean) && AnswerStateHolder.isAnswered(question)) {
                    AnswerStateHolder.markDone(question);
                    continue;
                }
                // Any answer that does not contain the placeholder "未作答" counts as answered.
                if (!TextUtils.isEmpty(question.getStudentAnswer())
                        && !question.getStudentAnswer().contains("未作答")) {
                    AnswerStateHolder.markDone(question);
                    continue;
                }
                // Type QT003 answers are comma-separated, so an answer that still contains the
                // placeholder counts when at least one part differs from it. Example: "A,未作答"
                // fails the test above, splits into "A" and "未作答", and is marked done because of
                // "A".
                if ("QT003".equals(question.getFilterType()) && !TextUtils.isEmpty(question.getStudentAnswer())) {
                    String[] answers = question.getStudentAnswer().split(",");
                    boolean answered = false;
                    for (String answer : answers) {
                        if (!answer.equals("未作答")) {
                            answered = true;
                            break;
                        }
                    }
                    if (answered) {
                        AnswerStateHolder.markDone(question);
                    }
                }
            }
        }
    }

    /**
     * Opens the drawing canvas on the bitmap in exrBitmap: true selects answer mode and false
     * selects draft mode.
     */
    private void showAnswerCanvas(boolean show) {
        dataBinding.resView.setCanScroll(false);
        bottomState = BOTTOM_SHOW_CAN;
        dataBinding.detailBottomLayout.setVisibility(View.GONE);
        dataBinding.detailMiddleLayout.setVisibility(View.GONE);
        dataBinding.desView.setVisibility(View.GONE);

        // If the question area was enlarged, the canvas hides its own enlarge button and draftMode
        // is set, so back and close return to the enlarged view instead of the normal one.
        if (enlarged) {
            dataBinding.canvasView.setEnlargeHidden(true);
            draftMode = true;

        } else {
            dataBinding.canvasView.setEnlargeHidden(false);
        }
        if (show) {
            dataBinding.canvasView.showAnswerMode(exrBitmap);
        } else {
            dataBinding.canvasView.showDraftMode(exrBitmap);
        }
        dataBinding.canvasView.setVisibility(View.VISIBLE);
        // Drawing is allowed only for task types "11" and "13".
        dataBinding.canvasView.setDrawEnabled("11".equals(detailBean.getTaskType()) || "13".equals(detailBean.getTaskType()));
        if (isTimedTask()) {
            dataBinding.questionCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back closes overlays from the top down: full-screen resource, then the enlarged view, then
     * the draft (clearing it), then the leave prompt for a signed-in user with unsubmitted
     * practice questions. Only then does it leave. isMenuBack picks finish() for the header button
     * and the system back behaviour otherwise.
     */
    private void handleBack(boolean isMenuBack) {
        if (resBig) {// 资源大图模式先还原
            restoreResLayout();
            showCurrentState();
        } else {
            if (enlarged) {
                showCurrentState();
            } else if (draftMode) {// 草稿模式下优先返回到答题模式
                showCurrentState();
                dataBinding.canvasView.clearCanvas();
            } else if (!StringUtils.isEmpty(questionList) && AnswerStateHolder.isPracticeMode(detailBean)
                    && GlobalVariable.getInstance().getUser() != null) {
                showLeaveDialog();
            } else {
                if (isMenuBack) {
                    finish();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Home mode: the answer card shows, and the practice view, canvas, description and question
     * card are hidden. With questions and resources, an enlarged view is undone and the resource
     * reloaded so it fits the normal layout again.
     */
    private void showHomeState() {
        bottomState = BOTTOM_SHOW_CARD;
        dataBinding.detailBottomLayout.setVisibility(View.VISIBLE);
        dataBinding.detailMiddleLayout.setVisibility(View.VISIBLE);
        dataBinding.answerCardExList.setVisibility(View.VISIBLE);
        dataBinding.detailTmTopLayout.setVisibility(View.VISIBLE);
        dataBinding.detailEnlargeLayout.setVisibility(View.GONE);
        dataBinding.exerContentPractice.setVisibility(View.GONE);
        dataBinding.detailScrapTv.setVisibility(View.GONE);
        dataBinding.canvasView.setVisibility(View.GONE);
        dataBinding.desView.setVisibility(View.GONE);
        dataBinding.questionCardLayout.setVisibility(View.GONE);
        if (StringUtils.isEmpty(questionList)) {
            dataBinding.detailBottomLayout.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(resList)) {
                if (enlarged) {
                    enlarged = false;
                    dataBinding.resView.loadResource();
                }
                dataBinding.detailResTopLayout.setVisibility(View.VISIBLE);
            }
            // The same label shows "n/total" while answering; home mode writes the done count back
            // into it.
            dataBinding.detailQuestionCount.setText(String.format(Locale.getDefault(), "已完成 %d/%d",
                    StringUtils.getListSize(AnswerStateHolder.doneList), questionList.size()));
        }
        showCanvasAnswer();
    }

    // 清空全部数据
    private void resetState() {

        // doneList is static, so it is cleared here rather than left to outlive this screen.
        if (AnswerStateHolder.doneList != null) {
            AnswerStateHolder.doneList.clear();
        } else {
            AnswerStateHolder.doneList = new ArrayList<>();
        }
        if (!StringUtils.isEmpty(cardChildren)) {
            cardChildren.clear();
        }
        if (!StringUtils.isEmpty(cardGroups)) {
            cardGroups.clear();
        }
        if (!StringUtils.isEmpty(questionList)) {
            questionList.clear();
        }
        if (!StringUtils.isEmpty(resList)) {
            resList.clear();
        }
        if (!StringUtils.isEmpty(finishedResList)) {
            finishedResList.clear();
        }

        // 界面状态变量
        bottomState = BOTTOM_SHOW_CARD;
        resBig = false;
        enlarged = false;
        draftMode = false;
        questionIndex = 0;
        currentQuestion = null;
        dataBinding.resView.resetState();
        timeUpHandled = false;
        resetFlag = false;
        uploadResult = null;
        // The controller is released and dropped; savaCache and the submit paths do nothing or
        // must not run until setupPractice creates a new one.
        if (practiceController != null) {
            practiceController.release();
        }
        practiceController = null;
        // 结果弹框
        resultShown = false;
    }

    /**
     * Answer mode: the practice view loads the detail at questionIndex. Without resources the
     * close and enlarge buttons and the resource area are hidden and enlarged is set, because the
     * questions take the whole area.
     */
    private void showQuestionState() {
        dataBinding.resView.setCanScroll(false);
        bottomState = BOTTOM_SHOW_EXR;
        dataBinding.detailMiddleLayout.setVisibility(View.GONE);
        dataBinding.canvasView.setVisibility(View.GONE);
        dataBinding.desView.setVisibility(View.GONE);
        dataBinding.questionCardLayout.setVisibility(View.GONE);
        dataBinding.answerCardExList.setVisibility(View.GONE);
        dataBinding.answerCardLayout.setVisibility(View.GONE);
        dataBinding.detailCloseImg.setVisibility(View.VISIBLE);
        dataBinding.detailEnlargeImg.setVisibility(View.VISIBLE);
        dataBinding.detailTmTopLayout.setVisibility(View.VISIBLE);
        dataBinding.detailEnlargeLayout.setVisibility(View.VISIBLE);
        // The scrap (draft) button is only offered in practice mode.
        if (AnswerStateHolder.isPracticeMode(detailBean)) {
            dataBinding.detailScrapTv.setVisibility(View.VISIBLE);
        } else {
            dataBinding.detailScrapTv.setVisibility(View.GONE);
        }
        dataBinding.detailBottomLayout.setVisibility(View.VISIBLE);
        dataBinding.exerContentPractice.setVisibility(View.VISIBLE);
        dataBinding.exerContentPractice.setQuestionListBeanList(questionList);
        dataBinding.exerContentPractice.loadTask(detailBean, questionIndex);
        if (StringUtils.isEmpty(resList)) {
            dataBinding.detailCloseImg.setVisibility(View.GONE);
            dataBinding.detailEnlargeImg.setVisibility(View.GONE);
            dataBinding.resView.setVisibility(View.GONE);
            dataBinding.detailResLayout.setVisibility(View.GONE);
            dataBinding.detailResTopLayout.setVisibility(View.GONE);

            enlarged = true;
        } else {
            dataBinding.detailResTopLayout.setVisibility(View.VISIBLE);
        }
    }

    // 清空原有作答数据
    private void clearStudentAnswers() {
        final List<ResQuestionListBean> questions = detailBean.getQuestions();
        for (int i = 0; i < StringUtils.getListSize(questions); i++) {
            ResQuestionListBean qst = questions.get(i);
            qst.setDoingAnswers(null);
            qst.setStudentAnswer("");
        }
    }

    /**
     * Question-card mode, used by isTimedTask tasks instead of the practice view. Without
     * resources the card shows its own enlarge control and enlarged is set.
     */
    private void showCardState() {
        dataBinding.resView.setCanScroll(false);
        bottomState = BOTTOM_SHOW_QUS;
        dataBinding.detailBottomLayout.setVisibility(View.GONE);
        dataBinding.detailMiddleLayout.setVisibility(View.GONE);
        dataBinding.canvasView.setVisibility(View.GONE);
        dataBinding.desView.setVisibility(View.GONE);

        dataBinding.questionCardLayout.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(resList)) {
            dataBinding.detailResTopLayout.setVisibility(View.VISIBLE);
            dataBinding.questionCardLayout.setEnlargeVisibility(false);
        } else {
            dataBinding.questionCardLayout.setEnlargeVisibility(true);
            enlarged = true;
        }
        dataBinding.questionCardLayout.setDetailBean(detailBean);
        dataBinding.questionCardLayout.setDatas(questionList, questionIndex);
        // A null or empty doneList gives a count of 0.
        dataBinding.questionCardLayout.setDoneSize(StringUtils.isEmpty(AnswerStateHolder.doneList) ? 0
                : AnswerStateHolder.doneList.size());
    }

    private void bindChronoTick() {
        dataBinding.detailTimeBottom.setOnChronometerTickListener(this::onChronoTick);
    }

    /**
     * Fires only on the tick whose text equals targetText exactly. The text is the one
     * onChronoTick has just written, so each warning appears for a single one-second tick, and a
     * warning still showing is dismissed first.
     */
    private void showTimeWarning(Chronometer chronometer, String targetText, int minutes) {
        if (chronometer.getText().toString().equals(targetText)) {
            if (timeWarningDialog != null && timeWarningDialog.isShowing()) {
                timeWarningDialog.dismiss();
            }
            timeWarningDialog = DialogUtil.show("提示", "本次任务" + minutes
                            + "分钟后结束，请抓紧时间!",
                    "确定", this);
        }
    }

    /**
     * Hides the resource area and resets resView so the question side fills the screen. Timed
     * tasks keep the card and switch on its enlarged layout; other tasks hide the card.
     */
    private void showEnlargeState() {
        enlarged = true;
        dataBinding.detailResTopLayout.setVisibility(View.GONE);
        dataBinding.resView.resetState();
        dataBinding.desView.setVisibility(View.GONE);
        if (!isTimedTask()) {
            dataBinding.questionCardLayout.setVisibility(View.GONE);
        } else {
            dataBinding.questionCardLayout.setEnlargeVisibility(true);
        }
        dataBinding.detailMiddleLayout.setVisibility(View.GONE);
        dataBinding.detailEnlargeImg.setVisibility(View.GONE);
    }

    private void showResLayout() {
        dataBinding.detailResTopLayout.setVisibility(View.VISIBLE);
        dataBinding.resView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the mode stored in bottomState after an overlay closes. EXR and QUS fall back to
     * home when there are no resources.
     */
    private void showCurrentState() {
        switch (bottomState) {
            case BOTTOM_SHOW_CARD:
                showHomeState();
                break;
            case BOTTOM_SHOW_DES:
                showDesState();
                break;
            case BOTTOM_SHOW_EXR:
                if (StringUtils.isEmpty(resList)) {
                    showHomeState();
                } else {
                    showQuestionState();
                }
                break;
            // The canvas returns to the view it was opened from: card for isTimedTask tasks,
            // practice otherwise. It stays enlarged if needed, and otherwise reopens the canvas in
            // draft mode, which sets bottomState back to CAN.
            case BOTTOM_SHOW_CAN:
                if (isTimedTask()) {
                    showCardState();
                } else {
                    showQuestionState();
                }
                if (enlarged) {
                    showEnlargeState();
                } else if (!draftMode) {
                    showAnswerCanvas(false);
                }
                break;
            case BOTTOM_SHOW_QUS:
                if (StringUtils.isEmpty(resList)) {
                    showHomeState();
                } else {
                    showCardState();
                }
                break;
            default:
                break;

        }
        // enlarged survives only while a draft is open; draftMode itself is always cleared and the
        // resource is reloaded for the restored layout.
        if (!draftMode) {
            enlarged = false;
        }
        draftMode = false;
        dataBinding.resView.loadResource();
    }

    private void init() {
        // A "model" extra is used as is. Otherwise a "taskBean" extra is converted into a model
        // with status "004". With neither extra the activity finishes before any load.
        fromRecord = getIntent().getBooleanExtra(EXTRA_FROM_RECORD, false);
        taskModel = (TaskStudentModel) getIntent().getSerializableExtra("model");
        if (taskModel == null) {
            StudentSelfTaskBeans.TaskBean taskBean = (StudentSelfTaskBeans.TaskBean) getIntent().getSerializableExtra("taskBean");
            if (taskBean == null) {
                finish();
                return;
            }
            taskModel = new TaskStudentModel();
            taskModel.setTaskId(taskBean.getTaskId());
            taskModel.setPackageId(taskBean.getPackageId());

            taskModel.setDescribe(taskBean.getDescribes());

            taskModel.setTitle(taskBean.getTitle());
            taskModel.setChapterName(taskBean.getChapterName());
            taskModel.setTaskStatusName(taskBean.getStudentStatusName());
            taskModel.setStatus("004");
            isPass = taskBean.getIsPass();
        }
        // doneList is static and other code calls methods on it, so it must not be null before
        // questions are processed.
        if (AnswerStateHolder.doneList == null) {
            AnswerStateHolder.doneList = new ArrayList<>();
        }
        loadTaskDetail(taskModel.getTaskId());
    }

    /**
     * Runs before init so the adapter and all listeners exist before any data arrives.
     * answerCardAdapter keeps cardChildren and cardGroups, which later loads fill.
     */
    private void initView() {
        answerCardAdapter = new ResAnswerAdapter(this, cardChildren, cardGroups);
        dataBinding.answerCardExList.setAdapter(answerCardAdapter);
        applyResHeight();
        setupPracticeListener();
        setupDesClose();
        setupCanvas();
        setupCardListener();
        dataBinding.detailCloseImg.setOnClickListener(this);
        dataBinding.detailScrapTv.setOnClickListener(this);
        dataBinding.detailEnlargeImg.setOnClickListener(this);
        dataBinding.detailRwdLayout.setOnClickListener(this);
        dataBinding.detailResEnlargeImg.setOnClickListener(this);
        dataBinding.menuBack.setOnClickListener(this);
    }

    private void setupCanvas() {
        ViewGroup.LayoutParams canvasViewlayoutParams = dataBinding.canvasView.getLayoutParams();
        // Example: a 2000 px screen with density 2, a 50 px status bar and a 600 px resource
        // height gives 2000 - 116 - 50 - 600 = 1234 px for the canvas.
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.task_student_res_height);
        // 去掉标题栏、状态栏和资源区域后的高度
        canvasViewlayoutParams.height = ScreenUtil.getScreenHeight(this)
                - ScreenUtil.dpToPx(this, 48 + 10) - ScreenUtil.getStatusBarHeight(this)
                - bottomHeight;
        dataBinding.canvasView.setLayoutParams(canvasViewlayoutParams);
        dataBinding.canvasView.setCloseClickListener(new StudentTaskCanvasView.ActionListener() {
            @Override
            public void onEnlarge() {
                dataBinding.detailResTopLayout.setVisibility(View.GONE);
                dataBinding.canvasView.setEnlargeHidden(true);
                draftMode = true;
                showEnlargeState();
            }

            @Override
            public void onSave() {
                // Timed tasks write the drawing into the card answer of currentQuestion, which
                // subjectiveExrClickEvent sets. Other tasks hand it to the practice view. Either
                // way the saved view is reopened enlarged if it was enlarged before.
                draftMode = false;
                if (isTimedTask()) {
                    dataBinding.questionCardLayout.updateAnswer(dataBinding.canvasView.getCanvasData(),
                            currentQuestion);
                    dataBinding.canvasView.clearCanvas();
                    if (enlarged) {
                        showCardState();
                        showEnlargeState();
                    } else {
                        showCardState();
                    }
                } else {
                    dataBinding.exerContentPractice.addAudioFile(dataBinding.canvasView.getCanvasData());
                    if (enlarged) {
                        showQuestionState();
                        showEnlargeState();
                    } else {
                        showQuestionState();
                    }
                }
            }

            @Override
            public void close() {
                // A draft goes through handleBack, so it leaves the same way as the back key;
                // otherwise the view matching the task kind is shown again.
                if (isTimedTask()) {
                    dataBinding.canvasView.clearCanvas();
                }
                if (draftMode) {
                    handleBack(false);
                } else if (isTimedTask()) {
                    showCardState();
                } else {
                    showQuestionState();
                }
            }
        });
    }

    /**
     * Description mode: the bottom and middle areas and the canvas are hidden, and desView shows
     * the detail with the model's description.
     */
    private void showDesState() {
        dataBinding.resView.setCanScroll(false);
        bottomState = BOTTOM_SHOW_DES;
        dataBinding.detailBottomLayout.setVisibility(View.GONE);
        dataBinding.detailMiddleLayout.setVisibility(View.GONE);
        dataBinding.canvasView.setVisibility(View.GONE);
        dataBinding.desView.setVisibility(View.VISIBLE);
        dataBinding.desView.setDes(detailBean, taskModel.getDescribe());
    }

    private void setupAnswerCard() {
        buildAnswerCardGroups();
        answerCardAdapter.setDetailBean(detailBean);
        // 分组始终展开，点击分组不折叠
        dataBinding.answerCardExList.setOnGroupClickListener((parent, view, groupPosition, id) -> true);
        dataBinding.answerCardExList.setGroupIndicator(null);
        // The count is read once before any group is expanded.
        int count = dataBinding.answerCardExList.getCount();
        for (int i = 0; i < count; i++) {
            dataBinding.answerCardExList.expandGroup(i);
        }
    }

    // 按题型分组构建答题卡数据
    private void buildAnswerCardGroups() {
        if (!StringUtils.isEmpty(detailBean.getQuestionDetails())) {
            for (StudentTaskDetailBean.TaskQuestion question : detailBean.getQuestionDetails()) {
                String operTypeName = question.getOperTypeName();
                List<ResQuestionListBean> details = question.getDetails();
                List<ResQuestionListBean> children = new ArrayList<>();
                for (ResQuestionListBean detail : details) {
                    // A complex question contributes its sub-questions, not itself. Each sub is
                    // matched by id and the questionList item is added; a sub without a match is
                    // left out.
                    if (ExercisesGroupingUtils.getInstence().isComplex(detail)) {
                        for (ResQuestionListBean sub : detail.getSubQuestions()) {
                            for (ResQuestionListBean item : questionList) {
                                if (sub.getQuestionId().equals(item.getQuestionId())) {
                                    // The sub-question copies the in-progress answers of the matched
                                    // item from questionList.
                                    sub.setDoingAnswers(item.getDoingAnswers());
                                    children.add(item);
                                    break;
                                }
                            }
                        }
                        continue;
                    }
                    for (ResQuestionListBean item : questionList) {
                        if (detail.getQuestionId().equals(item.getQuestionId())) {
                            // Copies the in-progress answers from the list item onto the detail
                            // bean, so both beans carry the same answers.
                            detail.setDoingAnswers(item.getDoingAnswers());
                            children.add(item);
                            break;
                        }
                    }
                }
                ResQuestionListBean group = new ResQuestionListBean();
                group.setFilterTypeName(operTypeName);
                cardGroups.add(group);
                cardChildren.add(children);
            }
        }
    }

    // 按排序方式重新编排题号
    private void sortQuestionNumbers() {
        if ("003".equals(detailBean.getSortType()) || "004".equals(detailBean.getSortType())) {
            List<StudentTaskDetailBean.TaskQuestion> questionDetails = detailBean.getQuestionDetails();
            int number = 0;
            for (int i = 0; i < questionDetails.size(); i++) {
                StudentTaskDetailBean.TaskQuestion question = questionDetails.get(i);
                int listSize = StringUtils.getListSize(question.getDetails());
                int[] order = AnswerStateHolder.getIndexOrder(listSize);
                for (int j = 0; j < listSize; j++) {
                    ResQuestionListBean bean = question.getDetails().get(order[j]);
                    if (bean.isComlex()) {
                        // A complex question takes the number of its first sub-question, and its
                        // subs are collected into tempSubs.
                        bean.setNewQuestionNum("" + (number + 1));
                        List<ResQuestionListBean> subs = new ArrayList<>();
                        for (int k = 0; k < bean.getSubQuestions().size(); k++) {
                            ResQuestionListBean sub = bean.getSubQuestions().get(k);
                            number++;
                            sub.setNewQuestionNum("" + number);
                            subs.add(sub);
                        }
                        bean.setTempSubs(subs);
                    } else {
                        number++;
                        bean.setNewQuestionNum("" + number);
                    }
                }
                // A missing number sorts as 0, so unnumbered entries come first.
                Collections.sort(question.getDetails(),
                        (first, second) -> (TextUtils.isEmpty(first.getNewQuestionNum()) ? 0
                                : Integer.parseInt(first.getNewQuestionNum()))
                                - (!TextUtils.isEmpty(second.getNewQuestionNum())
                                ? Integer.parseInt(second.getNewQuestionNum()) : 0));
            }
        }
    }

    private void submitAnswers() {
        // Elapsed seconds since the chronometer base, the same measure that onSubmit uses.
        int seconds = (int) (SystemClock.elapsedRealtime() - dataBinding.detailTimeBottom.getBase())
                / 1000;
        practiceController.submit(seconds, this, questionList);
    }

    private void setupPracticeListener() {
        ViewGroup.LayoutParams practiceLayoutParams = dataBinding.exerContentPractice.getLayoutParams();
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.task_student_res_height);
        // This is the same as the canvas height, less a further 50 dp.
        practiceLayoutParams.height = ScreenUtil.getScreenHeight(this)
                - ScreenUtil.dpToPx(this, 48 + 50 + 10) - ScreenUtil.getStatusBarHeight(this)
                - bottomHeight;
        dataBinding.exerContentPractice.setLayoutParams(practiceLayoutParams);
        dataBinding.exerContentPractice.setStudentTaskPracticeListener(new StudentTaskPractice.StudentTaskPracticeListener() {
            @Override
            public void onLastQuestionSubmit() {
                submitAnswers();
            }

            @Override
            public void onQuestionShown(int position) {
                // Position is zero-based. Example: position 0 of 10 questions shows "1/10".
                questionIndex = position;
                dataBinding.detailQuestionCount.setText(String.format(Locale.getDefault(), "%d/%d",
                        questionIndex + 1, questionList.size()));
            }

            @Override
            public void onDoneListChanged(List<ResQuestionListBean> doneList) {
                // Replaces the shared list reference instead of copying into it, so later readers
                // see the practice view's list.
                AnswerStateHolder.doneList = doneList;
            }

            @Override
            public void onHandwriteAnswer(Bitmap bitmap) {
                // The bitmap is kept so the answer canvas, and a later draft, open on it.
                exrBitmap = bitmap;
                showAnswerCanvas(true);
            }

            @Override
            public void onQuestionLeaving(int position) {
                // Clearing on leave keeps one question's drawing from showing on the next.
                dataBinding.canvasView.clearCanvas();
            }
        });
    }

    //初始化资源适配器
    private void setupResAdapter(final List<StudentTaskDetailBean.TaskDetailRes> data) {
        resAdapter = new StudentResAdapter(data, detailBean);
        resAdapter.setOnResItemClickListener((item, pos) -> {
            selectRes(data, item, true);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dataBinding.detailResListView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.detailResListView.setAdapter(resAdapter);
    }

    private void setupCardListener() {
        // Card view callbacks: enlarge and draft open the matching overlays, done submits with the
        // elapsed time, and close goes back to home mode.
        dataBinding.questionCardLayout.setCloseClickListener(new StudentTaskQeustionCardView.CardListener() {
            @Override
            public void onEnlarge() {
                showEnlargeState();
            }

            @Override
            public void onDone() {
                submitAnswers();
            }

            @Override
            public void onScrap(boolean isEnlarge) {
                showAnswerCanvas(isEnlarge);
            }

            @Override
            public void close() {
                showHomeState();
            }
        });
    }

    private void setupDesClose() {
        dataBinding.desView.setCloseClickListener(this::showHomeState);
    }

    /**
     * Types "11" and "13" count as timed. If the detail is not loaded, the shared
     * AnswerStateHolder copy is used; with neither, the cache is saved, the activity finishes and
     * the result is false.
     */
    private boolean isTimedTask() {
        if (detailBean == null) {
            detailBean = AnswerStateHolder.currentDetail;
        }
        if (detailBean == null) {
            savaCache();
            finish();
            return false;
        }
        return "11".equals(detailBean.getTaskType()) || "13".equals(detailBean.getTaskType());
    }

    @Override
    public void onBackPressed() {
        handleBack(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatches the header, scrap and enlarge views registered in initView. Scrap takes the
        // practice view's current bitmap and opens the canvas in draft mode.
        if (id == R.id.detail_close_img) {
            showHomeState();
        } else if (id == R.id.detail_scrap_tv) {
            exrBitmap = dataBinding.exerContentPractice.getExrBitmap();
            showAnswerCanvas(false);
        } else if (id == R.id.detail_enlarge_img) {
            showEnlargeState();
        } else if (id == R.id.detail_rwd_layout) {
            showDesState();
        } else if (id == R.id.menu_back) {
            handleBack(true);
        } else if (id == R.id.detail_res_enlarge_img) {
            showResBigLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are set up before init starts the load, and observers are added after it. EventBus
        // registration must come before the card and done events can reach the @Subscribe methods.
        super.onCreate(savedInstanceState);
        initView();
        init();
        observeViewModel();
        subscribeWebTime();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saved before resetState, which releases and nulls the controller and clears
        // questionList; it also clears the global task type set in onTaskLoaded.
        savaCache();
        EventBus.getDefault().unregister(this);
        GlobalVariable.getInstance().setTaskType("");
        resetState();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Saves the elapsed chronometer time in milliseconds, not seconds, together with the
     * questions; it does nothing before a detail has loaded.
     */
    public void savaCache() {
        if (practiceController != null) {
            practiceController.saveCache(SystemClock.elapsedRealtime()
                            - dataBinding.detailTimeBottom.getBase(),
                    questionList);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cardItemClick(CardItemClickEvent event) {
        // A card click selects the question and opens the matching mode for it.
        questionIndex = event.getPosition();
        if (isTimedTask()) {
            showCardState();
        } else {
            showQuestionState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doneQuestionEvent(ClassDoneQuetionEvent event) {
        // A done event always marks the question done. An undone event clears the mark only for
        // question types QT003, QT010 and QT009.
        if (event.isDone()) {
            dataBinding.exerContentPractice.updateDoneList(true);
        } else {
            if ("QT003".equals(event.getBean().getFilterType()) || "QT010".equals(event.getBean().getFilterType())
                    || "QT009".equals(event.getBean().getFilterType())) {
                dataBinding.exerContentPractice.updateDoneList(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void questionCardDoneEvent(QuetionCardDoneEvent event) {
        // The card view's list replaces the shared one, and the card count is updated from it.
        AnswerStateHolder.doneList = event.getDoneBean();
        dataBinding.questionCardLayout.setDoneSize(
                StringUtils.isEmpty(AnswerStateHolder.doneList) ? 0 : AnswerStateHolder.doneList.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subjectiveExrClickEvent(SubjectiveExrClickEvent event) {
        currentQuestion = event.getBean();
        // The result of findQuestionIndex is treated as one-based, while questionIndex is
        // zero-based.
        questionIndex = AnswerStateHolder.findQuestionIndex(currentQuestion, detailBean) - 1;
    }

    // 作答时间到，强制提交
    private void submitWithTime(final int time) {
        // Stops the timer and force-submits with the full allotted seconds passed by onChronoTick,
        // not the elapsed time.
        dataBinding.detailTimeBottom.stop();
        practiceController.forceSubmit(time, this, questionList);
    }

    /**
     * The start overloads put the "model", "fromRecord" or "taskBean" extras that init reads;
     * without "fromRecord" record mode is off.
     */
    public static void start(final Activity activity, final TaskStudentModel model) {
        final Intent intent = new Intent(activity, StudentTaskDetailActivity.class);
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    public static void start(final Activity activity, final TaskStudentModel model, final boolean fromRecord) {
        final Intent intent = new Intent(activity, StudentTaskDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra(EXTRA_FROM_RECORD, fromRecord);
        activity.startActivity(intent);
    }

    public static void start(final Activity activity, final StudentSelfTaskBeans.TaskBean bean) {
        final Intent intent = new Intent(activity, StudentTaskDetailActivity.class);
        intent.putExtra("taskBean", bean);
        activity.startActivity(intent);
    }

    /**
     * Draws the countdown on each tick from answerTime in seconds. An empty or non-numeric value
     * gives 0, and then the tick draws nothing, which is why onTaskLoaded blanks it until server
     * time arrives.
     */
    private void onChronoTick(Chronometer chronometer) {
        final String datime = taskModel.getAnswerTime();
        int needTime = 0;
        try {
            needTime = Integer.parseInt(datime);
        } catch (NumberFormatException ignore) {
        }
        if (needTime != 0) {
            long totalTime = needTime * 1000;
            // Remaining milliseconds. Example: answerTime "1740" and 1,000,000 ms elapsed leave
            // 740,000 ms; once this goes below zero the full duration is shown instead.
            long pastTime = totalTime - (SystemClock.elapsedRealtime() - chronometer.getBase());
            String tempTime;
            if (pastTime < 0) {
                tempTime = DateFormats.formatMillis(totalTime);
            } else {
                tempTime = DateFormats.formatMillis(pastTime);
            }
            dataBinding.detailTimeBottom.setText(tempTime);
            // 10 分钟提醒
            showTimeWarning(chronometer, "10:00", 10);
            // 5 分钟提醒
            showTimeWarning(chronometer, "05:00", 5);
            // 作答时间结束前 3 秒弹出强制交卷框
            if ((SystemClock.elapsedRealtime() - chronometer.getBase()) > (totalTime - 3000) && !timeUpHandled
                    && AnswerStateHolder.isPracticeMode(detailBean)) {
                timeUpHandled = true;
                dataBinding.detailTimeBottom.setText(tempTime);
                // Posts TimeUpEvent to EventBus subscribers, closes any warning still showing, and
                // lets DialogUtil.forceUpload call submitWithTime with the allotted seconds.
                EventBus.getDefault().post(new TimeUpEvent());
                if (timeWarningDialog != null && timeWarningDialog.isShowing()) {
                    timeWarningDialog.dismiss();
                }
                //强制交卷
                final int seconds = needTime;
                DialogUtil.forceUpload(this, () -> submitWithTime(seconds), 3);
            }
        }
    }

    /**
     * A null detail does nothing. Otherwise the detail is shared through AnswerStateHolder and the
     * global task type before the screen is built.
     */
    private void onTaskLoaded(StudentTaskDetailBean bean) {
        detailBean = bean;
        if (detailBean != null) {
            AnswerStateHolder.currentDetail = detailBean;
            GlobalVariable.getInstance().setTaskType(detailBean.getTaskType());
            if (AnswerStateHolder.isPracticeMode(detailBean)) {
                if ("12".equals(detailBean.getTaskType())) {
                    // Type "12" in practice mode starts from blank answers and gets the pass flag
                    // from the intent bean. Types "11" and "13" blank answerTime so no countdown
                    // runs until fetchServerTime's result reaches updateCountdown.
                    clearStudentAnswers();
                    detailBean.setIsPass(isPass);
                } else if ("11".equals(detailBean.getTaskType()) ||
                        "13".equals(detailBean.getTaskType())) {
                    taskModel.setAnswerTime("");
                }
            }
            viewModel.fetchServerTime();
            setupPractice();
        }
    }

    private void showResultDialog(final StudentTaskUploadResultBean resultBean) {
        // Shows at most one result dialog per load, since resetState clears the flag. The action
        // button finishes the activity; closing reloads the task only when it has questions.
        if (resultShown) return;
        resultShown = true;
        final ResultDialog dialog = new ResultDialog(this, resultBean, detailBean);
        dialog.setResultListener(new ResultDialog.ResultDialogListener() {
            @Override
            public void onResultAction(int eventId) {
                finish();
            }

            @Override
            public void close() {
                if (!StringUtils.isEmpty(questionList)) {
                    // 重新加载任务
                    resetState();
                    loadTaskDetail(taskModel.getTaskId());
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the card view with currentQuestion for timed tasks, and to the practice
        // view otherwise.
        if (isTimedTask()) {
            dataBinding.questionCardLayout.handleActivityResult(requestCode, resultCode,
                    data, currentQuestion);
        } else {
            dataBinding.exerContentPractice.handleActivityResult(requestCode, resultCode, data);
        }
    }

}
