/*
 * Previews a set of questions as pages of a TagViewPager, with a horizontal RecyclerView tab strip
 * kept on the same index. The questions either arrive ready in the "list" extra or, when that is
 * absent, are fetched by package id through PreviewPackViewModel. In that case fillQuestionNumbers
 * flattens them into the shared questions list, which must be filled before initRecyclerView and
 * initViewPage build the tabs and pages from it. Page changes reach onSelected, which scrolls to
 * and highlights the tab, and tab clicks move the pager.
 */
package com.almevel.question.group.group.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.almevel.base.base.view.BaseMvvmActivity;
import com.almevel.base.bean.ExercisesNewDetail;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.base.util.Utils;
import com.almevel.comm.views.TagViewPager;
import com.almevel.question.R;
import com.almevel.question.databinding.QuestionActivityPreviewPackBinding;
import com.almevel.question.group.group.preview.adpater.TeacherTaskExerciseWithAllStudentTabAdapter;
import com.almevel.question.view.ExserciseBodyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/question/preview")
public class ExercisesPreviewActivity extends BaseMvvmActivity<QuestionActivityPreviewPackBinding, PreviewPackViewModel> implements TagViewPager.OnSelectedListener {

    /**
     * Flat list behind both the tabs and the pages, so an index means the same question in each.
     */
    private List<ResQuestionListBean> questions;
    private TeacherTaskExerciseWithAllStudentTabAdapter adapter;
    private int position = 0;

    /**
     * A non-null beanList skips the network load, and ID is then unused. The list is cast to
     * Serializable, so its implementation must be serializable to go in the extra.
     */
    public static void start(Context context, String ID, List<ResQuestionListBean> beanList, int position) {
        Intent intent = new Intent(context, ExercisesPreviewActivity.class);
        intent.putExtra("packageId", ID);
        intent.putExtra("list", (Serializable) beanList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public PreviewPackViewModel getViewModel() {
        return new ViewModelProvider(this).get(PreviewPackViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_activity_preview_pack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        position = getIntent().getIntExtra("position", 0);
        // Null when the caller sent no list, which selects the loading branch below.
        questions = (List<ResQuestionListBean>) getIntent().getSerializableExtra("list");
        String packageId = getIntent().getStringExtra("packageId");

        showBack();
        setTitle("题目分析");

        if (questions != null) {
            initRecyclerView();
            initViewPage();
        } else {
            // An empty list is needed here because fillQuestionNumbers appends to it rather than
            // replacing it.
            questions = new ArrayList<>();
            viewModel.loadDetail(packageId);
        }

        observeViewModel();
    }

    /**
     * A null detail, or one with no questions, is treated as a failed load: a toast is shown and
     * the screen closes. The title counts the flattened entries, so a complex question with three
     * sub-questions adds three to the count.
     */
    private void onDetailLoaded(ExercisesNewDetail exercises) {
        if (exercises != null && exercises.getQuestions() != null && exercises.getQuestions().size() > 0) {
            fillQuestionNumbers(exercises);
            setTitle(String.format(Locale.getDefault(), "%s(共%d题,%s分)", exercises.getPackName(), StringUtils.getListSize(questions), calculateTotalScore()));
            initRecyclerView();
            initViewPage();
        } else {
            Toast.makeText(this, "获取习题失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void observeViewModel() {
        viewModel.returnData.observe(this, this::onDetailLoaded);
    }

    @Override
    public void onSelected(int position) {
        dataBinding.recyclerView.smoothScrollToPosition(position);
        // The tab highlight follows selectedPosition, and the full refresh redraws both the old
        // and the new tab.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * 填充题号和更替小题得分
     */
    private void fillQuestionNumbers(ExercisesNewDetail detail) {
        // Walks the pack's templates in order. For each template entry it finds the first question
        // with the same id, copies the operation type over and appends the question to questions
        // with a running number. A complex question is replaced by its sub-questions: the first
        // takes the next number and each later one takes a new number. For example, a plain
        // question, a complex one with three subs and another plain one become entries numbered 1,
        // 2, 3, 4, 5. Questions that no template names are left out, and an id named twice is
        // added twice.
        int posNum = 0;
        if (detail != null) {
            final List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean> mQuestionOrderInfoTemplateBeanList = detail.getQuestionOrderInfoTemplates();
            for (int i = 0; i < StringUtils.getListSize(mQuestionOrderInfoTemplateBeanList); i++) {
                List<ExercisesNewDetail.QuestionOrderInfoTemplatesBean.PackOrCartDetailTemplatesBean> mPackOrCartDetailTemplatesList = mQuestionOrderInfoTemplateBeanList.get(i).getPackOrCartDetailTemplates();
                for (int j = 0; j < StringUtils.getListSize(mPackOrCartDetailTemplatesList); j++) {
                    for (int k = 0; k < StringUtils.getListSize(detail.getQuestions()); k++) {
                        ResQuestionListBean question = detail.getQuestions().get(k);
                        if (mPackOrCartDetailTemplatesList.get(j).getQuestionId().equals(question.getQuestionId())) {// SID与pack中对的上编号
                            question.setOperTypeName(mPackOrCartDetailTemplatesList.get(j).getOperTypeName());// 给题目设置OperTypeName
                            question.setOperType(mPackOrCartDetailTemplatesList.get(j).getOperType());
                            posNum++;
                            // 给item设置分数
                            if (question.getScoreTotal() == 0) {// 如果没有设置分数，给题目默认赋分
                                ExercisesGroupingUtils.getInstence().setItemScore(question);
                            }
                            if (question.isComlex()) {
                                for (int x = 0; x < question.getSubQuestions().size(); x++) {
                                    if (x != 0) {//多题题号应该跟父题题号相同，且跟父题不占用序列
                                        posNum++;
                                    }
                                    ResQuestionListBean subQuestion = question.getSubQuestions().get(x);
                                    subQuestion.setQuestionNum(String.format(Locale.getDefault(), "%d", posNum));

                                    // Only the two filter types below get a default, and a
                                    // sub-question of any other type keeps 0.
                                    if (subQuestion.getScoreTotal() == 0) {
                                        // 小题未设置分数时按题型赋分
                                        if ("QT008".equals(subQuestion.getpBean().getFilterType())) {
                                            ExercisesGroupingUtils.getInstence().setItemScore(subQuestion);
                                        } else if ("QT006".equals(subQuestion.getpBean().getFilterType())) {
                                            // 按1分计
                                            subQuestion.setScoreTotal(1);
                                        }
                                    }
                                    // Only the sub-questions go into questions; the complex parent
                                    // itself gets no number and no page.
                                    questions.add(subQuestion);
                                }
                            } else {
                                question.setQuestionNum(String.format(Locale.getDefault(), "%d", posNum));
                                questions.add(question);
                            }
                            // Stops at the first matching question, so duplicates of that id in
                            // the detail are not added again for this entry.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run after initRecyclerView, because the closing onSelected call uses the tab adapter.
     */
    public void initViewPage() {
        dataBinding.tagViewPager.setAutoNext(false, 0);
        dataBinding.tagViewPager.setTagStyle(R.drawable.shape_photo_tag_select,
                R.drawable.shape_photo_tag_nomal, 0,
                4, 2, 100);
        dataBinding.tagViewPager.setOnGetView((viewGroup, i) -> createPageView(viewGroup, i));
        // The page count comes from questions, and the pager starts at the page given in the extra
        // (0 by default).
        dataBinding.tagViewPager.setAdapter(StringUtils.getListSize(questions), position);
        dataBinding.tagViewPager.setOnSelectedListoner(this);

        onSelected(position);//初始化
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        adapter = new TeacherTaskExerciseWithAllStudentTabAdapter(this, questions);
        dataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, itemView) -> onTabClick(position, itemView));
    }

    private void onTabClick(int position, View view) {
        dataBinding.tagViewPager.setCurrentItem(position);
    }

    /**
     * Each call creates a new view bound to the question at that index of questions and attaches
     * it to the pager's container before returning it.
     */
    private View createPageView(ViewGroup viewGroup, int position) {
        ExserciseBodyView bodyView = new ExserciseBodyView(this);
        ResQuestionListBean itemData = questions.get(position);

        bodyView.bindDataWithOptions(itemData, true, true);
        // 预览时隐藏该按钮
        bodyView.errorCountButton.setVisibility(View.GONE);

        viewGroup.addView(bodyView);
        return bodyView;
    }

    /**
     * 计算总分
     */
    private String calculateTotalScore() {
        // Entries with an empty question id add nothing, and a complex entry adds the sum of its
        // sub-questions' scores instead of its own. For example, entries scored 2, 3 and 1.5 give
        // 6.5 before Utils.getFormatFloat formats it.
        float total = 0;
        for (int i = 0, len = questions.size(); i < len; i++) {
            ResQuestionListBean item = questions.get(i);
            if (!TextUtils.isEmpty(item.getQuestionId())) {
                if (item.isComlex()) {//多题
                    int childLen = StringUtils.getListSize(item.getSubQuestions());
                    for (int j = 0; j < childLen; j++) {
                        total += item.getSubQuestions().get(j).getScoreTotal();
                    }
                } else total += questions.get(i).getScoreTotal();
            }
        }
        return Utils.getFormatFloat(total);
    }

}
