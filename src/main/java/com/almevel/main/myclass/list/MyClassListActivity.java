/*
 * Shows the current user's classes in a list and opens a class's contact screen when a row is
 * tapped. onCreate requests the classes, builds the adapter over the classes list, then observes
 * the view model's returnData. Each delivered UserInfoBean replaces the list contents in place and
 * refreshes the adapter.
 */
package com.almevel.main.myclass.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.UserInfoBean;
import com.almevel.base.util.StringUtils;
import com.almevel.main.R;
import com.almevel.main.databinding.MainActivityMyClassBinding;
import com.almevel.main.myclass.detail.TeacherClassContactsActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/main/myClass")
public class MyClassListActivity extends BaseMvvmActivity<MainActivityMyClassBinding, ClassViewModel> {

    /**
     * The adapter is built over this same list object, so refreshClasses must mutate it in place
     * rather than assign a new list, and tap positions index straight into it.
     */
    private List<ClassesBean> classes = new ArrayList<>();
    private MyClassListAdapter adapter;

    @Override
    public ClassViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClassViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_my_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的班级");
        showBack();
        viewModel.loadClasses();
        setupList();
        observeViewModel();
    }

    private void refreshClasses(UserInfoBean returnData) {
        if (classes == null) {
            classes = new ArrayList<>();
        }
        // Clearing first makes a repeated result replace the rows instead of appending; when
        // StringUtils.isEmpty reports the classes empty, the list stays empty.
        classes.clear();
        if (!StringUtils.isEmpty(returnData.getClasses())) {
            classes.addAll(returnData.getClasses());
        }
        adapter.notifyDataSetChanged();
    }

    private void openClassContacts(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the ListView, and row i shows classes.get(i), so the tapped row's
        // bean is passed on.
        TeacherClassContactsActivity.startClassContactsActivity(this, classes.get(position));
    }

    private void observeViewModel() {
        viewModel.returnData.observe(this, this::refreshClasses);
    }

    private void setupList() {
        adapter = new MyClassListAdapter(this, classes);
        dataBinding.myClassListview.setAdapter(adapter);
        // The ListView shows this view instead of rows whenever the adapter has no items, for
        // example after a result with no classes.
        dataBinding.myClassListview.setEmptyView(dataBinding.empty);
        dataBinding.myClassListview.setOnItemClickListener((parent, view, position, id) ->
                openClassContacts(parent, view, position, id));
    }

}
