/*
 * Teacher-list tab. Reuses the student-list layout and binding to show the shared view model's
 * teacher list with a count.
 */
package com.almevel.main.myclass.detail.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.TableUserInfo;
import com.almevel.base.util.StringUtils;
import com.almevel.main.R;
import com.almevel.main.databinding.MainFragmentClasscontacts1Binding;
import com.almevel.main.myclass.detail.ClassDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.almevel.main.myclass.adapter.ClassUserAdapter;

/**
 * 班级联系人-老师列表
 */
public class ClassContactsFragment3 extends BaseMvvmFragment<MainFragmentClasscontacts1Binding, ClassDetailViewModel> {
    /**
     * In setView this placeholder is swapped for viewModel.teachers before the adapter is built.
     */
    private List<TableUserInfo> users = new ArrayList<>();
    private ClassUserAdapter adapter;

    @Override
    public ClassDetailViewModel getViewModel() {
        return new ViewModelProvider(activity).get(ClassDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_classcontacts1;
    }

    private void initView() {
        adapter = new ClassUserAdapter(getActivity(), users);
        dataBinding.listviewSchool.setAdapter(adapter);
        dataBinding.listviewSchool.setEmptyView(dataBinding.empty);
        // The count is taken once, when the view is set up.
        dataBinding.studentCountTv.setText(String.format(Locale.getDefault(), "共%d人", StringUtils.getListSize(users)));
    }

    @Override
    public void setView() {
        super.setView();
        // This must come before initView so the adapter wraps the shared teacher list that the
        // activity refills in place.
        users = viewModel.teachers;
        initView();
    }

}
