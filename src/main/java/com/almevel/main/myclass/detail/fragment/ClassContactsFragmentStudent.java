/*
 * Student-group tab. Asks the view model for student groups, then adds each list delivered under
 * STUDENT_MEMBER_KEY on LiveDatabus to a local list. That list is shown through an expandable list
 * adapter.
 */
package com.almevel.main.myclass.detail.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.main.R;
import com.almevel.main.databinding.MainFragmentClasscontacts2StuBinding;
import com.almevel.main.myclass.detail.ClassDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import com.almevel.main.myclass.adapter.ClassStudentGroupAdapter;

/**
 * 班级联系人--学生小组
 */
public class ClassContactsFragmentStudent extends BaseMvvmFragment<MainFragmentClasscontacts2StuBinding, ClassDetailViewModel> {

    private ClassStudentGroupAdapter adapter;
    /**
     * Final, so the adapter keeps pointing at the same list while deliveries change its contents.
     */
    private final List<ClassGroupBean> groups = new ArrayList<>();


    @Override
    public ClassDetailViewModel getViewModel() {
        return new ViewModelProvider(activity).get(ClassDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_classcontacts2_stu;
    }

    private void onGroupsLoaded(Object o) {
        // The cast is unchecked: the payload must be a non-null List of ClassGroupBean, or addAll
        // or the adapter fails.
        List<ClassGroupBean> loadedGroups = (List<ClassGroupBean>) o;
        // New groups are appended to what is already there; nothing is cleared first.
        groups.addAll(loadedGroups);
        adapter.notifyDataSetChanged();
    }

    private void observeStudentMembers() {
        LiveDatabus.getInstance().with(ClassDetailViewModel.STUDENT_MEMBER_KEY).observe(this, this::onGroupsLoaded);
    }

    private void initView() {
        // The request goes out before the adapter exists, but onGroupsLoaded can only run after
        // setView starts observing, by which time the adapter has been created.
        viewModel.loadStudentGroups();
        adapter = new ClassStudentGroupAdapter(getActivity(), groups);
        dataBinding.expListview.setAdapter(adapter);
        dataBinding.expListview.setEmptyView(dataBinding.empty);
    }


    @Override
    public void setView() {
        super.setView();
        initView();
        observeStudentMembers();
    }
}
