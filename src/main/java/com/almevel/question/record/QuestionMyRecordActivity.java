/*
 * Shows the record summary: three question-pack counts and three question counts, each opening a
 * list page when tapped. onCreate attaches two LiveDatabus observers under the event keys declared
 * on RecordViewModel. onResume asks the view model to load both counts, so the numbers are fetched
 * again every time the screen returns to the front. While resumed the screen registers itself with
 * ActivityManager, and it removes itself on destroy. The from_type value it was started with is
 * passed unchanged to every page it opens.
 */
package com.almevel.question.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.PackResult;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityMyRecordBinding;
import com.almevel.question.group.group.QuestionGroupActivity;
import com.almevel.question.record.mine.QuestionMineActivity;

import java.util.Locale;

import com.almevel.question.util.ActivityManager;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered under this path with ARouter, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/question/record")
public class QuestionMyRecordActivity extends BaseMvvmActivity<QuestionActivityMyRecordBinding, RecordViewModel> implements View.OnClickListener {

    /**
     * Caller-supplied from_type extra, 0 when absent; it is only forwarded to the pages opened
     * from onClick.
     */
    private int fromType;

    @Override
    public RecordViewModel getViewModel() {
        // A ViewModelProvider scoped to this activity hands back the same RecordViewModel across
        // configuration changes instead of building a new one.
        return new ViewModelProvider(this).get(RecordViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_my_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack();
        setTitle("我的记录");
        fromType = getIntent().getIntExtra("from_type", 0);
        initView();
        // Observers are attached here, before the first request in onResume, with this activity as
        // lifecycle owner.
        observePackNum();
        observeQuestionNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added again on each resume and removed only in onDestroy.
        ActivityManager.getInstance().addActivity(this);
        // Requesting in onResume rather than onCreate refreshes the counts after the user comes
        // back from a child page, where they may have changed.
        viewModel.requestPackNum();
        viewModel.requestQuestionNum();
    }

    /**
     * 显示试题包数
     */
    private void showPackNum(PackResult packResult) {
        // Pack counts fill the three *GroupCountTv views and question counts fill the other three
        // in showQuestionNum; %d with the default locale prints each count as a plain integer.
        dataBinding.recordCreateGroupCountTv.setText(String.format(Locale.getDefault(), "%d", packResult.getMyCreatePackNum()));
        dataBinding.collectGroupCountTv.setText(String.format(Locale.getDefault(), "%d", packResult.getMyFavoritePackNum()));
        dataBinding.shareGroupCountTv.setText(String.format(Locale.getDefault(), "%d", packResult.getMySharePackNum()));
    }

    /**
     * 显示试题数
     */
    private void showQuestionNum(PackResult packResult) {
        dataBinding.recordCreateCountTv.setText(String.format(Locale.getDefault(), "%d", packResult.getMyCount()));
        dataBinding.collectCountTv.setText(String.format(Locale.getDefault(), "%d", packResult.getFavoriteCount()));
        dataBinding.shareCountTv.setText(String.format(Locale.getDefault(), "%d", packResult.getSharedCount()));
    }

    private void observePackNum() {
        // One PackResult type carries both kinds of count; this key delivers the pack fields, the
        // other key the question fields.
        LiveDatabus.getInstance().with(RecordViewModel.packNumEvent, PackResult.class).observe(this, packResult -> showPackNum(packResult));
    }

    private void observeQuestionNum() {
        LiveDatabus.getInstance().with(RecordViewModel.questionNumEvent, PackResult.class).observe(this, packResult -> showQuestionNum(packResult));
    }

    private void initView() {
        dataBinding.shareLayout.setOnClickListener(this);
        dataBinding.collectLayout.setOnClickListener(this);
        dataBinding.createLayout.setOnClickListener(this);
        dataBinding.createGroupLayout.setOnClickListener(this);
        dataBinding.collectGroupLayout.setOnClickListener(this);
        dataBinding.shareGroupLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Question rows open QuestionMineActivity and pack rows open QuestionGroupActivity, and
        // the type extra chooses share, collect or create.
        Intent intent;
        if (v.getId() == R.id.share_qustion_layout) {
            intent = new Intent(this, QuestionMineActivity.class);
            intent.putExtra("from_type", fromType);
            intent.putExtra("type", QuestionMineActivity.QUESTION_TYPE_SHARE);
            startActivity(intent);

        } else if (v.getId() == R.id.collect_qustion_layout) {
            intent = new Intent(this, QuestionMineActivity.class);
            intent.putExtra("from_type", fromType);
            intent.putExtra("type", QuestionMineActivity.QUESTION_TYPE_COLLECT);
            startActivity(intent);

        } else if (v.getId() == R.id.create_qustion_layout) {
            intent = new Intent(this, QuestionMineActivity.class);
            intent.putExtra("type", QuestionMineActivity.QUESTION_TYPE_CREATE);
            intent.putExtra("from_type", fromType);
            startActivity(intent);

        } else if (v.getId() == R.id.create_qustion_group_layout) {
            intent = new Intent(this, QuestionGroupActivity.class);
            intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_CREATE);
            intent.putExtra("from_type", fromType);
            startActivity(intent);
        } else if (v.getId() == R.id.collect_qustion_group_layout) {
            intent = new Intent(this, QuestionGroupActivity.class);
            intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_COLLECT);
            intent.putExtra("from_type", fromType);
            startActivity(intent);

        } else if (v.getId() == R.id.share_qustion_group_layout) {
            intent = new Intent(this, QuestionGroupActivity.class);
            intent.putExtra("type", QuestionGroupActivity.GROUP_TYPE_SHARE);
            intent.putExtra("from_type", fromType);
            startActivity(intent);
        }
    }
}
