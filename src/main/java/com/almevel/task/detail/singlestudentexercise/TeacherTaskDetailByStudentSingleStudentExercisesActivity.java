/*
 * Pages through one student's exercises, with one TeacherTaskExerciseView per question and a
 * horizontal tab strip kept in step with a TagViewPager. It starts from the ExercisesPageInfo,
 * starting position, name and student ID passed in the intent. It replaces that page info whenever
 * a TaskCorrectChangeChildViewMsg2 arrives. The pager reports page changes through onSelected,
 * which scrolls to and highlights the matching tab, and tapping a tab moves the pager.
 */
package com.almevel.task.detail.singlestudentexercise;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ExercisesPageInfo;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.TaskCorrectChangeChildViewMsg2;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.TagViewPager;
import com.almevel.task.R;
import com.almevel.task.adapter.TeacherTaskExerciseTabAdapter;
import com.almevel.task.view.TeacherTaskExerciseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherTaskDetailByStudentSingleStudentExercisesActivity extends BaseActivity implements TagViewPager.OnSelectedListener {

    private RecyclerView tabRecyclerView;
    private TeacherTaskExerciseTabAdapter tabAdapter;
    public TagViewPager myViewPager;
    /**
     * This is the same instance given to the tab adapter. It is cleared and refilled in place and
     * never reassigned, so the adapter sees each new question set.
     */
    private final List<ResQuestionListBean> questionList = new ArrayList<>();
    public ExercisesPageInfo pageInfo;

    /**
     * Starting page index from the intent, 0 if the extra is missing.
     */
    private int position;
    private String studentName;
    private String studentId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskCorrectChangeChildViewMsg2 event) {
        pageInfo = event.info;
        questionList.clear();
        questionList.addAll(pageInfo.getResQuestionList());
        tabAdapter.notifyDataSetChanged();
        // Resets the pager to the new question count while keeping the current page index.
        myViewPager.setAdapter(StringUtils.getListSize(pageInfo.getResQuestionList()), myViewPager.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_module_task_teacher_task_detail_exercise_for_single_student);
        showBack();
        pageInfo = (ExercisesPageInfo) getIntent().getSerializableExtra("bean");
        // The bean extra is required, since the question list and the page count both come from
        // it.
        questionList.addAll(pageInfo.getResQuestionList());
        position = getIntent().getIntExtra("position", 0);
        studentName = getIntent().getStringExtra("name");
        studentId = getIntent().getStringExtra("studentId");
        setTitle(studentName);
        // Order matters: views are looked up first, and the tab adapter must exist before
        // initViewPage calls onSelected.
        initView();
        initTabRecycler();
        initViewPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initTabRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(linearLayoutManager);
        tabAdapter = new TeacherTaskExerciseTabAdapter(this, questionList, false);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setItemClickListener((position, itemView) -> onTabClick(position, itemView));
    }

    private void onTabClick(int position, View itemView) {
        myViewPager.setCurrentItem(position);
    }

    private void initView() {
        tabRecyclerView = (RecyclerView) findView(R.id.tab_recyclerView);
        myViewPager = (TagViewPager) findView(R.id.tagViewPager);
    }

    public void initViewPage() {
        myViewPager.setAutoNext(false, 0);
        myViewPager.initTags(R.drawable.shape_photo_tag_select, R.drawable.shape_photo_tag_nomal, 0, 4, 2, 100);
        // Pages are built on demand by createPageView.
        myViewPager.setOnGetView((parent, position) -> createPageView(parent, position));
        myViewPager.setAdapter(StringUtils.getListSize(pageInfo.getResQuestionList()), position);
        myViewPager.setOnSelectedListoner(this);
        // The listener is attached only after setAdapter, so this direct call highlights the
        // starting tab.
        onSelected(position);
    }

    private View createPageView(android.view.ViewGroup container, int position) {
        View view;
        List<ResQuestionListBean> resQuestionList = pageInfo.getResQuestionList();
        ResQuestionListBean resQuestionListBean = null;
        // A null or empty list gives a page built with a null question.
        if (resQuestionList != null && resQuestionList.size() > 0) {
            resQuestionListBean = resQuestionList.get(position);
        }
        view = new TeacherTaskExerciseView(this, resQuestionListBean, studentId);
        // The page view is added to the container here as well as returned.
        container.addView(view);
        return view;
    }

    @Override
    public void onSelected(int position) {
        tabRecyclerView.smoothScrollToPosition(position);
        tabAdapter.selectedPosition = position;
        tabAdapter.notifyDataSetChanged();
    }
}
