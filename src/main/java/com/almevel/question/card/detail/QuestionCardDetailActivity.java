/*
 * Shows one question pack's detail. On creation it reads the pack and a type from the intent, asks
 * CardDetailViewModel for the pack detail, and when the result arrives copies its questions into
 * questions and regroups them into groups by the detail's order templates. groups is the same list
 * the ExercisesGroupAdapter renders, so it is refilled in place and the adapter notified. The
 * bottom bar shows question count and total score, recomputed from questions by updateCountUI.
 * EventBus messages aimed at this activity open dialogs or the answer-adding screen, update share
 * and favorite state, or close the screen.
 */
package com.almevel.question.card.detail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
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
import com.almevel.question.card.add.QuestionCardAddAnswerActivity;
import com.almevel.question.databinding.QuestionActivityCardDetailBinding;
import com.almevel.question.group.exercises.select.TaskCreateExercisesListActivity;
import com.almevel.question.group.group.QuestionGroupActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.dialog.BasketPopupWindow;
import com.almevel.question.dialog.GroupItemDialog;
import org.greenrobot.eventbus.EventBus;
import com.almevel.question.util.ExercisesGroupingHolder;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.question.dialog.GroupMorePopup;
import com.almevel.question.util.QuestionManager;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ToastUtil;
import com.almevel.question.util.ActivityManager;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestionCardDetailActivity extends BaseMvvmActivity<QuestionActivityCardDetailBinding, CardDetailViewModel> {
    private ImageButton rightImgButton;
    private QuestionGroupBean.DataListBean packInfo;
    private ExercisesGroupAdapter adapter;
    private TextView favoriteText;
    private ExercisesNewDetail detail;
    /**
     * Mode from the intent extra "type" (0 if absent). It is compared with GROUP_TYPE_GROUP and
     * GROUP_TYPE_CREATE to pick the favorite control, to hide the publish button and to decide
     * whether cancelling a share closes the screen.
     */
    private int type;
    /**
     * List of the detail's top-level questions, used only for the count and score totals.
     */
    private final List<ResQuestionListBean> questions = new ArrayList<>();
    /**
     * Handed to the adapter in initView, so it must keep this identity: it is cleared and
     * refilled, never replaced.
     */
    private final List<ResQuestionListBeans> groups = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_card_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The pack is expected as the serializable extra "package"; setTitle reads it immediately
        // below.
        packInfo = (QuestionGroupBean.DataListBean) getIntent().getSerializableExtra("package");
        type = getIntent().getIntExtra("type", 0);

        setTitle(packInfo.getPackName());
        // Paired with detach in onDestroy.
        ExercisesGroupingHolder.getInstance().attach(this);

        // initView must run before any detail arrives, because getData uses the adapter, and
        // updateCountUI uses the rightImgButton, that it sets up.
        initView();
        requestDetail();
        observeDetail();
    }

    /**
     * A complex question counts once per sub-question instead of once for itself: one complex
     * question with 3 sub-questions plus 2 plain ones gives 5.
     */
    private int countQuestions() {
        int count = 0;
        for (ResQuestionListBean question : questions) {
            if (question.isComlex()) {
                count += question.getSubQuestions().size();
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * Sums only the top-level getScoreTotal values; the sub-question scores set in getData are not
     * added here. Utils.getScoreString formats the float for display.
     */
    private String totalScore() {
        float totalScore = 0;
        for (ResQuestionListBean question : questions) {
            totalScore += question.getScoreTotal();
        }
        return Utils.getScoreString(totalScore);
    }

    private void requestDetail() {
        if (packInfo == null)
            return;
        viewModel.loadDetail(packInfo.getPackId());
    }

    /**
     * For the group type the more button is hidden and a favorite text shown instead; the click
     * handler is attached only while the pack's favorite flag is not "001".
     */
    private void setupRightActions() {
        rightImgButton = findView(R.id.right_img);
        rightImgButton.setImageResource(R.drawable.icon_question_more);
        rightImgButton.setVisibility(View.VISIBLE);

        if (type == QuestionGroupActivity.GROUP_TYPE_GROUP) {
            rightImgButton.setVisibility(View.GONE);
            favoriteText = findView(R.id.right_tv);
            favoriteText.setVisibility(View.VISIBLE);
            if ("001".equals(packInfo.getFavoriteFlag())) {
                favoriteText.setText("已收藏");
            } else {
                favoriteText.setText("收藏");
                favoriteText.setOnClickListener(this::onFavoriteClick);
            }
        }

        backClick(this::onBackClick);
    }

    private void onFavoriteClick(View v) {
        // Case 14 of submitDataEvent switches the text to 已收藏 without removing this listener, so
        // this text check stops a second collect.
        if ("已收藏".equals(favoriteText.getText().toString()))
            return;
        // A pack whose creator is the signed-in user is not collected; a notice dialog is shown
        // instead.
        if (GlobalVariable.getInstance().getUser().getUid().equals(packInfo.getCreator())) {
            DialogUtil.show("提示", "该题组来自于您的分享，无需再次收藏", "确定", this);
        } else {
            FavoriteHelper.collect(this, packInfo.getPackId(), packInfo.getCreator(), true);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCreateTaskClick(View v) {
        createTaskCard();
    }

    private void onScoreClick(View v) {
        showScorePopup();
    }

    private void onMoreClick(View v) {
        GroupMorePopup morePopupWindow = new GroupMorePopup(this, GroupMorePopup.DETAIL, type);
        morePopupWindow.setPackBean(packInfo);
        morePopupWindow.show(dataBinding.bottomLayout);
    }

    /**
     * Each new detail replaces both lists. A null detail, or one with no questions, shows an error
     * toast and closes the screen.
     */
    private void onDetailReceived(ExercisesNewDetail detail) {
        this.detail = detail;
        if (this.detail != null && this.detail.getQuestions() != null && this.detail.getQuestions().size() > 0) {
            questions.clear();
            groups.clear();
            questions.addAll(this.detail.getQuestions());
            getData();
        } else {
            showLoadError();
        }
    }

    private void onScorePopupDismissed(View v) {
        updateCountUI();
    }

    private void observeDetail() {
        viewModel.returnData.observe(this, this::onDetailReceived);
    }

    private void showScorePopup() {
        // The popup receives the live groups list; its dismiss callback re-runs updateCountUI so
        // the bottom bar matches the current lists.
        BasketPopupWindow basketPopupWindow = new BasketPopupWindow(this, this::onScorePopupDismissed);
        basketPopupWindow.setCountInfo(true, countQuestions(), totalScore());
        basketPopupWindow.setData(groups, true);
        basketPopupWindow.show(dataBinding.bottomLayout);
    }

    private void showLoadError() {
        Toast.makeText(this, "获取习题失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void createTaskCard() {
        // The detail travels to the routed screen through the QuestionManager singleton, so it
        // must be set before navigating.
        QuestionManager.getInstance().setDetail(detail);
        ARouter.getInstance().build("/task/creatTaskCard").navigation();
    }

    /**
     * Builds one ResQuestionListBeans per order template, titled and typed from it. Its questions
     * follow the template's entry order. Each entry is matched by questionId against every
     * question in the detail, so a question is added once per matching entry. Example: entries [B,
     * A] with questions [A, B, C] give the group [B, A], and C appears in no group.
     */
    private void getData() {
        if (detail != null) {
            groups.clear();
            List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean> questionOrderInfo = detail.getQuestionOrderInfoTemplates();
            for (int i = 0; i < StringUtils.getListSize(questionOrderInfo); i++) {
                ExercisesNewDetail.QuestionOrderInfoTemplatesBean questionOrderInfoBean = questionOrderInfo.get(i);
                ResQuestionListBeans resQuestionListBeans = new ResQuestionListBeans();
                resQuestionListBeans.setTitle(questionOrderInfoBean.getOperTypeName());
                resQuestionListBeans.setType(questionOrderInfoBean.getOperTypes());

                List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean> packOrCartDetailInfo = questionOrderInfoBean.getPackOrCartDetailTemplates();
                List<ResQuestionListBean> resQuestionListBeanList = new ArrayList<>();
                for (int j = 0; j < StringUtils.getListSize(packOrCartDetailInfo); j++) {
                    for (int k = 0; k < StringUtils.getListSize(detail.getQuestions()); k++) {
                        if (packOrCartDetailInfo.get(j).getQuestionId().equals(detail.getQuestions().get(k).getQuestionId())) {
                            // For a complex question, each sub-question takes the score of the
                            // sub-template at the same position, so sub-question l gets
                            // sub-template l's score.
                            if (ExercisesGroupingUtils.getInstence().isComplex(detail.getQuestions().get(k))) {
                                //获取分值
                                List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean.PackOrCartSubQuestionDetailTemplate> packOrCartSubQuestionDetailTemplates = packOrCartDetailInfo.get(j).getPackOrCartSubQuestionDetailTemplates();
                                for (int l = 0; l < detail.getQuestions().get(k).getSubQuestions().size(); l++) {
                                    detail.getQuestions().get(k).getSubQuestions().get(l).setScoreTotal(packOrCartSubQuestionDetailTemplates.get(l).getScore());
                                }
                            }
                            resQuestionListBeanList.add(detail.getQuestions().get(k));
                        }
                    }
                }
                resQuestionListBeans.setmDatas(resQuestionListBeanList);
                groups.add(resQuestionListBeans);
            }
            // Every group is expanded after rebuilding; the group click listener set in initView
            // keeps them from being collapsed.
            for (int i = 0; i < groups.size(); i++) {
                dataBinding.previewListView.expandGroup(i);
            }
            updateCountUI();
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        setupRightActions();
        TextView emptyText = findView(R.id.empty_tv);
        emptyText.setText("暂无习题");
        dataBinding.previewListView.setEmptyView(dataBinding.emptyView);

        adapter = new ExercisesGroupAdapter(this, groups);
        dataBinding.previewListView.setAdapter(adapter);

        dataBinding.goBasketButton.setOnClickListener(this::onCreateTaskClick);
        dataBinding.bottomNumLayout.setOnClickListener(this::onScoreClick);
        rightImgButton.setOnClickListener(this::onMoreClick);

        // Returning true consumes group header clicks, so the list never toggles a group itself.
        dataBinding.previewListView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    @Override
    public CardDetailViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity returns the same instance for the activity's
        // lifetime, including across configuration changes.
        return new ViewModelProvider(this).get(CardDetailViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomDialogEvent(GroupItemBottomEvnet evnet) {
        // Events reach every subscriber, so only those whose current activity is this class are
        // handled; submitDataEvent filters the same way.
        if (!(evnet.getCurrentActivity() instanceof QuestionCardDetailActivity)) {
            return;
        }
        switch (evnet.getType()) {
            // These four event types each open a GroupItemDialog for the pack and pass the type
            // on.
            case 1298:
            case 1299:
            case 1300:
            case 1301:
                GroupItemDialog bottomActionDialog = new GroupItemDialog(this, evnet.getType());
                bottomActionDialog.setPackBean(packInfo);
                bottomActionDialog.show();
                break;

            case 1303:
                // 这里要制作一份 temp 数据
                List<ResQuestionListBeans> temp = new ArrayList<>();
                ResQuestionListBeans bean;
                // Builds cloned groups with fresh question lists, skipping questions whose getId
                // is empty. They go to ExercisesGroupingHolder for QuestionCardAddAnswerActivity,
                // and the groups list shown here keeps its own members.
                for (ResQuestionListBeans original : groups) {
                    bean = (ResQuestionListBeans) original.clone();
                    List<ResQuestionListBean> questionList = bean.getmDatas();
                    List<ResQuestionListBean> tempList = new ArrayList<>();
                    ResQuestionListBean questionCopy;
                    for (ResQuestionListBean questionListBean : questionList) {
                        if (TextUtils.isEmpty(questionListBean.getId())) {
                            continue;
                        }
                        questionCopy = (ResQuestionListBean) questionListBean.clone();
                        tempList.add(questionCopy);
                    }
                    bean.setmDatas(tempList);
                    temp.add(bean);
                }
                ExercisesGroupingHolder.getInstance().setGroups(temp);
                QuestionCardAddAnswerActivity.start(this, true, detail);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from EventBus so no events reach it after destruction, then undoes
        // the holder attach made in onCreate.
        EventBus.getDefault().unregister(this);
        ExercisesGroupingHolder.getInstance().detach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitDataEvent(QuestionActionMsg evnet) {
        if (!(evnet.getCurrentActivity() instanceof QuestionCardDetailActivity)) {
            return;
        }
        // Case 16 closes quietly, 10 closes after a delete toast and 15 after a favorite-cancel
        // toast; 12 and 14 update the pack and keep the screen open.
        switch (evnet.type) {
            case 16:
                finish();
                break;
            case 10:
                ToastUtil.show("删除成功", this);
                finish();
                break;
            case 12:
                packInfo.setCommonShared(evnet.getCommonShared());
                packInfo.setSchoolShared(evnet.getSchoolShared());
                ToastUtil.show("分享成功", this);
                break;
            //取消分享
            case 13:
                // finish() only requests closing, so the share fields below are still cleared and
                // the refresh flag set in either case.
                if (type != QuestionGroupActivity.GROUP_TYPE_CREATE) {
                    finish();
                }
                packInfo.setCommonShared("");
                packInfo.setSchoolShared("");
                ActivityManager.getInstance().setRefresh(true);
                break;
            case 14:
                ToastUtil.show("收藏成功", this);
                favoriteText.setText("已收藏");
                // Kept in step with the text so the pack's flag matches what setupRightActions
                // would show for it.
                packInfo.setFavoriteFlag("001");
                break;
            //取消收藏
            case 15:
                packInfo.setFavoriteFlag("002");
                ToastUtil.show("取消收藏成功", this);
                finish();
                break;
        }
    }

    /**
     * Called after each rebuild in getData and after the score popup closes.
     */
    public void updateCountUI() {
        dataBinding.bottomImage.setImageResource(R.drawable.question_icon_text);

        // %d takes the question count and %s the formatted score; the font tags colour both
        // numbers when Html.fromHtml renders the string.
        String countS = String.format(Locale.getDefault(),
                "本题组 <font color=\"#FF6600\">%d</font> 题，共 <font color=\"#FF6600\">%s</font> 分",
                countQuestions(),
                totalScore()
        );

        dataBinding.bottomNumText.setText(Html.fromHtml(countS));
        dataBinding.goBasketButton.setEnabled(true);
        dataBinding.goBasketButton.setText("去发布");
        // QuestionGroupActivity.from_type is a static field read across screens. When it equals
        // the exercise-creation type, or this screen has the group type, both the publish button
        // and the more button are hidden.
        if (TaskCreateExercisesListActivity.GROUP_CREATE_EXER_TYPE == QuestionGroupActivity.from_type || type == QuestionGroupActivity.GROUP_TYPE_GROUP) {
            dataBinding.goBasketButton.setVisibility(View.GONE);
            rightImgButton.setVisibility(View.GONE);
        }
    }
}
