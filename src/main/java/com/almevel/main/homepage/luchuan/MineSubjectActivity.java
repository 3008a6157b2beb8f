/*
 * Lists the subjects a teacher teaches. onCreate finds the views, builds a RecyclerView over the
 * shared subjects list, then requests the subjects and listens on a LiveDatabus key. Each delivery
 * replaces the list contents and publishes them to GlobalVariable, together with a copy
 * deduplicated by subjectId. It then refreshes the adapter and toggles the empty view. Tapping a
 * row opens MyCoursesActivity with the whole list and the tapped position, and the empty view's
 * button opens the add-subject route.
 */
package com.almevel.main.homepage.luchuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.base.GlobalVariable;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.main.R;
import com.almevel.main.databinding.MainActivityMineSubjectBinding;
import com.almevel.main.homepage.teacher.TeacherHomeViewModel;
import com.almevel.main.homepage.teacher.adapter.MainHomeSubjectAdapter;
import com.almevel.main.mycourses.MyCoursesActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class MineSubjectActivity extends BaseMvvmActivity<MainActivityMineSubjectBinding, TeacherHomeViewModel> {

    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private MainHomeSubjectAdapter adapter;

    /**
     * The same list object is handed to the adapter, to GlobalVariable and to the intent, so it is
     * refilled in place and never reassigned.
     */
    private final List<GiveLessonsSubjectBean> subjects = new ArrayList<>();

    /**
     * The load is requested first; the bus observer then receives the posted subject data for this
     * activity's lifecycle.
     */
    private void loadSubjects(){
        viewModel.loadTeachSubjects();
        LiveDatabus
                .getInstance()
                .with(TeacherHomeViewModel.SUBJECT_DATA_KEY)
                .observe(this,
                        data -> onSubjectsLoaded(data));
    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over the subjects list before any data arrives; later loads refill
        // that list and notify the adapter.
        adapter = new MainHomeSubjectAdapter(this, subjects, 1);
        adapter.setListener((position, view) -> {
            onSubjectClick(position,view);
        });
        recyclerView.setAdapter(adapter);
    }

    private void onSubjectsLoaded(Object data){
        // Unchecked cast: a payload that is not a List throws ClassCastException here, and element
        // types are not checked at this point.
        List<GiveLessonsSubjectBean> curSubjectList = (List<GiveLessonsSubjectBean>) data;

        subjects.clear();
        subjects.addAll(curSubjectList);

        // Publishes the list itself, then builds the deduplicated lessons list from it before the
        // adapter is told to redraw.
        GlobalVariable.getInstance().setLessonsSubjectBeanList(subjects);
        saveLessonsList();
        adapter.notifyDataSetChanged();

        // An empty result hides the list and shows the empty view with its add-subject button; any
        // result flips it back.
        if (subjects.isEmpty()) {
            //显示空页面
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void onSubjectClick(int position,View view){
        Intent intent = new Intent(MineSubjectActivity.this, MyCoursesActivity.class);
        // The list is sent as Serializable together with the tapped index, so the next screen can
        // start at the chosen subject.
        intent.putExtra("list", (Serializable) subjects);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Builds one TeaGiveLessons per distinct subjectId and keeps the first occurrence, so subjects
     * with IDs A, B, A give A, B. Each subject is compared against every entry kept so far.
     */
    private void saveLessonsList() {
        List<TeaGiveLessons> teaGiveLessons= new ArrayList<>();

        for (GiveLessonsSubjectBean subject : this.subjects) {
            TeaGiveLessons temp= new TeaGiveLessons();
            temp.setSubjectId(subject.getSubjectId());
            temp.setSubjectName(subject.getSubjectName());
            temp.setStudyPhase(subject.getStudyPhase());
            temp.setStudyPhaseName(subject.getStudyPhaseName());

            // The first entry is added without a scan; later entries are added only if no kept
            // entry has the same subjectId.
            if (StringUtils.isEmpty(teaGiveLessons)) {
                teaGiveLessons.add(temp);
            } else {
                boolean isExist = false;

                for (TeaGiveLessons existing : teaGiveLessons) {
                    if (existing.getSubjectId().equals(subject.getSubjectId())) {
                        isExist = true;
                        break;
                    }
                }

                if (!isExist) {
                    teaGiveLessons.add(temp);
                }
            }
        }

        GlobalVariable.getInstance().setTeaGiveLessonsList(teaGiveLessons);
    }

    private void initView(){
        recyclerView = (RecyclerView) findView(R.id.main_home_subject_recylerview);
        emptyView = (LinearLayout) findView(R.id.main_home_subject_empty_view);
        TextView addSubjectBtn = (TextView) findView(R.id.main_home_subject_empty_btn);

        // The button only navigates; a new list arrives through the bus observer, not from this
        // call.
        addSubjectBtn.setOnClickListener(view -> ARouter.getInstance().build("/mine/addSubject").navigation());
    }

    @Override
    public TeacherHomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(TeacherHomeViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_mine_subject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的课程");
        showBack(true);
        initView();
        setupRecyclerView();
        loadSubjects();
    }
}
