/*
 * Shows a class's groups and their members in an expandable list where members can be checked,
 * then hands the group list and a selected count back to the caller. The launch extras give class,
 * subject, study year, an isChecked flag that marks everything checked, and optionally groups
 * chosen earlier. When no earlier groups are passed, it asks the view model to load them and fills
 * the shared groups list in onGroupsLoaded. The adapter works on that same list and on countView,
 * whose text finish reads back as the count.
 */
package com.almevel.task.classgroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassGroupBean;
import com.almevel.base.util.StringUtils;
import com.almevel.task.R;
import com.almevel.task.databinding.TaskActivityClassGroupChooseBinding;

import java.util.ArrayList;
import java.util.List;

import com.almevel.adapter.ClassGroupChooseAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 选择分组页面
 */
@Route(path = "/task/class/choose")
public class ClassGroupChooseActivity extends BaseMvvmActivity<TaskActivityClassGroupChooseBinding, ClassGroupChooseViewModel> implements ExpandableListView.OnChildClickListener, View.OnClickListener {

    public ExpandableListView expandableListView;
    public RelativeLayout emptyView;
    public ClassGroupChooseAdapter adapter;
    public TextView countView;
    public RelativeLayout submitView;
    private String subjectId;
    private String subjectName;
    public String mClassId;
    public String mClassName;
    /**
     * Shared by reference with the adapter and returned to the caller in finish, so it is only
     * appended to, never reassigned.
     */
    public List<ClassGroupBean> groups = new ArrayList<>();
    /**
     * Taken from the "isChecked" extra; when true, applyCheckedState marks every group and member
     * as checked.
     */
    private boolean selectAll;
    private String studyYear;

    @Override
    public ClassGroupChooseViewModel getViewModel() {
        return new ViewModelProvider(this).get(ClassGroupChooseViewModel.class);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // The cast holds because the field is created as an ArrayList, so the list goes into the
        // result as a Serializable extra.
        data.putExtra("groups", (ArrayList<ClassGroupBean>) groups);
        // The count is parsed from countView's text, which the adapter maintains; any text that is
        // not an integer makes parseInt throw.
        data.putExtra("count", Integer.parseInt(countView.getText().toString()));
        // The result code is 100, not RESULT_OK, so the caller has to check for 100.
        setResult(100, data);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_class_group_choose;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Flips the member's checked flag in the shared data, then passes the new value to the
        // adapter. Returning false leaves the click unconsumed.
        groups.get(groupPosition).getMembers().get(childPosition).setChecked(!groups.get(groupPosition).getMembers().get(childPosition).isChecked());
        adapter.setMemberChecked(groupPosition, childPosition, groups.get(groupPosition).getMembers().get(childPosition).isChecked());//同步成员的选中状态
        return false;
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expandableListView = findViewById(R.id.exp_listview);
        submitView = findViewById(R.id.submit);
        emptyView = (RelativeLayout) findView(R.id.empty);
        countView = findViewById(R.id.count);
        submitView.setOnClickListener(this);

        mClassName = getIntent().getStringExtra("className");
        mClassId = getIntent().getStringExtra("classId");
        subjectId = getIntent().getStringExtra("subjectId");
        subjectName = getIntent().getStringExtra("subjectName");
        studyYear = getIntent().getStringExtra("studyYear");
        // Defaults to false when the extra is absent.
        selectAll = getIntent().getBooleanExtra("isChecked", false);
        // Groups the caller chose earlier; when present they are shown instead of fetched, which
        // keeps the earlier check state.
        ArrayList<ClassGroupBean> chooseGroups = (ArrayList<ClassGroupBean>) getIntent().getSerializableExtra("groups");

        setTitle(mClassName);
        showBack();
        // The observer and adapter are set up before either branch below, because both loading and
        // restoring use the adapter.
        initObserver();
        initView();
        if (StringUtils.isEmpty(chooseGroups)) {
            loadGroups();
        } else {
            // Restored groups also get applyCheckedState, so isChecked still forces everything
            // checked.
            groups.addAll(chooseGroups);
            applyCheckedState();
            adapter.notifyDataSetChanged();
        }
    }

    private void loadGroups() {
        viewModel.loadGroups(mClassId, subjectId, studyYear);
    }

    /**
     * Each loaded group gets the subject name from the launch extras before it is appended to the
     * shared list.
     */
    private void onGroupsLoaded(ArrayList groups) {
        //把科目名称添加一下
        for (int i = 0; i < groups.size(); i++) {
            ((ClassGroupBean) groups.get(i)).setSubjectName(subjectName);
            this.groups.add((ClassGroupBean) groups.get(i));
        }
        applyCheckedState();
        adapter.notifyDataSetChanged();
        // The empty view is attached only after the load, so it does not flash before data
        // arrives.
        expandableListView.setEmptyView(emptyView);
    }

    /**
     * Only acts when selectAll is set; otherwise the check flags stay as received. The member
     * count comes from StringUtils.getListSize.
     */
    private void applyCheckedState() {
        if (selectAll) {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setChecked(true);
                for (int j = 0; j < StringUtils.getListSize(groups.get(i).getMembers()); j++) {
                    groups.get(i).getMembers().get(j).setChecked(true);
                }
            }
        }
    }


    private void initObserver() {
        viewModel.getGroups().observe(this, this::onGroupsLoaded);
    }

    private void initView() {
        // countView is passed in so the adapter can update the displayed count that finish later
        // parses.
        adapter = new ClassGroupChooseAdapter(this, groups, countView);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnChildClickListener(this);
    }
}
