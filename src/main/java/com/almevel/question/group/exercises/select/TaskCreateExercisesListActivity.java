/*
 * Shows three entries (shared, collected and created packs), each labelled with its count, and
 * opens QuestionGroupActivity for the entry that is tapped. onCreate reads groupType from the
 * intent, derives a pack-type filter from it and asks the view model to load the counts. It then
 * observes returnData so that showPackCounts fills the three labels. Every QuestionGroupActivity
 * it starts receives the list type, the from_type marker GROUP_CREATE_EXER_TYPE and the same
 * groupType.
 */
package com.almevel.question.group.exercises.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.PackResult;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityTaskCreateExercisesListBinding;
import com.almevel.question.group.group.QuestionGroupActivity;

import java.util.Locale;

import com.almevel.question.util.ActivityManager;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/question/exr_list")
public class TaskCreateExercisesListActivity extends BaseMvvmActivity<QuestionActivityTaskCreateExercisesListBinding, ExercisesSelectViewModel>
        implements View.OnClickListener {

    /**
     * Values of the groupType extra. CARD narrows the pack type requested in onCreate, and
     * QuestionGroupActivity compares the forwarded value against SELECT_GROUP_TYPE_CARD to preset
     * its pack filter.
     */
    public static final int SELECT_GROUP_TYPE_NORMAL = 0;
    public static final int SELECT_GROUP_TYPE_CARD = 1;

    /**
     * Sent as the from_type extra; QuestionGroupActivity checks for this value to preset its pack
     * type and to recognise a pack pre-selected for exercise creation.
     */
    public static final int GROUP_CREATE_EXER_TYPE = 0x990;

    private int groupType;

    private void initListeners() {
        dataBinding.selectShareLayout.setOnClickListener(this);
        dataBinding.selectCollectLayout.setOnClickListener(this);
        dataBinding.selectCreateLayout.setOnClickListener(this);
    }


    /**
     * Each count is formatted with %d in the device's default locale, so the digits follow that
     * locale.
     */
    private void showPackCounts(PackResult packResult) {
        dataBinding.selectCreateTv.setText(String.format(Locale.getDefault(), "%d", packResult.getMyCreatePackNum()));
        dataBinding.selectCollectTv.setText(String.format(Locale.getDefault(), "%d", packResult.getMyFavoritePackNum()));
        dataBinding.selectShareTv.setText(String.format(Locale.getDefault(), "%d", packResult.getMySharePackNum()));
    }

    private void observeReturnData() {
        // Each PackResult that is emitted rewrites all three count labels, and the observer is
        // bound to this activity's lifecycle.
        viewModel.returnData.observe(this, packResult -> {
            showPackCounts(packResult);
        });

    }


    @Override
    public ExercisesSelectViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes.
        return new ViewModelProvider(this).get(ExercisesSelectViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_task_create_exercises_list;
    }

    /**
     * The three branches send identical extras except for type (SHARE, COLLECT or CREATE); a click
     * on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.select_share_layout) {
            Intent intent = new Intent(this, QuestionGroupActivity.class);
            intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_SHARE);
            intent.putExtra("from_type", GROUP_CREATE_EXER_TYPE);
            intent.putExtra("groupType", groupType);
            startActivity(intent);


        } else if (id == R.id.select_collect_layout) {

            Intent intent = new Intent(this, QuestionGroupActivity.class);
            intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_COLLECT);
            intent.putExtra("from_type", GROUP_CREATE_EXER_TYPE);
            intent.putExtra("groupType", groupType);
            startActivity(intent);

        } else if (id == R.id.select_create_layout) {

            Intent intent = new Intent(this, QuestionGroupActivity.class);
            intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_CREATE);
            intent.putExtra("from_type", GROUP_CREATE_EXER_TYPE);
            intent.putExtra("groupType", groupType);
            startActivity(intent);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);

        setTitle("请选择练习题目");
        showBack();

        // Defaults to SELECT_GROUP_TYPE_NORMAL when the extra is absent.
        groupType = getIntent().getIntExtra("groupType", SELECT_GROUP_TYPE_NORMAL);


        initListeners();

        // NORMAL requests pack types 0 and 2 as one comma-separated string. CARD (1) replaces this
        // with "1" by concatenating groupType, and any other value keeps "0,2".
        String packType = "0,2";

        if (groupType == SELECT_GROUP_TYPE_CARD) {
            packType = groupType + "";
        }

        viewModel.loadPacks(packType);

        //统计
        observeReturnData();
    }
}
