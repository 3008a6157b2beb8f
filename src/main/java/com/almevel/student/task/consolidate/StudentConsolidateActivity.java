/*
 * Hosts AnalyFragmentStu and, when started with the isNotClass extra, lets the user switch subject
 * through a SubjectPopupWindow. Lesson plans come from GlobalVariable or, if that list is empty,
 * from LessonRepository; buildSubjectItems turns them into picker options and marks the first as
 * current. Picking a subject finds its lesson plan and rebuilds resourceId and the GlobalVariable
 * book and subject ids. It then updates the title and passes the new id to the fragment, which
 * reloads its statistics.
 */
package com.almevel.student.task.consolidate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.student.task.R;

import java.util.ArrayList;
import java.util.List;

import com.almevel.base.base.model.LessonRepository;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.mumuview.view.SubjectPopupWindow;

/**
 * 巩固提升
 */
@Route(path = "/studentTask/consolidate")
public class StudentConsolidateActivity extends BaseActivity {

    public RelativeLayout emptyLayout;
    public FrameLayout contentFrame;
    private AnalyFragmentStu analyFragment;
    private ResourceId resourceId;
    private TextView subjectTextView;
    /**
     * The option shown as selected in the popup; buildSubjectItems sets it to the first lesson's
     * subject, and each selection replaces it.
     */
    private SubjectPopupWindow.SubjectItem currentSubjectOption;
    private final List<SubjectPopupWindow.SubjectItem> subjectOptions = new ArrayList<>();
    /**
     * Assigned only when the subject picker is set up, so the selection methods that read it
     * depend on the isNotClass extra.
     */
    private List<TeaGiveLessons> lessonPlans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.task_activity_student_consolidate);
        showBack();
        // Picker and lessons are set up before getResourceId, so a first lesson already held in
        // GlobalVariable has written GlobalVariable.subjectId by the time the id is resolved.
        if (getIntent().getBooleanExtra("isNotClass", false)) {
            setupSubjectPicker();
            loadLessons();
        }
        getResourceId();
        setTitle(resourceId == null ? "知识点分析" : resourceId.getSubjectName() + "薄弱点");
        initViews();
    }

    private void initViews() {

        emptyLayout = findView(R.id.empty);
        contentFrame = findView(R.id.frameLayout);

        showFragment();
    }

    private void showFragment() {

        FragmentManager manager = getSupportFragmentManager();

        // An already created fragment instance is reused, and replace removes whatever fragment
        // was in the frame.
        if (analyFragment == null ) {
            analyFragment = new AnalyFragmentStu();
        }

        manager.beginTransaction()
                .replace(R.id.frameLayout, analyFragment)
                .commit();
    }

    private void onSubjectSelected(SubjectPopupWindow.SubjectItem option) {
        // Selecting the option with this fixed label shows a placeholder in the picker text
        // instead of the option's name.
        if (option.getName().equals("全部")) {
            subjectTextView.setText("科目");
        } else {
            subjectTextView.setText(option.getName());
        }

        currentSubjectOption = option;
        // If no lesson plan has this subject id, resourceId keeps its previous value and the
        // fragment reloads statistics for it.
        selectLessonBySubject(option.getId());

        setTitle(resourceId == null ? "知识点分析" : resourceId.getSubjectName() + "薄弱点");
        analyFragment.setResourceId(resourceId);

    }

    public ResourceId getResourceId() {
        // An empty GlobalVariable.subjectId makes it look up by an empty book id. The result may
        // be null, and both the title and the fragment fall back for that case.
        if (TextUtils.isEmpty(GlobalVariable.subjectId)) {
            resourceId = ResourceId.findByBookId("");
        } else {
            resourceId = ResourceId.findBySubjectId(GlobalVariable.subjectId);
        }
        return resourceId;
    }

    private void setupSubjectPicker() {
        subjectTextView = findView(R.id.error_subject_tv);
        subjectTextView.setVisibility(View.VISIBLE);
        subjectTextView.setOnClickListener(this::showSubjectPopup);
    }

    private void showSubjectPopup(View ignored) {
        SubjectPopupWindow popup = new SubjectPopupWindow(subjectTextView,
                this,
                this::onSubjectSelected,
                subjectOptions,
                SubjectPopupWindow.DEFAULT_MODE);
        // Highlights the current option; the list passed in is the same subjectOptions that
        // buildSubjectItems fills.
        popup.setSelectedItem(currentSubjectOption);
        popup.show(0, 10);
    }

    private void onLessonsLoaded(List data) {
        // An empty response changes nothing. Otherwise the options are built and, when the
        // fragment exists, the first subject is applied at once.
        if (!StringUtils.isEmpty(data)) {
            lessonPlans.addAll(data);
            buildSubjectItems();
            if (analyFragment != null) {
                onSubjectSelected(currentSubjectOption);
            }
        }

    }

    private void saveLessonInfo(TeaGiveLessons lessons) {
        // Only the first teaching material of the lesson plan supplies the book id and name.
        TeaGiveLessons.TeachingMaterialBean bean = lessons.getTeachingMaterial().get(0);
        ResourceId resourceId1 = ResourceId.findByBookId(bean.getBookId());
        ResourceId newResourceId = new ResourceId();
        newResourceId.setSubjectId(lessons.getSubjectId());
        newResourceId.setSubjectName(lessons.getSubjectName());
        newResourceId.setBookId(bean.getBookId());
        newResourceId.setBookName(bean.getBookName());

        newResourceId.setStudyPhase(lessons.getStudyPhase());
        newResourceId.setStudyPhaseName(lessons.getStudyPhaseName());

        // When no ResourceId exists for the book, the new one is saved, the globals are set,
        // and the resourceId field is updated to it.
        if (resourceId1 == null) {
            ResourceId.saveResourceId(newResourceId);
            resourceId = newResourceId;
            GlobalVariable.bookId = newResourceId.getBookId();
            GlobalVariable.subjectId = newResourceId.getSubjectId();
        } else {
            GlobalVariable.bookId = resourceId1.getBookId();
            GlobalVariable.subjectId = lessons.getSubjectId();
            resourceId = newResourceId;
        }

    }

    private void buildSubjectItems() {
        for (int i = 0; i < lessonPlans.size(); i++) {
            TeaGiveLessons lessons = lessonPlans.get(i);
            SubjectPopupWindow.SubjectItem option;
            if (i == 0) {
                // The first lesson plan becomes the default subject and also sets
                // GlobalVariable.subjectId.
                GlobalVariable.subjectId = lessons.getSubjectId();
                subjectTextView.setText(lessons.getSubjectName());
                option = new SubjectPopupWindow.SubjectItem(lessons.getSubjectName(), lessons.getSubjectId(), true);
                currentSubjectOption = option;
            } else {
                option = new SubjectPopupWindow.SubjectItem(lessons.getSubjectName(), lessons.getSubjectId(), false);

            }
            subjectOptions.add(option);
        }
    }

    private void loadLessons() {
        lessonPlans = GlobalVariable.getInstance().getTeaGiveLessonsList();
        if (!StringUtils.isEmpty(lessonPlans)) {
            buildSubjectItems();
        } else {
            // Results arrive later through onLessonsLoaded.
            LessonRepository.getInstance()
                    .requestLessons(this::onLessonsLoaded);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selectLessonBySubject(String sub) {
        // The first lesson plan whose subject id matches is used.
        for (int i = 0; i < lessonPlans.size(); i++) {
            final TeaGiveLessons lessons = lessonPlans.get(i);
            String subjectId = lessons.getSubjectId();
            if (subjectId.equals(sub)) {
                saveLessonInfo(lessons);
                break;
            }
        }
    }
}
