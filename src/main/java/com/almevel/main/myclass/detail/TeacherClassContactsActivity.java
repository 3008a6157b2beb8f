/*
 * Shows one class's contacts as three tabs and, for teachers, three buttons that route to other
 * screens. onCreate reads the intent extras, copies the class id into the activity-scoped view
 * model, sets up the buttons and requests the member list. When members arrive, onMembersLoaded
 * refills the view model's lists and builds the tabs on the first delivery only. Every tab
 * fragment gets the same view model instance through ViewModelProvider(activity), so the fragments
 * read the lists this activity filled. Switching tabs calls onShow on the newly selected fragment.
 */
package com.almevel.main.myclass.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseFragment;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassUserAndGroupBean;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.util.StringUtils;
import com.almevel.main.R;
import com.almevel.main.databinding.MainActivityTeacherClassContactsBinding;
import com.almevel.main.myclass.detail.fragment.ClassContactsFragment1;
import com.almevel.main.myclass.detail.fragment.ClassContactsFragment3;
import com.almevel.main.myclass.detail.fragment.ClassContactsFragmentStudent;
import com.almevel.main.myclass.detail.fragment.ClassContactsFragmentTeacher;
import com.almevel.mumuview.view.MyFragmentLayout_line;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 老师班级-班级联系人
 */
public class TeacherClassContactsActivity extends BaseMvvmActivity<MainActivityTeacherClassContactsBinding, ClassDetailViewModel> implements View.OnClickListener {
    public String mClassName;
    public String mClassId;
    public String mSubjectId;

    /**
     * An empty list means the tabs have not been built yet, and onMembersLoaded relies on that to
     * build them only once.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public ClassDetailViewModel getViewModel() {
        // Scoped to this activity, so the fragments that ask with their activity get this same
        // instance.
        return new ViewModelProvider(this).get(ClassDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_teacher_class_contacts;
    }

    private void setupTabs() {
        fragments.clear();
        fragments.add(new ClassContactsFragment1());
        // Identity 1 gets the teacher-group tab; any other value gets the student-group tab.
        // Either way the pages are 0 for the student list, 1 for groups and 2 for the teacher
        // list.
        final int identity = GlobalVariable.getInstance().getUser().getIdentity().getIdentity();
        if(identity == 1){
            fragments.add(new ClassContactsFragmentTeacher());
        }else {
            fragments.add(new ClassContactsFragmentStudent());
        }
        fragments.add(new ClassContactsFragment3());
        dataBinding.myFragmentLayoutContact.setScorllToNext(true);
        dataBinding.myFragmentLayoutContact.setScorll(true);
        dataBinding.myFragmentLayoutContact.setWhereTab(MyFragmentLayout_line.TAB_TOP);
        dataBinding.myFragmentLayoutContact.setTabDrawble(R.drawable.main_icon_class_tab, 15, 0);
        dataBinding.myFragmentLayoutContact.setOnChangeFragmentListener(this::onTabChanged);
        // The tab labels set just after this show the list sizes at this moment; later member
        // deliveries do not rebuild the tabs, so those counts stay as first set.
        dataBinding.myFragmentLayoutContact.setAdapter(fragments, R.layout.main_tablayout_contacts, 376);
        ((TextView) dataBinding.myFragmentLayoutContact.findViewById(R.id.tab_text1)).setText(String.format("学生(%s人)", StringUtils.getListSize(viewModel.students)));
        ((TextView) dataBinding.myFragmentLayoutContact.findViewById(R.id.tab_text3)).setText(String.format("老师(%s人)", StringUtils.getListSize(viewModel.teachers)));
        // With three pages, a limit of 2 keeps every page alive from any selected page, so
        // switching tabs does not destroy a fragment.
        dataBinding.myFragmentLayoutContact.viewPager.setOffscreenPageLimit(2);
    }

    /**
     * newIndex is the newly selected position; the cast assumes every entry in fragments is a
     * BaseFragment.
     */
    private void onTabChanged(int oldIndex, int newIndex, View oldTab, View newTab) {
        ((BaseFragment) fragments.get(newIndex)).onShow();
    }

    /**
     * Lists are cleared and refilled rather than reassigned, so adapters already wrapping
     * viewModel.students or viewModel.teachers see the new contents. Each getter on the bean must
     * return a non-null list, because addAll throws on null.
     */
    private void onMembersLoaded(ClassUserAndGroupBean bean) {
        viewModel.students.clear();
        viewModel.teachers.clear();
        viewModel.parents.clear();
        viewModel.students.addAll(bean.getStudents());
        viewModel.teachers.addAll(bean.getTeachers());
        viewModel.parents.addAll(bean.getParents());
        // Only the first delivery builds the tabs; later deliveries just refresh list contents.
        if (fragments.isEmpty()) {
            //学生、老师，家长
            setupTabs();
        }
    }

    //加载班级中所有成员
    private void loadMembers() {
        // Both the request and the observer registration happen here, and onCreate calls this only
        // once.
        viewModel.loadMembers(mClassId);
        viewModel.returnData.observe(this, this::onMembersLoaded);
    }

    private void setupButtons() {
        // Each button is handled by onClick below, which matches on the view id.
        dataBinding.classCuotiTv.setOnClickListener(this);
        dataBinding.classPingjiaTv.setOnClickListener(this);
        dataBinding.classXueqingTv.setOnClickListener(this);
        //权限
        final int identity = GlobalVariable.getInstance().getUser().getIdentity().getIdentity();
        // Values other than 1 or 2 leave btnLayout as the layout defines it.
        switch (identity){
            case 1:
                //老师
                dataBinding.btnLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                dataBinding.btnLayout.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Only className and classId are passed, so onCreate reads a null subjectId when the activity
     * is started this way.
     */
    public static void startClassContactsActivity(Activity activity, ClassesBean classesBean) {
        Intent intent = new Intent(activity, TeacherClassContactsActivity.class);
        intent.putExtra("className", classesBean.getClassName());
        intent.putExtra("classId", classesBean.getClassId());
        activity.startActivity(intent);
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.class_cuoti_tv) {
            ARouter.getInstance()
                    .build("/wrong/teacher/listError")
                    .withString("classId", mClassId)
                    .navigation();
        } else if (id == R.id.class_pingjia_tv) {
            // This is the only route that also passes subjectId.
            ARouter.getInstance()
                    .build("/evaluate/teacher/main")
                    .withString("classId", mClassId)
                    .withString("subjectId", mSubjectId)
                    .navigation();
        } else if (id == R.id.class_xueqing_tv) {
            ARouter.getInstance()
                    .build("/task/teacher/analysis")
                    .withString("classId", mClassId)
                    .navigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mClassName = getIntent().getStringExtra("className");
        mClassId = getIntent().getStringExtra("classId");
        mSubjectId = getIntent().getStringExtra("subjectId");
        // Must be set before the fragments call loadTeacherGroups or loadManagers, which read this
        // field.
        viewModel.classId = mClassId;
        setTitle(mClassName);
        showBack();
        setupButtons();
        loadMembers();
    }

}
