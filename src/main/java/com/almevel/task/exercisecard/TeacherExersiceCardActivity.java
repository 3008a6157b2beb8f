/*
 * Shows a teacher's exercise card as a grouped tree whose groups always stay expanded, with the
 * screen title showing the number of questions and the total score. updateStats recomputes both
 * values from infos each time it runs: at creation and again on every restart, after groups with
 * no items have been pruned. The add button opens the card-add screen for a result, and any
 * activity result is forwarded to the shared static image-crop dialog when one is set.
 */
package com.almevel.task.exercisecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ExerciseCardInfos;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.comm.views.IphoneTreeView;
import com.almevel.task.R;
import com.almevel.task.exercisecard.add.TeacherExerciseCardAddActivity;

import java.util.ArrayList;
import java.util.List;

import com.almevel.task.adapter.ExerciseCardAdapter;
import com.almevel.comm.dialog.ImageCropDialog;

public class TeacherExersiceCardActivity extends BaseActivity implements ExpandableListView.OnChildClickListener, View.OnClickListener {
    public IphoneTreeView treeView;
    public Button submitButton;
    public TextView emptyTextView;
    public RelativeLayout emptyLayout;
    public List<ExerciseCardInfos> infos = new ArrayList<>();
    /**
     * Static so that code outside this activity can set it. onActivityResult forwards results to
     * it, and onDestroy clears it.
     */
    public static ImageCropDialog selectImgDialog;
    private ExerciseCardAdapter adapter;
    private ResourceId resourceId;

    /**
     * Request code for the card-add screen; onActivityResult does not check it before forwarding.
     */
    private static final int REQUEST_ADD_CARD = 4220;

    private int questionCount = 0;
    /**
     * Float because the per-item scores are summed as floats before being formatted for the title.
     */
    private float totalScore = 0;

    private void bindViews() {
        treeView = (IphoneTreeView) findViewById(R.id.preview_mListView);
        submitButton = (Button) findViewById(R.id.submit_bt);
        emptyTextView = (TextView) findView(R.id.empty_tv);
        emptyLayout = (RelativeLayout) findView(R.id.empty);
        submitButton.setOnClickListener(this);
        findView(R.id.add_bt).setOnClickListener(this);
    }

    /**
     * Resets both totals and walks every item of every group, so repeated calls never accumulate.
     */
    private synchronized void updateStats() {
        questionCount = 0;
        totalScore = 0;
        for (int j = 0; j < infos.size(); j++) {
            ExerciseCardInfos groupInfos = infos.get(j);
            for (int i = 0; i < groupInfos.getmDatas().size(); i++) {
                ExerciseCardInfo exerciseItemInfo = groupInfos.getmDatas().get(i);
                questionCount++;
                //填空题的分数为每空分数乘以空数
                if (exerciseItemInfo.getFilterType().equals("QT003")) {
                    // For example, 2 points per blank with 3 blanks adds 6, while any other
                    // question type adds its score once.
                    totalScore += exerciseItemInfo.getScore() * exerciseItemInfo.getBlankCount();
                } else {
                    totalScore += exerciseItemInfo.getScore();
                }
            }
        }

        // The title template is filled with the question count as a string and the total formatted
        // by Utils.getScoreString.
        setTitle(String.format(getResources().getString(R.string.preview_exercises_activity_titile_text), questionCount + "", Utils.getScoreString(totalScore)));
    }

    private void initView() {
        View groupTitleView = getLayoutInflater().inflate(R.layout.item_preview_ex_group_title_layout, treeView, false);
        // The pinned header view is made fully transparent.
        groupTitleView.setAlpha(0);
        treeView.setHeaderView(groupTitleView);
        treeView.setGroupIndicator(null);
        //点击分组不能收起
        treeView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        treeView.setOnChildClickListener(this);
        treeView.setEmptyView(emptyLayout);
        // Expands every group so all items are visible without tapping, since group clicks are
        // consumed above.
        if (infos != null) {
            for (int i = 0; i < StringUtils.getListSize(infos); i++) {
                treeView.expandGroup(i);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent attachData) {
        super.onActivityResult(requestCode, resultCode, attachData);
        if (selectImgDialog != null) {
            selectImgDialog.onActivityResult(requestCode, resultCode, attachData);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false leaves child clicks to the default handling.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_bt) {
            // canSubmit is checked before saveCard, and the screen closes only after the card has
            // been saved.
            if (canSubmit(true)) {
                saveCard();
                finish();
            }
        } else if (id == R.id.add_bt) {
            startActivityForResult(new Intent(this, TeacherExerciseCardAddActivity.class), REQUEST_ADD_CARD);
        } else if (id == R.id.menu_back) {
            onBackPressed();
        }
    }

    private boolean canSubmit(boolean toast) {
        return true;
    }

    private void saveCard() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_teacher_exersice_card);
        showBack();
        findView(R.id.menu_back).setOnClickListener(this);
        // Placeholder title, replaced once updateStats runs at the end of onCreate.
        setTitle("当前共0题");
        bindViews();
        emptyTextView.setText("暂无习题");
        resourceId = (ResourceId) getIntent().getSerializableExtra("resourceId");
        initView();
        updateStats();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties and releases the list and the static dialog reference so they do not outlive
        // this activity.
        infos.clear();
        infos = null;
        selectImgDialog = null;
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Removes groups that have no items. After a removal, i is decremented so the next
        // element, which has shifted into slot i, is still checked; for example, [empty, B]
        // removes the first group and then tests B at index 0.
        for (int i = 0; i < infos.size(); i++) {
            ExerciseCardInfos group = infos.get(i);
            if (group.getmDatas().size() == 0) {
                infos.remove(group);
                i--;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // updateStats runs first, so the zero-count title set by setBtnEnvable wins when no groups
        // remain.
        updateStats();
        setBtnEnvable();
    }

    public void setBtnEnvable() {
        // Treats a null or empty list the same way, overriding the title with zero questions and
        // zero points.
        if (infos == null || infos.isEmpty()) {
            setTitle("当前共0题,合计0分");
        }
    }

}
