/*
 * Shows a student's current self-study tasks for one subject in a zooming carousel, with finished
 * and published counts above it and a bottom bar that opens the history screen. Counts come first
 * from the TopData intent extra, then from each task list response that the view model delivers to
 * showTaskBeans. The list is requested again on every onResume. When the intent sets isNotClass, a
 * subject picker is built from the global lesson list, or from LessonRepository if that list is
 * empty, and choosing a subject reloads right away. subjectId is shared by the reload, the picker
 * and the history button, so all three use whichever subject was set last.
 */
package com.almevel.student.task.self;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.StudentSelfTaskBeans;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.TopData;
import com.almevel.base.util.StringUtils;
import com.almevel.student.task.R;
import com.almevel.student.task.databinding.TaskActivityStudentSelfStudyBinding;
import com.almevel.student.task.self.adapter.StudentSelfStudyItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.almevel.base.base.model.LessonRepository;
import com.almevel.mumuview.view.SubjectPopupWindow;
import com.almevel.mumuview.view.SubjectPopupWindow.SubjectItem;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/studentTask/self")
public class StudentSelfStudyActivity extends BaseMvvmActivity<TaskActivityStudentSelfStudyBinding, SelfStudyViewModel> implements View.OnClickListener {

    /**
     * Built once and handed to the adapter, so later responses clear and refill this same instance
     * and then notify the adapter.
     */
    private final List<StudentSelfTaskBeans.TaskBean> taskList = new ArrayList<>();
    private final List<SubjectItem> subjectItems = new ArrayList<>();
    private StudentSelfStudyItemAdapter adapter;
    private TopData topData;

    private String subjectId;
    private List<TeaGiveLessons> lessonList;
    private SubjectItem selectedItem;

    /**
     * Set only by centerItem when the target is past the last laid-out child; the scroll listener
     * consumes it once and re-runs centering at pendingPosition.
     */
    private boolean pendingScroll;
    private int pendingPosition;

    private void initCarousel() {
        CarouselLayoutManager manager = new CarouselLayoutManager(0);
        manager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        manager.setMaxVisibleItems(1);

        adapter = new StudentSelfStudyItemAdapter(this, taskList);
        dataBinding.selfStudyStepRecyclerView.setAdapter(adapter);
        dataBinding.selfStudyStepRecyclerView.setLayoutManager(manager);
        dataBinding.selfStudyStepRecyclerView.setHasFixedSize(true);
        // The super call keeps CenterScrollListener's own centering; the pending check runs after
        // it on each scroll-state change.
        dataBinding.selfStudyStepRecyclerView.addOnScrollListener(new CenterScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (pendingScroll) {
                    pendingScroll = false;
                    centerItem(dataBinding.selfStudyStepRecyclerView, pendingPosition);
                }
            }
        });
    }

    private void initSubjectSelector() {
        dataBinding.errorSubjectTv.setVisibility(View.VISIBLE);
        dataBinding.errorSubjectTv.setOnClickListener(this::showSubjectPopup);
    }

    /**
     * The first lesson becomes the selected item, the label text, GlobalVariable.subjectId and
     * subjectId, replacing any subjectId from the intent. For lessons [A, B] the items are A
     * (selected) and B. Items are appended to subjectItems and the list is not cleared first.
     */
    private void buildSubjectList() {
        for (int i = 0; i < lessonList.size(); i++) {
            TeaGiveLessons lesson = lessonList.get(i);
            SubjectItem item;
            if (i == 0) {
                GlobalVariable.subjectId = lesson.getSubjectId();
                dataBinding.errorSubjectTv.setText(lesson.getSubjectName());
                item = new SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), true);
                selectedItem = item;
                subjectId = lesson.getSubjectId();
            } else {
                item = new SubjectItem(lesson.getSubjectName(), lesson.getSubjectId(), false);
            }
            subjectItems.add(item);
        }
    }

    /**
     * A non-empty global list is used at once; otherwise the lessons are requested and
     * appendLessons builds the items when they arrive.
     */
    private void loadSubjects() {
        lessonList = GlobalVariable.getInstance().getTeaGiveLessonsList();
        if (!StringUtils.isEmpty(lessonList)) {
            buildSubjectList();
        } else {
            LessonRepository.getInstance().requestLessons(this::appendLessons);
        }
    }

    private void selectSubject(SubjectItem item) {
        // The entry named "全部" leaves the generic label "科目" on the selector rather than its own
        // name.
        if (item.getName().equals("全部")) {
            dataBinding.errorSubjectTv.setText("科目");
        } else {
            dataBinding.errorSubjectTv.setText(item.getName());
        }
        selectedItem = item;
        subjectId = item.getId();
        // A new subject triggers a current-task reload at once instead of waiting for the next
        // onResume.
        viewModel.loadSelfTaskList(subjectId, SelfStudyViewModel.SELF_STUDY_CODE);
    }

    private void showSubjectPopup(View v) {
        SubjectPopupWindow popup = new SubjectPopupWindow(dataBinding.errorSubjectTv, this, this::selectSubject, subjectItems, SubjectPopupWindow.TYPE_SUBJECT);
        // Passes selectedItem so the popup marks the subject chosen last.
        popup.setSelectedItem(selectedItem);
        popup.show(0, 10);
    }

    private void appendLessons(List<TeaGiveLessons> data) {
        if (!StringUtils.isEmpty(data)) {
            lessonList.addAll(data);
            buildSubjectList();
        }
    }

    /**
     * A null response leaves both counts as they were and shows the empty view. The bottom count
     * is finishCount minus one while tasks are pending, floored at zero: finishCount 3 with tasks
     * gives 2, without tasks 3, and 0 with tasks gives 0. The step text shows finished over
     * published, for example "3/5".
     */
    private void showTaskBeans(StudentSelfTaskBeans beans) {

        if (beans != null) {
            int finishedCount = StringUtils.isEmpty(beans.getTasks()) ? beans.getFinishCount() : beans.getFinishCount() - 1;
            dataBinding.bottomCountTv.setText(String.format(Locale.getDefault(), "%d", Math.max(finishedCount, 0)));
            dataBinding.selfStudyStepTv.setText(String.format(Locale.getDefault(), "%d/%d", beans.getFinishCount(), beans.getTotalPublishCount()));
        }

        if (beans != null && !StringUtils.isEmpty(beans.getTasks())) {
            taskList.clear();
            taskList.addAll(beans.getTasks());
            dataBinding.selfStudyEmpty.setVisibility(View.GONE);
            dataBinding.selfStudyStepRecyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            dataBinding.selfStudyEmpty.setVisibility(View.VISIBLE);
            dataBinding.selfStudyStepRecyclerView.setVisibility(View.GONE);
        }
    }

    private void observeTasks() {
        viewModel.returnData.observe(this, this::showTaskBeans);
    }

    /**
     * first and last are the adapter positions of the first and last attached children. With first
     * 4, last 6 and position 5, index is 1 and the list scrolls vertically by that child's top
     * offset. A position before first falls back to smoothScrollToPosition.
     */
    private void centerItem(RecyclerView recyclerView, int position) {
        int first = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int last = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < first) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= last) {
            int index = position - first;
            if (index >= 0 && index < recyclerView.getChildCount()) {
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(index).getTop());
            }
        } else {
            // Target not laid out yet: scroll there, then finish centering once scrolling stops
            recyclerView.smoothScrollToPosition(position);
            pendingPosition = position;
            pendingScroll = true;
        }
    }

    /**
     * Fills the counts from the launching screen before any response arrives. finishCount is
     * parsed as an int, so an empty string counts as 0 and non-numeric text makes parseInt throw.
     * The bottom count follows the same minus-one-when-tasks rule as showTaskBeans, but here it
     * checks the local taskList.
     */
    private void initView() {
        if (topData != null) {
            String finishCountStr = topData.getFinishCount();
            int finishedCount = 0;
            if (!TextUtils.isEmpty(finishCountStr)) {
                finishedCount = Integer.parseInt(finishCountStr);
            }
            dataBinding.selfStudyStepTv.setText(String.format(Locale.getDefault(), "%d/%s", finishedCount, topData.getTotalPublishCount()));
            if (!StringUtils.isEmpty(taskList)) {
                finishedCount--;
            }
            dataBinding.bottomCountTv.setText(String.format(Locale.getDefault(), "%d", Math.max(finishedCount, 0)));
        }
        dataBinding.bottomLayout.setOnClickListener(this);
    }

    @Override
    public SelfStudyViewModel getViewModel() {
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        return new ViewModelProvider(this).get(SelfStudyViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_student_self_study;
    }

    @Override
    public void onClick(View v) {
        // Only this view id opens the history screen, passing the subject that is current at the
        // moment of the click.
        if (v.getId() == R.id.student_self_study_bottom_layout) {
            Intent intent = new Intent(this, StudentSelfStudyRecordActivity.class);
            intent.putExtra("subjectId", subjectId);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        setTitle("自主学习");
        showBack();
        // Both extras are read before the picker is set up, so buildSubjectList can still replace
        // the subjectId from the intent with the first lesson's subject.
        topData = (TopData) getIntent().getSerializableExtra("data");
        subjectId = getIntent().getStringExtra("subjectId");
        if (getIntent().getBooleanExtra("isNotClass", false)) {
            initSubjectSelector();
            loadSubjects();
        }
        initView();
        // initCarousel creates the adapter that showTaskBeans notifies, and observeTasks registers
        // that callback afterwards.
        initCarousel();
        observeTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, including from the history screen, and uses the
        // current subjectId, which stays null if neither the intent nor a lesson supplied one.
        viewModel.loadSelfTaskList(subjectId, SelfStudyViewModel.SELF_STUDY_CODE);
    }
}
