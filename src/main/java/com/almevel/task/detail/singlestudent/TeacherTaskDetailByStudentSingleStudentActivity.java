/*
 * Shows one student's result for a teacher's task: the title, time used, resource completion, a
 * correct-rate pie chart, and a list of that student's exercises built by
 * StudentExercisesViewBuilder. The students come from the static students list of
 * TeacherTaskDetialByStudentFragment, which this screen reads but never changes. The last and next
 * buttons move an index over the IDs kept from that list. Each switch, and each
 * TaskCorrectChangeChildViewMsg event, reloads currentStudent from the list, rebinds the header
 * and rebuilds the exercise views. It then posts a TaskCorrectChangeChildViewMsg2 carrying the new
 * ExercisesPageInfo, so an open exercises screen can refresh.
 */
package com.almevel.task.detail.singlestudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.PieChart;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ExercisesPageInfo;
import com.almevel.base.bean.TeacherTaskDetailByStudent;
import com.almevel.base.event.TaskCorrectChangeChildViewMsg;
import com.almevel.base.event.TaskCorrectChangeChildViewMsg2;
import com.almevel.base.util.PieChartUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.R;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.fragment.TeacherTaskDetialByStudentFragment;
import com.almevel.task.detail.singlestudentexercise.TeacherTaskDetailByStudentSingleStudentExercisesActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.almevel.comm.dialog.ShareDialogHelper;

public class TeacherTaskDetailByStudentSingleStudentActivity extends BaseActivity implements View.OnClickListener {

    private TextView shareButton;
    public FrameLayout studentContentLayout;
    public ScrollView contentScrollView;
    private PieChart correctRateChart;
    private TextView lastButton;
    private TextView nextButton;
    private TextView resCompleteText;
    private TextView questionTimeText;
    private Context activityContext;

    /**
     * The student shown now. On each switch or event it is replaced by the matching entry of the
     * fragment's static list, so it is the same object held in that list.
     */
    private TeacherTaskDetailByStudent currentStudent;
    /**
     * Rebuilt from currentStudent's question list each time the student changes. It is passed to
     * the exercises screen and posted in TaskCorrectChangeChildViewMsg2.
     */
    public ExercisesPageInfo exercisesPageInfo;

    public String selectedStudentId;
    /**
     * Position of selectedStudentId within studentIds, or -1 if that ID was filtered out or is
     * absent.
     */
    public int currentIndex;
    /**
     * IDs of the students you can step through, in the fragment list's order, leaving out status
     * 003 and 004.
     */
    public List<String> studentIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.almevel.task.R.layout.task_activity_teacher_task_detail_singles_tudent);
        showBack();
        activityContext = this;
        selectedStudentId = getIntent().getStringExtra("studengId");
        currentStudent = (TeacherTaskDetailByStudent) getIntent().getSerializableExtra("bean");
        // Without the bean extra nothing is set up: no views are looked up and no listeners are
        // attached.
        if (null == currentStudent) {
            return;
        }
        // initView must run first because it assigns the views the later steps use.
        // collectStudentIds must run before updateNavButtons so that currentIndex is set.
        initView();
        collectStudentIds();
        prepareExercisesInfo();
        updateNavButtons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Enables both buttons, then disables last at index 0 and next at the final index. For
     * example, with 3 IDs and index 2 only last stays enabled, and with a single ID both are
     * disabled. This keeps onClick's step of the index inside studentIds.
     */
    private void updateNavButtons() {
        lastButton.setEnabled(true);
        nextButton.setEnabled(true);
        if (currentIndex == 0) {
            lastButton.setEnabled(false);
        }

        if (currentIndex == studentIds.size() - 1) {
            nextButton.setEnabled(false);
        }
    }

    private void collectStudentIds() {
        for (int i = 0; i < TeacherTaskDetialByStudentFragment.students.size(); i++) {
            TeacherTaskDetailByStudent student = TeacherTaskDetialByStudentFragment.students.get(i);
            // Students with status 003 or 004 are skipped. Every other ID is added in list order.
            if ("004".equals(student.getStatus()) || "003".equals(student.getStatus())) {

            } else {
                studentIds.add(student.getStudentId());
            }
        }
        // indexOf returns -1 when the opened student was filtered out or is not in the list.
        currentIndex = studentIds.indexOf(selectedStudentId);
    }

    private void prepareExercisesInfo() {
        exercisesPageInfo = new ExercisesPageInfo();
        exercisesPageInfo.setResQuestionList(currentStudent.getResQuestionListBeans());
        showStudentContent();
    }

    private void showStudentContent() {
        // Old views are removed first, so switching students does not stack a second exercise list
        // under the first one.
        studentContentLayout.removeAllViews();
        StudentExercisesViewBuilder builder = new StudentExercisesViewBuilder(activityContext, currentStudent, exercisesPageInfo) {
            @Override
            public void onExerciseClick(int position) {
                super.onExerciseClick(position);
                // The extra keys "bean", "name", "position" and "studentId" match the ones the
                // exercises activity reads in onCreate.
                Intent intent = new Intent(TeacherTaskDetailByStudentSingleStudentActivity.this, TeacherTaskDetailByStudentSingleStudentExercisesActivity.class);
                intent.putExtra("bean", exercisesPageInfo);
                intent.putExtra("name", currentStudent.getStudentName());
                intent.putExtra("position", position);
                intent.putExtra("studentId", currentStudent.getStudentId());
                startActivity(intent);
            }
        };
        studentContentLayout.addView(builder.getView());
    }

    private void bindStudentInfo() {
        if (currentStudent == null) {
            setTitle("任务详情");
            return;
        }
        if (TextUtils.isEmpty(currentStudent.getStudentName())) {
            setTitle("任务详情");
        } else {
            setTitle(currentStudent.getStudentName());
        }
        shareButton.setText("分享报告");

        questionTimeText.setText(currentStudent.getUsedTime());
        // A source count of "--" is shown as it is. Otherwise the text is study over source, for
        // example study 2 and source 5 give "2/5".
        if ("--".equals(currentStudent.getSourceCount())) {
            resCompleteText.setText("--");
        } else {
            resCompleteText.setText(String.format("%s/%s", currentStudent.getStudyCount(), currentStudent.getSourceCount()));
        }
        // A rate containing % is parsed to its number, so "85%" becomes 85 out of 100 with "85%"
        // as the label. Any other value draws 0 with a dash label.
        if (currentStudent.getCorrectRate().contains("%")) {
            float correctRate = Float.parseFloat(currentStudent.getCorrectRate().replace("%", ""));
            PieChartUtil.setPieChart(correctRateChart, correctRate, 100, getResources().getColor(R.color.gray_ee), getResources().getColor(com.almevel.task.R.color.statusBarColor), getResources().getColor(com.almevel.task.R.color.statusBarColor), currentStudent.getCorrectRate());
        } else {
            PieChartUtil.setPieChart(correctRateChart, 0, 100, getResources().getColor(R.color.gray_ee), getResources().getColor(com.almevel.task.R.color.statusBarColor), getResources().getColor(com.almevel.task.R.color.statusBarColor), "——");
        }
    }

    private void initView() {
        shareButton = (TextView) findView(com.almevel.task.R.id.right_tv);
        shareButton.setOnClickListener(this);
        // The share button is hidden here. bindStudentInfo later sets only its text, not its
        // visibility.
        shareButton.setVisibility(View.GONE);

        lastButton = (TextView) findViewById(com.almevel.task.R.id.last_btn);
        nextButton = (TextView) findViewById(com.almevel.task.R.id.next_btn);
        lastButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        studentContentLayout = (FrameLayout) findView(com.almevel.task.R.id.student_content_fl);
        contentScrollView = (ScrollView) findView(com.almevel.task.R.id.content);
        correctRateChart = (PieChart) findView(com.almevel.task.R.id.chart);
        resCompleteText = (TextView) findViewById(com.almevel.task.R.id.res_complate_tv);
        questionTimeText = (TextView) findViewById(com.almevel.task.R.id.question_complate_time_tv);

        bindStudentInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI for its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Last and next only change currentIndex, and the shared lines below then load the student
        // at that index. The share branch leaves the index unchanged, so after sharing the current
        // student is reloaded.
        if (v.getId() == com.almevel.task.R.id.last_btn) {
            currentIndex--;
        } else if (v.getId() == com.almevel.task.R.id.next_btn) {
            currentIndex++;
        } else if (v.getId() == com.almevel.task.R.id.right_tv) {
            // The title joins the student's name with the subject name taken from
            // TeacherTaskDetailActivity's static detialModel.
            String shareTitle = String.format("%s的%s任务详情", currentStudent.getStudentName(), TeacherTaskDetailActivity.detialModel.getSubjectName());
            final String reportContent = "来看看这位同学的作答吧！学习路上好伙伴，" + PropertiesUtil.appName + "一路陪您前行！";
            ShareDialogHelper.share(this, shareTitle, reportContent, "");
        }
        selectedStudentId = studentIds.get(currentIndex);
        // Called directly with a null event to reuse the reload path. The method never reads its
        // event argument.
        onMessageEvent(null);
        updateNavButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskCorrectChangeChildViewMsg event) {
        // Looks up selectedStudentId in the static list. If no entry matches, currentStudent keeps
        // the previous student.
        for (int i = 0; i < StringUtils.getListSize(TeacherTaskDetialByStudentFragment.students); i++) {
            if (TeacherTaskDetialByStudentFragment.students.get(i).getStudentId().equals(selectedStudentId)) {
                currentStudent = TeacherTaskDetialByStudentFragment.students.get(i);
                break;
            }
        }
        if (currentStudent == null) {
            return;
        }
        bindStudentInfo();
        prepareExercisesInfo();
        // Sends the new page info to TaskCorrectChangeChildViewMsg2 subscribers, such as the
        // exercises activity, so they switch to this student's questions.
        EventBus.getDefault().post(new TaskCorrectChangeChildViewMsg2(exercisesPageInfo));
    }
}
