/*
 * Screen where a teacher manages classroom comments for one subject and one class, split into two
 * fragment tabs of comment type "001" and "002". On create it reads optional preselected ids from
 * the intent, builds the tabs and asks the view model for subjects. It then listens on
 * LiveDatabus: the subject list fills the first spinner, whose selection requests classes, and the
 * class list fills the second spinner, whose selection reloads both tabs. The add button opens an
 * editor for the current subject, class and tab type. The sync button lets the user pick other
 * classes, which are sent to syncComments.
 */
package com.almevel.evaluation.teacher.managed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.base.view.TabToast;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateActivityTeacherClassCommentManagerBinding;
import com.almevel.evaluation.teacher.add.TeacherClassCommentAddActivity;
import com.almevel.evaluation.teacher.main.EvaluateMainViewModel;
import com.almevel.evaluation.teacher.managed.fragment.TeacherClassCommentManagerFragment;

import java.util.ArrayList;
import java.util.List;


public class TeacherClassCommentManagerActivity extends BaseMvvmActivity<EvaluateActivityTeacherClassCommentManagerBinding, EvaluateManagedViewModel>
        implements View.OnClickListener {

    /**
     * onActivityResult checks only resultCode, not this value.
     */
    private static final int REQUEST_CODE_ADD = 407;
    /**
     * Replaced wholesale by each class broadcast; getClassId and getClassName index it by
     * spinner2's selection, so it must line up with the spinner's entries.
     */
    public List<ClassesBean> classes = new ArrayList<>();
    /**
     * Appended to on each non-empty subject broadcast and never cleared; getSubjectId indexes it
     * by spinner1's selection.
     */
    public List<TeaGiveLessons> subjects = new ArrayList<>();
    /**
     * Holds two tabs after initView: index 0 is type "001" and index 1 is type "002".
     * loadFragments and onActivityResult cast by these indices.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Preselection ids from the intent; each is set to null once matched, so later list refreshes
     * fall back to index 0.
     */
    private String classId;
    private String subjectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("课堂评价管理");

        // Either extra may be absent; null just means no preselection.
        classId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        // Must run before any class update arrives, because loadFragments expects both tabs in
        // fragments.
        initView();
        // Asks the view model to load subjects; observeSubjects handles the list published under
        // SUBJECT_KEY.
        viewModel.init();
        observeSubjects();
        observeClasses();
        observeSyncResult();
    }

    private void observeClasses() {

        LiveDatabus.getInstance().with(EvaluateMainViewModel.CLASS_KEY)
                .observe(this, classList -> {
                    // The assignment inside the call stores the new list in classes before its
                    // size is checked. With zero or one class there is nothing to sync to, so the
                    // sync button is hidden and the arrow removed.
                    if (StringUtils.getListSize(classes= (List<ClassesBean>) classList) <= 1) {
                        dataBinding.spinner2.hideArrow();
                        dataBinding.btnSync.setVisibility(View.GONE);
                    } else {
                        dataBinding.btnSync.setVisibility(View.VISIBLE);
                    }
                    // Until the spinner is refilled, its index must stay inside the new list.
                    dataBinding.spinner2.setSelectedIndex(0);
                    // fill the class spinner a little later
                    new Handler().postDelayed(this::setupClassSpinner, 400);

                });
    }

    /**
     * Reads classes when the delayed post runs, so the newest list is used even if several
     * broadcasts arrived within the 400 ms.
     */
    private void setupClassSpinner() {
        fillClassSpinner(classes);
    }

    private void observeSubjects() {

        LiveDatabus.getInstance().with(EvaluateMainViewModel.SUBJECT_KEY)
                .observe(this, lessons -> {
                    // Converts the raw lessons to subject entries; an empty result leaves the
                    // spinner untouched.
                    List<TeaGiveLessons> subjectList = TeaGiveLessons.getSubjectBeanByTeaGiveLessons((List<TeaGiveLessons>) lessons);
                    if (subjectList.size() > 0) {
                        // Appended, not replaced: a repeated broadcast adds to the entries already
                        // held.
                        subjects.addAll(subjectList);

                        if (subjects.size() == 1) {
                            dataBinding.spinner1.hideArrow();
                        }
                        setupSubjectSpinner();

                    }
                });

    }

    private void observeSyncResult() {

        // Every returnData value, whatever its content, is shown as the sync-success toast.
        viewModel.returnData.observe(this, data -> {
            TabToast.showTopMsg(this, "同步成功");
        });
    }

    /**
     * Reloads both tabs, not just the visible one, so the other tab is current when the user
     * switches to it.
     */
    private void loadFragments() {

        ((TeacherClassCommentManagerFragment) fragments.get(0)).loadData();
        ((TeacherClassCommentManagerFragment) fragments.get(1)).loadData();
    }

    @Override
    public EvaluateManagedViewModel getViewModel() {
        return new ViewModelProvider(this).get(EvaluateManagedViewModel.class);
    }

    private void fillClassSpinner(List<ClassesBean> classBeans) {

        // Display names kept parallel to classBeans by index, so a spinner index maps straight
        // back into classes.
        List classList = new ArrayList();

        int sel = 0;
        // Example: the intent's classId matches the third class, so sel becomes 2 and classId
        // becomes null; a later broadcast with the same classes then selects index 0.
        for (int i = 0; i < StringUtils.getListSize(classBeans); i++) {

            classList.add(classBeans.get(i).getGradeClassName());

            // preselect the class passed in the intent, only once
            if (classId != null && classId.equals(classBeans.get(i).getClassId())) {

                classId = null;
                sel = i;
            }
        }


        // Each user change of class reloads both tabs.
        dataBinding.spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadFragments();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dataBinding.spinner2.attachDataSource(classList);
        // Restores the intent's class, or else the first entry.
        dataBinding.spinner2.setSelectedIndex(sel);
        dataBinding.spinner2.setGravity(Gravity.CENTER);
        dataBinding.spinner2.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        dataBinding.spinner2.setPadding(20, 0, 20, 0);

        // Repeats the sync-button check from the observer, now based on the names actually
        // attached.
        if(classList.size() <= 1){
            dataBinding.btnSync.setVisibility(View.GONE);
        }else{
            dataBinding.btnSync.setVisibility(View.VISIBLE);
        }

        // Loads the tabs for the class just selected.
        loadFragments();
    }


    private void setupSubjectSpinner() {
        // Subject names kept parallel to subjects by index.
        List subjectList = new ArrayList();

        int sel = 0;
        for (int i = 0; i < StringUtils.getListSize(subjects); i++) {

            subjectList.add(subjects.get(i).getSubjectName());

            // preselect the subject passed in the intent, only once
            if (subjectId != null && subjectId.equals(subjects.get(i).getSubjectId())) {
                subjectId = null;
                sel = i;
            }
        }

        dataBinding.spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a subject requests its classes by that subject's id.
                viewModel.loadClasses(subjects.get(position).getSubjectId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dataBinding.spinner1.attachDataSource(subjectList);
        dataBinding.spinner1.setGravity(Gravity.CENTER);

        dataBinding.spinner1.setSelectedIndex(sel);

        dataBinding.spinner1.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        dataBinding.spinner1.setPadding(20, 0, 20, 0);

        // subjects is non-empty here, because the observer calls this only after adding at least
        // one entry.
        viewModel.loadClasses(subjects.get(sel).getSubjectId());
    }


    private void showCopyDialog() {

        // Candidates are all classes except the one currently selected. Each candidate is marked
        // checked before the dialog is built, and these are the same objects held in classes.
        List<ClassesBean> dataList = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            if(!classes.get(i).getClassId().equals(getClassId())) {
                dataList.add(classes.get(i));
                classes.get(i).setChecked(true);
            }
        }
        // The title joins the subject name with the current tab's label: position 0 gives "表扬",
        // any other gives "待改进".
        Dialog dialog = new ClassSelectDialog(this, R.style.MyDialogStyleTop, dataList, subjects.get(dataBinding.spinner1.getSelectedIndex()).getSubjectName()+(dataBinding.myFragmentLayout.getCurrentPosition() == 0 ? "表扬" : "待改进")) {

            @Override
            public void onConfirm(List<ClassesBean> gradeBeanList) {
                // After the base dialog handles confirmation, the chosen classes are submitted.
                super.onConfirm(gradeBeanList);
                submitClasses(gradeBeanList);
            }
        };

        dialog.show();
    }


    private void submitClasses(List<ClassesBean> gradeBeanList) {
        // Example: ids A and B build "A,B,", and the trailing comma is then cut to give "A,B"; an
        // empty selection leaves an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < gradeBeanList.size(); i++) {
            builder.append(gradeBeanList.get(i).getClassId());
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }

        // The tab position picks the comment type, matching the fragments: 0 gives "001", 1 gives
        // "002".
        viewModel.syncComments(getSubjectId(), getClassId(), builder.toString(),dataBinding.myFragmentLayout.getCurrentPosition() == 0 ? "001" : "002");
    }

    public String getClassId() {
        // Needs classes to be non-empty and spinner2's index inside it; that is why the class
        // observer resets the index to 0 before the delayed refill.
        return classes.get(dataBinding.spinner2.getSelectedIndex()).getClassId();
    }

    public String getClassName() {
        return classes.get(dataBinding.spinner2.getSelectedIndex()).getClassName();
    }
    @Override
    public int getLayoutId() {
        return R.layout.evaluate_activity_teacher_class_comment_manager;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads only the visible tab, because a new comment is added with that
        // tab's type.
        if (resultCode == RESULT_OK) {
            ((TeacherClassCommentManagerFragment) fragments.get(dataBinding.myFragmentLayout.getCurrentPosition())).loadData();
        }
    }

    private void initView() {
        dataBinding.btnAdd.setOnClickListener(this);
        dataBinding.btnSync.setOnClickListener(this);

        // Active and inactive tab text colours used by the tab change listener.
        int color_hot = ResourcesCompat.getColor(getResources(), R.color.statusBarColor, null);
        int color_disabled = ResourcesCompat.getColor(getResources(), R.color.gray_33, null);

        fragments.add(TeacherClassCommentManagerFragment.newInstance("001"));
        fragments.add(TeacherClassCommentManagerFragment.newInstance("002"));


        dataBinding.myFragmentLayout.setScorllToNext(true);
        dataBinding.myFragmentLayout.setScorll(true);
        dataBinding.myFragmentLayout.setWhereTab(1);
        dataBinding.myFragmentLayout.setTabHeight(8, color_hot, true);


        dataBinding.myFragmentLayout.setOnChangeFragmentListener((nowP, nextP, nowV, nextV) -> {

            // nextP 0 means moving to the first tab, so the second tab's text is dimmed and the
            // first highlighted; any other nextP does the reverse.
            if (nextP == 0) {

                ((TextView) nowV.findViewById(R.id.tab_text_m2)).setTextColor(color_disabled);
                ((TextView) nextV.findViewById(R.id.tab_text_m1)).setTextColor(color_hot);

            } else {

                ((TextView) nowV.findViewById(R.id.tab_text_m1)).setTextColor(color_disabled);
                ((TextView) nextV.findViewById(R.id.tab_text_m2)).setTextColor(color_hot);
            }

        });


        // Binds the two fragments to the tab layout that holds tab_text_m1 and tab_text_m2.
        dataBinding.myFragmentLayout.setAdapter(fragments, R.layout.evaluate_tablayout_teacher_comment_manager, 273);
    }



    public String getSubjectId() {

        // Needs subjects to be non-empty and spinner1's index inside it.
        return subjects.get(dataBinding.spinner1.getSelectedIndex()).getSubjectId();
    }

    @Override
    public void onClick(View v) {

        if (v == dataBinding.btnAdd) {
            Intent intent = new Intent(this, TeacherClassCommentAddActivity.class);
            // Passes the current tab's type, subject and class so the add screen works on the same
            // selection; its result comes back through onActivityResult.
            intent.putExtra("commentType", dataBinding.myFragmentLayout.getCurrentPosition() == 0 ? "001" : "002");
            intent.putExtra("subjectId", getSubjectId());
            intent.putExtra("classId", getClassId());
            startActivityForResult(intent, REQUEST_CODE_ADD);
        } else if (v == dataBinding.btnSync) {

            showCopyDialog();
        }
    }
}
