/*
 * Shows a screen with a subject spinner and a class spinner above two swipeable tabs that hold a
 * point-analysis fragment and a directory-analysis fragment. onCreate reads a preselected class
 * id, registers LiveData observers, builds the views and fragments, and then asks the view model
 * for subjects and classes. Each result either fills its list and sets up its spinner, or, when
 * empty, hides the spinner row and shows the empty view. refreshFragments runs after each spinner
 * setup and each selection, but does nothing until both lists are non-empty, so whichever load
 * arrives second starts the fragments' first load. Public getters give the selected class and
 * subject from the current spinner indexes.
 */
package com.almevel.task.analysis;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.MyFragmentLayout_line;
import com.almevel.task.R;
import com.almevel.task.analysis.fragment.AnalysisForDirFragment;
import com.almevel.task.analysis.fragment.AnalysisForPointFragment;
import com.almevel.task.databinding.TaskActivityTeacherAnalysisBinding;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.JsonUtil2;

/**
 * 巩固练习
 */
@Route(path = "/task/teacher/analysis")
public class TeacherAnalysisActivity extends BaseMvvmActivity<TaskActivityTeacherAnalysisBinding, TaskTeacherAnalysisViewModel> {

    /** 教师所交的班级 */
    public List<ClassesBean> classes = new ArrayList<>();
    /** 当前教师教的科目 */
    public List<TeaGiveLessons> subjects = new ArrayList<>();

    /**
     * The order is fixed: the point fragment at index 0 and the directory fragment at index 1, as
     * refreshFragments casts by these indexes.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /** 科目 */
    public NiceSpinner subjectSpinner;
    /** 班级 */
    public NiceSpinner classSpinner;
    /** 巩固练习Fragment */
    public MyFragmentLayout_line fragmentLayout;

    /**
     * The class id from the launching intent; the class spinner preselects the matching class, or
     * index 0 if none matches.
     */
    private String selectedClassId;
    private View spinnerLayout;
    private View emptyView;

    /** 获取班级 */
    private void requestClasses() {
        viewModel.loadClasses();
    }

    /** 获取科目 */
    private void requestSubjects() {
        viewModel.loadSubjects(this);
    }

    /** 请求科目成功回调 */
    private void onSubjectsLoaded(ArrayList<TeaGiveLessons> list) {
        if (StringUtils.isEmpty(list)) {
            spinnerLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Appends rather than replaces, so a second delivery of subjects would list each
            // subject twice.
            subjects.addAll(list);
            setupSubjectSpinner();
        }
    }

    /** 请求班级信息成功回调 */
    private void onClassesLoaded(String json) {
        // Replaces the whole class list with the array parsed under the "classes" key, which the
        // class getters then index.
        classes = JsonUtil2.parseList(json, ClassesBean.class, "classes");
        if (StringUtils.isEmpty(classes)) {
            spinnerLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            setupClassSpinner(classes);
        }
    }

    /** 刷新Fragment */
    private void refreshFragments() {
        // Both lists are needed before the fragments load, because they read a subject and a
        // class.
        if (subjects.isEmpty() || classes.isEmpty()) {
            return;
        }
        // These casts depend on the order in which initView added the fragments.
        AnalysisForPointFragment pointFragment = (AnalysisForPointFragment) fragments.get(0);
        pointFragment.loadKnowledge();
        AnalysisForDirFragment dirFragment = (AnalysisForDirFragment) fragments.get(1);
        dirFragment.loadChapters();
    }

    /** 设置班级动态数据 */
    private void setupClassSpinner(final List<ClassesBean> classes) {
        List<String> dataset = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            dataset.add(classes.get(i).getClassName());

            // The last class whose id matches becomes the selected index; when nothing matches,
            // selectedIndex stays 0.
            if (selectedClassId != null && selectedClassId.equals(classes.get(i).getClassId())) {
                selectedIndex = i;
            }
        }
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                refreshFragments();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        classSpinner.attachDataSource(dataset);
        // The arrow is hidden when there is zero or one entry, since there is nothing to choose.
        if (dataset.size() < 2) {
            classSpinner.hideArrow();
        }
        classSpinner.setSelectedIndex(selectedIndex);
        classSpinner.setGravity(Gravity.CENTER);
        classSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        classSpinner.setPadding(20, 0, 20, 0);

        // Refreshes directly so the fragments load as soon as this list and the other list both
        // exist.
        refreshFragments();
    }

    private void setupSubjectSpinner() {
        List<String> dataset = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(subjects); i++) {
            dataset.add(subjects.get(i).getSubjectName());
        }
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                refreshFragments();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        subjectSpinner.attachDataSource(dataset);
        if (dataset.size() < 2) {
            subjectSpinner.hideArrow();
        }
        subjectSpinner.setGravity(Gravity.CENTER);
        subjectSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        subjectSpinner.setPadding(20, 0, 20, 0);

        // When subjects arrive after classes, this call is the one that passes the guard and
        // starts loading.
        refreshFragments();
    }

    private void initObserver() {
        viewModel.getSubjectsLiveData().observe(this, this::onSubjectsLoaded);
        viewModel.getClassesLiveData().observe(this, this::onClassesLoaded);
    }

    private void initView() {
        spinnerLayout = findView(R.id.spinnerLayout);
        emptyView = findView(R.id.empty_view);
        final int selectedColor = getResources().getColor(R.color.statusBarColor);
        final int normalColor = getResources().getColor(R.color.gray_33);

        subjectSpinner = findView(R.id.spinner1);
        classSpinner = findView(R.id.spinner2);
        fragmentLayout = findView(R.id.myFragmentLayout);

        fragments.add(new AnalysisForPointFragment());
        fragments.add(new AnalysisForDirFragment());

        fragmentLayout = findViewById(R.id.myFragmentLayout);
        fragmentLayout.setScorllToNext(true);
        fragmentLayout.setScorll(true);
        fragmentLayout.setWhereTab(1);
        fragmentLayout.setTabHeight(6, getResources().getColor(R.color.statusBarColor), true);
        // Swaps the tab text colours: moving to tab 0 highlights tab_text_a1 and greys tab_text_a2
        // on the old tab, and moving to any other tab does the reverse.
        fragmentLayout.setOnChangeFragmentListener((index, nextIndex, card, next) -> {
            if (nextIndex == 0) {
                ((TextView)card.findViewById(R.id.tab_text_a2)).setTextColor(normalColor);
                ((TextView)next.findViewById(R.id.tab_text_a1)).setTextColor(selectedColor);
            } else {
                ((TextView)card.findViewById(R.id.tab_text_a1)).setTextColor(normalColor);
                ((TextView)next.findViewById(R.id.tab_text_a2)).setTextColor(selectedColor);
            }
        });
        fragmentLayout.setAdapter(fragments, R.layout.task_tablayout_analysis, 273);
    }


    @Override
    public TaskTeacherAnalysisViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance on each call for the
        // activity's lifetime.
        return new ViewModelProvider(this).get(TaskTeacherAnalysisViewModel.class);
    }

    /**
     * Valid only after classes have loaded; before that, the list is empty and get throws
     * IndexOutOfBoundsException.
     */
    public String getClassId() {
        return classes.get(classSpinner.getSelectedIndex()).getClassId();
    }

    public String getClassName() {
        return classes.get(classSpinner.getSelectedIndex()).getClassName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_teacher_analysis;
    }

    /**
     * Like getClassId, this needs the subjects to be loaded first.
     */
    public String getSubjectId() {
        return subjects.get(subjectSpinner.getSelectedIndex()).getSubjectId();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("巩固练习");
        // Read before the class list arrives, because setupClassSpinner uses it to choose the
        // initial class.
        selectedClassId = getIntent().getStringExtra("classId");


        // initView comes before the requests because both callbacks use spinnerLayout, emptyView
        // and the spinners it finds.
        initObserver();
        initView();
        requestSubjects();
        requestClasses();
    }
}
