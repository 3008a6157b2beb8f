/*
 * Shows the details of one class record and lets the user open the operations listed in it.
 * onCreate reads the history id from the launching Intent and builds the list adapter. It then
 * asks RecordDetailViewModel for teacher or student details, depending on the logged-in user's
 * identity. Each result from the view model's returnData fills the top header view and refills the
 * shared operations list. A tap on a row is routed by identity and operation type, either back to
 * the view model or to an ARouter destination. A LiveDatabus channel can also deliver a single
 * DataBean to open in the resource preview.
 */
package com.almevel.record.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ClassRecordDetailsBean;
import com.almevel.base.bean.ClassRecordHistoryDetailsBean;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.TaskStudentModel;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.StringUtils;
import com.almevel.record.R;
import com.almevel.record.databinding.RecordActivityDetailBinding;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class ClassRecordDetailActivity extends BaseMvvmActivity<RecordActivityDetailBinding, RecordDetailViewModel> {

    /**
     * The adapter holds this same list instance, so it is changed in place and the adapter is then
     * notified, never reassigned.
     */
    private final List<ClassRecordHistoryDetailsBean> operations = new ArrayList<>();
    private ClassRecordDetailsBean detailsBean;
    private ClassRecordOperationAdapter adapter;
    /**
     * Null when start was called with an empty id, because the extra is then left out of the
     * Intent.
     */
    private String historyId;
    // 1: teacher, 2: student
    private int identity;

    @Override
    public RecordDetailViewModel getViewModel() {
        return new ViewModelProvider(this).get(RecordDetailViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_activity_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        historyId = getIntent().getStringExtra("historyId");
        setTitle("详情");
        // Must run before any result reaches showDetails, which calls notifyDataSetChanged on the
        // adapter created here.
        initView();
        loadDetails();
        // The observer is attached after the load request, but LiveData hands the latest value to
        // an observer once it becomes active, so an early reply still reaches showDetails.
        observeDetails();
        observeResPreview();
    }

    private void initView() {
        adapter = new ClassRecordOperationAdapter(operations, this);
        dataBinding.recordListView.setAdapter(adapter);
        dataBinding.recordListView.setOnItemClickListener(this::onOperationClick);
    }

    private void loadDetails() {
        // The identity is cached in a field so that row clicks route by the same value that picked
        // the load call; identities other than 1 or 2 send no request.
        identity = GlobalVariable.getInstance().getUser()
                .getIdentity().getIdentity();
        if (identity
                == 1) {
            viewModel.loadTeacherDetails(historyId);
        } else if (identity
                == 2) {
            viewModel.loadStudentDetails(historyId);
        }
    }

    private void observeDetails() {
        viewModel.returnData
                .observe(this, this::showDetails);
    }

    private void observeResPreview() {
        LiveDatabus.getInstance()
                .with(RecordDetailViewModel.RECORD_2_RES,
                        DataBean.class)
                .observe(this, this::record2Res);
    }

    private void showDetails(ClassRecordDetailsBean bean) {
        this.detailsBean = bean;
        // A null result is ignored, so the header and list keep whatever they showed before.
        if (detailsBean != null) {
            dataBinding.studentRecordDetailTopView.bindDetails(bean);
            // An empty or absent operation list still clears the rows, so a reload never leaves
            // rows from the previous result on screen.
            if (!StringUtils.isEmpty(
                    detailsBean.getOperations())) {
                operations.clear();
                operations.addAll(
                        detailsBean.getOperations());
            } else {
                operations.clear();
            }
            adapter.notifyDataSetChanged();
        }
    }

    public static void start(Activity activity, String historyId) {
        Intent intent = new Intent(activity
                , ClassRecordDetailActivity.class);
        // With an empty id the extra is omitted, and getStringExtra in onCreate then returns null.
        if (!TextUtils.isEmpty(historyId)) {
            intent.putExtra("historyId", historyId);
        }
        activity.startActivity(intent);
    }

    /**
     * Wraps the bus payload in a one-item list so the preview opens at position 0 on that item.
     */
    private void record2Res(DataBean bean) {
        if (bean == null) {
            return;
        }
        ArrayList<DataBean> data = new ArrayList<>();
        data.add(bean);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withSerializable("dataBeans", data)
                .withInt("type", 48)
                .navigation();
    }

    private void onOperationClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // The position indexes operations directly; this is valid because the adapter is backed by
        // this same list.
        ClassRecordHistoryDetailsBean bean = operations.get(position);
        if (identity
                == 1) {
            dispatchOperation(bean);
        } else if (identity
                == 2) {
            studentRecord2Other(bean);
        }
    }

    /**
     * The switch needs a non-null operation type, since switching on a null String throws
     * NullPointerException; unlisted types do nothing.
     */
    public void studentRecord2Other(ClassRecordHistoryDetailsBean bean) {
        String opType = bean.getOperationType();
        String taskType = bean.getTaskType();
        switch (opType) {
            case "K001":
                viewModel.requestOperation(bean);
                break;
            case "K003":
            case "K005":
                dispatchByTaskType(bean, taskType);
                break;
            case "K004":
                openStudentTask(bean);
                break;
            case "K006":
                openStudentTaskDetail(bean);
                break;
            case "K007":
                openResPreview(bean);
                break;
            default:
                break;
        }
    }

    private void dispatchByTaskType(
            ClassRecordHistoryDetailsBean bean, String taskType) {
        // Task type "10" opens the task screen, and every other task type, "7" included, opens the
        // task detail page.
        if ("10".equals(taskType)) {
            openStudentTask(bean);
        } else if ("7".equals(taskType)) {
            openStudentTaskDetail(bean);
        } else {
            openStudentTaskDetail(bean);
        }
    }

    /**
     * Builds one DataBean from the row: operationInfo becomes its only location URL, and
     * operationId serves as both the name and the id.
     */
    private void openResPreview(ClassRecordHistoryDetailsBean bean) {
        ArrayList<DataBean> beans = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        urls.add(bean.getOperationInfo());
        DataBean dataBean = new DataBean();
        dataBean.setName(bean.getOperationId());
        dataBean.setLocationUrl(urls);
        dataBean.setFileType("T005");
        dataBean.setFileSize(bean.getResourceSize());
        dataBean.setId(bean.getOperationId());
        beans.add(dataBean);
        ARouter.getInstance().build("/mumu/resPreview")
                .withInt("position", 0)
                .withSerializable("dataBeans", beans)
                .withInt("type", 48)
                .navigation();
    }

    private void openStudentTask(ClassRecordHistoryDetailsBean bean) {
        TaskStudentModel model = new TaskStudentModel();
        model.setTaskId(bean.getOperationId());
        model.setTitle(bean.getOperationInfo());
        ARouter.getInstance().build("/studentTask/screen")
                .withSerializable("studentModel", model)
                .withBoolean("fromRecord", true)
                .navigation();
    }

    /**
     * Unlike openStudentTask, this also sets showResult and passes the model under the key "model"
     * rather than "studentModel".
     */
    private void openStudentTaskDetail(
            ClassRecordHistoryDetailsBean bean) {
        TaskStudentModel studentModel = new TaskStudentModel();
        studentModel.setTaskId(bean.getOperationId());
        studentModel.setTitle(bean.getOperationInfo());
        studentModel.setShowResult("001");
        ARouter.getInstance().build("/studentTask/detial")
                .withSerializable("model", studentModel)
                .withBoolean("fromRecord", true)
                .navigation();
    }

    /**
     * Teacher routing. For K003, K005 and K006, task types "10" or "9" open the detail_open route,
     * and any other task type opens the task detail route. K004 always uses detail_open, and K001
     * and K007 behave as on the student path.
     */
    private void dispatchOperation(
            ClassRecordHistoryDetailsBean bean) {
        String opType = bean.getOperationType();
        String taskType = bean.getTaskType();
        switch (opType) {
            case "K001":
                viewModel.requestOperation(bean);
                break;
            case "K003":
            case "K005":
            case "K006":
                if ("10".equals(taskType) || "9".equals(taskType)) {
                    ARouter.getInstance().build("/open/teacher/detail_open")
                            .withString("taskId", bean.getOperationId())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/task/teacher/detail")
                            .withString("taskId", bean.getOperationId())
                            .navigation();
                }
                break;
            case "K004":
                ARouter.getInstance().build("/open/teacher/detail_open")
                        .withString("taskId", bean.getOperationId())
                        .navigation();
                break;
            case "K007":
                openResPreview(bean);
                break;
            default:
                break;
        }
    }
}
