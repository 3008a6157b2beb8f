/*
 * Publishes either an error-redo task (type 1) or a consolidation exercise (type 2) for a class,
 * using IDs, class name and question groups passed in the launching intent. onCreate binds the
 * views, reads the intent, sets the title and hint for the type, fills default open and close
 * times and starts observing the view model. The three pickers write times into the text views,
 * and submit checks them in isRightTime. submitTask then builds one parameter map and sends it
 * through the matching view-model method. A publish result toasts, closes the activity stack and
 * posts a CreatTaskEvent.
 */
package com.almevel.task.create.errorredo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.bean.UploadAnalysisiInfo;
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.base.util.StringUtils;
import com.almevel.task.R;
import com.almevel.task.databinding.TaskActivityTeaReleaseErExBinding;

import java.text.ParseException;
import com.almevel.mumu.task.view.DateTimePickerDialog;
import com.almevel.question.util.ActivityManager;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.DateFormats;
import com.almevel.comm.util.JsonUtil2;

/**
 *  发布错题重做&发布巩固练习
 */
@Route(path = "/task/analy")
public class TaskCreateErrorRedoActivity extends BaseMvvmActivity<TaskActivityTeaReleaseErExBinding, TaskCreateErrorRedoViewModel> implements View.OnClickListener {

    private String subjectId;
    /**
     * Sent as "taskIds" only for the error-redo type.
     */
    private String packageIds;

    /**
     * Read from the "infos" extra and turned into the questionInfo JSON only for type 2.
     */
    private List<ResQuestionListBeans> questionGroups;
    private String classId;
    private String questionChapter;
    /**
     * Comes from the "type" extra and defaults to -1, which matches neither case, so with -1 no
     * title is set and submit sends no request.
     */
    private int taskType;
    public static final int TYPE_ERROR = 1;
    public TextView openTimeView;
    public TextView closeTimeView;
    public TextView sendTimeView;

    public LinearLayout openTimeLayout;
    public LinearLayout closeTimeLayout;
    public LinearLayout sendTimeLayout;
    public TextView againHintView;
    public TextView hintView;

    /**
     * Must run first in onCreate, before anything writes to these views.
     */
    private void initViews() {
        againHintView = findViewById(R.id.again_hint_tv);
        sendTimeLayout = findViewById(R.id.sendTime_layout);
        sendTimeView = findViewById(R.id.send_time);

        closeTimeLayout = findViewById(R.id.closeTime_layout);
        closeTimeView = findViewById(R.id.close_time);

        openTimeLayout = findViewById(R.id.openTime_layout);
        openTimeView = findViewById(R.id.open_time);

        hintView = findViewById(R.id.hint_tv);

        openTimeLayout.setOnClickListener(this);
        sendTimeLayout.setOnClickListener(this);
        closeTimeLayout.setOnClickListener(this);
        findView(R.id.submit).setOnClickListener(this);

    }

    /**
     * Each group becomes one UploadAnalysisiInfo carrying the group's type and title, with one
     * QuestionInfo per question (filter type, id and score as a string). Complex questions get one
     * nested level of sub-question infos. The list is then serialised with JsonUtil2.
     */
    private String buildQuestionInfoJson(){
        int size = StringUtils.getListSize(questionGroups);
        List<UploadAnalysisiInfo> uploadAnalysisiInfos = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int questionSize = StringUtils.getListSize(questionGroups.get(i).getmDatas());
            UploadAnalysisiInfo uploadAnalysisiInfo = new UploadAnalysisiInfo();
            uploadAnalysisiInfo.setOperTypes(questionGroups.get(i).getType());
            uploadAnalysisiInfo.setOperTypeName((questionGroups.get(i).getTitle()));
            List<UploadAnalysisiInfo.QuestionInfo> questionInfos = new ArrayList<>();
            for (int j = 0; j < questionSize; j++) {
                ResQuestionListBean bean = questionGroups.get(i).getmDatas().get(j);
                UploadAnalysisiInfo.QuestionInfo questionInfo = new UploadAnalysisiInfo.QuestionInfo();
                questionInfo.setFilterType(bean.getFilterType());
                questionInfo.setQuestionId(bean.getQuestionId());
                questionInfo.setScore(bean.getScoreTotal() + "");

                // Sub-questions are copied only one level deep, and their own sub-questions are
                // not walked.
                if (bean.isComlex()) {
                    List<UploadAnalysisiInfo.QuestionInfo> subQuestionInfos = new ArrayList<>();
                    for (int m = 0; m < bean.getSubQuestions().size(); m++) {
                        ResQuestionListBean subBean = bean.getSubQuestions().get(m);
                        UploadAnalysisiInfo.QuestionInfo subQuestionInfo = new UploadAnalysisiInfo.QuestionInfo();
                        subQuestionInfo.setFilterType(subBean.getFilterType());
                        subQuestionInfo.setQuestionId(subBean.getQuestionId());
                        subQuestionInfo.setScore(subBean.getScoreTotal() + "");
                        subQuestionInfos.add(subQuestionInfo);
                    }
                    questionInfo.setSubQuestions(subQuestionInfos);
                }
                questionInfos.add(questionInfo);
            }
            uploadAnalysisiInfo.setQuestionInfos(questionInfos);
            uploadAnalysisiInfos.add(uploadAnalysisiInfo);
        }
        return JsonUtil2.toJson(uploadAnalysisiInfos);
    }

    /***
     * 初始化结束时间，开始时间
     */
    private void initDefaultTimes() {
        // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, so opening at 10:00 today shows a close time
        // of 10:00 three days later. The send time is left empty, which submitTask and isRightTime
        // treat as "now".
        long allDefaultEndTime = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L;
        closeTimeView.setText(DateFormats.DISPLAY_FORMAT.format(new Date(allDefaultEndTime)));
        openTimeView.setText(DateFormats.DISPLAY_FORMAT.format(new Date()));
    }

    private void onPublishSuccess(String s) {
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        // Other activities are closed before the event is posted and this one is finished.
        ActivityManager.getInstance().finishAll();
        EventBus.getDefault().post(new CreatTaskEvent());
        finish();
    }

    //确定发布任务
    private void onConfirmPublish(DialogInterface dialog, int which) {
        // Confirm button of the under-10-minute dialog, which skips the rest of isRightTime and
        // submits directly.
        submitTask();
    }

    private void submitTask() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        paramMap.put("subjectId", subjectId);
        paramMap.put("studyYear", SaveDate.getInstance().getStudyYear());
        paramMap.put("studyPeriod", SaveDate.getInstance().getStudyPeriod());

        // Adds the type-specific parameters: type 1 sends "taskIds" and plural "classIds", and
        // type 2 sends the question JSON and singular "classId".
        switch (taskType) {
            case TYPE_ERROR:
                paramMap.put("taskIds", packageIds);
                paramMap.put("classIds", classId);

                break;
            case 2:
                paramMap.put("questionInfo", buildQuestionInfoJson());
                paramMap.put("classId", classId);

                break;
        }
        //发送时间，默认当前时间
        if (!TextUtils.isEmpty(sendTimeView.getText().toString())) {
            // Text written by a picker is sent as it stands. Only the fallback values are
            // formatted with REQUEST_FORMAT.
            paramMap.put("publishTime", sendTimeView.getText().toString());
        } else {
            paramMap.put("publishTime", DateFormats.REQUEST_FORMAT.format(new Date()));
        }
        //结束时间，默认当前时间+3天
        if (!TextUtils.isEmpty(closeTimeView.getText().toString())) {
            paramMap.put("endTime", closeTimeView.getText().toString());
        } else {
            // Same three-day offset as initDefaultTimes, used only if the close field is empty.
            paramMap.put("endTime", DateFormats.REQUEST_FORMAT.format(new Date(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L)));
        }
        //开始时间
        if (!TextUtils.isEmpty(openTimeView.getText().toString())) {
            // The start time is omitted entirely when empty, unlike the publish and end times.
            paramMap.put("startTime", openTimeView.getText().toString());
        }

        // Chooses the endpoint by the same type check, so any other type builds the map but sends
        // nothing.
        switch (taskType) {
            case TYPE_ERROR:
                viewModel.publishErrorRedoTask(paramMap);

                break;
            case 2:
                viewModel.publishConsolidationTask(paramMap);

                break;
        }

    }

    private void initObserver() {
        // Registered with this activity as lifecycle owner, so results arrive only while it is
        // active.
        viewModel.getPublishResult().observe(this, this::onPublishSuccess);
    }

    @Override
    public TaskCreateErrorRedoViewModel getViewModel() {
        // ViewModelProvider scoped to the activity returns the same instance on repeated calls.
        return new ViewModelProvider(this).get(TaskCreateErrorRedoViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_tea_release_er_ex;
    }

    /**
     * 判断任务的时间逻辑
     */
    public boolean isRightTime() {
        try {
            long start;
            // An empty send time means "now", which matches the fallback used in submitTask.
            if (TextUtils.isEmpty(sendTimeView.getText())) {
                start = new Date().getTime();
            } else {
                start = DateFormats.DISPLAY_FORMAT.parse(sendTimeView.getText().toString()).getTime();
            }

            // The close time has no empty-field fallback. An unparsable value throws
            // ParseException and the method returns false after printing it.
            long end = DateFormats.DISPLAY_FORMAT.parse(closeTimeView.getText().toString()).getTime();

            // Example: send 10:00 and close 09:50 gives end ≤ start, so a toast is shown and
            // nothing is submitted.
            if (end <= start) {
                Toast.makeText(this, "截至时间不能小于发送时间", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Example: send 10:00 and close 10:05 is 300,000 ms, which is under 600,000. A confirm
            // dialog opens instead of submitting, and confirming calls submitTask via
            // onConfirmPublish.
            if (end - start < 10 * 60 * 1000) {
                DialogUtil.show("提示", "开始与截至时间间隔少于10分钟，确认发送？", "确认", "取消", this, this::onConfirmPublish, (dialog, which) -> {
                });
                return false;
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each layout opens a DateTimePickerDialog with a lower-bound millis value and the field's
        // current value, parsed as "yyyy-MM-dd HH:mm".
        if (id == R.id.sendTime_layout) {
            //发送时间，不能小于当前时间
            new DateTimePickerDialog(this, System.currentTimeMillis(),
                    DateFormats.toMillis(sendTimeView.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String dateTime) {
                    super.onTimeSelected(dateTime);
                    sendTimeView.setText(dateTime);
                    // Choosing a send time also overwrites the open time, so the start follows the
                    // send time unless it is changed afterwards.
                    openTimeView.setText(dateTime);
                }
            }.show();
        } else if (id == R.id.openTime_layout) {
            //开始时间，不能早于发送时间，发送时间为空时按当前时间

            long min = TextUtils.isEmpty(sendTimeView.getText()) ? System.currentTimeMillis() : DateFormats.toMillis(sendTimeView.getText().toString(), "yyyy-MM-dd HH:mm");
            // The lower bound is the send time when one is set. Otherwise it is the current time.
            new DateTimePickerDialog(this, min,
                    DateFormats.toMillis(openTimeView.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String dateTime) {
                    super.onTimeSelected(dateTime);
                    openTimeView.setText(dateTime);
                }
            }.show();

        } else if (id == R.id.closeTime_layout) {
            //结束时间必须在发送时间5分钟之后，发送时间为空时按当前时间
            long start;

            if (TextUtils.isEmpty(sendTimeView.getText())) {
                start = new Date().getTime();
            } else {
                start = DateFormats.toMillis(sendTimeView.getText().toString(), "yyyy-MM-dd HH:mm");
            }

            // Example: send 10:00 gives a picker bound of 10:05. isRightTime still asks for
            // confirmation for closes before 10:10.
            new DateTimePickerDialog(this, start + 5 * 60 * 1000,
                    DateFormats.toMillis(closeTimeView.getText().toString(), "yyyy-MM-dd HH:mm")) {
                @Override
                public void onTimeSelected(String dateTime) {
                    super.onTimeSelected(dateTime);
                    closeTimeView.setText(dateTime);
                }
            }.show();

        } else if (id == R.id.submit) {
            // Returns without submitting when the times fail or the short-interval confirmation
            // has been shown.
            if (!isRightTime()) return;
            submitTask();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        showBack();

        // The extras are read after initViews, because the hint text below depends on the views
        // being bound.
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        packageIds = getIntent().getStringExtra("packageIds");
        // Needs an ArrayList under "infos". It is read for every type but used only when building
        // type 2 JSON.
        questionGroups = (ArrayList<ResQuestionListBeans>) getIntent().getSerializableExtra("infos");
        taskType = getIntent().getIntExtra("type", -1);

        String className = getIntent().getStringExtra("className");
        switch (taskType) {
            case TYPE_ERROR:
                setTitle("发布错题重做任务");
                String reCreate = getResources().getString(R.string.task_tea_again_er_ex_hint_text);
                // Fills the class name into the string resource's format placeholder.
                againHintView.setText(String.format(reCreate, className));
                break;
            case 2:
                setTitle("发布巩固练习");
                againHintView.setText(String.format("您将要给%s发布巩固练习", className));

                questionChapter = getIntent().getStringExtra("questionChapter");

                // Only the consolidation flow hides the general hint.
                hintView.setVisibility(View.GONE);
                break;
        }
        // Runs after the type switch, and for every type, so both time fields always start filled.
        initDefaultTimes();
        initObserver();
    }
}
