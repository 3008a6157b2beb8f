/*
 * Shows a teacher's task list, filtered by school year, book chapter, class, task type and status,
 * and paged ten rows at a time. onCreate reads the class-task flag and the global book and year,
 * then builds the spinners, list and refresh layout before asking the view model for classes and
 * the first page. Each filter change, year pick, book pick, pull-to-refresh or TaskListChangeMsg
 * resets page to 1 and calls fetchTasks, which builds the request map from the current spinner
 * indexes; load-more increments page instead. Results arrive through LiveData observers, which
 * fill the class spinner or replace or extend taskList.
 */
package com.almevel.task.list;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassesBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.SchoolYearBean;
import com.almevel.base.bean.TaskTeacherModel;
import com.almevel.base.event.TaskListChangeMsg;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuview.view.SelectBookAndDirView;
import com.almevel.mumuview.view.selectyear.SelectYearActivity;
import com.almevel.task.R;
import com.almevel.task.databinding.TaskActivityTaskListBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.task.adapter.TaskListAdapter;

@Route(path = "/task/teacher/list")
public class TaskListActivity extends BaseMvvmActivity<TaskActivityTaskListBinding, TaskListViewModel> implements AdapterView.OnItemClickListener, View.OnClickListener {



    private TextView yearTextView;
    public NiceSpinner classSpinner,typeSpinner,statusSpinner;
    public SelectBookAndDirView bookDirView;
    private View emptyView;
    private TaskListAdapter adapter;

    public List<String> typeNames = new ArrayList<>();
    /**
     * Parallel to typeNames: the spinner's selected index picks the taskType sent to the server.
     * initView replaces this array in class-task mode so the names and values keep the same
     * length.
     */
    public String typeValues[] = {"", "12", "1", "11,13", "8", "3", "4", "9"};
    public List<String> statusNames = new ArrayList<>();
    /**
     * Parallel to statusNames; index 0 is empty, which sends no status filter. initView reassigns
     * it for each mode.
     */
    public String statusValues[] = {"", "001", "003", "005", "009"};
    /**
     * Index-aligned with classSpinner; entry 0 is an "all" item with no class id, prepended in
     * onClassesLoaded.
     */
    public List<ClassesBean> classes = new ArrayList<>();

    private final List<TaskTeacherModel> taskList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; page 1 means taskList is replaced rather than
     * appended to.
     */
    private int page = 1;
    private ResourceId resourceId;
    private SchoolYearBean schoolYear;
    /**
     * Read from the "isClass" intent extra; switches the type and status option sets and the
     * default taskType.
     */
    private boolean isClassTask;

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_task_list;
    }

    @Override
    public TaskListViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskListViewModel.class);
    }

    /**
     * Only requests classes; the result arrives through the classes observer and fills the class
     * spinner.
     */
    private void loadTasks() {
        viewModel.loadClasses();
    }

    /**
     * Needs initView to have run, since the three spinners' selected indexes are used as array
     * indexes. loadingDialog is passed through to the view model.
     */
    private void fetchTasks(boolean loadingDialog) {
        Map<String,String> map = new HashMap<>();
        map.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        map.put("chapterId", resourceId == null ? "" : resourceId.getDirId());
        map.put("subjectId",resourceId == null ? "" : resourceId.getSubjectId());
        map.put("status", statusValues[statusSpinner.getSelectedIndex()]);
        // In class-task mode an empty type (index 0) becomes "10,7", so "all" asks for both class
        // task types rather than an unfiltered list.
        if (isClassTask) {
            String selectedType = typeValues[typeSpinner.getSelectedIndex()];
            map.put("taskType", TextUtils.isEmpty(selectedType) ? "10,7" : selectedType);
        } else {
            map.put("taskType", typeValues[typeSpinner.getSelectedIndex()]);
        }

        // Without a school year the year and period keys are left out of the map, not sent empty.
        if (schoolYear != null) {
            map.put("studyYear", schoolYear.getStudyYear());
            map.put("studyPeriod", schoolYear.getStudyPeriod());
        }
        map.put("page", "" + page);
        map.put("rows", "10");
        // Index 0 maps to the prepended "all" entry, whose class id is unset, so it sends ""; ""
        // is also sent while classes is still empty before the class list loads.
        map.put("classId", classes.isEmpty() || classes.get(classSpinner.getSelectedIndex()).getClassId() == null ? "" : classes.get(classSpinner.getSelectedIndex()).getClassId());

        viewModel.loadTaskList(map,loadingDialog);
    }

    private void initListAndRefresh() {
        // The adapter wraps taskList itself, so onTasksLoaded edits that list in place and then
        // only calls notifyDataSetChanged.
        adapter = new TaskListAdapter(this, taskList);

        dataBinding.listView.setOnItemClickListener(this);

        dataBinding.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        dataBinding.listView.setDivider(new ColorDrawable());
        dataBinding.listView.setDividerHeight(8);
        dataBinding.listView.setAdapter(adapter);

        dataBinding.refreshLayout.setEnableRefresh(true);
        dataBinding.refreshLayout.setEnableLoadMore(true);
        dataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Pull-to-refresh restarts at page 1 so onTasksLoaded clears the old rows.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        fetchTasks(false);
    }

    /**
     * Example: after page 2, load-more requests page 3 and onTasksLoaded appends its rows.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        fetchTasks(false);
    }


    /**
     * Prepends an "all classes" item with no class id, so spinner index 0 sends an empty classId.
     * The server entries, read from the "classes" key, follow in their order.
     */
    private void onClassesLoaded(String classesJson) {
        List<ClassesBean> serverResult = JsonUtil2.parseList(classesJson, ClassesBean.class, "classes");
        ClassesBean classesBean = new ClassesBean();
        classesBean.setClassName("全部班级");
        classes.add(classesBean);
        classes.addAll(serverResult);
        setupClassSpinner(classes);
    }


    /**
     * Page 1 replaces the list; a later page that comes back empty only shows a no-more-data
     * toast. The empty view is attached after a result arrives, so it is not shown before any data
     * is loaded.
     */
    private void onTasksLoaded(ArrayList<TaskTeacherModel> tasks) {
        if (page == 1) {
            taskList.clear();
        } else {
            if (StringUtils.isEmpty(tasks)) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
        taskList.addAll(tasks);
        adapter.notifyDataSetChanged();
        dataBinding.listView.setEmptyView(emptyView);
    }

    /**
     * A null id from the book picker is ignored and the current filter is kept.
     */
    private void onBookChanged(ResourceId id) {
        if (id != null) {
            resourceId = id;
            page = 1;
            fetchTasks(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 563 matches openYearPicker; any other result is passed on to the book
        // picker view.
        if (requestCode == 563) {  // 切换学年后再加载数据
            if (data != null) {
                // The year picker returns the chosen SchoolYearBean under the same "yearBean" key
                // that is used to send the current one.
                SchoolYearBean bean = (SchoolYearBean) data.getSerializableExtra("yearBean");
                schoolYear = bean;
                page = 1;
                yearTextView.setText(String.format("%s %s", bean.getStudyYearDesc(), schoolYear.getStudyPeriodDesc()));
                fetchTasks(false);
            }
        } else {
            bookDirView.onActivityResult(requestCode, data);
        }
    }

    /**
     * Passes the current year along with the picker; the result comes back in onActivityResult
     * under request code 563.
     */
    private void openYearPicker(View v) {
        Intent intent = new Intent(this, SelectYearActivity.class);
        intent.putExtra("yearBean", schoolYear);
        intent.putExtra("fromType", 565);
        startActivityForResult(intent, 563);
    }

    /**
     * Builds the labels from the class names; with fewer than two entries (only the "all" item)
     * the arrow is hidden because there is nothing to choose.
     */
    private void setupClassSpinner(List<ClassesBean> classes) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            datas.add(classes.get(i).getClassName());
        }
        classSpinner.attachDataSource(datas);
        if (datas.size() < 2) {
            classSpinner.hideArrow();
        }
        classSpinner.setSelectedIndex(0);
        classSpinner.setGravity(Gravity.CENTER);
        classSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        classSpinner.setPadding(20, 0, 20, 0);

    }

    private void initObserver() {
        viewModel.getClassesData().observe(this, data -> {
            onClassesLoaded(data);
        });

        viewModel.getTaskListData().observe(this, data -> {
            onTasksLoaded(data);
        });
    }

    private void initView() {

        LinearLayout yearLayout = (LinearLayout) findViewById(R.id.select_year_layout);
        yearTextView = (TextView) findViewById(R.id.select_year_tv);
        bookDirView = (SelectBookAndDirView) findViewById(R.id.select_book_dir);
        bookDirView.setDefultAll(true);
        bookDirView.setResourceId(this.resourceId);
        bookDirView.initView();
        emptyView = findView(R.id.layout_empty_view);
        classSpinner = (NiceSpinner) findView(R.id.spinner1);
        typeSpinner = (NiceSpinner) findView(R.id.spinner2);
        statusSpinner = (NiceSpinner) findView(R.id.spinner3);
        // Class-task mode offers three types against the values "", "10" and "7"; the other mode
        // keeps the eight-entry default typeValues, so names and values stay index-aligned.
        if (isClassTask) {
            typeNames.add("全部类型");
            typeNames.add("截屏答题");
            typeNames.add("课堂练习");
            typeValues = new String[]{"", "10", "7"};
        } else {
            typeNames.add("全部类型");
            typeNames.add("自主学习");
            typeNames.add("同步任务");
            typeNames.add("题卡测验");
            typeNames.add("趣味答题");
            typeNames.add("错题重做");
            typeNames.add("巩固练习");
            typeNames.add("开放任务");
        }

        // Status names and values are built together. Example: outside class-task mode index 2
        // maps to "003", while in class-task mode, which lacks the extra second option, index 1
        // maps to "003".
        statusNames.add("全部状态");
        if (!isClassTask) {
            statusNames.add("待发布");
            statusValues = new String[]{"", "001", "003", "005", "009"};
        } else {
            statusValues = new String[]{"", "003", "005", "009"};
        }
        statusNames.add("进行中");
        statusNames.add("已结束");
        statusNames.add("待批阅");

        typeSpinner.attachDataSource(typeNames);
        typeSpinner.setSelectedIndex(0);
        typeSpinner.setText("任务类型");
        typeSpinner.setGravity(Gravity.CENTER);
        typeSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        typeSpinner.setPadding(20, 0, 20, 0);

        statusSpinner.attachDataSource(statusNames);
        statusSpinner.setSelectedIndex(0);
        statusSpinner.setText("状态");
        statusSpinner.setGravity(Gravity.CENTER);
        statusSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        statusSpinner.setPadding(20, 0, 20, 0);

        // One listener serves all three spinners: any selection change restarts at page 1 with the
        // loading dialog.
        AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                fetchTasks(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        typeSpinner.setOnItemSelectedListener(selectedListener);
        statusSpinner.setOnItemSelectedListener(selectedListener);
        classSpinner.setOnItemSelectedListener(selectedListener);
        bookDirView.setListener(id -> {
            onBookChanged(id);
        });
        if (schoolYear != null) {
            yearTextView.setText(String.format("%s %s", schoolYear.getStudyYearDesc(), schoolYear.getStudyPeriodDesc()));
        }
        yearLayout.setOnClickListener(view -> {
            openYearPicker(view);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView, which chooses the spinner options from it.
        isClassTask = getIntent().getBooleanExtra("isClass", false);
        showBack();
        // The global book and school year are copied before initView so the book picker and year
        // label start from them.
        if (!TextUtils.isEmpty(GlobalVariable.bookId)) {
            resourceId = ResourceId.findByBookId(GlobalVariable.bookId);
        }
        if (GlobalVariable.getInstance().getSchoolYearBean() != null) {
            schoolYear = GlobalVariable.getInstance().getSchoolYearBean();
        }
        setTitle(isClassTask ? "课堂任务" : "学习任务");
        // Observers are registered and the adapter is created before the first requests, so
        // arriving results have a list to fill.
        initObserver();
        initView();
        initListAndRefresh();
        loadTasks();
        fetchTasks(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header rows here, so position indexes taskList directly.
        TaskTeacherModel task = taskList.get(position);
        // Task types "9" and "10" open a detail screen through the router path; every other type
        // opens TeacherTaskDetailActivity. Both receive the task id.
        if ("9".equals(task.getTaskType()) || "10".equals(task.getTaskType())) {
            ARouter.getInstance().build("/open/teacher/detail_open").withString("taskId", task.getTaskId()).navigation();
        } else {
            Intent intent = new Intent(this, TeacherTaskDetailActivity.class);
            intent.putExtra("taskId", task.getTaskId());
            startActivity(intent);
        }
    }

    /**
     * Any task-list change event posted on the bus reloads page 1 on the main thread without a
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskListChangeMsg event) {
        page = 1;
        fetchTasks(false);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one started the request.
     */
    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        dataBinding.refreshLayout.finishLoadMore();
        dataBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {

    }
}
