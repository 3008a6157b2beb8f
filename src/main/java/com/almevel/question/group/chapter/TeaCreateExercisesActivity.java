/*
 * Runs a question-picking screen in which a teacher browses a chapter tree or a knowledge-point
 * tree, shown by TeaCreateExFromDirFragment, and adds questions to a basket held by
 * ExercisesGroupingUtils. onCreate reads the intent extras and turns loading off in the shared
 * ActivityManager. It then adds the fragment, and initData seeds ActivityManager's subject, book,
 * node and lessons from an incoming ResourceId, LessonSelectionCache, GlobalVariable or fixed
 * defaults. When no node is known it asks DirViewModel for the tree, and the LiveDatabus results
 * pick a node and call refreshData, which turns loading back on and makes the fragment reload. The
 * preview, save and clear paths all end in updateCountUI, and onDestroy writes the selection back
 * to the cache before releasing ActivityManager.
 */
package com.almevel.question.group.chapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.bean.ResourceId;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.upload.UpdataTextListener;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityCreateExercisesBinding;
import com.almevel.question.group.exercises.list.TeaCreateExercisesListActivity;
import com.almevel.question.group.exercises.preview.PreviewExercisesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.question.dialog.BasketPopupWindow;
import com.almevel.question.util.LessonSelectionCache;
import com.almevel.question.util.ActivityManager;
import com.almevel.comm.util.CommonUtils;
import com.almevel.question.util.FavoriteHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almevel.comm.util.LogUtil;

/**
 * Reachable through ARouter by this path as well as through the two start helpers, which only
 * differ in whether a from_type extra is set.
 */
@Route(path = "/question/exr")
public class TeaCreateExercisesActivity extends BaseMvvmActivity<QuestionActivityCreateExercisesBinding, DirViewModel> implements
        ViewPager.OnPageChangeListener, View.OnClickListener, UpdataTextListener {


    /**
     * Assigned in onCreate to the binding's basket image, so it is null until then.
     */
    public ImageView basket_img;

    /**
     * Assigned in onCreate to the binding's count text, the same view updateCountUI writes to.
     */
    public TextView test_basket_num_tv;

    /**
     * Same value as the request code literal that openPreview passes to startActivityForResult and
     * that onActivityResult checks.
     */
    public static final int RESULT_CODE = 0x101;

    private TeaCreateExFromDirFragment dirFragment;

    private ResourceId resourceId;

    /**
     * Values of the "type" extra; onCreate defaults to TYPE_CHAPTER, and any other value makes
     * initData run neither branch.
     */
    public static final int TYPE_CHAPTER = 0x103;//章节
    public static final int TYPE_POINT = 0x102;//知识点

    /**
     * When equal to AnswerStateHolder.RETURN_TASK_TYPE, the list shortcut is hidden and a
     * successful save returns the packageId to the caller instead of opening the list screen.
     */
    private int taskType = 0;
    /**
     * A value of 1 hides the preview button, skips FavoriteHelper.save and the cache write-back,
     * and passes false to ActivityManager.release.
     */
    private int fromType = 0;
    //列表类型
    private int listType = TYPE_CHAPTER;

    /**
     * Static, so shared by every instance and kept across screens; this class only reads them,
     * copying subjectName and bookId into the ResourceId sent to the preview.
     */
    public static String subjectId = "";
    public static String subjectName = "";
    public static String bookId = "";

    /**
     * Leaves from_type unset, so fromType falls back to 0.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TeaCreateExercisesActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void start(Context context, int type,int fromType) {
        Intent intent = new Intent(context, TeaCreateExercisesActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from_type",fromType);
        context.startActivity(intent);
    }

    @Override
    public DirViewModel getViewModel() {
        // ViewModelProvider hands back the same DirViewModel for this activity across
        // configuration changes.
        return new ViewModelProvider(this).get(DirViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_create_exercises;
    }

    /**
     * Runs before initData, so the fragment is already added when the shared selection is seeded.
     */
    private void initView() {
        if (taskType == AnswerStateHolder.RETURN_TASK_TYPE) {
            dataBinding.actionText.setVisibility(View.GONE);
        }
        dirFragment = new TeaCreateExFromDirFragment();
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        fTransaction.add(R.id.create_exercises_layout, dirFragment);
        fTransaction.commit();
        setBtnEnable();
        ExercisesGroupingUtils.getInstence().init();
        dataBinding.actionText.setOnClickListener(this);
        dataBinding.basketNumLayout.setOnClickListener(this);
        dataBinding.goBasketButton.setOnClickListener(this);
    }

    /**
     * 生成空试卷的 按钮状态
     */
    private void setBtnEnable() {
        // The button is enabled only while the basket list is non-empty; updateCountUI calls this
        // again after every basket change.
        dataBinding.goBasketButton.setEnabled(!StringUtils.isEmpty(ExercisesGroupingUtils.getInstence().getBasketList()));
    }

    /**
     * The chapter branch picks the first source that has data: the intent's ResourceId, then the
     * cached chapter subject, then the first global subject, then a fixed default.
     */
    private void initData() {
        ActivityManager.getInstance().setSelectMode(true);
        if(listType==TYPE_CHAPTER){
            setTitle("章节选题");
            GiveLessonsSubjectBean subjectBean = null;
            // A ResourceId already names the book and directory node, so loading is allowed at
            // once with no chapter fetch.
            if(resourceId!=null){
                subjectBean = new GiveLessonsSubjectBean();
                subjectBean.setBookId(resourceId.getBookId());
                subjectBean.setBookName(resourceId.getBookName());
                subjectBean.setStudyPhaseName(resourceId.getStudyPhaseName());
                subjectBean.setStudyPhase(resourceId.getStudyPhase());
                subjectBean.setSubjectName(resourceId.getSubjectName());
                subjectBean.setSubjectId(resourceId.getSubjectId());
                DirOrPointBean node = new DirOrPointBean();
                node.setNodeId(resourceId.getDirId());
                node.setNodeName(resourceId.getContent());

                ActivityManager.getInstance().setSubjectBean(subjectBean);
                ActivityManager.getInstance().setSelectedNode(node);
                ActivityManager.getInstance().setCanLoad(true);
            } else {
                if(LessonSelectionCache.getInstance().getChapterSubject()!=null){
                    subjectBean = LessonSelectionCache.getInstance().getChapterSubject();
                    ActivityManager.getInstance().setSubjectBean(subjectBean);
                    DirOrPointBean node = LessonSelectionCache.getInstance().getChapterNode();
                    if(node==null){
                        // A cached subject without a node fetches the chapter tree, and
                        // onChapterLoaded picks the first leaf.
                        viewModel.loadChapters(subjectBean.getBookId());
                    } else {
                        ActivityManager.getInstance().setSelectedNode(node);
                        ActivityManager.getInstance().setCanLoad(true);
                    }
                } else {
                    // An empty global subject list falls back to a hard-coded subject bean.
                    if (StringUtils.isEmpty(GlobalVariable.getInstance().getLessonsSubjectBeanList())) {
                        subjectBean = new GiveLessonsSubjectBean();
                        subjectBean.setBookId("1844");
                        subjectBean.setBookName("人教语文一上（2016部编）");
                        subjectBean.setStudyPhaseName("小学");
                        subjectBean.setStudyPhase("SP001");
                        subjectBean.setSubjectName("语文");
                        subjectBean.setSubjectId("1");
                    } else {
                        subjectBean = GlobalVariable.getInstance().getLessonsSubjectBeanList().get(0);
                    }

                    ActivityManager.getInstance().setSubjectBean(subjectBean);
                    // Loading stays off, as set in onCreate, until the chapter result reaches
                    // refreshData.
                    viewModel.loadChapters(subjectBean.getBookId());
                }
            }
            // The book the labels show and the chapter picker works on; the fragment shows them
            // with the first load, as in point mode.
            ActivityManager.getInstance().setSelectedBook(subjectBean);
            // Set in every chapter branch so the fragment refreshes its labels on its first load.
            ActivityManager.getInstance().setNeedRefresh(true);
        } else if(listType==TYPE_POINT){
            setTitle("知识点选题");
            TeaGiveLessons teaGiveLessons = null;
            // Cached point lessons come with their cached node, which may be null.
            if(LessonSelectionCache.getInstance().getPointLessons()!=null){
                teaGiveLessons = LessonSelectionCache.getInstance().getPointLessons();
                ActivityManager.getInstance().setSelectedNode(LessonSelectionCache.getInstance().getPointNode());
            } else {
                // Falls back to a default TeaGiveLessons when the global list is empty or its
                // first entry is null.
                if (StringUtils.isEmpty(GlobalVariable.getInstance().getTeaGiveLessonsList()) || GlobalVariable.getInstance().getTeaGiveLessonsList().get(0) == null) {
                    teaGiveLessons = new TeaGiveLessons();
                    teaGiveLessons.setStudyPhaseName("小学");
                    teaGiveLessons.setStudyPhase("SP001");
                    teaGiveLessons.setSubjectName("语文");
                    teaGiveLessons.setSubjectId("1");

                } else {
                    teaGiveLessons = GlobalVariable.getInstance().getTeaGiveLessonsList().get(0);
                }
                ActivityManager.getInstance().setSelectedNode(null);
            }
            // Point mode allows loading at once in both branches, even when no node is selected:
            // the fragment's first resume loads.
            ActivityManager.getInstance().setCanLoad(true);
            ActivityManager.getInstance().setNeedRefresh(true);
            ActivityManager.getInstance().setTeaGiveLessons(teaGiveLessons);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras are read before initView and initData, because both branch on taskType,
        // listType, fromType and resourceId.
        taskType = getIntent().getIntExtra("tasktype", 0);
        listType = getIntent().getIntExtra("type", TYPE_CHAPTER);
        fromType = getIntent().getIntExtra("from_type",0);
        resourceId = (ResourceId) getIntent().getSerializableExtra("resource");

        test_basket_num_tv = dataBinding.basketNumText;
        basket_img = dataBinding.basketImage;
        // Loading starts off so the newly added fragment waits until initData or refreshData
        // allows it.
        ActivityManager.getInstance().setCanLoad(false);
        // Registers this activity with the shared ActivityManager, whose state release clears in
        // onDestroy.
        ActivityManager.getInstance().addListener(this);
        initView();

        initData();

        initClickListeners();

        //试题篮数字展示
        updateCountUI();

        // Both observers are bound to this activity's lifecycle, so results stop arriving once it
        // is destroyed.
        observeChapterData();
        observePointData();
    }

    private void observeChapterData() {
        LiveDatabus.getInstance().with(DirViewModel.CHAPTER_ACTION).observe(this, data -> onChapterLoaded(data));
    }

    /**
     * The payload is cast without a check; refreshData runs even for a null or empty list, so
     * loading is turned on whether or not a node was picked.
     */
    private void onChapterLoaded(Object data) {
        List<DirOrPointBean> result = (List<DirOrPointBean>) data;
        if (result != null && result.size() > 0) {
            try {
                selectLeafNode(result);
            } catch (Exception e) {
                LogUtil.log("interrupt");
            }
        }
        refreshData();
    }

    private void observePointData() {
        LiveDatabus.getInstance().with(DirViewModel.POINT_ACTION).observe(this, data -> onPointLoaded(data));
    }

    /**
     * Unlike chapter mode, this selects the first top-level node without descending into its
     * children.
     */
    private void onPointLoaded(Object data) {
        List<DirOrPointBean> result = (List<DirOrPointBean>) data;
        if (result != null && result.size() > 0) {
            ActivityManager.getInstance().setSelectedNode(result.get(0));
        }
        refreshData();
    }


    // 深度优先查找第一个叶子节点并选中，找到后抛出异常中断递归
    private void selectLeafNode(List<DirOrPointBean> result) throws Exception {
        // Depth-first search with an exception used for the early exit. For [A[A1[A1a]], B], A and
        // A1 have children and are descended, A1a has none, so it is selected and the throw
        // unwinds every level up to onChapterLoaded.
        for (int i = 0; i < result.size(); i++) {
            DirOrPointBean bean = result.get(i);
            if (StringUtils.isEmpty(bean.getSubTreeList())) {
                ActivityManager.getInstance().setSelectedNode(result.get(i));
                throw new Exception("interrupt");
            }

            selectLeafNode(bean.getSubTreeList());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is forwarded to the fragment only when the result is RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
            dirFragment.onActivityResult(requestCode, resultCode, data);

        // 从预览页面返回，带回试题id
        if (requestCode == 0x101 && resultCode == PreviewExercisesActivity.ERROR_CODE) {
            String questionId = data.getStringExtra("questionId");
            onQuestionSelected(questionId);
        }

        // 从预览页面返回，无试题id
        if (requestCode == 0x101 && resultCode == PreviewExercisesActivity.REFRESH_CODE) {
            // REFRESH_CODE carries no id; an empty string makes the fragment redraw its selection
            // marks.
            onQuestionSelected("");
        }
        // 从预览页面保存成功返回
        if (requestCode == 0x101  && resultCode == Activity.RESULT_OK) {
            // RESULT_OK from the preview means the basket was saved, and the intent carries the
            // new packageId.
            String packageId = data.getStringExtra("packageId");

            onSaveSuccess(packageId);

        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; favorites are then saved unless fromType is 1,
        // matching onBackClick.
        super.onBackPressed();
        if (1 != fromType) {
            FavoriteHelper.save(CommonUtils.getUserId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection is cached only when the screen was not opened with fromType 1 or a
        // ResourceId, so those openings never overwrite the remembered chapter or point choice.
        if (fromType != 1 && resourceId == null) {
            if (listType == TYPE_CHAPTER) {
                LessonSelectionCache.getInstance().setChapterSubject(ActivityManager.getInstance().getSubjectBean());
                LessonSelectionCache.getInstance().setChapterNode(ActivityManager.getInstance().getSelectedNode());
            } else {
                LessonSelectionCache.getInstance().setPointLessons(ActivityManager.getInstance().getTeaGiveLessons());
                LessonSelectionCache.getInstance().setPointNode(ActivityManager.getInstance().getSelectedNode());
            }
        }
        // Runs in every case, after the cache has taken what it needs from ActivityManager.
        ActivityManager.getInstance().release(fromType != 1);
    }

    @Override
    public void onPageSelected(int position) {
        // Passing an empty id makes the fragment redraw its selected marks.
        dirFragment.refreshSelected("");

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Redraws the fragment's selection marks whenever the activity comes back after being
        // stopped.
        dirFragment.refreshSelected("");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v == dataBinding.goBasketButton) {// 预览试题篮
            openPreview();
        } else if (v == dataBinding.actionText) {
            // Passes the fragment's selected id, or an empty string when no fragment exists.
            TeaCreateExercisesListActivity.start(this,dirFragment!=null?dirFragment.getSelectedId():"");
        } else if (v == dataBinding.basketNumLayout) {//试题蓝
            // The basket popup opens only when the basket has at least one question.
            if (ExercisesGroupingUtils.getInstence().getBasketCount() > 0) {
                showBasketPopup();
            }
        }
    }

    //底部的预览和返回
    private void initClickListeners() {
        dataBinding.leftCancelText.setOnClickListener((view) -> onCloseClick(view));
        dataBinding.menuBackButton.setOnClickListener((view) -> onBackClick(view));
        // With fromType 1 the preview button is hidden and the basket icon changes; otherwise the
        // back button replaces the cancel text.
        if (1 == fromType) {
            dataBinding.goBasketButton.setVisibility(View.GONE);
            dataBinding.basketImage.setImageResource(R.drawable.question_icon_text);
        } else {
            dataBinding.menuBackButton.setVisibility(View.VISIBLE);
            dataBinding.leftCancelText.setVisibility(View.GONE);
        }
    }

    //试题篮预览
    private void openPreview() {
        // An empty basket shows a toast and the preview is not opened.
        if (ExercisesGroupingUtils.getInstence().getBasketCount() == 0) {
            Toast.makeText(this, "试题篮不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        List<ResQuestionListBeans> beans = ExercisesGroupingUtils.getInstence().getBasketList();
        ResourceId resourceId = new ResourceId();
        resourceId.setSubjectName(subjectName);
        resourceId.setBookId(bookId);
        Intent intent = new Intent(TeaCreateExercisesActivity.this, PreviewExercisesActivity.class);
        intent.putExtra("beans",(ArrayList)beans);
        intent.putExtra("resourceId",resourceId);
        // The result comes back to the 0x101 branches of onActivityResult.
        startActivityForResult(intent, 0x101);
    }

    /**
     * Updates the count before the fragment redraws, so both reflect the same basket.
     */
    private void onQuestionSelected(String questionId) {
        updateCountUI();
        dirFragment.refreshSelected(questionId);
    }

    private void refreshData() {
        // Loading must be allowed before the fragment is asked to reload.
        ActivityManager.getInstance().setCanLoad(true);

        if (dirFragment != null) {
            dirFragment.refreshSectionData();
        }
    }

    //试题篮，点击弹出dialog
    private void showBasketPopup() {
        BasketPopupWindow basketPopupWindow;
        // The popup's callback clears the whole basket.
        basketPopupWindow = new BasketPopupWindow(this, v -> onClearBasketClick(v));
        basketPopupWindow.setFromType(fromType);
        basketPopupWindow.show(dataBinding.basketBottomLayout);
    }

    private void onClearBasketClick(View v) {
        // After the records are cleared, the adapter is told to redraw its rows and the count line
        // is updated.
        ExercisesGroupingUtils.getInstence().clearRecords();
        dirFragment.adapter.notifyDataSetChanged();
        updateCountUI();
    }

    /**
     * Closes without saving favorites; leftCancelText is hidden unless fromType is 1.
     */
    private void onCloseClick(View v) {
        //关闭当前窗口
        finish();
    }

    private void onBackClick(View v) {
        if (1 != fromType) {
            FavoriteHelper.save(CommonUtils.getUserId());
        }
        finish();
    }

    //保存成功回调
    private void onSaveSuccess(String packageId) {
        // A successful save empties the basket and the fragment's selection marks before deciding
        // where to go next.
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        ExercisesGroupingUtils.getInstence().clearRecords();
        updateCountUI();
        //清空选择试题
        dirFragment.refreshSelected("");
        // Outside return mode the list screen opens and this activity stays; in return mode the
        // packageId goes back to the caller and the activity finishes.
        if(taskType != AnswerStateHolder.RETURN_TASK_TYPE){
            TeaCreateExercisesListActivity.start(this,dirFragment!=null?dirFragment.getSelectedId():"");
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("packageId", packageId);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void updateCountUI() {
        // 更新试题篮的数量
        String countText = String.format(Locale.getDefault(), "已选 <font color=\"#FF6600\">%d</font> 题，共 <font color=\"#FF6600\">%s</font> 分",
                ExercisesGroupingUtils.getInstence().getBasketCount(), ExercisesGroupingUtils.getInstence().countScorce());
        // With 3 questions and a score of 15, this shows 已选 3 题，共 15 分 with both numbers in
        // orange; the score uses %s because countScorce's value is formatted as text.
        dataBinding.basketNumText.setText(Html.fromHtml(countText));
        setBtnEnable();
    }

}
