/*
 * Lists a teacher's error-exercise tasks for a chosen subject and class, and lets the teacher pick
 * several of them to open together in the exercise list screen. Class and subject lists are
 * requested at startup and arrive through separate observer callbacks, each of which fills a
 * spinner. Task pages load only once both lists are non-empty, using the two spinners' selected
 * indices and the shared pageIndex. Refresh and spinner changes restart at page 1, while load-more
 * appends the next page. Tapping a row toggles it in selectedItems, and the submit button is
 * enabled only while at least one task is selected.
 */
package com.almevel.task.error.tasklist;

import android.content.Intent;
import com.almevel.task.adapter.ErrorTaskListAdapter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.ErExList;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.StringUtils;
import com.almevel.task.R;
import com.almevel.task.databinding.TaskActivityTaskListErrorBinding;
import com.almevel.task.error.exerciselist.TeacherErrorExercisesListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.JsonUtil2;

/**
 * 错题任务
 */
@Route(path = "/task/teacher/listError")
public class TeacherErrorTaskListActivity extends BaseMvvmActivity<TaskActivityTaskListErrorBinding, TeacherErrorTaskListViewModel> implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Reassigned wholesale by onClassesLoaded and read by class spinner position, so its order
     * must match the spinner's entries.
     */
    public List<ClassesBean> classList = new ArrayList<ClassesBean>();
    /**
     * Appended to by onSubjectsLoaded and read by subject spinner position in loadTasks and
     * onClick.
     */
    public List<TeaGiveLessons> subjectList = new ArrayList<TeaGiveLessons>();
    /**
     * Selected tasks keyed by task id. The same map is handed to the adapter to render selection
     * state; it is toggled in onItemClick and emptied whenever either spinner changes.
     */
    public Map<String, ErExList> selectedItems = new HashMap();
    public NiceSpinner subjectSpinner, classSpinner;
    private ErrorTaskListAdapter adapter;
    private View emptyView;
    private Button submitButton;
    private String classId;
    /**
     * One-based page number sent with each task request. A value of 1 means the response replaces
     * the list; any higher value means it is appended.
     */
    private int pageIndex = 1;
    private final List<ErExList> taskList = new ArrayList();
    private View spinnerLayout;

    @Override
    public TeacherErrorTaskListViewModel getViewModel() {
        return new ViewModelProvider(this).get(TeacherErrorTaskListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_task_list_error;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("班级错题");
        // Optional. It is used only to preselect the class whose id matches; if it is null or
        // matches nothing, the first class is selected.
        classId = getIntent().getStringExtra("classId");
        initObserver();
        initView();
        initList();
        // The two requests run independently and may answer in either order; loadTasks does
        // nothing until both lists are filled.
        requestClasses();
        requestSubjects();
    }

    private void requestSubjects() {
        viewModel.requestSubjects();
    }

    private void requestClasses() {
        viewModel.requestClasses(this);
    }

    private void loadTasks(boolean showLoading) {
        if (!subjectList.isEmpty() && !classList.isEmpty()) {
            // Sends the ids at the current spinner positions and the page number as a string, for
            // example "2" after one load-more.
            viewModel.requestTaskList(this, subjectList.get(subjectSpinner.getSelectedIndex()).getSubjectId(), classList.get(classSpinner.getSelectedIndex()).getClassId(), pageIndex + "", showLoading);
        }
    }

    private void initList() {
        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadTasks( false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each pull-up asks for the next page; onTasksLoaded appends that page rather than
                // replacing the list.
                pageIndex++;
                loadTasks( false);
            }
        });
        dataBinding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.listView.setDividerHeight(1);
        adapter = new ErrorTaskListAdapter(this, taskList, selectedItems);
        dataBinding.listView.setAdapter(adapter);
        dataBinding.listView.setOnItemClickListener(this);
    }

    private void onSubjectsLoaded(ArrayList items) {
        // With no subjects, the spinners are hidden and the empty view is shown, and no task load
        // can start.
        if (StringUtils.isEmpty(items)) {
            spinnerLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            subjectList.addAll(items);

            setupSubjectSpinner();
        }
    }

    private void onClassesLoaded(String result) {
        // Takes the array under the "classes" key of the raw response and replaces the previous
        // list.
        classList = JsonUtil2.parseList(result, ClassesBean.class, "classes");
        if (StringUtils.isEmpty(classList)) {
            spinnerLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            setupClassSpinner(classList);

        }
        // Runs even when classes are empty. If subjects arrived first, this rebuilds their spinner
        // and lets loadTasks fire now that both lists exist.
        setupSubjectSpinner();
    }

    private void onTasksLoaded(ArrayList items) {
        // Page 1 clears old rows first. For a later page, an empty result only shows a "no more
        // data" toast; for example, loading page 3 with no items leaves pages 1–2 unchanged.
        if (pageIndex == 1) {
            taskList.clear();
        } else if (StringUtils.isEmpty(items)) {
            Toast.makeText(this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
        }
        taskList.addAll(items);
        adapter.notifyDataSetChanged();
        dataBinding.listView.setEmptyView(emptyView);
        // Selections are kept across page loads, so the button state is recomputed from the map.
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        submitButton.setEnabled(selectedItems.size() != 0);
    }


    private void setupClassSpinner(List list) {
        List classes = new ArrayList();
        int classPosition = 0;
        // Builds the display names and remembers the index of the class matching the launching
        // classId.
        for (int i = 0; i < StringUtils.getListSize(list); i++) {
            classes.add(((ClassesBean) list.get(i)).getClassName());

            if (classId != null && classId.equals(((ClassesBean) list.get(i)).getClassId())) {
                classPosition = i;
            }
        }

        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pageIndex = 1;
                loadTasks(true);

                // Tasks picked under the previous class would not belong to the new selection, so
                // the selection is dropped.
                selectedItems.clear();
                updateSubmitButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        classSpinner.attachDataSource(classes);
        // With zero or one class there is nothing to choose, so the dropdown arrow is hidden.
        if (classes.size() < 2)
            classSpinner.hideArrow();
        classSpinner.setSelectedIndex(classPosition);
        classSpinner.setGravity(Gravity.CENTER);
        classSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        classSpinner.setPadding(20, 0, 20, 0);

        // Starts a first-page load now that the class spinner has a selection; it is skipped
        // inside loadTasks if subjects are still missing.
        loadTasks(true);
    }

    private void setupSubjectSpinner() {
        List subjects = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(subjectList); i++) {
            subjects.add(subjectList.get(i).getSubjectName());
        }
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pageIndex = 1;
                loadTasks( true);

                // Like the class spinner, changing the subject discards any selected tasks.
                selectedItems.clear();
                updateSubmitButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        subjectSpinner.attachDataSource(subjects);
        if (subjects.size() < 2)
            subjectSpinner.hideArrow();
        subjectSpinner.setGravity(Gravity.CENTER);
        subjectSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        subjectSpinner.setPadding(20, 0, 20, 0);
        // Loads page 1 for the current selections if the class list is already present.
        loadTasks(true);
    }

    private void initObserver() {
        viewModel.getSubjectsData().observe(this, items -> onSubjectsLoaded(items));
        viewModel.getClassesData().observe(this, result -> onClassesLoaded(result));
        viewModel.getTaskListData().observe(this, items -> onTasksLoaded(items));
    }

    private void initView() {
        spinnerLayout = findView(R.id.spinnerLayout);
        emptyView = findView(R.id.empty);
        subjectSpinner = (NiceSpinner) findView(R.id.spinner1);
        classSpinner = (NiceSpinner) findView(R.id.spinner2);
        submitButton = (Button) findView(R.id.submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Collects only the task ids; map order is not defined, so the id order passed on is
            // arbitrary.
            ArrayList list = new ArrayList();
            for (Map.Entry<String, ErExList> entry : selectedItems.entrySet()) {
                list.add(entry.getValue().getTaskId());
            }
            Intent intent = new Intent(this, TeacherErrorExercisesListActivity.class);
            // Class and subject come from the current spinner positions. Because selections are
            // cleared on spinner change, every collected id belongs to them.
            intent.putExtra("classBean", classList.get(classSpinner.getSelectedIndex()));
            intent.putExtra("taskIdList", list);
            intent.putExtra("subjectId", subjectList.get(subjectSpinner.getSelectedIndex()).getSubjectId());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row toggles it: an unselected task is added under its id, and a selected one
        // is removed.
        if (!selectedItems.containsKey(taskList.get(position).getTaskId())) {
            selectedItems.put(taskList.get(position).getTaskId(), taskList.get(position));
        } else {
            selectedItems.remove(taskList.get(position).getTaskId());
        }
        // Redraws the rows so the adapter reflects the updated map.
        adapter.notifyDataSetChanged();
        updateSubmitButton();
    }

}
