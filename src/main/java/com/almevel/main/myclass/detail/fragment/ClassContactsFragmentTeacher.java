/*
 * Teacher-group tab. Requests teacher groups for the class and receives, under TEACHER_MEMBER_KEY,
 * a list of subject entries that each carry their groups. It flattens these into one list of
 * groups for an expandable list adapter. The first group of each subject is marked and given the
 * subject name, which lets the adapter tell where each subject starts.
 */
package com.almevel.main.myclass.detail.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.bean.ClassGroupTeaBean;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.main.R;
import com.almevel.main.databinding.MainFragmentClasscontacts2TeaBinding;
import com.almevel.main.myclass.detail.ClassDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import com.almevel.main.myclass.adapter.ClassTeacherGroupAdapter;

/**
 * 班级联系人--老师小组
 */
public class ClassContactsFragmentTeacher extends BaseMvvmFragment<MainFragmentClasscontacts2TeaBinding, ClassDetailViewModel> {

    private ClassTeacherGroupAdapter adapter;
    /**
     * This list stays the same object so the adapter created in initView keeps seeing it.
     */
    private final List<ClassGroupBean> groups = new ArrayList<>();


    @Override
    public ClassDetailViewModel getViewModel() {
        return new ViewModelProvider(activity).get(ClassDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_classcontacts2_tea;
    }

    /**
     * For example, subject A with groups A1 and A2 and subject B with B1 become A1 (first, named
     * A), A2, B1 (first, named B). A subject with no groups adds nothing, so its name does not
     * appear.
     */
    private void onGroupsLoaded(Object o) {
        List<ClassGroupTeaBean> classGroupTeaBeans = (List<ClassGroupTeaBean>) o;
        //转成新数据结构
        for (int i = 0; i < StringUtils.getListSize(classGroupTeaBeans); i++) {
            for(int j=0; j < StringUtils.getListSize(classGroupTeaBeans.get(i).getGroups()); j++){
                //添加首个标识
                if(j == 0){
                    // This marks the received beans themselves rather than copies of them.
                    classGroupTeaBeans.get(i).getGroups().get(j).setFirst(true);
                    classGroupTeaBeans.get(i).getGroups().get(j).setSubjectName(classGroupTeaBeans.get(i).getSubjectName());
                }
                // Groups are appended to whatever earlier deliveries left in the list.
                groups.add(classGroupTeaBeans.get(i).getGroups().get(j));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void observeTeacherMembers() {
        LiveDatabus.getInstance().with(ClassDetailViewModel.TEACHER_MEMBER_KEY).observe(this, this::onGroupsLoaded);
    }

    private void initView() {
        // This uses viewModel.classId, which the host activity set in onCreate.
        viewModel.loadTeacherGroups();
        adapter = new ClassTeacherGroupAdapter(getActivity(), groups);
        dataBinding.expListview.setAdapter(adapter);
        dataBinding.expListview.setEmptyView(dataBinding.empty);
    }

    @Override
    public void setView() {
        super.setView();
        initView();
        // Observation starts only after initView has created the adapter that onGroupsLoaded
        // notifies.
        observeTeacherMembers();
    }
}
