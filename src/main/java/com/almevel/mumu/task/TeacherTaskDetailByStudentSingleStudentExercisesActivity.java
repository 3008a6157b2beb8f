/*
 * Shows one student's answers to a task's exercises, taking the ExercisesPageInfo, start index,
 * student name and student id from intent extras. A horizontal tab strip
 * (StudentExerciseTabAdapter over questionList) and a TagViewPager that builds a
 * StudentExerciseView per page are kept in step. Tapping a tab moves the pager, and a pager
 * selection highlights and scrolls the tab through onSelected. The activity is registered on
 * EventBus from onCreate until onDestroy, and each TaskCorrectChangeChildViewMsg2 replaces the
 * page data and rebuilds tabs and pager.
 */
package com.almevel.mumu.task;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.almevel.mumu.task.adapter.StudentExerciseTabAdapter;
import com.almevel.mumu.task.view.StudentExerciseView;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.ExercisesPageInfo;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.event.TaskCorrectChangeChildViewMsg2;
import com.almevel.mumuclass.lib_common.utils.MyOnItemClickListener;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.zhaojin.myviews.TagViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//老师查看单任务单学生作答情况-传入学生ID
public class TeacherTaskDetailByStudentSingleStudentExercisesActivity extends BaseViewActivity implements TagViewPager.OnSelectedListoner {

    /**
     * Read directly by the page factory in initPager, so replacing it in onMessageEvent changes
     * what pages built afterwards show.
     */
    ExercisesPageInfo exercisesPageInfo;//题目对象
    /**
     * The tab adapter holds this exact list instance, so it is cleared and refilled in place
     * rather than reassigned; that keeps the adapter's data in step.
     */
    private List<ResQuestionListBean> questionList = new ArrayList<>();
    private int position;
    private RecyclerView tabRecyclerView;
    private StudentExerciseTabAdapter tabAdapter;
    public TagViewPager tagViewPager;
    private String name;
    private String studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_task_teacher_task_detail_exercise_for_single_student);
        setBack(true);
        // Registered here and unregistered in onDestroy, so onMessageEvent only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
        // The "bean" extra is dereferenced on the next line, so the launching intent must carry
        // it.
        exercisesPageInfo = (ExercisesPageInfo) getIntent().getSerializableExtra("bean");
        questionList.addAll(exercisesPageInfo.getResQuestionList());
        position = getIntent().getIntExtra("position", 0);
        name = getIntent().getStringExtra("name");
        studentId = getIntent().getStringExtra("studentId");
        setTitle(name);

        // Order matters: initTabs and initPager use the views found here, and initPager calls
        // onSelected, which needs tabAdapter from initTabs.
        initViews();
        initTabs();
        initPager();
    }

    private void initViews() {
        tabRecyclerView = (RecyclerView) findView(R.id.tab_recyclerView);
        tagViewPager = (TagViewPager) findView(R.id.tagViewPager);
    }

    private void initTabs() {
        LinearLayoutManager manager = new LinearLayoutManager(TeacherTaskDetailByStudentSingleStudentExercisesActivity.this, LinearLayoutManager.HORIZONTAL, false);
        tabRecyclerView.setLayoutManager(manager);
        tabAdapter = new StudentExerciseTabAdapter(this, questionList, false);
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
            public View getView(ViewGroup pager, int position) {

                List<ResQuestionListBean> papers = exercisesPageInfo.getResQuestionList();
                ResQuestionListBean bean = null;
                // With a null or empty question list, bean stays null and the page view is built
                // with a null bean.
                if (papers != null && papers.size() > 0) {
                    bean = papers.get(position);
                }
                StudentExerciseView view = new StudentExerciseView(TeacherTaskDetailByStudentSingleStudentExercisesActivity.this, bean, studentId);
                pager.addView(view);
                return view;
            }
        });
        tagViewPager.setAdapter(StringUtils.getListSize(exercisesPageInfo.getResQuestionList()), position);
        tagViewPager.setOnSelectedListoner(this);
        // The selection listener is attached only after setAdapter, so this explicit call
        // highlights the starting tab.
        onSelected(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It swaps in the new page info, refills questionList for the tabs
     * and resets the pager to the new count while keeping the current page; for example, a pager
     * on page 3 stays on page 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskCorrectChangeChildViewMsg2 msg) {
        exercisesPageInfo = msg.info;
        questionList.clear();
        questionList.addAll(exercisesPageInfo.getResQuestionList());
        tabAdapter.notifyDataSetChanged();
        int curr = tagViewPager.getCurrentItem();
        tagViewPager.setAdapter(StringUtils.getListSize(exercisesPageInfo.getResQuestionList()), curr);
    }

    @Override
    public void onSelected(int position) {
        // selectedPosition is set before notifyDataSetChanged so the redraw shows the new
        // highlight.
        tabRecyclerView.smoothScrollToPosition(position);
        tabAdapter.selectedPosition = position;
        tabAdapter.notifyDataSetChanged();
    }
}
