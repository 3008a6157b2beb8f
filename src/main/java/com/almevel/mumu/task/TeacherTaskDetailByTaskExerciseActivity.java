/*
 * Shows a per-question analysis for a whole task in a tab strip plus TagViewPager, following the
 * same tab/pager pattern as the single-student screen. The question list is not passed in the
 * intent; it is the static TeacherTaskDetailActivity.exerciseList, which
 * ExerciseGroupAdapter.openExercise fills before starting this activity. Only the start index and
 * an optional student name come as extras. On TaskCorrectChangeChildViewMsg the list is reloaded
 * from TeacherTaskDetialByTaskFragment.questionsInfo and the visible page is refreshed.
 */
package com.almevel.mumu.task;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.mumu.task.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.mumu.task.view.ExerciseAnalysisView;
import com.almevel.mumu_view.view.ExerciseTabAdapter;
import com.almevel.mumuclass.lib_common.base.BaseActivity;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.event.TaskCorrectChangeChildViewMsg;
import com.almevel.mumuclass.lib_common.utils.MyOnItemClickListener;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.zhaojin.myviews.TagViewPager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherTaskDetailByTaskExerciseActivity extends BaseActivity implements TagViewPager.OnSelectedListoner {

    /**
     * Shares the instance of the static exerciseList; it is not a copy, so the setIsCard loop in
     * onCreate changes the shared beans.
     */
    private List<ResQuestionListBean> questionList;
    private int position = 0;
    private RecyclerView tabRecyclerView;
    private ExerciseTabAdapter tabAdapter;
    public TagViewPager tagViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_task_teacher_task_detail_exercise_for_single_student);
        position = getIntent().getIntExtra("position", 0);
        String studentName = getIntent().getStringExtra("studentName");
        // The generic title is set first and replaced only when a non-empty student name was
        // passed.
        setTitle("题目分析");
        if (!TextUtils.isEmpty(studentName)) {
            setTitle(studentName);
        }

        // This static field must be filled before launch; the loop and the adapters below
        // dereference it.
        questionList = TeacherTaskDetailActivity.exerciseList;
        // When the task type equals "11", every bean is flagged with setIsCard(true) before the
        // tabs and pages are built from them.
        if ("11".equals(TeacherTaskDetailActivity.taskInfo.getTaskType())) {
            for (ResQuestionListBean bean : questionList) {
                bean.setIsCard(true);
            }
        }

        showBack(true);
        initViews();
        initTabs();
        initPager();
    }

    private void initViews() {
        tabRecyclerView = (RecyclerView) findView(R.id.tab_recyclerView);
        tagViewPager = (TagViewPager) findView(R.id.tagViewPager);
    }

    private void initTabs() {
        LinearLayoutManager manager = new LinearLayoutManager(TeacherTaskDetailByTaskExerciseActivity.this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(manager);
        tabAdapter = new ExerciseTabAdapter(this, questionList);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new MyOnItemClickListener() {
            @Override
            public void onItemClick(int posi, View view) {
                tagViewPager.setCurrentItem(posi);
            }
        });
    }

    public void initPager() {
        tagViewPager.setAutoNext(false, 0);

        tagViewPager.init(R.drawable.shape_photo_tag_select, R.drawable.shape_photo_tag_nomal, 0, 4, 2, 100);

        tagViewPager.setOnGetView(new TagViewPager.OnGetView() {
            @Override
            public View getView(ViewGroup pager, int pos) {

                // Each page is an ExerciseAnalysisView for the bean at pos, which must lie within
                // the count given to setAdapter.
                ExerciseAnalysisView view = new ExerciseAnalysisView(TeacherTaskDetailByTaskExerciseActivity.this, questionList.get(pos));
                pager.addView(view);
                return view;
            }
        });
        tagViewPager.setAdapter(StringUtils.getListSize(questionList), position);
        tagViewPager.setOnSelectedListoner(this);
        onSelected(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskCorrectChangeChildViewMsg msg) {
        questionList = TeacherTaskDetialByTaskFragment.questionsInfo.getResQuestionListBeans();
        tabAdapter.dataList = questionList;
        tabAdapter.notifyDataSetChanged();
        ((ExerciseAnalysisView) tagViewPager.getPrimaryItem()).setData(questionList.get(tagViewPager.getCurrentItem()));
    }

    @Override
    public void onSelected(int position) {
        // selectedPosition is set before notifyDataSetChanged so the tab strip redraws with the
        // new highlight.
        tabRecyclerView.smoothScrollToPosition(position);
        tabAdapter.selectedPosition = position;
        tabAdapter.notifyDataSetChanged();
    }
}
