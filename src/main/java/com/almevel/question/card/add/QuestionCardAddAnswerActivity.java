/*
 * Shows the card's question groups in an expandable list, links to the structure and score
 * settings screens, and on submit validates objective answers before opening the save screen.
 * Shared state lives in `ExercisesGroupingHolder`. Each `onResume` refreshes the adapter,
 * re-expands every group and rewrites the total score and count header. Whether the screen is in
 * edit mode, and the package being edited, both come from intent extras written by `start`. A
 * second path goes from filter dialog to `applyFilterSelection`, then `saveCard`, the view model,
 * the `returnData` observer and finally `openGroupActivity`; that observer is wired in `onCreate`.
 * The crop dialog sits in a static field that receives forwarded activity results and is cleared
 * in `onDestroy`.
 */
package com.almevel.question.card.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.base.bean.QuestionFilterBean;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.CardEmptyEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.question.R;
import com.almevel.question.card.save.CardSaveViewModel;
import com.almevel.question.card.save.QuestionCardSaveActivity;
import com.almevel.question.databinding.QuestionActivityCardAddAnswerBinding;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.question.group.group.score.QuestionBasketScoreSettingActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.util.ActivityManager;
import com.almevel.question.dialog.ExerciseGroupDialog;
import com.almevel.question.util.ExercisesGroupingHolder;
import com.almevel.question.util.FavoriteHelper;
import com.almevel.comm.dialog.ImageCropDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ScreenUtil;
import com.almevel.comm.util.ToastUtil;

public class QuestionCardAddAnswerActivity extends BaseMvvmActivity<QuestionActivityCardAddAnswerBinding, CardSaveViewModel> implements View.OnClickListener {

    private CardAddAnswerAdapter adapter;
    private ExercisesNewDetail packageDetail;
    private String packName;
    private String scope;
    private String appliedGrade;
    private TextView scoreTextView;
    private boolean fromEdit;
    /**
     * Static so that code outside this instance can set it. `onActivityResult` forwards results to
     * it when it is set, and `onDestroy` drops the reference.
     */
    public static ImageCropDialog selectImgWithCropDialog;

    @Override
    public CardSaveViewModel getViewModel() {
        // A provider scoped to this activity returns the same `CardSaveViewModel` instance for
        // repeated calls on the same owner.
        return new ViewModelProvider(this).get(CardSaveViewModel.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emptyEvent(final CardEmptyEvent event) {
        finish();
    }


    private void initView() {

        scoreTextView = findView(R.id.left_cancel_tv);
        ImageView backImg = findView(R.id.menu_back);
        backImg.setImageResource(R.drawable.icon_close_back);

        // The cast requires the score view's parent to be a `RelativeLayout`. The 60dp left margin
        // is converted to pixels for the current density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scoreTextView.getLayoutParams();
        params.setMargins(ScreenUtil.dp2px(this, 60), 0, 0, 0);
        scoreTextView.setLayoutParams(params);
        dataBinding.addStructureSetTextView.setOnClickListener(this);
        dataBinding.addScoreSetTextView.setOnClickListener(this);
        dataBinding.addSubmitButton.setOnClickListener(this);
        backImg.setOnClickListener(this);

    }

    /**
     * The extra keys must match those read in `onCreate`. The package is stored as a serializable
     * extra and read back with `getSerializableExtra`.
     */
    public static void start(Activity activity, boolean fromEdit, ExercisesNewDetail packageBean) {
        Intent intent = new Intent(activity, QuestionCardAddAnswerActivity.class);
        intent.putExtra("packageBean", packageBean);
        intent.putExtra("fromEdit", fromEdit);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_card_add_answer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageCropDialog cropDialog = selectImgWithCropDialog;
        if (cropDialog != null) {
            cropDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first screen launches this activity with a plain `Intent`, so on that path
        // `fromEdit` defaults to false and `packageDetail` is null.
        fromEdit = getIntent().getBooleanExtra("fromEdit", false);
        packageDetail = (ExercisesNewDetail) getIntent().getSerializableExtra("packageBean");
        ExercisesGroupingHolder.getInstance().register(this);
        initView();
        setupList();
        observeReturnData();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // Only edit mode asks before leaving. Here the first button, "放弃", discards, which is the
        // reverse of the first screen, where the first button keeps editing.
        if (fromEdit) {
            DialogUtil.show(
                    "提示",
                    "是否放弃本次编辑",
                    "放弃", "取消",
                    QuestionCardAddAnswerActivity.this,
                    (dialog, id) -> discardAndExit(dialog, id),
                    (dialog, id) -> dialog.dismiss()
            );
        } else {
            // Outside edit mode, back falls through to the default behaviour with no prompt.
            super.onBackPressed();
        }
    }

    private void discardAndExit(DialogInterface dialog, int id) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectImgWithCropDialog = null;
        ExercisesGroupingHolder.getInstance().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Group clicks are consumed in `setupList`, so users cannot expand groups themselves.
        // After each refresh every group is expanded again, so rows added elsewhere are visible.
        if (adapter != null) {
            adapter.refresh();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                dataBinding.addListView.expandGroup(i);
            }
        }
        // Score is formatted with `%s` and count with `%d`; for example, "100" and 20 produce
        // 当前总分100分,共20题. `setupList` uses the same format, so the two must change together.
        scoreTextView.setText(String.format(Locale.getDefault(), "当前总分%s分,共%d题", ExercisesGroupingHolder.getInstance().getTotalScore(), ExercisesGroupingHolder.getInstance().getTotalCount()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_structure_set_tv) {
            startActivity(new Intent(this, QuestionCardStructureSettingActivity.class));
        } else if (v.getId() == R.id.add_sroce_set_tv) {
            Intent intent = new Intent(this, QuestionBasketScoreSettingActivity.class);
            intent.putExtra("fromType", QuestionBasketScoreSettingActivity.FROM_CARD);
            startActivity(intent);
        } else if (v.getId() == R.id.add_submit_bt) {
            // Submission goes through four steps in order. Answers are validated with toasts, then
            // empty groups are checked, then the edit flag is set, and only then does the save
            // screen open.
            if (!validateAnswers(true))
                return;


            if (ExercisesGroupingHolder.getInstance().hasEmptyGroup()) {
                // The single button's listener is empty, so pressing it only closes the dialog.
                // The following `return` keeps the save screen from opening.
                DialogUtil.show(
                        "提示",
                        "题块【" + ExercisesGroupingHolder.getInstance().getEmptyGroupName() +
                                "】 中没有题目，请返回添加题目，或删除题块后再保存。",
                        "好的", this,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                );
                return;
            }

            if (fromEdit)
                ActivityManager.getInstance().setChanged(true);
            QuestionCardSaveActivity.start(this, packageDetail);
        } else if (v.getId() == R.id.menu_back) {
            handleBack();
        }

    }

    /**
     * 校验题卡参数，为题目判空设置答案等
     */
    private boolean validateAnswers(boolean showError) {
        // Visits every question of every group, but checks only those that have card info and a
        // non-empty id. A non-empty `answerList` overwrites the card's answer first. The first
        // failure returns false, and a toast appears only when `showError` is true.
        for (int i = 0; i < ExercisesGroupingHolder.getInstance().getGroups().size(); i++) {
            ResQuestionListBeans resQuestionListBeans = ExercisesGroupingHolder.getInstance().getGroups().get(i);
            for (ResQuestionListBean resQuestionListBean : resQuestionListBeans.getmDatas()) {
                ExerciseCardInfo cardInfo = resQuestionListBean.getCardInfo();
                if (cardInfo != null && !TextUtils.isEmpty(resQuestionListBean.getId())) {
                    if (!StringUtils.isEmpty(resQuestionListBean.getAnswerList()))
                        cardInfo.setAnswer(resQuestionListBean.getAnswerList());

                    // A switch on a `String` throws `NullPointerException` when the value is null,
                    // so every checked question needs a filter type. Types not listed here pass
                    // without checks.
                    switch (cardInfo.getFilterType()) {
                        case "QT001":
                        case "QT002":
                        case "QT004":
                            // Types QT001, QT002 and QT004 need a single non-empty answer.
                            if (StringUtils.isEmpty(cardInfo.getAnswer())) {
                                if (showError) ToastUtil.show("请确认客观题答案录入完整");
                                return false;
                            }
                            break;
                        case "QT003":
                            // Type QT003 needs at least one blank list and no empty string
                            // anywhere. For example, `[["A"],["","B"]]` fails at `pos` 1, `j` 0.
                            // An inner list of size zero passes because its loop never runs.
                            int listSize = StringUtils.getListSize(cardInfo.getBlanksAnswers());
                            if (listSize < 1) {
                                if (showError) ToastUtil.show("请确认客观题答案录入完整");
                                return false;
                            }
                            for (int pos = 0; pos < listSize; pos++) {
                                for (int j = 0; j < StringUtils.getListSize(cardInfo.getBlanksAnswers().get(pos)); j++) {
                                    if (TextUtils.isEmpty(cardInfo.getBlanksAnswers().get(pos).get(j))) {
                                        if (showError) ToastUtil.show("请确认客观题答案录入完整");
                                        return false;
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
        return true;

    }

    private void openGroupActivity() {
        // Opens the grouping screen in create mode with `from_type` 0.
        Intent intent = new Intent(QuestionCardAddAnswerActivity.this, QuestionGroupActivity.class);
        intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_CREATE);
        intent.putExtra("from_type", 0);
        startActivity(intent);
    }

    private void saveCard() {
        // The request is built from the current user id, the three values set by
        // `applyFilterSelection`, pack type "1" and order info built from the holder's questions.
        // The result arrives later through `returnData`, not as a return value.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalVariable.getInstance().getUser().getUid());
        params.put("packName", packName);
        params.put("scope", scope);
        params.put("appliedGrade", appliedGrade);
        params.put("packType", "1");
        params.put("questionOrderInfos", FavoriteHelper.buildOrderInfo(ExercisesGroupingHolder.getInstance().getQuestions()));
        viewModel.saveCard(true, params);
    }


    private void observeReturnData() {
        // Bound to this activity's lifecycle, so a result is delivered only while the screen is
        // active.
        viewModel.returnData.observe(this, this::onSaveSuccess);
    }

    private void onSaveSuccess(String cardId) {
        // The returned card id is not read. The grouping screen opens first, and then the holder's
        // temporary data is cleared.
        openGroupActivity();
        ExercisesGroupingHolder.getInstance().clearTemp();
    }

    private void showFilterDialog() {

        ExerciseGroupDialog exerciseGroupDialog = new ExerciseGroupDialog(QuestionCardAddAnswerActivity.this);
        // Uses filter type "1". Confirming the dialog stores the chosen name, scope and grade,
        // then saves immediately.
        exerciseGroupDialog.setFilterType("1");
        exerciseGroupDialog.setOnConfirmListener((scopeBean, grade, name) -> {
            applyFilterSelection(scopeBean, grade, name);
        });
        exerciseGroupDialog.show();
    }

    private void applyFilterSelection(QuestionFilterBean scopeBean, QuestionFilterBean grade, String name) {
        packName = name;
        // A null scope or grade keeps the earlier value; only the name is always overwritten.
        if (scopeBean != null) scope = scopeBean.getCode();
        if (grade != null) appliedGrade = grade.getCode();
        saveCard();
    }

    private void setupList() {
        adapter = new CardAddAnswerAdapter(this);
        dataBinding.addListView.setAdapter(adapter);
        // The indicator is hidden, and a group click listener that returns true consumes every
        // click, so groups never collapse. The header is shown here at 18sp because `onResume`
        // only updates its text.
        dataBinding.addListView.setGroupIndicator(null);
        dataBinding.addListView.setOnGroupClickListener((expandableListView, view, i, l) -> true);
        scoreTextView.setVisibility(View.VISIBLE);
        scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        scoreTextView.setText(String.format(Locale.getDefault(), "当前总分%s分,共%d题", ExercisesGroupingHolder.getInstance().getTotalScore(), ExercisesGroupingHolder.getInstance().getTotalCount()));

    }
}
