/*
 * Shows one subject's dashboard for a student: the latest task, the finished-task ratio, the
 * wrong-question count and a resource list, with links to the task lists, self-study, the
 * wrong-question book and consolidation screens. Each onResume calls getData, which takes the
 * chapter from a stored ResourceId entry or, failing that, loads the subject list or the book
 * directory, then asks the TaskMainViewModel for tasks and resources. Results arrive
 * asynchronously over LiveDatabus channels subscribed in onCreate, and each handler fills its part
 * of the screen. The dirLoaded flag makes the chapter requests run once per visible period, and
 * onStop clears it.
 */
package com.almevel.student.task.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.bean.TopData;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.student.task.R;
import com.almevel.student.task.consolidate.StudentConsolidateActivity;
import com.almevel.student.task.databinding.TaskActivityStudentTaskSubjectDetailBinding;
import com.almevel.student.task.game.GameTaskActivity;
import com.almevel.student.task.self.StudentSelfStudyActivity;
import com.almevel.student.task.task.detail.StudentTaskDetailActivity;
import com.almevel.student.task.task.list.StudentTaskListActivity;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.res.adapter.ResourceAdapter;

@Route(path = "/studentTask/subjectDetail")
public class StudentTaskSubjectDetailActivity extends BaseMvvmActivity<TaskActivityStudentTaskSubjectDetailBinding, TaskMainViewModel> implements View.OnClickListener {

    private String subjectName;
    private String subjectId;
    private String pashCode;

    /**
     * Chapter node ID set by applyResourceId or the directory callback and passed to the
     * all-exercises list; null until one of them runs.
     */
    private String dirId;

    /**
     * Shared with the adapter and only cleared and refilled in place, so the adapter keeps a valid
     * reference.
     */
    private final List<DataBean> dataList = new ArrayList<>();
    private ResourceAdapter adapter;
    private View emptyView;
    /**
     * First entry of the latest task list; while it is null, clicks on the content view do
     * nothing.
     */
    private TaskStudentModel taskModel;
    /**
     * Latest study info received; it is handed to the self-study screen and is null if none has
     * arrived yet.
     */
    private TopData topData;

    /**
     * Set once the study info and wrong count for a chapter have been requested, so further
     * getData or picker calls in the same visible period do not repeat those requests.
     */
    private boolean dirLoaded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        showBack();
        initView();

        // Observers use this activity as lifecycle owner and are registered before the first
        // onResume, so the responses to getData's requests have a receiver.
        observeTaskList();
        observeWrongNum();
        observeSubjectList();
        observeSubjectStudyInfo();
        observeTaskResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that returning to the screen requests chapter data again, since it may have
        // changed elsewhere.
        dirLoaded = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_activity_student_task_subject_detail;
    }

    @Override
    public TaskMainViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call.
        return new ViewModelProvider(this).get(TaskMainViewModel.class);
    }

    private void initView() {
        dataBinding.detailDirView.initView();

        // Inflated without a parent; its layout comes from the params set below.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        // These params require the list's parent to be a RelativeLayout: the empty view sits
        // centred there, pushed down by a 30 dp top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, ScreenUtil.dp2px(this, 30.0F), 0, 0);
        emptyView.setLayoutParams(params);
        ((ViewGroup) dataBinding.resListView.getParent()).addView(emptyView);
        dataBinding.resListView.setEmptyView(emptyView);
        adapter = new ResourceAdapter(this, dataList);
        dataBinding.resListView.setAdapter(adapter);
        bindClickListeners();

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        subjectName = intent.getStringExtra("subjectName");
        subjectId = intent.getStringExtra("subjectId");
        pashCode = intent.getStringExtra("pashCode");
        // A missing or empty name falls back to a fixed default label before the title is set.
        if (TextUtils.isEmpty(subjectName)) {
            subjectName = "科目";
        }
        setTitle(subjectName);
    }


    public void getData() {
        ResourceId resourceId;
        // Case one: the globally selected subject is this page's. The stored entry for the current
        // book is used, and if it has no chapter yet, the book directory is fetched; its callback
        // then stores the chapter and makes the requests itself.
        if (!TextUtils.isEmpty(GlobalVariable.subjectId) && GlobalVariable.subjectId.equals(subjectId)) {
            resourceId = ResourceId.findByBookId(GlobalVariable.bookId);
            if (resourceId != null && TextUtils.isEmpty(resourceId.getDirId())) {
                fetchDirList();
            }
        } else {
            // Case two: a different subject. The lookup is keyed by this page's subjectId. With no
            // stored entry with a chapter, the subject list is requested, and selectTeachingMaterial
            // then picks a book. Otherwise the stored entry becomes the global selection and is shown.
            resourceId = ResourceId.findBySubjectId(subjectId);
            if (resourceId == null || TextUtils.isEmpty(resourceId.getDirId())) {
                viewModel.loadStudentSubjectList();
            } else {
                GlobalVariable.subjectId = resourceId.getSubjectId();
                GlobalVariable.bookId = resourceId.getBookId();
                dataBinding.detailDirView.updateText(resourceId);
            }
        }
        // Runs in both cases; a null or chapterless entry changes nothing here, leaving the
        // chapter requests to the asynchronous paths.
        applyResourceId(resourceId);

        // Tasks and resources depend only on the subject, so they are requested on every resume
        // regardless of dirLoaded.
        viewModel.loadTaskResources(subjectId);
        viewModel.loadStudentTaskList(subjectId);
    }

    /**
     * Example: an entry with dirId d1 while dirLoaded is false stores d1, requests study info and
     * the wrong count for d1, and sets the flag. A later call with d2 before onStop is ignored.
     */
    private void applyResourceId(ResourceId resourceId) {
        if (resourceId != null) {
            if (!TextUtils.isEmpty(resourceId.getDirId()) && !dirLoaded) {
                dirId = resourceId.getDirId();
                viewModel.loadSubjectStudyInfo(resourceId.getDirId());
                viewModel.loadStudentWrongNum(subjectId, resourceId.getDirId());
                dirLoaded = true;
            }
        }
    }

    private void fetchDirList() {
        // The loader is created for its callback: onDirLoaded receives the directory and a chosen
        // point, whose node becomes the chapter on the book's stored entry, creating an entry if
        // none exists.
        new BookDirLoader(this, GlobalVariable.bookId) {
            @Override
            public void onDirLoaded(List<DirOrPointBean> list, DirOrPointBean point) {
                super.onDirLoaded(list, point);
                ResourceId id = ResourceId.findByBookId(GlobalVariable.bookId);
                if (id == null) {
                    id = new ResourceId();
                }
                id.setDirId(point.getNodeId());
                id.setContent(point.getNodeName());
                ResourceId.saveResourceId(id);
                dataBinding.detailDirView.setText(point.getNodeName(), id.getBookName(), id.getSubjectName());
                // Sends the same two chapter requests as applyResourceId, but neither checks nor
                // sets dirLoaded.
                viewModel.loadSubjectStudyInfo(point.getNodeId());
                dirId = point.getNodeId();
                viewModel.loadStudentWrongNum(subjectId, point.getNodeId());
            }
        };
    }

    private void bindClickListeners() {
        dataBinding.detailTaskMoreTv.setOnClickListener(this);
        dataBinding.detailLowTv.setOnClickListener(this);
        dataBinding.detailMiddleTv.setOnClickListener(this);
        dataBinding.detailHightTv.setOnClickListener(this);
        dataBinding.resMoreTv.setOnClickListener(this);
        dataBinding.detailTopZzxxLayout.setOnClickListener(this);
        dataBinding.detailTopCtbLayout.setOnClickListener(this);
        dataBinding.detailTopXqLayout.setOnClickListener(this);
        dataBinding.detailTopTaskLayout.setOnClickListener(this);
        dataBinding.detailDirView.setOnClickListener(this);
        dataBinding.detailContentView.setOnClickListener(this);

        // A chapter picked in the picker view becomes the global book, is stored, and goes through
        // applyResourceId, which skips the requests if dirLoaded is already set.
        dataBinding.detailDirView.setListener(id -> onResourceSelected(id));
        dataBinding.resListView
                .setOnItemClickListener((parent, view, position, id) -> onResultItemClick(parent, view, position, id));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the picker view can handle its own request codes; resultCode is
        // not passed on.
        dataBinding.detailDirView.onActivityResult(requestCode, data);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.detail_task_more_tv) {//全部练习
            // 页面跳转
            StudentTaskListActivity.start(this, 124, dirId, subjectId);
        } else if (id == R.id.res_more_tv) {//更多资源
            ARouter.getInstance().build("/res/reslist")
                    .withBoolean("canChange", false)
                    .navigation();
        } else if (id == R.id.detail_top_zzxx_layout) {//自主学习
            Intent intent = new Intent(this, StudentSelfStudyActivity.class);
            // topData may still be null here if no study info has arrived.
            intent.putExtra("data", topData);
            intent.putExtra("subjectId", subjectId);
            startActivity(intent);
        } else if (id == R.id.detail_top_ctb_layout) {
            ARouter.getInstance().build("/wrong/student/listError")
                    .withString("subjectId", subjectId)
                    .withString("subjectName", subjectName)
                    .withString("pashCode", pashCode)
                    .navigation();
        } else if (id == R.id.detail_top_xq_layout) {
            //巩固提升跳转
            Intent intent = new Intent(this, StudentConsolidateActivity.class);
            startActivity(intent);
        } else if (id == R.id.detail_top_task_layout) {//进入作业列表
            // Same list screen as the all-exercises link, but with code 123 and an empty chapter
            // ID instead of 124 and dirId.
            StudentTaskListActivity.start(this, 123, "", subjectId);
        } else if (id == R.id.detail_content_view) {
            if (taskModel != null) {
                // Type 8 opens the game only when the status is 003 and otherwise the detail
                // screen; type 9 goes to the open-question route; every other type goes to the
                // detail screen.
                switch (taskModel.getTaskType()) {
                    case "8"://游戏化任务
                        if ("003".equals(taskModel.getStatus())) {
                            GameTaskActivity.start(this, taskModel);
                        } else {
                            StudentTaskDetailActivity.start(this, taskModel);
                        }
                        break;
                    case "9"://开放性问题
                        ARouter.getInstance().build("/open/student/open")
                                .withSerializable("task", taskModel)
                                .navigation();
                        break;
                    default:
                        StudentTaskDetailActivity.start(this, taskModel);
                        break;
                }
            }
        }
    }


    private void observeTaskList() {
        // Untyped channels deliver Object, so each handler below casts to the list or string type
        // its channel carries.
        LiveDatabus.getInstance().with("getStudentTaskList").observe(this, o -> onStudentTaskList(o));
    }

    private void observeWrongNum() {
        LiveDatabus.getInstance().with("getStudentWrongNum").observe(this, o -> onStudentWrongNum(o));
    }

    private void observeSubjectList() {
        LiveDatabus.getInstance().with("getStudentSubjectList").observe(this, o -> onStudentSubjectList(o));
    }

    private void observeSubjectStudyInfo() {
        // This channel is typed with TopData, so onTopDataChanged needs no cast.
        LiveDatabus.getInstance().with("getSubjectStudyInfo", TopData.class).observe(this, data -> onTopDataChanged(data));
    }

    private void observeTaskResources() {
        LiveDatabus.getInstance().with("getTaskResources").observe(this, o -> onTaskResources(o));
    }

    private void onStudentTaskList(Object o) {
        updateTaskView((List<TaskStudentModel>) o);
    }

    private void onStudentWrongNum(Object o) {
        int num;
        // Example: "5" shows 5道, while "abc" or a null payload makes parseInt throw
        // NumberFormatException, and 0道 is shown.
        try {
            num = Integer.parseInt((String) o);
        } catch (NumberFormatException ignored) {
            num = 0;
        }
        dataBinding.detailTopCtbTv.setText(String.format("%s道", num));
    }

    private void onStudentSubjectList(Object o) {
        List<TeaGiveLessons> subjects = (List<TeaGiveLessons>) o;
        // An empty list leaves the current selection and the chapter text untouched.
        if (subjects.size() > 0) {
            selectTeachingMaterial(subjects);
        }
    }

    private void onTopDataChanged(TopData data) {
        topData = data;
        setTopView(data);
    }

    private void onTaskResources(Object o) {
        updateResourceList((List<DataBean>) o);
    }

    private void onResourceSelected(ResourceId id) {
        GlobalVariable.bookId = id.getBookId();
        ResourceId.saveResourceId(id);
        applyResourceId(id);
    }

    private void onResultItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly, which matches the adapter's rows one to one.
        DataBean model = dataList.get(position);
        openResourcePreview(model);
    }

    private void selectTeachingMaterial(List<TeaGiveLessons> subjects) {
        // Only the first subject whose ID matches this page is used, and only its first teaching
        // material; the loop then stops.
        for (int i = 0; i < subjects.size(); i++) {
            TeaGiveLessons subject = subjects.get(i);
            if (subject.getSubjectId().equals(subjectId)) {
                TeaGiveLessons.TeachingMaterialBean bookVensionId = subject.getTeachingMaterial().get(0);
                ResourceId id = new ResourceId();
                id.setSubjectId(subject.getSubjectId());
                id.setSubjectName(subject.getSubjectName());
                id.setBookId(bookVensionId.getBookId());
                id.setBookName(bookVensionId.getBookName());
                id.setStudyPhase(subject.getStudyPhase());
                id.setStudyPhaseName(subject.getStudyPhaseName());
                GlobalVariable.bookId = bookVensionId.getBookId();
                GlobalVariable.subjectId = subject.getSubjectId();
                // The entry is stored before fetchDirList, so the directory callback's
                // findByBookId finds it and adds the chapter to it.
                ResourceId.saveResourceId(id);
                fetchDirList();
                break;
            }
        }
    }

    private void updateTaskView(List<TaskStudentModel> taskDataList) {
        // A null or empty list hides the practice card but does not reset taskModel.
        if (StringUtils.isEmpty(taskDataList)) {
            dataBinding.detailPracticeLayout.setVisibility(View.GONE);
        } else {
            taskModel = taskDataList.get(0);
            if (taskModel == null) {
                dataBinding.detailPracticeLayout.setVisibility(View.GONE);
            } else {
                dataBinding.detailPracticeLayout.setVisibility(View.VISIBLE);
                dataBinding.detailContentView.setView(taskModel);
            }
        }
    }

    private void updateResourceList(List<DataBean> resources) {
        dataList.clear();
        // The list is cleared in both branches, so an empty response removes earlier rows and the
        // empty view appears.
        if (StringUtils.isEmpty(resources)) {
            dataBinding.resListView.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
        } else {
            dataList.addAll(resources);
            adapter.notifyDataSetChanged();
        }
    }

    public void setTopView(final TopData data) {
        // Example: 3 finished out of 10 published shows 3/10.
        dataBinding.detailTopRatioTv.setText(String.format("%s/%s", data.getFinishCount(), data.getTotalPublishCount()));
    }

    private void openResourcePreview(DataBean data) {
        // The preview route receives a one-item list with position 0 and type 32, so only the
        // clicked resource is shown.
        ArrayList<DataBean> beans = new ArrayList<>();
        beans.add(data);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withSerializable("dataBeans", beans)
                .withInt("type", 32)
                .navigation();
    }

}
