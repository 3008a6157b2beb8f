/*
 * Shows a teacher's classroom summary: task, comment and record counts, a pending-review hint and
 * a status line. onCreate looks up the views, then asks the shared TeacherHomeViewModel to load
 * the three counts and observes its class-stats LiveData. Each emitted ClassStatsModel replaces
 * classData and redraws every text view from it. Taps on the three summary layouts open other
 * screens through ARouter, using IDs held in the latest classData.
 */
package com.almevel.main.homepage.luchuan;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.main.R;
import com.almevel.main.databinding.MainActivityMineClassBinding;
import com.almevel.main.homepage.teacher.TeacherHomeViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.main.homepage.teacher.ClassStatsModel;

public class MineClassActivity extends BaseMvvmActivity<MainActivityMineClassBinding, TeacherHomeViewModel> implements View.OnClickListener {

    private TextView classDesText;
    private TextView taskCountText;
    private TextView commentCountText;
    private TextView recordCountText;
    private TextView taskMoreText;

    /**
     * Starts as an empty model so the click handlers have an object to read before any stats
     * arrive.
     */
    private ClassStatsModel classData = new ClassStatsModel();

    /**
     * Only the three layouts get click listeners; the text views are stored for refreshView to
     * fill.
     */
    private void initView(){

        classDesText = (TextView) findView(R.id.teacher_class_des_tv);
        taskCountText = (TextView) findView(R.id.teacher_class_task_count_tv);
        commentCountText = (TextView) findView(R.id.teacher_class_comment_count_tv);
        recordCountText = (TextView) findView(R.id.teacher_class_record_count_tv);
        taskMoreText = (TextView) findView(R.id.teacher_classroom_task_more_tv);

        RelativeLayout taskLayout = (RelativeLayout) findView(R.id.teacher_class_task_layout);
        RelativeLayout commentLayout = (RelativeLayout) findView(R.id.teacher_class_comment_layout);
        RelativeLayout recordLayout = (RelativeLayout) findView(R.id.teacher_class_record_layout);

        commentLayout.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
    }

    /**
     * The loads are requested before observing; the observer then receives the latest value once
     * the activity is active.
     */
    private void observeData(){
        viewModel.loadTaskCounts();
        viewModel.loadCommentScore();
        viewModel.loadRecordCount();

        viewModel.getClassStatsLiveData().observe(this, data -> onClassDataChanged(data));
    }

    /**
     * Each new model replaces the previous one completely, and the views are redrawn from it.
     */
    private void onClassDataChanged(ClassStatsModel data){
        classData = data;
        refreshView();
    }

    private void refreshView() {
        // The hint shows only for a non-empty count other than "0"; for example "5" gives grey
        // "待批阅5" followed by ",去看看".
        if (!TextUtils.isEmpty(classData.getPendingCount()) && !"0".equals(classData.getPendingCount())) {
            taskMoreText.setText(Html.fromHtml(String.format("<font color='#999999'>待批阅%s</font>,去看看", classData.getPendingCount())));
        } else {
            taskMoreText.setText("去看看");
        }

        // The comment count is parsed as a float and truncated, so "4.8" becomes 4 and then "4";
        // it must hold a number, or parsing throws.
        commentCountText.setText(classData.formatCount("" + (int) Float.parseFloat(classData.getCommentCount())) );
        recordCountText.setText(classData.formatCount(classData.getRecordCount()));
        taskCountText.setText(classData.formatCount(classData.getTaskCount()));

        // Only the exact string "0" counts as no records; an empty value falls to the other
        // message.
        if ("0".equals(classData.getRecordCount())) {
            classDesText.setText("今天还没有上课记录～！");
        } else {
            classDesText.setText("今天有新的课堂记录产生，回顾一下吧～！");
        }
    }

    @Override
    public TeacherHomeViewModel getViewModel() {
        // The provider scopes the view model to this activity, so repeated calls return the same
        // instance.
        return new ViewModelProvider(this).get(TeacherHomeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_mine_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的课堂");
        showBack(true);
        // initView runs first so the view fields are set before any observed data reaches
        // refreshView.
        initView();
        observeData();
    }

    @Override
    public void onClick(View view) {
        // Picks the route by the tapped layout's ID; the comment and record routes pass IDs from
        // the most recent classData.
        int id = view.getId();
        if (id == R.id.teacher_class_task_layout) {
                ARouter.getInstance().build("/task/teacher/list")
                        .withBoolean("isClass", true)
                        .navigation();
        } else if (id == R.id.teacher_class_comment_layout) {
                ARouter.getInstance().build("/evaluate/teacher/main")
                        .withString("classId", classData.getClassId())
                        .withString("subjectId", classData.getSubjectId())
                        .navigation();
        } else if (id == R.id.teacher_class_record_layout) {
                ARouter.getInstance().build("/record/list")
                        .withString("subjectId",classData.getRecordSubjectId())
                        .navigation();
        }
    }

}
