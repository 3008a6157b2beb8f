/*
 * Builds the student home tab. It fills the header from the logged-in user and subscribes to the
 * StudentHomeViewModel result keys on LiveDatabus. Then it fires the loads whose answers fill the
 * subject grid and the classroom task, comment and record counts. The subjects list and
 * recordSubjectId are filled by those answers and read later by grid item clicks and the record
 * link in onClick, so both reflect only answers that have already arrived. withSign gives every
 * count the same format.
 */
package com.almevel.main.homepage.student;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.User;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.main.R;
import com.almevel.main.barcode.core.CaptureActivity;
import com.almevel.main.databinding.MainFragmentHomeStudentBinding;
import com.almevel.main.homepage.teacher.adapter.HomeGridAdapter;
import com.almevel.student.task.task.list.StudentTaskListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The student's home tab: school and name, the subjects, and today's classroom tasks, comments
 * and records with the lists they open.
 */
@Route(path = "/main/studentHome")
public class StudentHomeFragment extends BaseMvvmFragment<MainFragmentHomeStudentBinding, StudentHomeViewModel>
        implements View.OnClickListener {

    /**
     * Kept in the same order as the names given to the grid adapter, so a grid position indexes
     * the tapped subject here.
     */
    private final List<TeaGiveLessons> subjects = new ArrayList<>();
    /**
     * The subject the record list opens on. It stays empty until the record count arrives, and
     * becomes null if that answer has no subjectId.
     */
    private String recordSubjectId = "";

    @Override
    public StudentHomeViewModel getViewModel() {
        // Scoped to this fragment, so the same view model instance comes back for as long as the
        // fragment lives.
        return new ViewModelProvider(this).get(StudentHomeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_home_student;
    }

    @Override
    public void setView() {
        super.setView();
        // 25 density-independent units turned into pixels, applied as top padding to both the
        // header and the title bar.
        int top = (int) (25 * ScreenUtil.getDensity(getActivity()));
        dataBinding.topLayout.setPadding(0, top, 0, 0);
        dataBinding.titleLayout.setPadding(0, top, 0, 0);

        User user = viewModel.user;
        // A user without student info shows an empty school name instead of failing.
        String school = user.getStudentInfo() == null ? "" : user.getStudentInfo().getSchoolName();
        dataBinding.textViewSchoolName.setText(school);
        dataBinding.textViewSchoolNameTitle.setText(school);
        dataBinding.textViewName.setText(user.getRealName());

        dataBinding.studentSubjectGridview.setOnItemClickListener((parent, view, position, id) -> {
            TeaGiveLessons lessons = subjects.get(position);
            ARouter.getInstance().build("/studentTask/subjectDetail")
                    .withString("subjectName", lessons.getSubjectName())
                    .withString("subjectId", lessons.getSubjectId())
                    .navigation();
        });
        // The casts rely on StudentHomeModel posting a List of TeaGiveLessons and Maps of strings
        // under these keys. The observers are registered before the loads below start, so answers
        // posted after registration reach them.
        observe(StudentHomeViewModel.SUBJECT_REQUEST, data -> showSubjects((List<TeaGiveLessons>) data));
        observe(StudentHomeViewModel.TASK_NUM_REQUEST, data ->
                dataBinding.studentClassroomTaskCountTv.setText(withSign(((Map<String, String>) data).get("taskCount"))));
        observe(StudentHomeViewModel.COMMENT_SCORE_REQUEST, data -> {
            String score = ((Map<String, String>) data).get("commentScore");
            dataBinding.studentClassroomTaskCommentCountTv.setText(withSign(score));
            // the 我的评价 card: 得分 <score> 分
            dataBinding.studentEvaluateScorceTv.setText(score);
        });
        observe(StudentHomeViewModel.RECORD_COUNT_REQUEST, data -> showRecords((Map<String, String>) data));

        dataBinding.btnQr.setOnClickListener(this);
        dataBinding.btnQrTop.setOnClickListener(this);
        dataBinding.studentClassroomTaskMoreTv.setOnClickListener(this);
        dataBinding.studentClassroomCommentMoreTv.setOnClickListener(this);
        dataBinding.studentClassroomRecordMoreTv.setOnClickListener(this);
        dataBinding.studentEvaluateCheckBtn.setOnClickListener(this);
        dataBinding.studentEvaluateMoreTv.setOnClickListener(this);
        dataBinding.noticeLayout.setVisibility(View.GONE);
        dataBinding.tagViewPager.setVisibility(View.GONE);

        // The subject and task loads take the id from here, while the comment and record loads
        // read it from the global user inside the model.
        String studentId = user.getUid();
        viewModel.loadSubject(studentId);
        viewModel.loadTaskNum(studentId, true);
        viewModel.loadCommentScore();
        viewModel.loadRecordCount();
    }

    private void observe(String key, Observer<Object> observer) {
        // Tied to the view's lifecycle, so these observers stop when the view is destroyed, not
        // only when the fragment is.
        LiveDatabus.getInstance().with(key).observe(getViewLifecycleOwner(), observer);
    }

    private void showSubjects(List<TeaGiveLessons> lessons) {
        // Clearing first lets a repeated answer replace the list instead of adding to it.
        subjects.clear();
        subjects.addAll(lessons);
        if (subjects.isEmpty()) {
            // Without subjects there is no classroom either.
            dataBinding.studentSubjectNullTv.setVisibility(View.VISIBLE);
            dataBinding.studentSubjectGridview.setVisibility(View.GONE);
            dataBinding.studentClassroomLayout.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[subjects.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = subjects.get(i).getSubjectName();
        }
        dataBinding.studentSubjectNullTv.setVisibility(View.GONE);
        dataBinding.studentSubjectGridview.setVisibility(View.VISIBLE);
        dataBinding.studentSubjectGridview.setAdapter(new HomeGridAdapter(getActivity(), names));
    }

    private void showRecords(Map<String, String> result) {
        String count = result.get("historyCount");
        recordSubjectId = result.get("subjectId");
        dataBinding.studentClassroomRecordCountTv.setText(withSign(count));
        // Only a missing count or exactly "0" gives the no-records text.
        dataBinding.studentClassroomDesTv.setText(count == null || "0".equals(count)
                ? "今天还没有上课记录～！" : "今天有新的课堂记录产生，回顾一下吧～！");
    }

    /**
     * A positive count gains a plus sign: "3" gives "+3"; "0" and a missing count give "0".
     */
    static String withSign(String count) {
        // Null or empty gives "0". "0" and a count with a leading minus, such as "-2", come back
        // unchanged. Anything else, such as "3", gets a plus sign and becomes "+3".
        if (count == null || count.isEmpty() || "0".equals(count) || count.startsWith("-")) {
            return count == null || count.isEmpty() ? "0" : count;
        }
        return "+" + count;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_qr || id == R.id.btn_qr_top) {
            // Both scan buttons open the scanner without extras, so only the code reaches the
            // confirmation page.
            CaptureActivity.start(getActivity(), null);
        } else if (id == R.id.student_classroom_task_more_tv) {
            // Empty chapter and subject ids are sent together with the top-level intent type and
            // the classroom flag set.
            ARouter.getInstance().build("/studentTask/list")
                    .withString("chapterId", "")
                    .withString("subjectId", "")
                    .withInt("intent_type", StudentTaskListActivity.INTENT_TYPE_TOP)
                    .withBoolean("isClassRoom", true)
                    .navigation();
        } else if (id == R.id.student_classroom_comment_more_tv || id == R.id.student_evaluate_check_btn
                || id == R.id.student_evaluate_more_tv) {
            // The comment-count link and both evaluation-card controls open the same evaluation
            // page.
            ARouter.getInstance().build("/evaluate/student/main").navigation();
        } else if (id == R.id.student_classroom_record_more_tv) {
            ARouter.getInstance().build("/record/list").withString("subjectId", recordSubjectId).navigation();
        }
    }
}
