/*
 * Shows a per-question analysis screen: a horizontal tab strip (RecyclerView) above a TagViewPager
 * with one page per question. onCreate reads the starting page and an optional student name, binds
 * the views, then calls loadData. On a background thread, loadData takes the shared list from
 * TeacherTaskDetailActivity.beans. For task types "11" and "13" it flags every question as a card,
 * and then it builds the tab adapter and pager back on the UI thread. Tab clicks move the pager
 * and onSelected highlights the matching tab. A TaskCorrectChangeChildViewMsg event swaps in a
 * fresh list and redraws the visible page.
 */
package com.almevel.task.detail.taskexercise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.event.TaskCorrectChangeChildViewMsg;
import com.almevel.base.util.StringUtils;
import com.almevel.comm.views.TagViewPager;
import com.almevel.question.group.group.preview.adpater.TeacherTaskExerciseWithAllStudentTabAdapter;
import com.almevel.task.R;
import com.almevel.task.detail.TeacherTaskDetailActivity;
import com.almevel.task.detail.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.task.view.TeacherTaskExerciseWithAllStudentView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 教师布置任务的任务详情（题目分析）
 */

public class TeacherTaskDetailByTaskExerciseActivity extends BaseActivity implements TagViewPager.OnSelectedListener {

    private RecyclerView tabRecyclerView;

    public TagViewPager myViewPager;
    private TeacherTaskExerciseWithAllStudentTabAdapter tabAdapter;
    private List<ResQuestionListBean> questionBeans;
    /**
     * Starting page index from the "position" extra (default 0). It is used as the pager's initial
     * item and for the first onSelected call.
     */
    private int position = 0;

    private void loadData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // This is the same list object as TeacherTaskDetailActivity.beans, so setIsCard
                // below changes the beans that activity holds too.
                questionBeans = TeacherTaskDetailActivity.beans;
                if ("11".equals(TeacherTaskDetailActivity.detialModel.getTaskType())
                        || "13".equals(TeacherTaskDetailActivity.detialModel.getTaskType())) {
                    for (ResQuestionListBean questionBean : questionBeans) {
                        questionBean.setIsCard(true);
                    }
                }
                // Views may only be touched on the UI thread, so adapter and pager setup is posted
                // there; tabAdapter stays null until this runs, and onSelected and onMessageEvent
                // both dereference it.
                runOnUiThread(() -> {
                    initViewPageOnUi();
                });
            }

            private void initViewPageOnUi() {
                // The tab adapter must exist first because initViewPage ends by calling
                // onSelected, which writes to tabAdapter.
                initTabAdapter();
                initViewPage();
            }
        }.start();
    }

    private void initTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(manager);

        tabAdapter = new TeacherTaskExerciseWithAllStudentTabAdapter(this, this.questionBeans);
        tabRecyclerView.setAdapter(tabAdapter);
        // Only the clicked index is used; the view argument is passed along to selectPage but
        // ignored there.
        tabAdapter.setOnItemClickListener((selectPosition, view) -> selectPage(selectPosition, view));
    }

    private void selectPage(int selectPosition, View view) {
        myViewPager.setCurrentItem(selectPosition);
    }

    private View createPageView(ViewGroup container, int position) {
        // Pages are built on demand by the pager callback; each one wraps questionBeans at that
        // index, so the index must be below the list size.
        TeacherTaskExerciseWithAllStudentView view = new TeacherTaskExerciseWithAllStudentView(this, questionBeans.get(position));
        container.addView(view);
        return view;
    }

    private void initView() {
        tabRecyclerView = (RecyclerView) this.findView(R.id.tab_recyclerView);

        myViewPager = (TagViewPager) this.findView(R.id.tagViewPager);
    }

    public void initViewPage() {
        myViewPager.setAutoNext(false, 0);
        myViewPager.setTagStyle(R.drawable.shape_photo_tag_select, R.drawable.shape_photo_tag_nomal,
                0, 4, 2, 100);
        myViewPager.setOnGetView((container, position) -> createPageView(container, position));
        // Page count comes from StringUtils.getListSize and the pager opens at the extra's
        // position, e.g. 3 opens the fourth question.
        myViewPager.setAdapter(StringUtils.getListSize(questionBeans), position);
        myViewPager.setOnSelectedListoner(this);
        // Called directly so the tab strip scrolls to and highlights the starting page as soon as
        // the pager is set up.
        onSelected(position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_module_task_teacher_task_detail_exercise_for_single_student);
        this.position = getIntent().getIntExtra("position", 0);
        String studentName = getIntent().getStringExtra("studentName");
        // Default title; a non-empty "studentName" extra replaces it.
        setTitle("题目分析");
        if (!TextUtils.isEmpty(studentName)) {
            setTitle(studentName);
        }
        showBack();
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reloads the list from TeacherTaskDetialByTaskFragment.questionInfo, not from
     * TeacherTaskDetailActivity.beans. Only the tab strip and the primary page are updated in
     * place; the pager is not rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskCorrectChangeChildViewMsg message) {
        // 刷新顶部tab栏
        questionBeans = TeacherTaskDetialByTaskFragment.questionInfo.getResQuestionListBeans();
        // The adapter gets the new list reference before notifyDataSetChanged, otherwise tabs
        // would still draw the old beans.
        tabAdapter.questionList = questionBeans;
        tabAdapter.notifyDataSetChanged();
        // 刷新当前page
        TeacherTaskExerciseWithAllStudentView pageView = (TeacherTaskExerciseWithAllStudentView) myViewPager.getPrimaryItem();
        // The index comes from the pager's current item but is looked up in the newly loaded list,
        // so both lists must have the same order and length.
        pageView.updateQuestion(questionBeans.get(myViewPager.getCurrentItem()));
    }

    @Override
    public void onSelected(int currentPosition) {
        tabRecyclerView.smoothScrollToPosition(currentPosition);
        // selectedPosition plus a full notify redraws both the previously highlighted tab and the
        // new one.
        tabAdapter.selectedPosition = currentPosition;
        tabAdapter.notifyDataSetChanged();
    }
}
