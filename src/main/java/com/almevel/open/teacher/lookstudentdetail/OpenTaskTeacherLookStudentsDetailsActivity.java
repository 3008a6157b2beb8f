/*
 * Steps through the finished students of the current task one at a time, replacing the detail
 * fragment in the content area for each one. onCreate reads the start index and ids that start put
 * in the intent, takes the student list from the static task bean held by
 * TeacherOpenTaskDetailActivity, and updates the previous and next buttons before showing the
 * first student. Previous and next move currentIndex by one, and the buttons are disabled at
 * either end. A RefreshEvent reloads the list and finds the shown student again by id. The header
 * action shares a report link, and the comment button opens the comment editor.
 */
package com.almevel.open.teacher.lookstudentdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.bean.OpenTaskFinishedStudentBean;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.open.R;
import com.almevel.open.teacher.comment.TeacherOpenTaskCommentActivity;
import com.almevel.open.teacher.detail.TeacherOpenTaskDetailActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.comm.dialog.ShareDialogHelper;
import org.greenrobot.eventbus.Subscribe;

public class OpenTaskTeacherLookStudentsDetailsActivity extends BaseActivity implements View.OnClickListener {


    private TextView lastBtn;
    private TextView nextBtn;
    private List<OpenTaskFinishedStudentBean> students;
    private Map<Integer, BaseFragment> fragments;
    private String taskId;
    private String classId;
    private String studentName;

    public TextView rightTv;
    private String taskType;
    public TextView comment_btn;
    /**
     * Base share endpoint built from the configured task host. shareReport appends the task id and
     * the student id as path segments.
     */
    private final String shareUrl = PropertiesUtil.task + "api/task/teacher/open/shareStudentTask";

    private void bindViews() {
        rightTv = (TextView) findView(R.id.right_tv);
        rightTv.setOnClickListener(this);
        lastBtn = (TextView) findViewById(R.id.last_btn);
        nextBtn = (TextView) findViewById(R.id.next_btn);
        comment_btn = (TextView) findView(R.id.comment_btn);
        comment_btn.setOnClickListener(this);
        lastBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    /**
     * Each call creates a new fragment instead of reusing one. The student bean is passed as a
     * serializable argument under "bean", the key the fragment reads. The comment button is shown
     * only when this student has no teacher comment yet.
     */
    private BaseFragment createFragment(int index) {
        Bundle bundle = new Bundle();
        final OpenTaskTeacherLookStudentDetailsFragment fragment = new OpenTaskTeacherLookStudentDetailsFragment();
        bundle.putSerializable("bean", students.get(index));
        fragment.setArguments(bundle);
        comment_btn.setVisibility(students.get(index).getTeacherComment() == null ? View.VISIBLE : View.GONE);
        return fragment;
    }

    /**
     * Index into students of the student being shown. start, the navigation buttons and refresh
     * events set it, and showCurrentStudent reads it.
     */
    private int currentIndex = 0;

    /**
     * Replaces the title with the current student's name. commitAllowingStateLoss lets the
     * fragment swap go ahead even after state has been saved, but such a swap is not restored
     * afterwards.
     */
    private void showCurrentStudent() {

        setTitle(students.get(currentIndex).getStudentName());
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_layout, createFragment(currentIndex))
                .commitAllowingStateLoss();
    }

    /**
     * Enables both buttons and then disables them by position. With a single student, both are
     * disabled, because index 0 is also size minus 1.
     */
    private void updateNavButtons() {
        lastBtn.setEnabled(true);
        nextBtn.setEnabled(true);
        if (currentIndex == 0)   // is first one
        {
            lastBtn.setEnabled(false);
        }
        if (currentIndex == students.size() - 1)//is last one
        {
            nextBtn.setEnabled(false);
        }
    }

    private void shareReport() {

        // For example, task "t1" and student "s9" give the base URL followed by "/t1/s9".
        String shareUrlFull = shareUrl + "/" + taskId + "/" + students.get(currentIndex).getStudentId();
        final String appName = PropertiesUtil.appName;
        // The title uses the name of the student currently shown.
        ShareDialogHelper.share(this, String.format("%s的%s任务详情", students.get(currentIndex).getStudentName(), TeacherOpenTaskDetailActivity.taskDetailsBean.getSubjectName()),
                "来看看这位同学的作答吧！学习路上好伙伴，" + appName + "一路陪您前行！", shareUrlFull);
    }


    /**
     * Sets the share label. Task type "10" hides it, and any other value, including null, shows
     * it.
     */
    private void initView() {
        rightTv.setText("分享报告");
        if ("10".equals(taskType)) {
            rightTv.setVisibility(View.GONE);
        } else {
            rightTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to the share API's handler, after the normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The extra keys written here must match the ones onCreate reads. indexOf is the start
     * position in the finished-students list.
     */
    public static void start(Context context, String taskId, String taskType, String classId, String name, int indexOf) {
        Intent intent = new Intent(context, OpenTaskTeacherLookStudentsDetailsActivity.class);
        intent.putExtra("indexOf", indexOf);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskType", taskType);
        intent.putExtra("classId", classId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    /**
     * Navigation changes the index first, then refreshes the buttons and the content. It relies on
     * updateNavButtons disabling the buttons at the ends to keep the index inside the list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.right_tv) {
            shareReport();
        } else if (id == R.id.last_btn) {
            currentIndex--;
            updateNavButtons();
            showCurrentStudent();
        } else if (id == R.id.next_btn) {
            currentIndex++;
            updateNavButtons();
            showCurrentStudent();
        } else if (id == R.id.comment_btn) {
            Intent intent = new Intent(this, TeacherOpenTaskCommentActivity.class);
            intent.putExtra("bean", students.get(currentIndex));
            intent.putExtra("taskId", taskId);
            intent.putExtra("classId", classId);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_activity_open_task_teacher_look_student_details);
        bindViews();
        fragments = new HashMap<>();
        // Only finished students are paged, so the index passed to start must point into this
        // list.
        students = TeacherOpenTaskDetailActivity.taskDetailsBean.getFinishedStudents();
        currentIndex = getIntent().getIntExtra("indexOf", 0);
        taskId = getIntent().getStringExtra("taskId");
        classId = getIntent().getStringExtra("classId");
        studentName = getIntent().getStringExtra("name");
        taskType = getIntent().getStringExtra("taskType");

        // Title taken from the intent name. showCurrentStudent overwrites it almost at once with
        // the bean's student name.
        setTitle(studentName + "的任务详情");

        showBack();
        initView();

        // The buttons are updated before the first fragment is shown, so the end positions are
        // disabled from the start.
        updateNavButtons();
        showCurrentStudent();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empty marker event. When it is delivered, this screen reloads its list from the shared bean.
     */
    public static class RefreshEvent {

    }

    /**
     * Keeps the shown student before reloading, then searches the new list for the same student id
     * and takes the last match. If no id matches, currentIndex is left as it was. For example, a
     * student at old index 2 who is now first sets currentIndex to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        OpenTaskFinishedStudentBean student = students.get(currentIndex);
        students = TeacherOpenTaskDetailActivity.taskDetailsBean.getFinishedStudents();
        for (int i = 0; i < students.size(); i++) {

            if (student.getStudentId().equals(students.get(i).getStudentId())) {
                currentIndex = i;
            }
        }


        showCurrentStudent();

    }
}
