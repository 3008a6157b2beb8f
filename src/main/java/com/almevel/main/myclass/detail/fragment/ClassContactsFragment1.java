/*
 * Student-list tab. Shows the shared view model's student list with a count. For identity 1 it
 * asks for manager state and shows or hides the manage button from the flag posted under
 * IS_MANAGER_KEY. The manage button opens the class management screen for the class id.
 */
package com.almevel.main.myclass.detail.fragment;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.main.R;
import com.almevel.main.databinding.MainFragmentClasscontacts1Binding;
import com.almevel.main.myclass.detail.ClassDetailViewModel;
import com.almevel.main.myclass.manager.TeacherClassManageActivity;

import java.util.Locale;

import com.almevel.main.myclass.adapter.ClassUserAdapter;

/**
 * 班级联系人-学生列表
 */
public class ClassContactsFragment1 extends BaseMvvmFragment<MainFragmentClasscontacts1Binding, ClassDetailViewModel> {

    @Override
    public ClassDetailViewModel getViewModel() {
        // Asking with the host activity returns the activity's own view model, which already holds
        // the loaded students and classId.
        return new ViewModelProvider(activity).get(ClassDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_classcontacts1;
    }

    private void onManageClick(View v) {
        openManageActivity();
    }

    private void updateManageVisibility(Object val) {
        boolean show = false;
        try {
            // String.valueOf turns null into "null", and parseBoolean is true only for "true"
            // ignoring case; so null or any other value hides the button.
            show = Boolean.parseBoolean(String.valueOf(val));
            if (show) {
                dataBinding.studentManageTv.setVisibility(View.VISIBLE);
            } else {
                dataBinding.studentManageTv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataBinding.studentManageTv.setVisibility(View.GONE);
        }

    }

    private void observeManageFlag() {
        LiveDatabus.getInstance().with(ClassDetailViewModel.IS_MANAGER_KEY).observe(this, this::updateManageVisibility);

    }

    //跳到班级管理
    private void openManageActivity() {
        Intent intent = new Intent(getActivity(), TeacherClassManageActivity.class);
        intent.putExtra("classId", viewModel.classId);
        startActivity(intent);
    }

    private void initView() {
        // The adapter wraps the view model's list itself, so the activity's in-place refills reach
        // it.
        ClassUserAdapter adapter = new ClassUserAdapter(getActivity(), viewModel.students);
        dataBinding.listviewSchool.setAdapter(adapter);
        dataBinding.listviewSchool.setEmptyView(dataBinding.empty);
        // The count is written once here; the tabs are created only after members have loaded, so
        // the list is already filled at this point.
        dataBinding.studentCountTv.setText(String.format(Locale.getDefault(), "共%d人", viewModel.students.size()));
        final int identity = GlobalVariable.getInstance().getUser().getIdentity().getIdentity();
        // Identity 1 requests manager state; identity 2 hides the button; any other value leaves
        // its visibility as the layout defines it until a flag arrives.
        switch (identity) {
            case 1:
                viewModel.loadManagers();
                break;
            case 2:
                dataBinding.studentManageTv.setVisibility(View.GONE);
                break;
        }
        dataBinding.studentManageTv.setOnClickListener(this::onManageClick);
    }

    @Override
    public void setView() {
        super.setView();
        initView();
        // Observation starts after initView has already sent the manager-state request.
        observeManageFlag();
    }

}
