/*
 * Shows a teacher the detail of one task and the actions on it, with every request going through
 * TaskDetailViewModel and every result coming back through the LiveData observers set up in
 * initObserver. onCreate reads taskId, registers the observers, binds the views and requests the
 * detail with no class, plus the task's class list. When classes arrive, the spinner is filled and
 * the detail is requested again for the selected class. Each detail result replaces the static
 * detialModel, sets the share link and bottom buttons, and builds or refreshes the pager pages.
 * Finish, delete and remind results reload the detail or close the screen, and onDestroy clears
 * the static state.
 */
package com.almevel.task.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.TeacherTaskDetailByStudent;
import com.almevel.base.bean.TeacherTaskDetial;
import com.almevel.base.event.CreatTaskEvent;
import com.almevel.base.event.TaskCorrectChangeParrentViewMsg;
import com.almevel.base.event.TaskListChangeMsg;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.mumuview.view.MyViewPagerAdapter;
import com.almevel.task.R;
import com.almevel.task.correct.TeacherCorrectActivity;
import com.almevel.task.create.TaskCreateActivity;
import com.almevel.task.create.card.TaskCreateCardActivity;
import com.almevel.task.create.game.TaskCreateGameActivity;
import com.almevel.task.create.passthrough.TaskCreatePassThroughActivity;
import com.almevel.task.databinding.TaskActivityTeacherTaskDetialBinding;
import com.almevel.task.detail.fragment.TeacherTaskDetialByStudentFragment;
import com.almevel.task.detail.fragment.TeacherTaskDetialByTaskFragment;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.comm.util.ToastUtil;

/**
 * 类描述：教师 作业详情 Activity
 */

@Route(path = "/task/teacher/detail")
public class TeacherTaskDetailActivity extends BaseMvvmActivity<TaskActivityTeacherTaskDetialBinding, TaskDetailViewModel> implements View.OnClickListener {
    //班级
    public  List<ClassesBean> classList = new ArrayList<>();
    /**
     * Static so other classes can read it; set only in applyTaskDetail and read by the visibility,
     * dialog and click code, so it is null before the first detail arrives and again after
     * onDestroy.
     */
    public static TeacherTaskDetial detialModel;
    /**
     * Static, and cleared together with detialModel in onDestroy.
     */
    public static List<ResQuestionListBean> beans;
    public PagerSlidingTabStrip task_tab;
    public ViewPager task_viewpager;
    /**
     * Set to the first class when classes load and on every spinner selection; remind and share
     * read it, and share refuses to run while it is still empty.
     */
    public String classId;
    private String taskId;
    /**
     * Stays null until the first detail result; applyTaskDetail uses its emptiness to choose
     * between building the pager and refreshing it.
     */
    private List<BaseFragment> fragments;

    private MyViewPagerAdapter pagerAdapter;

    /**
     * Titles are in the same order as the fragments added in initViewPager.
     */
    private static  final String [] tabTitles={"按任务","按学生"};
    private static  final String [] studentTabTitles={"按学生"};

    private View btnLayout;
    private TextView deleteBtn;
    private TextView reSendBtn;
    private TextView finishBtn;
    private TextView lookErrorBtn;
    private TextView correctBtn;
    private TextView noticeAllBtn;
    private TextView shareBtn;
    private TextView rightTv;
    private NiceSpinner classSpinner;

    private void deleteTask() {
        viewModel.deleteTask(taskId);
    }

    /**
     * The first request passes a null class so a detail can show before the class list arrives.
     */
    private void loadTaskDetail() {
        viewModel.loadTaskDetail(taskId, null);
        viewModel.loadEduClass(taskId);
    }

    private void loadClassDetail(){
        // Until onClassesLoaded has filled classList, the detail is requested without a class, as
        // the first load does.
        viewModel.loadTaskDetail(taskId, classList.isEmpty() ? null : classList.get(classSpinner.getSelectedIndex()).getClassId());
    }

    /**
     * Runs once per screen; refreshFragments and the correct button find pages by index, so they
     * depend on the order here: by-task at 0 and by-student at 1, or only by-student at 0 for task
     * type "3", which also hides the tab strip.
     */
    private void initViewPager(){
        fragments = new ArrayList<>();
        if("3".equals(detialModel.getTaskType())){
            fragments.add(new TeacherTaskDetialByStudentFragment());
            pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), studentTabTitles, fragments);
            task_tab.setVisibility(View.GONE);
        }else {
            fragments.add(new TeacherTaskDetialByTaskFragment());
            fragments.add(new TeacherTaskDetialByStudentFragment());
            pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        }
        task_viewpager.setAdapter(pagerAdapter);
        task_tab.setViewPager(task_viewpager);
        task_viewpager.setOffscreenPageLimit(tabTitles.length);
    }

    /**
     * An empty result returns before clearing, so classList keeps what it had and the detail stays
     * unfiltered; with one class the title shows that class and the spinner is hidden, and with,
     * say, three classes all three go into the spinner and the first becomes classId.
     */
    private void onClassesLoaded(ArrayList<ClassesBean> classesBeans) {
        if (classesBeans.size() == 0) {
            return;
        }

        classList.clear();
        if (classesBeans.size() == 1) {
            setTitle(classesBeans.get(0).toString());
            classSpinner.setVisibility(View.INVISIBLE);
        }
        classList.addAll(classesBeans);


        classSpinner.attachDataSource(classList);
        classId = classList.get(0).getClassId();
        loadClassDetail();
    }

    /**
     * The share link is hidden when there are zero questions, and also for task type "3", status
     * "001" or when PropertiesUtil.gone is set; buttons are updated before the pages so both read
     * the same new detail.
     */
    private void applyTaskDetail(TeacherTaskDetial detail) {
        detialModel = detail;
        // The id is stamped from this screen's extra, so readers of the static model see the task
        // this screen was opened for.
        detialModel.setTaskId(taskId);
        // Stored globally for other code to read, and reset to "" in onDestroy.
        GlobalVariable.getInstance().setTaskType(detialModel.getTaskType());
        if (detialModel.getQuestionSize()==0) {
            rightTv.setVisibility(View.GONE);
        } else {
            if ("3".equals(detialModel.getTaskType()) || "001".equals(detialModel.getStatus()) || PropertiesUtil.gone) {
                rightTv.setVisibility(View.GONE);
            } else{
                rightTv.setVisibility(View.VISIBLE);
            }
        }
        
        
        updateButtonVisibility();

        // Later results refresh the existing fragments instead of creating new ones.
        if (StringUtils.isEmpty(fragments)) {
            initViewPager();
        } else {
            refreshFragments();
        }
    }

    /**
     * Reloads for the class now selected and posts TaskListChangeMsg so subscribers elsewhere can
     * reload their task lists.
     */
    private void onTaskCollected(String s) {
        Toast.makeText(context, "已收取任务", Toast.LENGTH_SHORT).show();
        loadClassDetail();
        EventBus.getDefault().post(new TaskListChangeMsg());
    }

    private void onTaskDeleted(String s) {
        ToastUtil.show("删除成功");
        // finish only schedules the close, so the post below still runs.
        finish();
        EventBus.getDefault().post(new TaskListChangeMsg());
    }

    private void onRemindSent(String s) {
        TabToast.showTopMsg(this, "提醒成功");
        loadClassDetail();
    }

    /**
     * Callback of the dialog's confirm button.
     */
    private void confirmFinish(View view) {
        advanceGetExercises();
    }

    //提前收取任务

    public void advanceGetExercises() {
        viewModel.finishTask(taskId);
    }

    /**
     * Casts by index follow the layout built in initViewPager, so the two must change together.
     */
    private void refreshFragments(){
        if(!"3".equals(detialModel.getTaskType())) {
            ((TeacherTaskDetialByTaskFragment) fragments.get(0)).showTaskDetail();
            ((TeacherTaskDetialByStudentFragment) fragments.get(1)).refreshStudents(false);
        }else{
            ((TeacherTaskDetialByStudentFragment) fragments.get(0)).refreshStudents(false);
        }
    }

    //一键提醒
    private void noticeAllStudents() {
        viewModel.remindStudent(taskId, classId);
    }

    /**
     * Every button is reset to GONE and then turned on by the rules below, so nothing stays
     * visible from an earlier detail; for example type "1" with status "001" shows delete and
     * resend.
     */
    private void updateButtonVisibility() {
        deleteBtn.setVisibility(View.GONE);
        reSendBtn.setVisibility(View.GONE);
        finishBtn.setVisibility(View.GONE);
        lookErrorBtn.setVisibility(View.GONE);
        correctBtn.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        reSendBtn.setVisibility(View.GONE);
        if ("009".equals(detialModel.getStatus())) {
            correctBtn.setVisibility(View.VISIBLE);
        }
        if ("001".equals(detialModel.getStatus())) {
            deleteBtn.setVisibility(View.VISIBLE);
        }

        if ("002".equals(detialModel.getFinishStatus())) {
            finishBtn.setVisibility(View.VISIBLE);
        }

        // These are the same task types the resend switch in onClick opens a creation screen for.
        if ("1".equals(detialModel.getTaskType()) || "8".equals(detialModel.getTaskType()) || "11".equals(detialModel.getTaskType()) || "13".equals(detialModel.getTaskType()) || "12".equals(detialModel.getTaskType())) {
            reSendBtn.setVisibility(View.VISIBLE);
        }

        // The bar and its divider line are hidden when none of the four buttons that can be turned
        // on above is visible.
        if (reSendBtn.getVisibility()== View.GONE
                && correctBtn.getVisibility()== View.GONE
                && deleteBtn.getVisibility()== View.GONE
                && finishBtn.getVisibility()== View.GONE){
            btnLayout.setVisibility(View.GONE);
            findView(R.id.line_view).setVisibility(View.GONE);
        }else {
            btnLayout.setVisibility(View.VISIBLE);
            findView(R.id.line_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * With 30 students and 25 finished, the count 5 is put into the first message; when the two
     * counts are equal the shorter message is shown.
     */
    private void showFinishDialog() {
        String content;

        if (detialModel.getStudentTotalCount() != detialModel.getStudentFinishCount()) {
            content = String.format("%1$s 位学生尚未提交,\n收任务后,学生不可再提交作答", (detialModel.getStudentTotalCount() - detialModel.getStudentFinishCount()) + "");
        } else {
            content = "收任务后，学生不可再提交作答";
        }

        // Cancel passes no listener; only the confirm button leads to confirmFinish and the finish
        // request.
        DialogUtil.showPublicDialog(this, R.drawable.icon_dialog_student_task_finished, "", content, "取消", "确认结束",
                null, view -> {
                    confirmFinish(view);
                });
    }

    @Override
    public TaskDetailViewModel getViewModel() {
        // ViewModelProvider gives back the same instance for this activity each time it is asked.
        return new ViewModelProvider(this).get(TaskDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_teacher_task_detial;
    }

    /**
     * Registered in onCreate before the first request, so every result reaches the handlers above.
     */
    private void initObserver() {
        viewModel.getEduClass().observe(this,list -> onClassesLoaded(list));
        viewModel.getTaskDetail().observe(this,detial -> applyTaskDetail(detial));
        viewModel.getTeaFinishTask().observe(this,s -> onTaskCollected(s));
        viewModel.getDeleteTask().observe(this,s -> onTaskDeleted(s));
        viewModel.getRemindStudent().observe(this,s -> onRemindSent(s));
    }

    private void initView() {
        noticeAllBtn = findView(R.id.notice_all_btn);
        rightTv = findView(R.id.right_tv);
        rightTv.setText("分享报告");
        btnLayout = findView(R.id.btn_layout);
        deleteBtn = findViewById(R.id.delete_btn);
        reSendBtn = findViewById(R.id.reSend_btn);
        finishBtn = findViewById(R.id.finish_btn);
        lookErrorBtn = findViewById(R.id.lookError_btn);
        correctBtn = findViewById(R.id.crrect_btn);
        shareBtn = findViewById(R.id.share_btn);

        task_tab = findView(R.id.task_tab);
        task_viewpager = findView(R.id.task_viewpage);

        classSpinner = findView(R.id.classSpinner);
        classSpinner.setSelectedIndex(0);
        classSpinner.setBackgroundResource(R.color.transparent);
        classSpinner.setTextColor(Color.WHITE);
        // loadClassDetail reads the spinner's selected index rather than position, so the index
        // set by the spinner decides which class is requested.
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                classId = classList.get(position).getClassId();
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
        correctBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        noticeAllBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The title combines the selected class name with the subject, and the share screen gets
        // the task, class and share type "002" through ARouter.
        if (view.getId() == R.id.right_tv) {
            //分享
            if (TextUtils.isEmpty(classId)) {
                TabToast.showTopMsg(this, "请先选择班级");
                return;
            }
            String tile = String.format("%s的%s学习任务报告--请家长查看", classList.get(classSpinner.getSelectedIndex()).getClassName(), detialModel.getSubjectName());
            ARouter.getInstance().build("/open/share")
                    .withString("taskId", taskId)
                    .withString("title", tile)
                    .withString("classId", classId)
                    .withString("shareType", "002")
                    .navigation();

        } else if (view.getId() == R.id.finish_btn) {
            //结束
            showFinishDialog();
        } else if (view.getId() == R.id.crrect_btn) {
            //批改
            int correctType = TeacherCorrectActivity.CORRECT_STUDENT;

            // Correction opens by question from the by-task page and by student from the
            // by-student page.
            if (fragments.get(task_viewpager.getCurrentItem()) instanceof TeacherTaskDetialByTaskFragment) {
                correctType = TeacherCorrectActivity.CORRECT_QUESTION;
            } else {
                correctType = TeacherCorrectActivity.CORRECT_STUDENT;
            }

            // The last argument is true for every task type except "3".
            TeacherCorrectActivity.start(this, taskId, detialModel.getPackageId(), "", "", correctType, !"3".equals(detialModel.getTaskType()));
        } else if (view.getId() == R.id.reSend_btn) {
            //重新布置
            switch (detialModel.getTaskType()){
                case "1":
                    startActivity(new Intent(this,TaskCreateActivity.class));
                    break;
                case "8":
                    startActivity(new Intent(this,TaskCreateGameActivity.class));
                    break;
                case "11":
                    startActivity(new Intent(this,TaskCreateCardActivity.class));
                    break;
                case "12":
                    startActivity(new Intent(this,TaskCreatePassThroughActivity.class));
                    break;
                case "13":
                    startActivity(new Intent(this,TaskCreateCardActivity.class));
                    break;
            }
        } else if (view.getId() == R.id.delete_btn) {
            deleteTask();
        } else if (view.getId() == R.id.notice_all_btn) {
            noticeAllStudents();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent.
        taskId = getIntent().getStringExtra("taskId");
        showBack();

        setTitle("");

        initObserver();
        initView();

        loadTaskDetail();

    }


    /**
     * Clears the static model and the global task type so code run after this screen closes does
     * not see this task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detialModel = null;
        beans = null;
        GlobalVariable.getInstance().setTaskType("");

    }

    /**
     * A correction change reloads the detail for the class currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskCorrectChangeParrentViewMsg msg) {
        loadClassDetail();
    }

    /**
     * The remind-all button is shown once a student whose isRemind is not "001" has status "003"
     * or "004", and the loop stops at that student; for students [("001","004"), ("002","003")]
     * the first is skipped and the second shows it, while an empty list keeps it hidden.
     */
    public void setNotice_all_btn(List<TeacherTaskDetailByStudent> students) {
        noticeAllBtn.setVisibility(View.GONE);
        if (StringUtils.isEmpty(students)) {
            noticeAllBtn.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < students.size(); i++) {
                if ("001".equals(students.get(i).getIsRemind())) {

                } else {
                    if ("004".equals(students.get(i).getStatus()) || "003".equals(students.get(i).getStatus())) {
                        noticeAllBtn.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }
    /**
     * A CreatTaskEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreatTaskEvent msg) {
        finish();
    }
}
