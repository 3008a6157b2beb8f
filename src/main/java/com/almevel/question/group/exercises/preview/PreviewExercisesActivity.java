/*
 * Previews and edits the question basket held by ExercisesGroupingUtils and submits it as a
 * question package. In edit mode or when opened from analysis results, the basket is backed up
 * into backUpList and replaced with the passed data, then restored on cancel or after saving.
 * onResume copies the basket into infoList, drops empty groups and expands the list. Submission
 * runs showGroupDialog, then onFilterSelected, submitIfNotEmpty and viewModel.startPreview. The
 * returned response reaches onSaveSucc, which clears the basket, opens QuestionGroupActivity and
 * closes every activity registered with ActivityManager. The static from_type is set in onCreate
 * and reset to 0 in onDestroy.
 */
package com.almevel.question.group.exercises.preview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.question.util.ActivityManager;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.AnalysisBean;
import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.CreateTaskEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityPreviewExercisesBinding;
import com.almevel.question.group.exercises.detail.ChoosingExercisesLookDetailsActivity;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.question.group.group.score.QuestionBasketScoreSettingActivity;
import com.almevel.question.group.group.structure.QuestionBasketStructureSettingActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.dialog.ExerciseGroupDialog;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.comm.util.JsonUtil2;
import com.almevel.question.util.QuestionManager;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/question/basket")
public class PreviewExercisesActivity extends BaseMvvmActivity<QuestionActivityPreviewExercisesBinding, PreviewViewModel>
        implements ExpandableListView.OnChildClickListener, View.OnClickListener {

    private ExpandablePreviewAdapter adapter;
    /**
     * Also read in startGroupActivity; when true, onSaveSucc takes the new package id from the
     * response.
     */
    private boolean isCreate;//试题包创建或者编辑标记
    /**
     * Compared only in onSaveSucc against QuestionGroupActivity.GROUP_TYPE_SHARE to pick the
     * screen opened after saving.
     */
    private int type;
    private String className;
    // 设定分数
    public static final int REQUEST_SCORE_SET_CODE = 16;
    private Context context;
    public static final int GROUP_EDIT_TYPE = 1;
    /**
     * Taken from the isUploadBasket extra; when true, leaving the preview without edit or analysis
     * mode calls FavoriteHelper.uploadBasket.
     */
    private boolean isUpload;
    /**
     * 编辑和预览的类型
     * <p>
     * 0--预览
     * 1--编辑
     */
    public static int from_type;
    // 获取信息列表
    public List<ResQuestionListBeans> infoList = new ArrayList<>();
    /**
     * Copy of the basket taken before it is replaced; it is written back into
     * ExercisesGroupingUtils when an edit or analysis session ends.
     */
    public List<ResQuestionListBeans> backUpList = new ArrayList<>();
    /**
     * Stay "" until the dialog returns a non-null scope or grade, and keep their last value after
     * that.
     */
    private String scopeCode = "";
    private String gradeCode = "";
    private String filterName = "";

    /**
     * 组题对象 编辑组题 试题包id
     */
    private QuestionGroupBean.DataListBean packageBean;

    public static final int ERROR_CODE = 8;
    public static final int REFRESH_CODE = 9;
    /**
     * Analysis mode makes the screen view-only for details, turns submit into publishing a
     * practice through startAnalysis, and makes every back path restore the basket without asking.
     */
    private boolean fromAnalysis;
    private String classId;
    private String subjectId;
    private String packName;

    /**
     * 从已有数据库里面获取数据
     */
    private void loadInfoList() {
        // infoList is refilled in place because the adapter was built on this same list object.
        if (infoList != null) {
            infoList.clear();
        } else {
            infoList = new ArrayList<>();
        }
        infoList.addAll(ExercisesGroupingUtils.getInstence().getBasketList());
    }

    /**
     * 备份当前试题篮后替换为传入的数据
     */
    private void replaceBasket(List<ResQuestionListBeans> list) {
        // Adds to backUpList without clearing it first, then clears the basket and stores the
        // passed list as the new basket.
        backUpList.addAll(ExercisesGroupingUtils.getInstence().getBasketList());
        ExercisesGroupingUtils.getInstence().clearRecords();
        ExercisesGroupingUtils.getInstence().setBeansList(list);
    }

    /**
     * 备份当前试题篮后按分析结果重建试题篮
     */
    private void loadAnalysisBasket(List<AnalysisBean> analysisList) {
        backUpList.addAll(ExercisesGroupingUtils.getInstence().getBasketList());
        ExercisesGroupingUtils.getInstence().clearRecords();
        // Builds one basket group per analysis entry, titled and typed from the entry.
        int size = StringUtils.getListSize(analysisList);
        List<ResQuestionListBeans> beansList = new ArrayList<>();
        int sort = 0;
        for (int i = 0; i < size; i++) {
            ResQuestionListBeans beans = new ResQuestionListBeans();
            beans.setTitle(analysisList.get(i).getOperTypeName());
            String operTypes = analysisList.get(i).getOperTypes();
            beans.setType(operTypes);
            // Example: if the entries' types give sorts 3, 0, 0, the groups get sort numbers 3, 4
            // and 5, and the last two are marked mix. If the first type gives 0, its sort is 1.
            int typeSort = ExercisesGroupingUtils.getInstence().getSort(operTypes);
            // 没有固定序号的题型按混合题处理，序号顺延
            if (typeSort == 0) {
                sort++;
                beans.setMix(true);
            } else {
                sort = typeSort;
            }
            beans.setSort(sort);
            // An entry with no templates still moves the sort counter but adds no group, so later
            // sort numbers can skip values.
            List<ResQuestionListBean> templates = analysisList.get(i).getTaskQuestionTemplates();
            if (!StringUtils.isEmpty(templates)) {
                for (int j = 0; j < templates.size(); j++) {
                    // Sub-question scores are set first for the QT006 and QT008 filter types;
                    // every template then gets setItemScore.
                    if ("QT006".equals(templates.get(j).getFilterType())) {
                        ExercisesGroupingUtils.getInstence().setClozeSubBeansScore(templates.get(j).getSubQuestions());
                    } else if ("QT008".equals(templates.get(j).getFilterType())) {
                        ExercisesGroupingUtils.getInstence().setSubBeansScore(templates.get(j).getSubQuestions());
                    }
                    ExercisesGroupingUtils.getInstence().setItemScore(templates.get(j));
                }
                beans.setmDatas(templates);
                beansList.add(beans);
            }
        }
        ExercisesGroupingUtils.getInstence().setBeansList(beansList);
    }

    /**
     * Only from_type, type, isCreate, packageBean and datas are set here. The other extras read in
     * onCreate and initFromIntent (isUploadBasket, packName, isFromAnalysis, analysisData, classId
     * and so on) fall back to false or null.
     */
    public static void start(Context context, int type, int from_type, boolean isCreate,
                             List<ResQuestionListBeans> datas, QuestionGroupBean.DataListBean packageBean) {
        Intent intent = new Intent(context, PreviewExercisesActivity.class);
        intent.putExtra("from_type", from_type);
        intent.putExtra("type", type);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("packageBean", packageBean);
        intent.putExtra("datas", (Serializable) datas);
        context.startActivity(intent);
    }

    @Override
    public PreviewViewModel getViewModel() {
        return new ViewModelProvider(this).get(PreviewViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_preview_exercises;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityManager.getInstance().addActivity(this);
        // from_type is static, so it is set from this intent before initBindingViews,
        // initFromIntent and initView read it.
        from_type = 0;
        isUpload = getIntent().getBooleanExtra("isUploadBasket", false);
        from_type = getIntent().getIntExtra("from_type", 0);
        type = getIntent().getIntExtra("type", 0);
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        packName = getIntent().getStringExtra("packName");
        initBindingViews();
        // Must run before initView, because in edit and analysis mode it replaces the basket, and
        // onResume later copies that basket into infoList.
        initFromIntent();
        initView();
        // Watches for the save response from startPreview, which drives onSaveSucc.
        observeReturnData();
    }

    /**
     * 初始化布局控件
     */
    private void initBindingViews() {
        TextView emptyText = dataBinding.empty.findViewById(R.id.empty_tv);
        emptyText.setText("暂无习题");
        //按钮注册
        dataBinding.previewSubmitBt.setOnClickListener(this);
        dataBinding.previewAllRemoveBt.setOnClickListener(this);
        dataBinding.previewSroceSetTv.setOnClickListener(this);
        dataBinding.previewStructureSetTv.setOnClickListener(this);
        // 控制不同编辑和预览的按钮
        if (from_type == GROUP_EDIT_TYPE) {
            // In edit mode this button opens RemoveDialog instead of clearing the basket.
            dataBinding.previewAllRemoveBt.setText("添加试题");
        }

    }

    /**
     * 根据启动参数初始化标题和试题篮数据
     */
    private void initFromIntent() {
        fromAnalysis = getIntent().getBooleanExtra("isFromAnalysis", false);
        List analysisData = (List) getIntent().getSerializableExtra("analysisData");
        packageBean = (QuestionGroupBean.DataListBean) getIntent().getSerializableExtra("packageBean");
        String title;
        // Edit mode needs packageBean and datas in the intent: the title comes from
        // packageBean.getPackName(), and datas becomes the basket.
        if (from_type == GROUP_EDIT_TYPE) {
            dataBinding.leftCancelTv.setVisibility(View.VISIBLE);
            showBack(false);
            List datas = (List) getIntent().getSerializableExtra("datas");
            title = packageBean.getPackName();
            replaceBasket(datas);
        } else {
            // Analysis extras are read only in this branch, so classId, className and subjectId
            // stay null in the other modes.
            if (fromAnalysis) {
                classId = getIntent().getStringExtra("classId");
                className = getIntent().getStringExtra("className");
                subjectId = getIntent().getStringExtra("subjectId");
                dataBinding.previewSubmitBt.setText("发布巩固练习");
                loadAnalysisBasket(analysisData);
                title = "巩固练习";
            } else {
                title = "试题篮预览";
            }
            dataBinding.leftCancelTv.setVisibility(View.GONE);
            // The custom back handler is attached only outside edit mode, where leftCancelTv is
            // hidden instead.
            dataBinding.menuBack.setOnClickListener(view -> onBackClick(view));
        }
        dataBinding.leftCancelTv.setOnClickListener(view -> onCancelClick(view));
        setTitle(title);
    }

    /**
     * In analysis mode the backup is restored without a prompt; otherwise the basket may be
     * uploaded before the screen closes.
     */
    private void onBackClick(View view) {
        if (fromAnalysis) {
            confirmDiscard();
            return;
        }
        if (isUpload) {
            FavoriteHelper.uploadBasket(this);
        }
        finish();
    }

    private void onCancelClick(View view) {
        confirmDiscard();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //上传试题
        if (id == R.id.preview_submit_bt) {
            if (fromAnalysis) {
                startAnalysis();
            } else {
                // Submission stops while any question in infoList has isCorrected "1", until the
                // user removes it.
                if (hasCorrectedQuestion()) {
                    DialogUtil.show("提示", "题组存在无效题目，请移除该题目", "确定", this);
                    return;
                }
                showGroupDialog();
            }
        } else if (id == R.id.preview_all_remove_bt) {
            // 全部移除
            if (from_type == GROUP_EDIT_TYPE) {
                RemoveDialog removeDialog = new RemoveDialog(this);
                removeDialog.setFromType(from_type);//从编辑进入
                removeDialog.showAtView(dataBinding.btnContentLayout);
            } else {
                // Clears both the stored basket and the adapter's list, hides the button bar, then
                // calls init on the grouping helper.
                ExercisesGroupingUtils.getInstence().clearRecords();
                infoList.clear();
                adapter.notifyDataSetChanged();
                setBanEnable();
                ExercisesGroupingUtils.getInstence().init();
            }
        } else if (id == R.id.preview_structure_set_tv) { //设置题目结构
            // 设定题型
            startActivity(new Intent(this, QuestionBasketStructureSettingActivity.class));
        } else if (id == R.id.preview_sroce_set_tv) { //设置题目分数
            // 设定分数
            startActivityForResult(new Intent(this, QuestionBasketScoreSettingActivity.class),
                    REQUEST_SCORE_SET_CODE);
        }
    }

    /**
     * 显示使用试题包dialog
     */
    private void showGroupDialog() {
        ExerciseGroupDialog dialog = new ExerciseGroupDialog(this);
        dialog.setPackageData(packageBean,packName);
        // The dialog's choice flows on to submitIfNotEmpty, which may stop early if the basket has
        // no questions.
        dialog.setOnConfirmListener((scope, grade, name) -> {
            onFilterSelected(scope, grade, name);
        });
        dialog.show();
    }

    private void onFilterSelected(QuestionFilterBean scope, QuestionFilterBean grade, String name) {
        this.filterName = name;
        if (scope != null) {
            scopeCode = scope.getCode();
        }
        if (grade != null) {
            gradeCode = grade.getCode();
        }
        submitIfNotEmpty();
    }

    private void observeReturnData() {
        viewModel.returnData.observe(this, response -> {
            onSaveSucc(response);
        });
    }

    private void onSaveSucc(String response) {
        //清空库里面的数据
        ExercisesGroupingUtils.getInstence().clearRecords();
        // The response is parsed as a JSON map, and its "id" entry becomes the package id in
        // QuestionManager.
        if (isCreate) {
            Map<String, String> stringMap = JsonUtil2.toMap(response);
            //塞入试题包id
            QuestionManager.getInstance().setPackageId(stringMap.get("id"));
        }
        if (packageBean != null) {
            // Example: a share-type launch whose package has useTime 0 goes back to the share
            // list, while useTime 2, another type, or no packageBean goes to the create list.
            if (type == QuestionGroupActivity.GROUP_TYPE_SHARE && packageBean.getUseTime() < 1) {
                startGroupActivity(QuestionGroupActivity.GROUP_TYPE_SHARE);
            } else {
                startGroupActivity(QuestionGroupActivity.GROUP_TYPE_CREATE);
            }
        } else {
            startGroupActivity(QuestionGroupActivity.GROUP_TYPE_CREATE);
        }

    }



    private void startGroupActivity(int type) {
        Intent intent = new Intent(this, QuestionGroupActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isCreate", isCreate);
        startActivity(intent);

        // In edit mode the basket that existed before editing is put back after the group screen
        // is started.
        if (this.from_type == PreviewExercisesActivity.GROUP_EDIT_TYPE) {
            //取消编辑
            ExercisesGroupingUtils.getInstence().setBeansList(backUpList);
        }
        // Closes every activity registered with ActivityManager, this one included.
        ActivityManager.getInstance().finishAll();
    }

    /**
     * 判断是否存在无效题目
     */
    private boolean hasCorrectedQuestion() {
        for (ResQuestionListBeans parent : infoList) {
            if (StringUtils.isEmpty(parent.getmDatas())) {
                continue;
            }
            List<ResQuestionListBean> childList = parent.getmDatas();
            for (ResQuestionListBean each : childList) {
                // The comparison is to the string "1", so any other value, including null, counts
                // as valid.
                if ("1".equals(each.getIsCorrected())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转到 task/analy 发布
     */
    private void startAnalysis() {
        // Navigation uses request code 2 and sends the grouped infoList as "infos" with type 2;
        // onActivityResult ignores that result.
        ARouter.getInstance().build("/task/analy").withString("classId", classId).withString("subjectId", subjectId).withString("className", className)
                .withSerializable("infos", (Serializable) infoList).withInt("type", 2).navigation(this, 2);
    }

    /**
     * 获取每道题的第一个书本id
     */
    private List<String> getBookIds(List<ResQuestionListBean> infoList) {
        // Takes only the first book id of each question and skips questions without one, so the
        // list can be shorter than the question list.
        List<String> bookIds = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(infoList); i++) {
            ResQuestionListBean each = infoList.get(i);
            if (!StringUtils.isEmpty(each.getBookIds())) {
                bookIds.add(each.getBookIds().get(0));
            }
        }
        return bookIds;
    }

    /**
     * 获取题目学段编码
     */
    private List<String> getPhaseCodes(List<ResQuestionListBean> infoList) {
        // Adds one entry per question, including null phase codes, so its size matches the
        // question list.
        List<String> code = new ArrayList<>();
        for (int i = 0; i < StringUtils.getListSize(infoList); i++) {
            code.add(infoList.get(i).getPhaseCode());
        }
        return code;
    }

    /**
     * 上传试题
     */
    private void submitQuestions(List<ResQuestionListBean> datas) {
        // The flattened questions supply only the phase codes and book ids; the grouped infoList
        // is sent as the content, with "" as the package id when no packageBean exists.
        viewModel.startPreview(filterName,getPhaseCodes(datas),packageBean == null ? "" : packageBean.getPackId(),
                getBookIds(datas),scopeCode ,gradeCode,infoList);
    }

    /**
     * Example: groups holding 2 and 3 questions give 5 questions to submit; if all groups are
     * empty, a toast is shown and nothing is sent.
     */
    private void submitIfNotEmpty() {
        List<ResQuestionListBean> allQuestions = new ArrayList<>();
        for (int i = 0; i < infoList.size(); i++) {
            allQuestions.addAll(infoList.get(i).getmDatas());
        }
        if (allQuestions.size() == 0) {
            Toast.makeText(this, "试题篮不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        submitQuestions(allQuestions);
    }

    private void initView() {
        //设置列表
        adapter = new ExpandablePreviewAdapter(context, dataBinding.previewMListView, infoList) {
            // Each change the adapter reports re-evaluates whether the button bar is shown.
            @Override
            public void onListChanged() {
                setBanEnable();
            }

            @Override
            public void onItemAction() {

            }
        };
        adapter.setFromType(from_type);
        dataBinding.previewMListView.setAdapter(adapter);
        dataBinding.previewMListView.setGroupIndicator(null);
        dataBinding.previewMListView.setOnChildClickListener(this);
        dataBinding.previewMListView.setEmptyView(dataBinding.empty);
        // Returning true swallows group taps, so groups stay expanded as onResume left them.
        dataBinding.previewMListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    /**
     * 题目点击事件, 查看题目详情
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The indexes map directly into infoList because groups and children are shown in the same
        // order they are stored.
        ResQuestionListBean bean = infoList.get(groupPosition).getmDatas().get(childPosition);
        Intent intent = new Intent(context, ChoosingExercisesLookDetailsActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("fromType", ChoosingExercisesLookDetailsActivity.FROM_BASKET_TYPE);

        // The details screen gets edit mode only when this screen is editing a package.
        intent.putExtra("isEdit", from_type == GROUP_EDIT_TYPE);//编辑到预览传递 true 预览传递 false

        // 从分析结果进入时只查看
        intent.putExtra("disShowBottom", fromAnalysis);
        intent.putExtra("isFromWrong", fromAnalysis);
        startActivityForResult(intent, 1);
        // Returning false leaves the click unconsumed; the details screen opens either way.
        return false;
    }
    @Override
    public void onBackPressed() {
        // Edit and analysis mode go through confirmDiscard so the backed-up basket can be
        // restored; otherwise the basket is uploaded after the screen starts finishing, when
        // isUpload is set.
        if (from_type == GROUP_EDIT_TYPE || fromAnalysis) {
            confirmDiscard();
        } else {
            super.onBackPressed();
            if (isUpload) {
                FavoriteHelper.uploadBasket(this);
            }
        }
    }

    /**
     * 编辑保存弹出警告框
     */
    private void confirmDiscard() {
        // Analysis mode restores the basket and closes at once; the other modes ask first.
        if (fromAnalysis) {
            ExercisesGroupingUtils.getInstence().setBeansList(backUpList);
            finish();
        } else {
            DialogUtil.show("提示", "是否放弃本次编辑", "放弃", "取消", this, (dialog, which) -> {
                onDiscardConfirmed(dialog, which);
            }, (dialog, which) -> {
                dialog.dismiss();
            });
        }
    }



    /**
     * The basket is restored only in edit mode; a plain preview closes without changing it.
     */
    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        //编辑
        if (from_type == GROUP_EDIT_TYPE) {
            ExercisesGroupingUtils.getInstence().setBeansList(backUpList);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static mode so a later instance does not start out with this screen's edit
        // state.
        from_type = 0;
        // Ends CreateTaskEvent delivery to onMessageEvent for this instance.
        EventBus.getDefault().unregister(this);
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made in the structure, score or details
        // screens appear here.
        loadInfoList();
        for (int i = 0; i < infoList.size(); i++) {
            ResQuestionListBeans parent = infoList.get(i);
            if (parent.getmDatas().size() == 0) {
                infoList.remove(parent);
                // The step back keeps the next group from being skipped. Example: with groups [A(0
                // questions), B(2)], A is removed at i=0, i goes to -1 and then back to 0, so B is
                // checked next.
                i--;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Expands every group because group taps are blocked and cannot open them.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                dataBinding.previewMListView.expandGroup(i);
            }
        }
        setBanEnable();
    }

    /**
     * A CreateTaskEvent on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreateTaskEvent e) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SCORE_SET_CODE:
                    // Only the score-setting result triggers a redraw; other request codes with
                    // RESULT_OK are ignored.
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 设置ban 不能编辑题目样式和提交
     */
    public void setBanEnable() {
        // Hides the button bar whenever there are no groups to submit or edit.
        if (infoList == null || infoList.isEmpty()) {
            dataBinding.btnContentLayout.setVisibility(View.GONE);
        } else {
            dataBinding.btnContentLayout.setVisibility(View.VISIBLE);
        }
    }
}
