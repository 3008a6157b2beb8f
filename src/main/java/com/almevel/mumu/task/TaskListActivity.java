/*
 * Shows a teacher's paged task list, filtered by textbook chapter, class, task type and status,
 * and opens a detail screen for the task that is tapped. Every filter change, pull gesture or
 * TaskListChangeMsg event sets the shared page counter and calls loadTasks. loadTasks builds the
 * request from the current selections and merges the reply into the adapter's list. The class list
 * comes from a separate request and fills the class spinner. Until that request succeeds, tasks
 * are requested with an empty classId.
 */
package com.almevel.mumu.task;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.almevel.mumu.task.adapter.TaskListAdapter;
import com.almevel.mumu.task.open.teacher.TeacherOpenTaskDetailActivity;
import com.almevel.mumuclass.lib_common.base.BaseApplication;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.base.GlobalVariable;
import com.almevel.mumuclass.lib_common.entity.ClassesBean;
import com.almevel.mumuclass.lib_common.entity.ResourceId;
import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.almevel.mumuclass.lib_common.entity.TaskTeacherModel;
import com.almevel.mumuclass.lib_common.event.TaskListChangeMsg;
import com.almevel.mumuclass.lib_common.request.PostListenner;
import com.almevel.mumuclass.lib_common.utils.JsonUtils;
import com.almevel.mumuclass.lib_common.utils.SortTreeMap;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.almevel.mumuclass.lib_common.utils.http.HttpClient;
import com.almevel.mumuclass.lib_common.view.SelectBookAndDirView;
import com.zhaojin.myviews.Loading;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fills its spinners and its request parameters from index-aligned name lists and value arrays, so
 * each spinner position maps to the value at the same index.
 */
public class TaskListActivity extends BaseViewActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    SelectBookAndDirView bookDirView;
    PullToRefreshListView taskListView;
    NiceSpinner classSpinner, typeSpinner, statusSpinner;


    private ResourceId resourceId;
    private boolean classMode;

    List<String> typeNames = new ArrayList<>();
    /**
     * Default type codes, used as they stand when classMode is false; each entry lines up with
     * typeNames built in initViews, and index 0 (empty) means no type filter.
     */
    String[] typeValues = new String[]{"", "12", "1", "11", "8","3","4","9"};
    List<String> statusNames = new ArrayList<>();
    /**
     * Replaced in initViews in both modes, so that its length always matches statusNames.
     */
    String[] statusValues = new String[]{"", "001", "003", "005","009"};
    /**
     * Index 0 is a locally built "all classes" entry; the rest come from the server, in the same
     * order as the class spinner's items.
     */
    List<ClassesBean> classes = new ArrayList<>();
    private View emptyView;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);

        // Chosen by the caller through the "isClass" extra; it decides the title, the type and
        // status options, and how taskType is sent.
        classMode = getIntent().getBooleanExtra("isClass", false);

        setBack(true);
        if (!TextUtils.isEmpty(BaseApplication.bookId)) {
            // Left null when no book is selected, in which case loadTasks sends empty chapterId
            // and subjectId.
            resourceId = ResourceId.findByBookId(BaseApplication.bookId);
        }
        setTitle(classMode ? "课堂任务" : "学习任务");

        initViews();
        initList();

        loadClasses();
        loadTasks(true);
        // Registered after the first load starts; it is unregistered in onDestroy so the bus holds
        // no reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Owned by this activity and shared with the adapter, which reads it directly, so the adapter
     * must be notified after each change.
     */
    private List<TaskTeacherModel> tasks = new ArrayList<>();
    private TaskListAdapter adapter;

    private void initList() {
        adapter = new TaskListAdapter(this, tasks);

        taskListView.setOnItemClickListener(this);
        // BOTH enables pull-down, which restarts at page 1, and pull-up, which asks for the next
        // page; neither shows a loading dialog.
        taskListView.setMode(PullToRefreshBase.Mode.BOTH);
        taskListView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        taskListView.getRefreshableView().setDivider(new ColorDrawable());
        taskListView.getRefreshableView().setDividerHeight(8);
        taskListView.setAdapter(adapter);
        taskListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                page = 1;
                loadTasks(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Incremented before the request; if the request fails, onFinish in loadTasks
                // rolls it back.
                page++;
                loadTasks(false);
            }
        });
    }

    private void initViews() {
        bookDirView = (SelectBookAndDirView) findViewById(R.id.select_book_dir);
        bookDirView.setDefultAll(true);
        bookDirView.setResourceId(resourceId);
        bookDirView.init();

        emptyView = findView(R.id.empty);
        taskListView = (PullToRefreshListView) findView(R.id.mListView);
        classSpinner = (NiceSpinner) findView(R.id.spinner1);
        typeSpinner = (NiceSpinner) findView(R.id.spinner2);
        statusSpinner = (NiceSpinner) findView(R.id.spinner3);

        if (classMode) {
            typeNames.add("全部类型");
            typeNames.add("截屏答题");
            typeNames.add("课堂练习");
            // Class mode has only three type options, so the value array is replaced to keep
            // indexes aligned with the three names.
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

        statusNames.add("全部状态");
        // The extra status entry exists only outside class mode, giving five names and five values
        // there, and four of each in class mode.
        if (!classMode) {
            statusNames.add("待发布");
            statusValues = new String[]{"", "001", "003", "005","009"};
        } else {
            statusValues = new String[]{"", "003", "005","009"};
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

        // Shared by all three spinners, so any filter change restarts at page 1 and shows the
        // loading dialog.
        AdapterView.OnItemSelectedListener selectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                page = 1;
                loadTasks(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };

        typeSpinner.setOnItemSelectedListener(selectedListener);
        statusSpinner.setOnItemSelectedListener(selectedListener);
        classSpinner.setOnItemSelectedListener(selectedListener);

        bookDirView.setListener(new SelectBookAndDirView.OnChangeListener() {
            @Override
            public void onSelectDir(ResourceId resourceId) {
                // A null selection is ignored, which keeps the previous resourceId and does not
                // reload.
                if (resourceId != null) {
                    TaskListActivity.this.resourceId = resourceId;
                    page = 1;
                    loadTasks(true);
                }
            }
        });
    }

    private void loadClassSpinner(List<ClassesBean> classes) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(classes); i++) {
            data.add(classes.get(i).getClassName());
        }
        classSpinner.attachDataSource(data);
        // With fewer than two entries, only the "all classes" entry is present, so there is
        // nothing to choose and the arrow is hidden.
        if(data.size()<2){
            classSpinner.hideArrow();
        }
        classSpinner.setSelectedIndex(0);
        classSpinner.setGravity(Gravity.CENTER);
        classSpinner.setBackgroundResource(R.drawable.shape_task_list_tab_bg);
        classSpinner.setPadding(20, 0, 20, 0);
    }

    /**
     * 1-based number of the page most recently requested, shared by the refresh, spinner, book and
     * event paths.
     */
    private int page = 1;

    private void loadTasks(boolean dialog) {
        // Captured so that the callbacks can tell whether page has moved on while this request was
        // in flight.
        final int requestPage = page;
        Map<String, String> map = new SortTreeMap<>();
        map.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        map.put("chapterId", resourceId == null ? "" : resourceId.getDirId());
        map.put("subjectId", resourceId == null ? "" : resourceId.getSubjectId());
        map.put("status", statusValues[statusSpinner.getSelectedIndex()]);
        if (classMode) {
            String taskType = typeValues[typeSpinner.getSelectedIndex()];
            // In class mode an empty "all types" value is replaced by the two class-mode type
            // codes joined with a comma.
            map.put("taskType", TextUtils.isEmpty(taskType) ? "10,7" : taskType);
        } else {
            map.put("taskType", typeValues[typeSpinner.getSelectedIndex()]);
        }
        map.put("page", page + "");
        // Pages hold 10 rows, so page 3 asks for rows 21 to 30.
        map.put("rows", "10");
        // The selected spinner index picks from classes; the "all classes" entry at index 0
        // supplies whatever classId a new ClassesBean holds.
        map.put("classId", classes.isEmpty() ? "" : classes.get(classSpinner.getSelectedIndex()).getClassId());
        // Only loads started with dialog true show a Loading dialog; the pull and event paths pass
        // null.
        HttpClient.queueTeacherTask(TaskListActivity.this, map, new PostListenner(this, dialog ? Loading.show(null, this, "") : null) {
            // Set only by code2000, so that onFinish can tell a failed request from a successful
            // one.
            private boolean succeeded;

            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                succeeded = true;
                // A stale reply is dropped, for example a page-2 reply that arrives after a
                // spinner change has reset page to 1.
                if (requestPage != page) {
                    return;
                }
                List<TaskTeacherModel> taskTeacherModels = JsonUtils.listFromJson(responseResult.getResult(), TaskTeacherModel.class);
                // Page 1 replaces the list; a later page appends to it, and an empty later page
                // only shows a "no more data" toast.
                if (page == 1) {
                    tasks.clear();
                } else {
                    if (StringUtils.isEmpty(taskTeacherModels))
                        Toast.makeText(TaskListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
                tasks.addAll(taskTeacherModels);
                adapter.notifyDataSetChanged();
                // The empty view is attached only after a successful reply, so it stays hidden
                // before the first load ends.
                taskListView.setEmptyView(emptyView);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Rolls back a failed pull-up, but only if no other load has changed page since.
                // For example, if page went from 2 to 3 and the request failed, page returns to 2,
                // so the next pull-up asks for page 3 again.
                if (!succeeded && requestPage > 1 && page == requestPage) {
                    page--;
                }
                // Runs on every outcome, so the pull indicator is never left spinning.
                taskListView.onRefreshComplete();
            }
        });
    }

    private boolean isLoaded = false;

    private void loadClasses() {
        Map<String, String> map = new SortTreeMap<>();
        map.put("teacherId", GlobalVariable.getInstance().getUser().getUid());
        map.put("token", GlobalVariable.getInstance().getUser().getToken());
        map.put("identity", "101");

        HttpClient.getTeacherSchool(TaskListActivity.this, map, new PostListenner(this) {
            @Override
            protected void code2000(ResponseResult responseResult) {
                super.code2000(responseResult);
                // The classes are read from the "classes" sub-key of the result. They are added
                // after the synthetic "all classes" entry, so server class i sits at spinner index
                // i + 1.
                List<ClassesBean> full = JsonUtils.listFromJsonWithSubKey(responseResult.getResult(), ClassesBean.class, "classes");
                ClassesBean allClasses = new ClassesBean();
                allClasses.setClassName("全部班级");
                classes.add(allClasses);
                classes.addAll(full);
                loadClassSpinner(classes);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskListChangeMsg msg) {
        // An external change to the task list reloads from page 1 without a dialog, dropping any
        // later pages already shown.
        page = 1;
        loadTasks(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the book and directory picker can handle the result of any screen it
        // started.
        bookDirView.onActivityResult(requestCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list's header view takes position 0
        TaskTeacherModel task = tasks.get(position - 1);
        // Task types "9" and "10" open TeacherOpenTaskDetailActivity, and all other types open
        // TeacherTaskDetailActivity; both receive only the taskId extra.
        if ("9".equals(task.getTaskType()) || "10".equals(task.getTaskType())) {
            Intent intent = new Intent(this, TeacherOpenTaskDetailActivity.class);
            intent.putExtra("taskId", task.getTaskId());
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, TeacherTaskDetailActivity.class);
            intent.putExtra("taskId", task.getTaskId());
            startActivity(intent);
        }
    }
}
