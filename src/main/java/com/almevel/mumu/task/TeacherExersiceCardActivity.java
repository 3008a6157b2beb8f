/*
 * An activity that shows the exercise cards held in the static list
 * TaskCreateCardActivity.exerciseCards, grouped into cardGroups by ExerciseCardGroupHelper and
 * displayed in an always-expanded tree. The add button and the first launch with no cards open
 * TeacherExerciseCardAddActivity, and returned cards are appended to the shared list and
 * regrouped. Adapter callbacks keep the title's card count and total score current. Submitting
 * checks the card limit and the objective answers, writes the groups back into the shared list and
 * finishes. Backing out with too many cards or incomplete answers offers to clear everything.
 */
package com.almevel.mumu.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.mumu.task.adapter.TeacherExerciseCardAdapter;
import com.almevel.mumu_view.helper.ExerciseCardGroupHelper;
import com.almevel.mumuclass.lib_common.base.BaseViewActivity;
import com.almevel.mumuclass.lib_common.entity.ExerciseCardInfo;
import com.almevel.mumuclass.lib_common.entity.ExerciseCardInfos;
import com.almevel.mumuclass.lib_common.entity.ResourceId;
import com.almevel.mumuclass.lib_common.utils.DialogUtil;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.almevel.mumuclass.lib_common.utils.ToastUtils;
import com.almevel.mumuclass.lib_common.utils.Utils;
import com.almevel.mumuclass.lib_common.view.IphoneTreeView;
import com.almevel.mumuclass.lib_common.view.SelectImgWithCropDialog;

import java.util.ArrayList;
import java.util.List;

public class TeacherExersiceCardActivity extends BaseViewActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Filled from the shared static list by ExerciseCardGroupHelper.groupCards and handed to the
     * adapter; set to null in onDestroy.
     */
    public List<ExerciseCardInfos> cardGroups = new ArrayList<>();

    IphoneTreeView treeView;

    Button submitButton;

    private TeacherExerciseCardAdapter adapter;

    /**
     * Recomputed from zero on every updateScore call, together with totalScore.
     */
    private int cardCount = 0;

    private ResourceId resourceId;
    private float totalScore = 0;

    /**
     * Static, so the activity result can be forwarded to it from onActivityResult; cleared in
     * onDestroy.
     */
    public static SelectImgWithCropDialog cropDialog;
    TextView emptyTextView;
    RelativeLayout emptyLayout;


    /**
     * Scans the shared static list, not cardGroups, and returns false at the first incomplete
     * card; isTip decides whether a toast explains the failure, so back press can show its own
     * dialog instead. Cards with other filter types are not checked.
     */
    private boolean checkAnswers(boolean isTip) {
        for (ExerciseCardInfo exerciseCard : TaskCreateCardActivity.exerciseCards) {
            if (exerciseCard.getFilterType().equals("QT002")) {//多选题
                if (StringUtils.isEmpty(exerciseCard.getAnswer())) {
                    if (isTip) {
                        ToastUtils.showLongToast("请确认客观题答案录入完整");
                    }
                    return false;
                } else {
                    // Only the first answer string is inspected and its length is taken as the
                    // number of chosen options, so "A" is rejected and "AB" passes.
                    String answer = exerciseCard.getAnswer().get(0);
                    if (answer.length() < 2) {
                        if (isTip) {
                            ToastUtils.showLongToast("多选题最少选择2个正确答案");
                        }
                        return false;
                    }
                }
            } else if (exerciseCard.getFilterType().equals("QT001") || exerciseCard.getFilterType().equals("QT004")) {
                if (StringUtils.isEmpty(exerciseCard.getAnswer())) {
                    if (isTip) {
                        ToastUtils.showLongToast("请确认客观题答案录入完整");
                    }
                    return false;
                }
            } else if (exerciseCard.getFilterType().equals("QT003")) {
                // Every answer of every blank must be non-empty; one empty entry fails the whole
                // check.
                for (int i = 0; i < StringUtils.getListSize(exerciseCard.getBlanksAnswers()); i++) {
                    for (int j = 0; j < StringUtils.getListSize(exerciseCard.getBlanksAnswers().get(i)); j++) {
                        if (TextUtils.isEmpty(exerciseCard.getBlanksAnswers().get(i).get(j))) {
                            if (isTip) {
                                ToastUtils.showLongToast("请确认客观题答案录入完整");
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Must run before initList, which uses treeView and emptyLayout.
     */
    private void initViews() {
        treeView = (IphoneTreeView) findViewById(R.id.preview_mListView);
        submitButton = (Button) findViewById(R.id.submit_bt);
        emptyTextView = (TextView) findView(R.id.empty_tv);
        emptyLayout = (RelativeLayout) findView(R.id.empty);
        submitButton.setOnClickListener(this);
        findView(R.id.add_bt).setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        ExerciseCardGroupHelper.getInstance().groupCards(cardGroups, TaskCreateCardActivity.exerciseCards);
        // The anonymous subclass routes adapter events back here: emptying resets the title, and
        // any change recomputes the score.
        adapter = new TeacherExerciseCardAdapter(context, treeView, cardGroups) {

            @Override
            public void onCardsEmpty() {
                updateEmptyTitle();
            }

            @Override
            public void onCardsChanged() {
                updateScore();
            }

        };
        treeView.setAdapter(adapter);
        // The header is inflated from the group title layout and set fully transparent before
        // being given to the tree view.
        View headerView = getLayoutInflater().inflate(R.layout.item_preview_ex_group_title_layout, treeView, false);
        headerView.setAlpha(0);
        treeView.setHeaderView(headerView);
        treeView.setGroupIndicator(null);
        treeView.setOnChildClickListener(this);
        treeView.setEmptyView(emptyLayout);
        // Consuming every group click stops taps from collapsing groups, so the expand loop below
        // keeps all groups open.
        treeView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        if (cardGroups != null) {

            int count = StringUtils.getListSize(cardGroups);
            for (int j = 0; j < count; j++) {
                treeView.expandGroup(j);
            }
        }
    }

    /**
     * 保存本次所有题信息
     */
    private void saveCards() {
        // Rebuilds the shared list in group order, so removals or edits made through cardGroups
        // replace the old contents; it is only called on a successful submit.
        TaskCreateCardActivity.exerciseCards.clear();
        for (ExerciseCardInfos group : cardGroups) {
            TaskCreateCardActivity.exerciseCards.addAll(group.getmDatas());
        }
    }

    /**
     * 获取所有题目的分数
     */
    private synchronized void updateScore() {
        //计算总分
        cardCount = 0;
        totalScore = 0;
        for (int i = 0; i < cardGroups.size(); i++) {
            ExerciseCardInfos exerciseCardInfos = cardGroups.get(i);
            for (int j = 0; j < exerciseCardInfos.getmDatas().size(); j++) {
                ExerciseCardInfo ecqn = exerciseCardInfos.getmDatas().get(j);
                cardCount += 1;
                if (ecqn.getFilterType().equals("QT003")) {
                    // Filter type QT003 scores per blank: a score of 2 with 3 blanks adds 6 to the
                    // total.
                    totalScore += ecqn.getScore() * (ecqn.getBlankCount());
                } else {
                    totalScore += ecqn.getScore();
                }
            }
        }
        setTitle(String.format(getResources().getString(R.string.preview_exercises_activity_titile_text), "" + cardCount, Utils.getScoreString(totalScore)));
    }

    public void updateEmptyTitle() {
        if (cardGroups == null || cardGroups.isEmpty()) {
            // Only overrides the title when no groups remain; otherwise the title set by
            // updateScore stays.
            setTitle("当前共0题,合计0分");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (cropDialog != null) {
            cropDialog.onActivityResult(requestCode, resultCode, data);
        }
        // 4220 is the request code used for the add screen; data is read only after a RESULT_OK,
        // and the returned "beans" list is appended to the shared list before regrouping.
        if (4220 == requestCode && resultCode == Activity.RESULT_OK) {

            List<ExerciseCardInfo> cards = (List<ExerciseCardInfo>) data.getSerializableExtra("beans");
            if (!StringUtils.isEmpty(cards)) {
                TaskCreateCardActivity.exerciseCards.addAll(cards);
                // 根据数据更新页面显示的信息
                ExerciseCardGroupHelper.getInstance().groupCards(cardGroups, TaskCreateCardActivity.exerciseCards);
                adapter.notifyDataSetChanged();
                if (cardGroups != null) {
                    int count = StringUtils.getListSize(cardGroups);
                    for (int j = 0; j < count; j++) {
                        // Groups created by the regrouping are expanded here, as in initList.
                        treeView.expandGroup(j);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Above 100 cards the dialog's first button clears the shared list and the helper state
        // and finishes; the second has no listener and only dismisses.
        if (StringUtils.getListSize(TaskCreateCardActivity.exerciseCards) > 100) {

            DialogUtil.show("提示", "单次任务最多只能发送100道题！", "退出清空", "继续录入", this,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TaskCreateCardActivity.exerciseCards.clear();
                            ExerciseCardGroupHelper.reset();
                            finish();
                        }
                    }, null);

        } else if (!checkAnswers(false)) {
            DialogUtil.show("提示", "您有客观题未录入标准答案，返回将清空题卡", "退出清空", "继续录入", this,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TaskCreateCardActivity.exerciseCards.clear();
                            ExerciseCardGroupHelper.reset();
                            finish();
                        }
                    }, null);
        } else {
            // A plain back keeps the shared list but skips saveCards, so group edits are not
            // written back.
            super.onBackPressed();
        }


    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false leaves child clicks unconsumed.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_bt) {//完成
            // The submit limit rejects only more than 100 cards; exactly 100 may still be sent.
            if (StringUtils.getListSize(TaskCreateCardActivity.exerciseCards) > 100) {

                ToastUtils.showLongToast("单次任务最多只能发送100道题！");

            } else if (checkAnswers(true)) {
                saveCards();
                finish();
            }

        } else if (id == R.id.add_bt) {//添加题

            // Adding is blocked already at 100, since any further card would pass the limit.
            if (StringUtils.getListSize(TaskCreateCardActivity.exerciseCards) >= 100) {
                ToastUtils.showLongToast("单次任务最多只能发送100道题！");
            } else {
                Intent intent = new Intent(this, TeacherExerciseCardAddActivity.class);
                startActivityForResult(intent, 4220);
            }

        } else if (id == R.id.menu_back) {
            onBackPressed();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_teacher_exersice_card);
        this.setBack(true);
        findView(R.id.menu_back).setOnClickListener(this);
        // Placeholder; updateScore replaces it after the list is built.
        setTitle("当前共0题");
        initViews();
        emptyTextView.setText("暂无习题");
        resourceId = (ResourceId) getIntent().getSerializableExtra("resourceId");
        initList();
        updateScore();

        // With no cards yet, the add screen opens immediately.
        if (StringUtils.isEmpty(TaskCreateCardActivity.exerciseCards)) {
            Intent intent = new Intent(this, TeacherExerciseCardAddActivity.class);
            startActivityForResult(intent, 4220);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cardGroups is null from here on; updateEmptyTitle checks for that.
        cardGroups.clear();
        cardGroups = null;
        cropDialog = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Groups emptied while away are dropped; i-- offsets the index shift, so with [A(empty),
        // B] removing A sets i to -1 and the next pass checks B at 0.
        for (int i = 0; i < cardGroups.size(); i++) {
            ExerciseCardInfos group = cardGroups.get(i);
            if (group.getmDatas().size() == 0) {
                cardGroups.remove(group);
                i--;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateScore();
        // Runs after updateScore so the zero title wins when no groups remain.
        updateEmptyTitle();

    }
}
