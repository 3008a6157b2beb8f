/*
 * Lets the user set a score for each question in the basket, shown as a list of groups that stays
 * expanded, with a running total. When the "fromType" extra equals FROM_CARD, it backs up the
 * shared basket in the ExercisesGroupingUtils singleton and replaces it with
 * ExercisesGroupingHolder's groups; finish puts the backup back. Saving writes each question's
 * score into the matching singleton bean and finishes with RESULT_OK, unless a question with an id
 * still scores 0. Back presses ask before discarding when the adapter reports changes, and
 * ChangeTotleScoreEvent posts recompute the total.
 */
package com.almevel.question.group.group.score;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.event.ChangeTotleScoreEvent;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.Utils;
import com.almevel.question.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.almevel.question.util.ExercisesGroupingHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.almevel.comm.util.ToastUtil;

/**
 * 分值设置
 */
public class QuestionBasketScoreSettingActivity extends BaseActivity {
    private ExpandableListView listView;
    private TextView save_tv;
    private TextView scoreTotle_tv;
    private ExpandableScoreAdapter adapter;
    private boolean isSave;
    /**
     * Static, so the value is shared by every instance. finish resets it to 0.
     */
    public static int from;
    public static final int FROM_CARD = 1075;
    /**
     * Copy of the singleton's basket taken on entry from a card; finish hands it back to the
     * singleton.
     */
    private final List<ResQuestionListBeans> fromCardBasket = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_activity_score_set);
        setTitle("分值设置");
        readIntentData();
        initView();
        setListeners();
        // The first total comes from the singleton; later totals come from computeTotalScore over
        // the adapter's groups.
        updateTotalScoreText(ExercisesGroupingUtils.getInstence().countScorce());
    }

    private void showExitDialog() {
        if (adapter.isChanged()) {
            DialogUtil.show("提示", "是否放弃本次修改", "放弃", "取消", this, this::onDiscardClick, (dialog, which) -> dialog.dismiss());
        } else {
            // Calls the superclass back handling directly, because the overridden onBackPressed
            // would route back into this method.
            super.onBackPressed();
        }
    }

    /**
     * Skips rows without a question id. A complex question adds its sub-questions' scores instead
     * of its own, so a complex one with subs of 2 and 3 plus a simple one of 5 gives 10.
     */
    private float computeTotalScore() {
        float totalScore = 0;
        for (ResQuestionListBeans itemList : adapter.getGroupList()) {
            for (ResQuestionListBean item : itemList.getmDatas()) {
                if (item.isComlex()) {
                    for (ResQuestionListBean subItem : item.getSubQuestions()) {
                        if (!TextUtils.isEmpty(subItem.getQuestionId())) {
                            //获取分值
                            totalScore += subItem.getScoreTotal();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getQuestionId())) {
                        //累加分值
                        totalScore += item.getScoreTotal();
                    }
                }
            }
        }
        return totalScore;
    }

    private void readIntentData() {
        from = getIntent().getIntExtra("fromType", 0);
        //来自于卡片时先备份原来的分组，退出时再恢复
        if (from == FROM_CARD) {
            // The backup must be taken before clearRecords empties the basket, or it would copy
            // nothing.
            fromCardBasket.addAll(ExercisesGroupingUtils.getInstence().getBasketList());
            //把原来的组清空
            ExercisesGroupingUtils.getInstence().clearRecords();
            //然后重新设置分组
            ExercisesGroupingUtils.getInstence().setBeansList(ExercisesGroupingHolder.getInstance().getGroupList());
        }
    }

    private void onDiscardClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void onBackClick(View view) {
        showExitDialog();
    }

    private void onSaveClick(View view) {
        List<ResQuestionListBeans> data = adapter.getGroupList();
        boolean hasEmpty = false;
        for (ResQuestionListBeans itemList : data) {
            for (ResQuestionListBean item : itemList.getmDatas()) {
                // Stops at the first question that has an id and a score of 0; the check after the
                // inner loop also ends the outer loop. Questions before it have already had their
                // scores written to the singleton.
                if (item.getScoreTotal() == 0 && !TextUtils.isEmpty(item.getQuestionId())) {
                    hasEmpty = true;
                    break;
                }
                //在这里去设置分值
                if (ExercisesGroupingUtils.getInstence().containsKey(item)) {
                    ResQuestionListBean existsItem = ExercisesGroupingUtils.getInstence().getBeanById(item.getId());
                    // A complex question's stored bean gets the score the singleton computes from
                    // that bean, not the edited row's total.
                    if (ExercisesGroupingUtils.getInstence().isComplex(item)) {
                        existsItem.setScoreTotal(ExercisesGroupingUtils.getInstence().getComplexScore(existsItem));
                    } else {
                        existsItem.setScoreTotal(item.getScoreTotal());
                    }
                }
            }
            if (hasEmpty) {
                break;
            }
        }
        if (hasEmpty) {
            // When saving is refused, the total and the list are refreshed so the user sees the
            // values that triggered the message.
            String score = Utils.getFormatFloat(computeTotalScore());
            updateTotalScoreText(score);
            adapter.notifyDataSetChanged();
            ToastUtil.show("请设置正确的分值", this);
            return;
        }
        isSave = true;
        setResult(RESULT_OK);
        finish();
    }

    private void setListeners() {
        save_tv.setOnClickListener(this::onSaveClick);
    }

    private void updateTotalScoreText(String score) {
        String textTemplate = getResources().getString(R.string.question_score_set_totle);
        // The template is filled with the question count first and the score second.
        int totalCount = ExercisesGroupingUtils.getInstence().getBasketCount();
        String totalText = String.format(textTemplate, totalCount, score);
        scoreTotle_tv.setText(totalText);
    }

    private void initView() {
        scoreTotle_tv = (TextView) findView(R.id.question_score_set_totle_tv);
        listView = (ExpandableListView) findView(R.id.question_score_set_listview);
        save_tv = (TextView) findView(R.id.question_score_set_save_tv);
        adapter = new ExpandableScoreAdapter(this);
        listView.setAdapter(adapter);
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupList().size(); i++) {
            listView.expandGroup(i);
        }
        // Returning true consumes group clicks, so the groups expanded above cannot be collapsed.
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);

        ImageButton back_btn = (ImageButton) findViewById(R.id.menu_back);
        back_btn.setOnClickListener(this::onBackClick);
    }

    /**
     * Runs on the main thread because it updates views; the total is recomputed from the adapter
     * rather than the singleton.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTotleScore(ChangeTotleScoreEvent changeTotleScoreEvent) {
        String score = Utils.getFormatFloat(computeTotalScore());
        updateTotalScoreText(score);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // Doing the restore here covers every exit path, whether save, discard or plain back.
        if (from == FROM_CARD) {
            ExercisesGroupingUtils.getInstence().setBeansList(fromCardBasket);
        }
        from = 0;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The complex-group state is cleared on every destroy, whatever the entry source.
        EventBus.getDefault().unregister(this);
        ExercisesGroupingUtils.getInstence().clearComplexGroup();
    }
}
