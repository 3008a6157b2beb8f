/*
 * Hosts two tabs, a selection fragment and the package list LessonResFragment3, and tracks chosen
 * items in the static GlobalVariable.chooseMap. Items the user deselects move into
 * PrepareLessonsDetailsNewActivity.removeMap. The count label and the sure button follow the map's
 * size, and sure finishes with RESULT_OK only when something is chosen. Choose-topic opens the
 * question screen for a result; an OK result hands the returned package id to the registered
 * PackageRefreshListener. Every activity result is also forwarded to the first fragment.
 */
package com.almevel.prepare.reschoose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.ResourceId;
import com.almevel.mumuview.view.MyFragmentLayout;
import com.almevel.prepare.R;
import com.almevel.prepare.detail.PrepareLessonsDetailsNewActivity;
import com.almevel.prepare.lessonlist.PrepareLessonsListActivity;

import java.util.ArrayList;
import java.util.Locale;

import com.almevel.base.util.AnswerStateHolder;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrepareLessonsResChooseActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE = 257;
    public TextView mCount;
    public TextView sureButton;
    public ImageView cameraIcon;
    public TextView topicButton;
    public ImageView backButton;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MyFragmentLayout myFragmentLayout;
    /**
     * Set by LessonResFragment3 from its initView, and null until that fragment's view has been
     * created.
     */
    private PackageRefreshListener packageRefreshListener;
    /**
     * Read from the intent and sent to the question screen; the fragments instead receive
     * PrepareLessonsListActivity.resourceId.
     */
    private ResourceId resourceId;

    private void bindViews() {
        mCount = (TextView) findViewById(R.id.mCount);
        sureButton = (TextView) findViewById(R.id.mSure);
        cameraIcon = (ImageView) findViewById(R.id.icon_camera);
        topicButton = (TextView) findViewById(R.id.choose_topic);
        backButton = (ImageView) findViewById(R.id.menu_back);

        sureButton.setOnClickListener(this);
        cameraIcon.setOnClickListener(this);
        topicButton.setOnClickListener(this);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mSure) {
            // With nothing chosen, a toast is shown and the activity stays open.
            if (GlobalVariable.chooseMap.isEmpty()) {
                Toast.makeText(PrepareLessonsResChooseActivity.this, "请选择至少一个元素", Toast.LENGTH_SHORT)
                        .show();
            } else {
                // The caller reads the selection from the shared chooseMap, so the result carries
                // no data.
                setResult(RESULT_OK);
                finish();
            }
        } else if (id == R.id.choose_topic) {
            // 选择题目
            ARouter.getInstance().build("/question/exr")
                    .withSerializable("resourceId", resourceId)
                    .withInt("tasktype", AnswerStateHolder.ANSWER_CODE)
                    .navigation(this, AnswerStateHolder.ANSWER_CODE);
        }
    }

    private void onBackClicked(View view) {
        // Back also reports RESULT_OK, so the caller gets the same result as after confirming.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Moves the item between chooseMap and removeMap by uid, so after the call it sits in only one
     * of them. A null item skips the move and only refreshes the count.
     */
    private void updateChoice(DataBean item, boolean isChoose) {
        if (null != item) {
            if (isChoose) {
                GlobalVariable.chooseMap.put(item.getUid(), item);
                PrepareLessonsDetailsNewActivity.removeMap.remove(item.getUid());
            } else {
                GlobalVariable.chooseMap.remove(item.getUid());
                PrepareLessonsDetailsNewActivity.removeMap.put(item.getUid(), item);

                // updateCount below sets the enabled state again for both branches.
                sureButton.setEnabled(GlobalVariable.chooseMap.size() != 0);// 可以提交按钮的变化
            }
        }
        updateCount();
    }

    private void initView() { // 设置选中和未选中的字体颜色
        int pitchTextColor = getResources().getColor(R.color.btn_blue_normal);
        int underLineTextColor = getResources().getColor(R.color.black_54);

        ChooseingResFragment chooseingResFragment
                = new ChooseingResFragment(PrepareLessonsListActivity.resourceId);
        // Routes every selection change from the choosing tab into updateChoice.
        chooseingResFragment.chooseListener = (item, isChoose) -> updateChoice(item, isChoose);
        fragments.add(chooseingResFragment);
        fragments.add(new LessonResFragment3(PrepareLessonsListActivity.resourceId));// 资源库

        myFragmentLayout = (MyFragmentLayout) findViewById(R.id.mfly_FragmentLayout);
        myFragmentLayout.setScorllToNext(false);
        myFragmentLayout.setScorll(false);
        myFragmentLayout.setWhereTab(0);

        // Turns the previously shown tab's text to the unselected color and the newly shown tab's
        // text to the highlight color.
        myFragmentLayout.setOnChangeFragmentListener((prePos, showPos, preView, showView) -> {
            ((TextView) preView.findViewById(R.id.tab_text)).setTextColor(underLineTextColor);
            ((TextView) showView.findViewById(R.id.tab_text)).setTextColor(pitchTextColor);
        });

        myFragmentLayout.setAdapter(fragments, R.layout.tablayout_pre_lesson, 308);
        myFragmentLayout.getViewPager()
                .setOffscreenPageLimit(4);// 设置缓存数量
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the first fragment, whatever its request code.
        if (fragments.get(0) != null) {
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == AnswerStateHolder.ANSWER_CODE && resultCode == RESULT_OK) {
            String packageId = data.getStringExtra("packageId");
            // Relies on LessonResFragment3 having registered itself before the question screen
            // returns.
            packageRefreshListener.onPackageAdded(packageId);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepare_activity_pre_lessons_res);
        bindViews();
        showBack();
        setTitle(getIntent().getStringExtra("newTitle"));

        resourceId = (ResourceId) getIntent().getSerializableExtra("resourceId");
        // bindViews must run first, because updateCount uses mCount and sureButton.
        initView();
        bindListeners();
        updateCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setRefreshPackage(PackageRefreshListener packageRefreshListener) {
        this.packageRefreshListener = packageRefreshListener;
    }

    public void updateCount() {
        // For example, three chosen items show "已选内容: 3", with the digits formatted for the
        // default locale.
        mCount.setText(String.format(Locale.getDefault(), "已选内容: %d", GlobalVariable.chooseMap.size()));
        sureButton.setEnabled(!GlobalVariable.chooseMap.isEmpty());
    }

    /**
     * Implemented by LessonResFragment3, which reloads its packages when called.
     */
    public interface PackageRefreshListener {
        void onPackageAdded(String packageId);
    }

}
