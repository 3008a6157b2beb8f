/*
 * Shows one question pack as an expandable list of sections, in either a grouping mode that
 * summarises the pack's own questions or a basket mode that summarises the shared basket kept by
 * ExercisesGroupingUtils. onCreate reads the pack from the intent and wires the views. Each
 * onResume calls refreshData, which asks DetailViewModel for the pack only while the shared
 * ActivityManager refresh flag is set, and clears that flag. The loaded detail arrives through the
 * observed returnData and fills questionList, and getData then rebuilds groupList from the pack's
 * order templates before choosing a mode. The adapter, the bottom bar and the popups all read
 * these two lists, so they must be rebuilt before counts or scores are drawn. The EventBus
 * handlers act only on events whose current activity is an instance of this class.
 */
package com.almevel.question.group.group.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.GroupItemBottomEvnet;
import com.almevel.base.event.QuestionActionMsg;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityGroupDetailListBinding;
import com.almevel.question.group.exercises.detail.ChoosingExercisesLookDetailsActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;
import com.almevel.question.group.exercises.select.TaskCreateExercisesListActivity;
import com.almevel.question.group.group.QuestionGroupActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.dialog.BasketPopupWindow;
import com.almevel.question.dialog.GroupItemDialog;
import com.almevel.question.dialog.GroupMorePopup;
import com.alibaba.android.arouter.facade.annotation.Route;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ToastUtil;
import com.almevel.question.util.ActivityManager;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/question/record_preview")
public class QuestionGroupDetailListActivity extends BaseMvvmActivity<QuestionActivityGroupDetailListBinding, DetailViewModel> {

    /**
     * Flat list of the pack's top-level questions in load order, used for totals, counts and the
     * corrected-question check rather than for display.
     */
    private final List<ResQuestionListBean> questionList = new ArrayList<>();
    /**
     * Sections built by getData and handed to the adapter at creation; getData clears and refills
     * this same list, so the adapter keeps reading the current sections.
     */
    private final List<ResQuestionListBeans> groupList = new ArrayList<>();
    private QuestionGroupAdapter adapter;
    /**
     * True in grouping mode and false in basket mode; it starts true, so a back press before any
     * load simply leaves the screen.
     */
    private boolean isGrouping = true;
    /**
     * Read from the "type" extra, defaulting to 0, and passed on to the popup and the preview
     * screen; case 13 of submitDataEvent compares it with GROUP_TYPE_CREATE.
     */
    private int type;
    /**
     * Copied from the static QuestionGroupActivity.from_type and overridden by the "perless"
     * extra; getData and both preview launches read the static field directly, so they do not see
     * that override.
     */
    private int fromType;//1 试题篮模式，2448 隐藏编辑按钮

    /**
     * Last loaded detail; it stays null until the first load, and getData does nothing while it is
     * null.
     */
    private ExercisesNewDetail exercisesDetail;
    public TextView group_detail_list_bottom_num_tv;
    public ImageView group_detail_list_bottom_img;
    /**
     * Pack passed in the "package" extra; if it is missing, the screen finishes in onCreate.
     */
    private QuestionGroupBean.DataListBean packBean;

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_group_detail_list;
    }

    @Override
    public DetailViewModel getViewModel() {
        return new ViewModelProvider(this).get(DetailViewModel.class);
    }

    /**
     * In basket mode, unless the screen was opened from the basket, back returns to grouping mode
     * and rebuilds the sections instead of closing.
     */
    @Override
    public void onBackPressed() {
        if (isGrouping || fromType == 1) {
            super.onBackPressed();
        } else {
            setNomal();
            getData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().register(this);
        // fromType is read before the "perless" check, so that extra takes precedence over the
        // static value.
        fromType = QuestionGroupActivity.from_type;
        type = getIntent().getIntExtra("type", 0);

        packBean = (QuestionGroupBean.DataListBean) getIntent().getSerializableExtra("package");
        if (getIntent().getBooleanExtra("perless", false)) {
            fromType = TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE;
        }
        // This check runs before initView and observeViewModel, so when the pack is missing no
        // listener or observer is ever attached.
        if (packBean == null) {
            showLoadError();
            return;
        }
        setTitle(packBean.getPackName());

        initView();
        observeViewModel();
        // Setting the flag here makes the first onResume run refreshData, which clears the flag
        // and starts the load.
        ActivityManager.getInstance().setNeedRefresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the instance that onCreate registered with ActivityManager.
        ActivityManager.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshData only starts an asynchronous load, so updateCountUI below still draws the old
        // state; the observer redraws once the data arrives.
        refreshData();
        updateCountUI();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        dataBinding.add.setImageResource(R.drawable.icon_question_more);
        // In task-creation mode the more-actions button stays hidden. setNomal applies the same
        // rule again because it otherwise shows that button.
        if (fromType == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE) {
            dataBinding.add.setVisibility(View.GONE);
        }
        dataBinding.menuBack.setVisibility(View.VISIBLE);
        group_detail_list_bottom_num_tv = (TextView) findView(R.id.group_detail_list_bottom_num_tv);
        group_detail_list_bottom_img = dataBinding.groupDetailListBottomImg;

        ((TextView) findView(R.id.empty_tv)).setText("暂无习题");
        dataBinding.previewMListView.setEmptyView(dataBinding.empty);
        // The go-to-basket button is hidden when the screen was opened from the basket or in
        // task-creation mode.
        if (fromType == 1 || fromType == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE) {
            dataBinding.groupDetailListBottomGoBasketBtn.setVisibility(View.GONE);
        }
        // The adapter reports count changes through onCountChanged, which routes to updateCountUI
        // so the bottom bar follows basket edits.
        adapter = new QuestionGroupAdapter(this, groupList) {
            @Override
            public void onCountChanged() {
                QuestionGroupDetailListActivity.this.updateCountUI();
            }
        };
        dataBinding.previewMListView.setAdapter(adapter);
        for (int i = 0; i < groupList.size(); i++) {
            dataBinding.previewMListView.expandGroup(i);
        }
        // Returning true consumes every header click, so sections cannot be collapsed; getData
        // expands them all instead.
        dataBinding.previewMListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

        // Opens the detail screen for the tapped question. Returning false leaves the click
        // unconsumed.
        dataBinding.previewMListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            ResQuestionListBean data = groupList.get(groupPosition).getmDatas().get(childPosition);
            Intent intent = new Intent(QuestionGroupDetailListActivity.this, ChoosingExercisesLookDetailsActivity.class);
            intent.putExtra("bean", data);
            intent.putExtra("fromType", ChoosingExercisesLookDetailsActivity.FROM_PULBIC_TYPE);
            intent.putExtra("disShowBottom", fromType == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE);//true不显示
            startActivity(intent);
            return false;
        });

        dataBinding.groupDetailListBottomGoBasketBtn.setOnClickListener(this::onBottomButtonClick);
        dataBinding.groupDetailListBottomNumLayout.setOnClickListener(this::onOperationClick);
        dataBinding.add.setOnClickListener(this::showMorePopup);

        dataBinding.menuBack.setOnClickListener(this::onBackClick);
    }

    /**
     * In grouping mode a corrected question blocks publishing and shows the edit prompt; otherwise
     * the select dialog opens. In basket mode the button previews the basket.
     */
    private void onBottomButtonClick(View view) {
        if (isGrouping) {
            if (hasCorrectedQuestion()) {
                showInvalidQuestionDialog();
            } else {
                showSelectDialog();
            }
        } else {
            openBasketPreview();
        }
    }

    private void onOperationClick(View view) {
        // The popup opens in grouping mode when sections exist, and in either mode when the basket
        // is non-empty. For example, grouping mode with no sections but a filled basket still
        // opens it.
        if (isGrouping && !StringUtils.isEmpty(groupList)) {
            showOperationDialog();
        } else if (!StringUtils.isEmpty(ExercisesGroupingUtils.getInstence().getBasketList())) {
            showOperationDialog();
        }
    }

    private void showMorePopup(View view) {
        GroupMorePopup popup = new GroupMorePopup(this, GroupMorePopup.DETAIL, type);
        popup.setPackBean(packBean);
        popup.show(dataBinding.groupDetailListBottomLayout);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Checks only top-level questions for an isCorrected value of "1"; sub-questions are not
     * inspected.
     */
    private boolean hasCorrectedQuestion() {
        for (ResQuestionListBean bean : questionList) {
            if ("1".equals(bean.getIsCorrected())) {
                return true;
            }
        }
        return false;
    }

    private void refreshData() {
        // When no refresh is pending, the list is only redrawn. The flag is cleared before the
        // null check, so a missing pack still uses up a pending refresh.
        if (!ActivityManager.getInstance().isNeedRefresh()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        ActivityManager.getInstance().setNeedRefresh(false);
        if (packBean == null) {
            return;
        }
        viewModel.loadPackDetail(packBean.getPackId());
    }

    private void observeViewModel() {
        // The LiveData observer is bound to this activity's lifecycle, so results arrive only
        // while it is active.
        viewModel.returnData.observe(this, exercisesDetail -> {
            onExercisesLoaded(exercisesDetail);
        });
    }

    private void onExercisesLoaded(ExercisesNewDetail exercisesDetail) {
        this.exercisesDetail = exercisesDetail;

        // A null detail or an empty question list counts as a failed load: a toast is shown and
        // the screen closes.
        if (this.exercisesDetail == null || this.exercisesDetail.getQuestions() == null || this.exercisesDetail.getQuestions().size() <= 0) {
            showLoadError();
            return;
        }

        // Both lists are cleared before refilling, so reloading on a later resume does not
        // duplicate entries.
        questionList.clear();
        groupList.clear();
        questionList.addAll(this.exercisesDetail.getQuestions());

        getData();
    }

    private void showLoadError() {
        Toast.makeText(this, "获取习题失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showInvalidQuestionDialog() {
        // The positive button opens the pack editor; the negative button only dismisses.
        DialogUtil.show("提示", "本题组存在无效题目，请编辑并移除该题目", "去编辑", "取消",
                this,
                (dialog, which) -> goToPreview(dialog, which),
                (dialog, which) -> dialog.dismiss());
    }

    private void goToPreview(DialogInterface dialog, int which) {
        PreviewExercisesActivity.start(this, type, PreviewExercisesActivity.GROUP_EDIT_TYPE, QuestionGroupActivity.from_type == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE, groupList, packBean);
        dialog.dismiss();
    }

    /**
     * Adds each top-level bean's own total, so the sub-question scores set in getData are not
     * added separately; a sum of 2.5 and 3 gives 5.5 before formatting.
     */
    private String getTotalScore() {
        float total = 0;
        for (ResQuestionListBean bean : questionList) {
            total += bean.getScoreTotal();
        }
        return Utils.getScoreString(total);
    }

    /**
     * A complex question counts as its sub-questions. For example, three simple questions plus one
     * complex question with four sub-questions gives 7.
     */
    private int getQuestionCount() {
        int count = 0;
        for (ResQuestionListBean bean : questionList) {
            if (bean.isComlex()) {
                count += bean.getSubQuestions().size();
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Public so the adapter callback can reach it. The icon is set for both modes, but the text
     * and the button state change only in basket mode; in grouping mode they stay as setNomal left
     * them.
     */
    public void updateCountUI() {
        if (fromType == 1 || isGrouping) {
            dataBinding.groupDetailListBottomImg.setImageResource(R.drawable.question_icon_text);
        } else {
            dataBinding.groupDetailListBottomImg.setImageResource(R.drawable.icon_test_basket);
        }
        if (isGrouping) {
            return;
        }

        // The basket count and score come from the shared ExercisesGroupingUtils instance, not
        // from this pack.
        group_detail_list_bottom_num_tv.setText(Html.fromHtml(String.format(Locale.getDefault(),
                "已选 <font color=\"#FF6600\">%d</font> 题，共 <font color=\"#FF6600\">%s</font> 分",
                ExercisesGroupingUtils.getInstence().getBasketCount(), ExercisesGroupingUtils.getInstence().countScorce())));

        setBtnEnvable();
    }

    /**
     * Builds one section per order template, in template order. Inside a section, each template
     * entry is matched by questionId against every loaded question. A question listed in two
     * templates appears in both sections, and an entry with no match is skipped. Template question
     * ids must not be null.
     */
    private void getData() {
        if (exercisesDetail != null) {
            groupList.clear();
            List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean> orderInfos = exercisesDetail.getQuestionOrderInfoTemplates();
            for (int j = 0; j < StringUtils.getListSize(orderInfos); j++) {
                ExercisesNewDetail.QuestionOrderInfoTemplatesBean orderInfo = orderInfos.get(j);
                ResQuestionListBeans bean = new ResQuestionListBeans();
                bean.setTitle(orderInfo.getOperTypeName());
                bean.setType(orderInfo.getOperTypes());

                List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean> detailTemplates = orderInfo.getPackOrCartDetailTemplates();
                List<ResQuestionListBean> dataBeans = new ArrayList<>();
                for (int i = 0; i < StringUtils.getListSize(detailTemplates); i++) {
                    for (int n = 0; n < StringUtils.getListSize(exercisesDetail.getQuestions()); n++) {
                        if (detailTemplates.get(i).getQuestionId().equals(exercisesDetail.getQuestions().get(n).getQuestionId())) {
                            // For a complex question, each sub-question's score is copied from the
                            // template's sub-entry at the same index. The template needs at least
                            // as many sub-entries as the question has sub-questions. The beans are
                            // the same objects held in questionList, so the new scores show there
                            // too.
                            if (ExercisesGroupingUtils.getInstence().isComplex(exercisesDetail.getQuestions().get(n))) {
                                //复合题
                                List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean.PackOrCartSubQuestionDetailTemplate> items = detailTemplates.get(i).getPackOrCartSubQuestionDetailTemplates();
                                for (int a = 0; a < exercisesDetail.getQuestions().get(n).getSubQuestions().size(); a++) {
                                    exercisesDetail.getQuestions().get(n).getSubQuestions().get(a).setScoreTotal(items.get(a).getScore());
                                }
                            }
                            dataBeans.add(exercisesDetail.getQuestions().get(n));
                        }
                    }
                }
                bean.setmDatas(dataBeans);
                groupList.add(bean);
            }

            // Every rebuilt section is expanded, because header clicks are consumed and the user
            // cannot expand them.
            for (int i = 0; i < groupList.size(); i++) {
                dataBinding.previewMListView.expandGroup(i);
            }

            // Reads the static from_type, not fromType. Any other value returns to grouping mode
            // and repeats the corrected-question warning after each rebuild.
            if (QuestionGroupActivity.from_type == 1) {
                //从试题篮过来
                switchToBasketMode();
            } else {
                setNomal();

                if (hasCorrectedQuestion()) {
                    showInvalidQuestionDialog();
                }
            }
        }
    }

    /**
     * Puts the screen back in grouping mode. The bottom text shows the pack's question count and
     * total score, and the button is always enabled for publishing.
     */
    private void setNomal() {
        if (fromType == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE) {
            dataBinding.add.setVisibility(View.GONE);
        } else {
            dataBinding.add.setVisibility(View.VISIBLE);
        }
        isGrouping = true;
        dataBinding.groupDetailListBottomImg.setImageResource(R.drawable.question_icon_text);

        String tips = String.format(Locale.getDefault(), "本题组 <font color=\"#FF6600\">%d</font> 题，共 <font color=\"#FF6600\">%s</font> 分",
                getQuestionCount(), getTotalScore());
        group_detail_list_bottom_num_tv.setText(Html.fromHtml(tips));

        dataBinding.groupDetailListBottomGoBasketBtn.setEnabled(true);
        dataBinding.groupDetailListBottomGoBasketBtn.setText("去发布");

        // The adapter is told the mode so it can render its rows for grouping or basket use.
        adapter.setGrouping(isGrouping);
    }

    private void showOperationDialog() {
        // The popup calls onClearRecords when the user clears the basket.
        BasketPopupWindow popup = new BasketPopupWindow(this, this::onClearRecords);
        popup.setFromType(fromType);
        popup.setCountInfo(isGrouping, getQuestionCount(), getTotalScore());
        popup.setData(groupList, isGrouping);
        popup.show(dataBinding.groupDetailListBottomLayout);
    }

    private void showSelectDialog() {
        // The dialog type comes from the static QuestionGroupActivity.packType, not from this
        // screen's fields.
        SelectExercisesDialog dialog = new SelectExercisesDialog(this, QuestionGroupActivity.packType);
        dialog.setExercisesDetail(exercisesDetail);
        dialog.show(dataBinding.groupDetailListBottomLayout);
    }

    /**
     * Clears the shared basket, then redraws both the rows and the bottom bar so they match the
     * empty basket.
     */
    private void onClearRecords(View view) {
        ExercisesGroupingUtils.getInstence().clearRecords();
        adapter.notifyDataSetChanged();
        updateCountUI();
    }

    /**
     * 切换到购物篮模式
     */
    private void switchToBasketMode() {
        dataBinding.add.setVisibility(View.GONE);
        // isGrouping is set before updateCountUI, so that call writes the basket text and sets the
        // button from the basket's contents.
        isGrouping = false;
        dataBinding.groupDetailListBottomImg.setImageResource(R.drawable.icon_test_basket);

        dataBinding.groupDetailListBottomGoBasketBtn.setText("去组题");
        updateCountUI();
        adapter.setGrouping(isGrouping);
    }

    private void openBasketPreview() {
        // A preview is never opened for an empty basket.
        if (ExercisesGroupingUtils.getInstence().getBasketCount() == 0) {
            Toast.makeText(this, "试题篮不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<ResQuestionListBeans> beans = ExercisesGroupingUtils.getInstence().getBasketList();
        Intent intent = new Intent(this, PreviewExercisesActivity.class);
        // The raw cast assumes getBasketList returns an ArrayList; any other List type would throw
        // ClassCastException.
        intent.putExtra("beans", (ArrayList) beans);
        startActivityForResult(intent, 257);
    }

    private void setBtnEnvable() {
        // The button is enabled only while the shared basket holds entries.
        dataBinding.groupDetailListBottomGoBasketBtn.setEnabled(!StringUtils.isEmpty(ExercisesGroupingUtils.getInstence().getBasketList()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomDailogEvent(GroupItemBottomEvnet evnet) {
        // Every subscribed screen receives the event, so each one ignores events that name another
        // screen.
        if (!(evnet.getCurrentActivity() instanceof QuestionGroupDetailListActivity)) {
            return;
        }

        switch (evnet.getType()) {
            // These four codes share one dialog, which is given the event code and the pack; codes
            // not listed are ignored.
            case 1298:
            case 1299:
            case 1300:
            case 1301:
                GroupItemDialog groupItemDialog = new GroupItemDialog(QuestionGroupDetailListActivity.this, evnet.getType());
                groupItemDialog.setPackBean(packBean);
                groupItemDialog.show();
                break;
            case 1303:
                PreviewExercisesActivity.start(this, type, PreviewExercisesActivity.GROUP_EDIT_TYPE, QuestionGroupActivity.from_type == TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE, groupList, packBean);
                break;
            case 1304:
                switchToBasketMode();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitDataEvent(QuestionActionMsg msg) {
        if (!(msg.getCurrentActivity() instanceof QuestionGroupDetailListActivity)) {
            return;
        }
        // finish only schedules the close, so the statements after it in the same case still run;
        // case 13, for example, still clears the share flags and sets the refresh flag.
        switch (msg.type) {
            case 10:
                ToastUtil.show("删除成功", QuestionGroupDetailListActivity.this);
                finish();
                break;

            case 12:
                // The share flags from the message are copied onto the local pack so that later
                // popups and dialogs see the new state.
                packBean.setCommonShared(msg.getCommonShared());
                packBean.setSchoolShared(msg.getSchoolShared());
                ToastUtil.show("分享成功", QuestionGroupDetailListActivity.this);
                break;

            case 13:
                if (type != QuestionGroupActivity.GROUP_TYPE_CREATE) {
                    finish();
                }
                packBean.setCommonShared("");
                packBean.setSchoolShared("");
                // Setting the flag makes the next onResume reload the pack.
                ActivityManager.getInstance().setNeedRefresh(true);
                break;
            case 14:
                packBean.setFavoriteFlag("001");
                ToastUtil.show("收藏成功", QuestionGroupDetailListActivity.this);
                break;
            case 15:
                packBean.setFavoriteFlag("002");
                ToastUtil.show("取消收藏成功", QuestionGroupDetailListActivity.this);
                finish();
                break;
            case 16:
                finish();
                break;
        }
    }
}
