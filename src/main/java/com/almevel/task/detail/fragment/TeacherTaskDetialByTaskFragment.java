/*
 * Shows a task's summary for the teacher, including its title, chapter, pass rule, status,
 * description, completion count, end time, correct rate, average time, question types and
 * resources, plus a dialog with its configuration. setView registers the click on configTv,
 * observes the view model's two LiveData and then fills the header from
 * TeacherTaskDetailActivity.detialModel in showTaskDetail. showTaskDetail also requests question
 * info and resource info, each only when the model reports a nonzero count for it. Each response
 * is stored in a static field that the resource click and the question refresh read, and question
 * info also posts TaskCorrectChangeChildViewMsg. onDestroyView clears both static fields.
 */
package com.almevel.task.detail.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.QuestionsBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.TeacherTaskDetial;
import com.almevel.base.bean.TeacherTaskQuesqionInfo;
import com.almevel.base.bean.TeacherTaskResInfo;
import com.almevel.base.event.TaskCorrectChangeChildViewMsg;
import com.almevel.base.util.StringUtils;
import com.almevel.task.R;
import com.almevel.task.databinding.TaskFragmentTaskDetialTaskBinding;
import com.almevel.task.detail.TeacherTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import com.almevel.comm.util.DateFormats;
import com.almevel.task.adapter.TeacherTaskQuestionAdapter;
import com.almevel.task.adapter.TeacherTaskResAdapter;

public class TeacherTaskDetialByTaskFragment
    extends BaseMvvmFragment<TaskFragmentTaskDetialTaskBinding, TaskDetailByTaskViewModel>
    implements View.OnClickListener {

    /**
     * Set by showQuestionInfo and read by fillOperTypes and refreshQuestionAdapter; null after
     * onDestroyView.
     */
    public static TeacherTaskQuesqionInfo questionInfo;
    /**
     * Set by showResources; the resource list's click handler reads its entries by the clicked
     * position.
     */
    public static TeacherTaskResInfo resInfo;
    /**
     * One list object given to questionAdapter and refilled in place by refreshQuestionAdapter.
     */
    private final List<QuestionsBean> questionList = new ArrayList<>();
    private TeacherTaskQuestionAdapter questionAdapter;
    private TeacherTaskResAdapter resAdapter;

    private void requestQuestions() {
        viewModel.loadQuestionInfo(((TeacherTaskDetailActivity) getActivity()).classId);
    }

    /**
     * Same normalization as the per-student list: an empty operTypes becomes operTypeName plus the
     * question's index, e.g. "选择" at index 1 gives "选择1". Details whose filterTypeName differs
     * from a non-empty name then take the question's name and key.
     */
    private void fillOperTypes() {
        for (int i = 0; i < StringUtils.getListSize(questionInfo.getQuestions()); i++) {
            QuestionsBean questionsBean = questionInfo.getQuestions().get(i);
            List<ResQuestionListBean> details = questionsBean.getDetails();
            if (TextUtils.isEmpty(questionsBean.getOperTypes())) {
                // 没有operatype直接以name作为operType
                // 添加下标确保唯一
                questionsBean.setOperTypes(questionsBean.getOperTypeName() + i);
            }
            if (!TextUtils.isEmpty(questionsBean.getOperTypeName())) {
                for (int j = 0; j < StringUtils.getListSize(details); j++) {
                    if (!questionsBean.getOperTypeName().equals(details.get(j).getFilterTypeName())) {
                        details.get(j).setOperTypeName(questionsBean.getOperTypeName());
                        details.get(j).setOperType(questionsBean.getOperTypes());
                    }
                }
            }
        }
    }

    /**
     * The adapter is created only when the question count is nonzero, and question info is
     * requested only here. refreshQuestionAdapter, which uses the adapter, therefore runs only
     * after this branch.
     */
    private void setupQuestionList() {
        if (TeacherTaskDetailActivity.detialModel.getQuestionSize() == 0) {
            dataBinding.questionLayout.setVisibility(View.GONE);
        } else {
            dataBinding.questionLayout.setVisibility(View.VISIBLE);
            questionAdapter = new TeacherTaskQuestionAdapter(getActivity(), questionList);
            dataBinding.questionListView.setAdapter(questionAdapter);
            requestQuestions();
        }
    }

    /**
     * Both observers use the view's lifecycle, so they stop with the view and each new view
     * registers its own.
     */
    private void observeViewModel() {
        viewModel.getResInfoData().observe(getViewLifecycleOwner(), this::showResources);

        viewModel.getQuestionInfoData().observe(getViewLifecycleOwner(), this::showQuestionInfo);
    }

    private void setupResources() {
        // With no resources the section is hidden and neither the request nor the click handler is
        // set up.
        if (TeacherTaskDetailActivity.detialModel.getResourceSize() == 0) {
            dataBinding.resourceLayout.setVisibility(View.GONE);
            return;
        } else {
            dataBinding.resourceLayout.setVisibility(View.VISIBLE);
        }

        viewModel.loadResInfo(((TeacherTaskDetailActivity) getActivity()).classId);

        dataBinding.resourceListView.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked resource's info is wrapped in a one-element list, so position and
            // resPosition 0 both point at it when the "/mumu/resPreview" route opens.
            ArrayList<Object> dataBeans = new ArrayList<>();
            dataBeans.add(resInfo.getResources().get(position).getResourceInfo());
            ARouter.getInstance()
                .build("/mumu/resPreview")
                .withInt("position", 0)
                .withInt("resPosition", 0)
                .withInt("type", 0)
                .withObject("dataBeans", dataBeans)
                .withObject("info", null)
                .navigation();
        });
    }

    private void showResources(TeacherTaskResInfo resourcesInfo) {
        resInfo = resourcesInfo;
        // A new adapter is built for every delivery instead of updating the old one.
        resAdapter = new TeacherTaskResAdapter(getActivity(), resourcesInfo);
        dataBinding.resourceListView.setAdapter(resAdapter);
    }

    private void showQuestionInfo(TeacherTaskQuesqionInfo info) {
        questionInfo = info;

        refreshQuestionAdapter();

        // A rate without "%" leaves the "--" placeholder and zero progress set in showTaskDetail.
        if (questionInfo.getCorrectRate().contains("%")) {
            showCorrectRate();
        }

        dataBinding.avgTimeTv.setText(questionInfo.getAvgTime());

        // Posted after the question list and figures are updated.
        EventBus.getDefault().post(new TaskCorrectChangeChildViewMsg());
    }

    /**
     * 刷新习题类型列表
     */
    private void refreshQuestionAdapter() {
        fillOperTypes();

        questionList.clear();
        questionList.addAll(questionInfo.getQuestions());
        questionAdapter.setResQuestionList(questionInfo.getResQuestionListBeans());
        questionAdapter.notifyDataSetChanged();
    }

    private void showCorrectRate() {
        // The percent sign is stripped before parsing, and the cast truncates: "85.5%" gives 85.5f
        // and progress 85, while the label keeps the original "85.5%".
        float correctRate = Float.parseFloat(questionInfo.getCorrectRate().replace("%", ""));

        dataBinding.correctRateView.setText(questionInfo.getCorrectRate(), "");
        dataBinding.correctRateView.setProgress((int) correctRate);
    }

    private void showConfigDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);//创建Dialog并设置样式主题
        View configView = View.inflate(getActivity(), R.layout.task_layout_task_config, null);
        ImageView close_btn = (ImageView) configView.findViewById(R.id.close_btn);

        TextView show_answer_tv = (TextView) configView.findViewById(R.id.show_answer_tv);
        TextView sort_tv = (TextView) configView.findViewById(R.id.sort_tv);
        TextView answer_mode_tv = (TextView) configView.findViewById(R.id.answer_mode_tv);

        dialog.setContentView(configView);
        // The dialog is shown before its texts are filled. Each of the three settings shows "无"
        // when its name is empty.
        dialog.show();

        close_btn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        sort_tv.setText(TextUtils.isEmpty(TeacherTaskDetailActivity.detialModel.getSortTypeName()) ? "无"
            : TeacherTaskDetailActivity.detialModel.getSortTypeName());
        show_answer_tv
            .setText(TextUtils.isEmpty(TeacherTaskDetailActivity.detialModel.getShowResultTypeName()) ? "无"
                : TeacherTaskDetailActivity.detialModel.getShowResultTypeName());
        answer_mode_tv.setText(!TextUtils.isEmpty(TeacherTaskDetailActivity.detialModel.getAnswerTypeName())
            ? TeacherTaskDetailActivity.detialModel.getAnswerTypeName() : "无");
    }

    @Override
    public TaskDetailByTaskViewModel getViewModel() {
        return new ViewModelProvider(this).get(TaskDetailByTaskViewModel.class);
    }

    @Override
    public void setView() {
        super.setView();

        dataBinding.configTv.setOnClickListener(this);

        observeViewModel();
        showTaskDetail();
    }

    public void showTaskDetail() {

        TeacherTaskDetial detialModel = TeacherTaskDetailActivity.detialModel;
        // Without the task model the header keeps its layout defaults and no question or resource
        // request is made.
        if (detialModel == null) return;

        dataBinding.titleTv.setText(detialModel.getTitle());

        dataBinding.chapterTv.setText(TeacherTaskDetailActivity.detialModel.getChapterName());

        // The pass section is shown only for task type "12". Pass type "001" gets fixed text;
        // otherwise passInfo's toString is shown when it is not null.
        if ("12".equals(TeacherTaskDetailActivity.detialModel.getTaskType())) {
            dataBinding.passLayout.setVisibility(View.VISIBLE);
            if ("001".equals(TeacherTaskDetailActivity.detialModel.getPassType())) {
                dataBinding.passInfoTv.setText("提交即可通关");
            } else {
                if (TeacherTaskDetailActivity.detialModel.getPassInfo() != null) {
                    dataBinding.passInfoTv.setText(TeacherTaskDetailActivity.detialModel.getPassInfo().toString());
                }
            }
        } else {
            dataBinding.passLayout.setVisibility(View.GONE);
        }

        dataBinding.statusTv.setText(TeacherTaskDetailActivity.detialModel.getStatusName());
        // Status "005" is unselected on the plain background, and "009" gets the marking
        // background with its text replaced by "待批阅". Every other status is selected on the plain
        // background.
        if ("005".equals(TeacherTaskDetailActivity.detialModel.getStatus())) {
            dataBinding.statusTv.setSelected(false);
            dataBinding.statusTv.setBackgroundResource(R.drawable.task_select_task_status_bg);
        } else if ("009".equals(TeacherTaskDetailActivity.detialModel.getStatus())) {
            dataBinding.statusTv.setSelected(true);
            dataBinding.statusTv.setBackgroundResource(R.drawable.task_select_task_status_piyue);
            dataBinding.statusTv.setText("待批阅");
        } else {
            dataBinding.statusTv.setBackgroundResource(R.drawable.task_select_task_status_bg);
            dataBinding.statusTv.setSelected(true);
        }

        // Visibility is decided by reading the TextView back after setText, so a null or empty
        // chapter hides the row.
        dataBinding.chapterLayout.setVisibility(TextUtils.isEmpty(dataBinding.chapterTv.getText()) ? View.GONE : View.VISIBLE);

        dataBinding.describeTv.setText(TeacherTaskDetailActivity.detialModel.getDescribe());
        dataBinding.describeLayout.setVisibility(TextUtils.isEmpty(dataBinding.describeTv.getText()) ? View.GONE : View.VISIBLE);
        // Shows finished over total, e.g. 12 of 30 students gives "12/30".
        dataBinding.finishCountTv.setText(String.format(Locale.getDefault(), "%d/%d",
            TeacherTaskDetailActivity.detialModel.getStudentFinishCount(),
            TeacherTaskDetailActivity.detialModel.getStudentTotalCount()));

        // The end time is parsed with serverFormat and reformatted for display. Any exception,
        // including a null or unparsable value, falls back to showing the raw string.
        try {
            dataBinding.endTimeTv.setText(DateFormats.displayFormat
                .format(DateFormats.serverFormat.parse(TeacherTaskDetailActivity.detialModel.getEndTime()).getTime()));
        } catch (Exception e) {
            e.printStackTrace();

            dataBinding.endTimeTv.setText(TeacherTaskDetailActivity.detialModel.getEndTime());
        }

        // An empty end time hides both the label and the value.
        if (TextUtils.isEmpty(TeacherTaskDetailActivity.detialModel.getEndTime())) {
            dataBinding.endTimeLabelTv.setVisibility(View.GONE);
            dataBinding.endTimeTv.setVisibility(View.GONE);
        }

        // The correct-rate view is reset to "--" and zero on every call and is filled in later by
        // showQuestionInfo when the rate contains "%".
        dataBinding.correctRateView.setType(2);
        dataBinding.correctRateView.setShowAnimation(false);
        dataBinding.correctRateView.setText("--", "");
        dataBinding.correctRateView.setProgress(0);

        // Both loads are requested after the header is filled, and each one shows or hides its own
        // section.
        setupQuestionList();
        setupResources();
        // The config entry is hidden only for task type "4".
        if ("4".equals(TeacherTaskDetailActivity.detialModel.getTaskType())) {
            dataBinding.configTv.setVisibility(View.GONE);
        } else {
            dataBinding.configTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_task_detial_task;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.config_tv) { // 查看配置
            showConfigDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static fields stops the next view from seeing data from this one before its
        // own responses arrive.
        resInfo = null;
        questionInfo = null;
    }
}
