/*
 * Shows a teacher the detail of one open task. Loading is a chain of view-model requests whose
 * results arrive through LiveData observers. Classes come first, then the detail for the selected
 * class, then, if needed, the full finished-student list, and each step triggers the next. The
 * loaded detail is kept in a static field that this class reads and mutates, and every update ends
 * by rebinding the two tab fragments. Button visibility is derived from the task's status codes,
 * and finish, delete and remind results reload or close the screen and notify EventBus
 * subscribers.
 */
package com.almevel.open.teacher.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.astuetz.PagerSlidingTabStrip;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.OpenTaskFinishedStudentBean;
import com.almevel.base.bean.OpenTaskTeacherDetailsBean;
import com.almevel.base.event.TaskListChangeMsg;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.mumuview.view.Mp3PlayerNoSeek;
import com.almevel.mumuview.view.MyViewPagerAdapter;
import com.almevel.open.R;
import com.almevel.open.databinding.OpenActivityStudentOpenTaskDetailBinding;
import com.almevel.open.teacher.create.TaskCreateOpenActivity;
import com.almevel.open.teacher.detail.fragment.TeacherOpenTaskDetailByStudentFragment;
import com.almevel.open.teacher.detail.fragment.TeacherOpenTaskDetailByTaskFragment;
import com.almevel.open.teacher.lookstudentdetail.OpenTaskTeacherLookStudentsDetailsActivity;
import com.almevel.open.teacher.share.TeacherShareOpenTaskActivity;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ToastUtil;

/**
 * 作业详情
 */
@Route(path = "/open/teacher/detail_open")
public class TeacherOpenTaskDetailActivity extends BaseMvvmActivity<OpenActivityStudentOpenTaskDetailBinding, TeacherOpenDetailViewModel> implements View.OnClickListener {

    /**
     * The order must match the fragments list built in initViewPager, and the length is also used
     * as the pager's offscreen limit.
     */
    private static final String[] tabTitles = {"学生作答", "任务内容"};
    public ViewPager task_viewpager;
    public PagerSlidingTabStrip task_tab;
    private TextView deleteBtn;
    private TextView finishBtn, reSendBtn, lookErrorBtn;
    private TextView shareBtn, rightTv;
    private View btnLayout;
    public TextView notice_all_btn;
    /**
     * Public and static, so it can be reached without an activity reference. It is assigned in
     * onDetailLoaded and cleared in onDestroy; most methods dereference it unchecked, so they may
     * run only after a detail has loaded.
     */
    public static OpenTaskTeacherDetailsBean taskDetailsBean;
    private List<BaseFragment> fragments;
    /**
     * The spinner's indexes map directly onto this list, so it must keep the order passed to
     * attachDataSource.
     */
    public List<ClassesBean> classes = new ArrayList<>();
    private NiceSpinner classSpinner;

    private String taskId;
    /**
     * Holds the currently selected class. It defaults to the first loaded class, changes on
     * spinner selection, and an empty value blocks sharing.
     */
    public String classId;

    @Override
    public TeacherOpenDetailViewModel getViewModel() {
        return new ViewModelProvider(this).get(TeacherOpenDetailViewModel.class);
    }

    /**
     * 删除任务
     */
    private void deleteTask() {
        // Uses the id stored on the bean, which onDetailLoaded always overwrites with the intent's
        // taskId; the result arrives in onTaskDeleted.
        viewModel.deleteTask(taskDetailsBean.getTaskId());
    }

    private void loadTaskDetail() {
        // Starts the load chain with the class list; onClassesLoaded continues it with the detail
        // request.
        viewModel.loadClasses(this.taskId);
    }

    /**
     * 请求学生完成情况
     */
    private void loadFinishedStudents() {
        viewModel.loadFinishedStudents(taskId, classId);
    }

    private void loadClassDetail() {
        viewModel.loadOpenTaskDetail(taskId, classId);
    }

    /**
     * refreshFragments casts indexes 0 and 1, so this order is required. An offscreen limit of 2
     * keeps both pages retained so both can be rebound. This runs again each time classes load and
     * replaces the adapter.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new TeacherOpenTaskDetailByStudentFragment());//学生作答
        fragments.add(new TeacherOpenTaskDetailByTaskFragment());//任务内容
        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        task_viewpager.setAdapter(pagerAdapter);
        task_tab.setViewPager(task_viewpager);
        task_viewpager.setOffscreenPageLimit(tabTitles.length);
    }

    /**
     * 初始化分享按钮
     */
    private void initShareButton() {
        rightTv = (TextView) findView(R.id.right_tv);
        rightTv.setText("分享报告");
        rightTv.setOnClickListener(this);
    }

    /**
     * A null or empty result stops the chain, leaving no pager, no selected class and no detail
     * request.
     */
    private void onClassesLoaded(ArrayList classesResult) {
        if(classesResult!=null && classesResult.size() != 0) {
            this.classes.clear();
            this.classes.addAll(classesResult);
            classSpinner.attachDataSource(classes);
            // With classes [A, B], classId becomes A's id, matching the spinner's initial
            // selection at index 0.
            classId = classes.get(0).getClassId();
            initViewPager();
            loadClassDetail();
        }
    }

    /**
     * The share checks run in order, so a later GONE overrides an earlier VISIBLE. For example,
     * type "05" with status "001" is first made visible, then hidden. Task type "10", status
     * "001", isStudentDo "002" or the PropertiesUtil.gone flag each hide it.
     */
    private void onDetailLoaded(OpenTaskTeacherDetailsBean detailsBean) {
        taskDetailsBean = detailsBean;
        taskDetailsBean.setTaskId(taskId);

        if ("10".equals(taskDetailsBean.getTaskType())) {
            rightTv.setVisibility(View.GONE);
        } else {
            rightTv.setVisibility(View.VISIBLE);
        }
        if ("001".equals(taskDetailsBean.getStatus()) || "002".equals(taskDetailsBean.getIsStudentDo())) {
            rightTv.setVisibility(View.GONE);
        }
        if (PropertiesUtil.gone) {
            rightTv.setVisibility(View.GONE);//隐藏任务报告
        }

        updateButtons();
        // A non-empty finished list is re-fetched in full before the fragments are bound;
        // otherwise they are bound immediately.
        if(!StringUtils.isEmpty(taskDetailsBean.getFinishedStudents())){
            loadFinishedStudents();
        } else {
            refreshFragments();
        }
    }

    private void onFinishedStudentsLoaded(ArrayList finishedStudents) {
        taskDetailsBean.setFinishedStudents(finishedStudents);
        refreshFragments();
    }

    /**
     * The local status change is temporary: loadClassDetail replaces the whole bean when its
     * result arrives.
     */
    private void onTaskFinished(String s) {
        Toast.makeText(context, "已收取任务", Toast.LENGTH_SHORT).show();
        taskDetailsBean.setStatus("008");
        taskDetailsBean.setStatusName("已截止");
        loadClassDetail();
        EventBus.getDefault().post(new TaskListChangeMsg());
    }

    /**
     * The screen is closed before TaskListChangeMsg is posted, so subscribers refresh without this
     * activity.
     */
    private void onTaskDeleted(String s) {
        ToastUtil.showToast("删除成功");
        finish();
        EventBus.getDefault().post(new TaskListChangeMsg());
    }

    private void onRemindSent(String s) {
        TabToast.showTopMsg(this, "提醒成功");
        loadClassDetail();
    }

    private void onFinishConfirmed(View view) {
        advanceGetExercises();
    }

    /**
     * Requires initViewPager to have run, since the fragments list is created there.
     */
    private void refreshFragments() {
        ((TeacherOpenTaskDetailByStudentFragment) fragments.get(0)).bindTaskDetails();
        ((TeacherOpenTaskDetailByTaskFragment) fragments.get(1)).bindTaskDetails();
    }

    @Override
    public void onClick(View v) {
        //任务结束
        if (v.getId() == R.id.finish_btn) {
            // Finishing always goes through a confirmation dialog; only its confirm button reaches
            // the view model.
            showFinishDialog();
        } else if (v.getId() == R.id.crrect_btn) {
            // nothing to do
        } else if (v.getId() == R.id.reSend_btn) {//再次布置
            Intent intent = new Intent(this, TaskCreateOpenActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.delete_btn) {//删除作业
             deleteTask();
        } else if (v.getId() == R.id.right_tv) {//分享
            // Sharing needs a selected class, because the report is scoped by classId.
            if (TextUtils.isEmpty(classId)) {
                TabToast.showTopMsg(this, "请先选择班级");
                return;
            }
            // For class "Class 3" and subject "Math", the title becomes "Class
            // 3的Math学习任务报告--请家长查看".
            String classTitle = classes.get(classSpinner.getSelectedIndex()).getClassName();
            String seachTitle = String.format("%s的%s学习任务报告--请家长查看", classTitle, taskDetailsBean.getSubjectName());
            TeacherShareOpenTaskActivity.start(this, taskDetailsBean.getTaskId(), seachTitle, classId, "001");
        } else if (v.getId() == R.id.notice_all_btn) {//一键提醒未完成学生或者未提交的学生
            noticeAllStudents();
        }
    }

    //一键提醒未完成学生或者未提交的学生
    private void noticeAllStudents() {
        // The result arrives in onRemindSent, which reloads the detail so the remind flags and
        // button state update.
        viewModel.loadRemindStudents(taskDetailsBean.getTaskId(), classId);
    }

    /**
     * Every action button is reset to GONE before being re-enabled from the current bean, so stale
     * visibility from an earlier class or status cannot remain. Resend shows unless the type is
     * "10", delete shows only for status "001", and finish shows for "003" or "004".
     */
    private void updateButtons() {
        deleteBtn.setVisibility(View.GONE);
        reSendBtn.setVisibility(View.GONE);
        finishBtn.setVisibility(View.GONE);
        lookErrorBtn.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);

        reSendBtn.setVisibility(View.VISIBLE);
        if ("10".equals(taskDetailsBean.getTaskType())) {
            reSendBtn.setVisibility(View.GONE);
        } else {
            reSendBtn.setVisibility(View.VISIBLE);
        }

        if ("001".equals(taskDetailsBean.getStatus())) {
            deleteBtn.setVisibility(View.VISIBLE);
        }
        if ("003".equals(taskDetailsBean.getStatus()) || "004".equals(taskDetailsBean.getStatus())) {
            finishBtn.setVisibility(View.VISIBLE);
        }

        btnLayout.setVisibility(View.VISIBLE);
        findView(R.id.line_view).setVisibility(View.VISIBLE);

        setNoticeAllBtn();

    }

    /**
     * isStudentDo "002" picks the "not yet viewed" wording, and any other value picks "not yet
     * submitted". With 3 unfinished students and isStudentDo "001", the text starts "3 位学生尚未提交".
     */
    private void showFinishDialog() {
        String subMsg;
        if (!StringUtils.isEmpty(taskDetailsBean.getNoFinishedStudent())) {
            subMsg = String.format("002".equals(taskDetailsBean.getIsStudentDo()) ? "%s 位学生尚未查看,\n收任务后,学生查看时间不再更新" : "%s 位学生尚未提交,\n收任务后,学生不可再提交作答",
                    "" + taskDetailsBean.getNoFinishedStudent().size());
        } else {
            subMsg = "002".equals(taskDetailsBean.getIsStudentDo()) ? "收任务后，学生查看时间不再更新" : "收任务后,学生不可再提交作答";
        }
        DialogUtil.showPublicDialog(this, R.drawable.icon_dialog_student_task_finished, "", subMsg, "取消", "确认结束", null, v -> onFinishConfirmed(v));
    }


    /**
     * The result is handled in onTaskFinished.
     */
    public void advanceGetExercises() {
        viewModel.finishTask(taskId);
    }

    /**
     * Registered in onCreate before loadTaskDetail, so every step of the load chain has its
     * handler in place.
     */
    private void initObserver() {
        viewModel.getLiveDataEduClass().observe(this, classes -> onClassesLoaded(classes));
        viewModel.getLiveDataOpenTaskDetail().observe(this, task -> onDetailLoaded(task));
        viewModel.getLiveDataOpenTaskStudentDetail().observe(this, students -> onFinishedStudentsLoaded(students));
        viewModel.getLiveDataTeaFinishTask().observe(this, msg -> onTaskFinished(msg));
        viewModel.getLiveDataTeaDeleteTask().observe(this, msg -> onTaskDeleted(msg));
        viewModel.getLiveDataOpenTaskRemindStuden().observe(this, msg -> onRemindSent(msg));
    }

    private void initView() {
        notice_all_btn = (TextView) findView(R.id.notice_all_btn);
        btnLayout = findView(R.id.btn_layout);
        deleteBtn = (TextView) findViewById(R.id.delete_btn);
        reSendBtn = (TextView) findViewById(R.id.reSend_btn);
        finishBtn = (TextView) findViewById(R.id.finish_btn);
        lookErrorBtn = (TextView) findViewById(R.id.lookError_btn);
        shareBtn = (TextView) findViewById(R.id.share_btn);
        task_tab = (PagerSlidingTabStrip) findView(R.id.task_tab);
        task_viewpager = (ViewPager) findView(R.id.task_viewpage);
        classSpinner = (NiceSpinner) findView(R.id.classSpinner);
        classSpinner.setSelectedIndex(0);
        classSpinner.setBackgroundResource(R.color.transparent);
        classSpinner.setTextColor(0xFFFFFFFF);
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes classes directly. Each selection switches classId and
                // reloads that class's detail.
                classId = classes.get(position).getClassId();
                loadClassDetail();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        deleteBtn.setOnClickListener(this);
        reSendBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        lookErrorBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        notice_all_btn.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_activity_teacher_task_detial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This id drives every request. If the extra is absent it is null.
        taskId = getIntent().getStringExtra("taskId");
        showBack();
        setTitle("");
        initObserver();
        initView();
        initShareButton();
        // Must follow initObserver and initView, because the result handlers touch views that are
        // found there.
        loadTaskDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static bean keeps it from outliving the activity. Jzvd releases any video
        // players the fragments may have started.
        taskDetailsBean = null;
        Jzvd.releaseAllVideos();
    }


    /**
     * Runs on the main thread. Every finished student whose id matches the event gets its teacher
     * comment and isChecked "001". The fragments are then rebound and a RefreshEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenTaskFinishedStudentBean event) {
        for(int i = 0; i< StringUtils.getListSize(taskDetailsBean.getFinishedStudents()); i++){
            if(taskDetailsBean.getFinishedStudents().get(i).getStudentId().equals(event.getStudentId())){
                taskDetailsBean.getFinishedStudents().get(i).setTeacherComment(event.getTeacherComment());
                taskDetailsBean.getFinishedStudents().get(i).setIsChecked("001");
            }
        }
        refreshFragments();
        EventBus.getDefault().post(new OpenTaskTeacherLookStudentsDetailsActivity.RefreshEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        Mp3PlayerNoSeek.announcePlay(this);
    }

    //只要未完成才显示
    public void setNoticeAllBtn() {
        notice_all_btn.setVisibility(View.GONE);
        // Hidden when the detail is null or has no unfinished students.
        if (null == taskDetailsBean || StringUtils.isEmpty(taskDetailsBean.getNoFinishedStudent())) {
            notice_all_btn.setVisibility(View.GONE);
            return;
        }

        if ("001".equals(taskDetailsBean.getStatus())) {
            notice_all_btn.setVisibility(View.GONE);
            return;
        }
        // The button appears only if some unfinished student has status "003" and isRemind "002".
        // For example, one such student among several with isRemind "001" is enough to show it.
        boolean exist = false;
        for (int i = 0; i < taskDetailsBean.getNoFinishedStudent().size(); i++) {
            if ("003".equals(taskDetailsBean.getNoFinishedStudent().get(i).getStatus())) {
                if ("002".equals(taskDetailsBean.getNoFinishedStudent().get(i).getIsRemind())) {
                    exist = true;
                    break;
                }
            }
        }
        if (exist) {
            notice_all_btn.setVisibility(View.VISIBLE);
        } else {
            notice_all_btn.setVisibility(View.GONE);
        }
    }
}
