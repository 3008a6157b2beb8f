/*
 * An answer-card panel that inflates its own layout, sorts the task's answered questions into
 * sections shown as an always-expanded list, scrolls to the current question and forwards button
 * taps to one listener. setDetailBean must be called before setDatas and setDoneSize, because both
 * read detailBean without a null check. setDatas refills groupedQuestions and groupTitles in
 * place. The adapter holds those same list objects, so it sees the new contents after
 * notifyDataSetChanged. The listener given to setCloseClickListener is shared with the adapter.
 */
package com.almevel.student.task.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.StudentTaskDetailBean;
import com.almevel.base.util.ExercisesGroupingUtils;
import com.almevel.base.util.StringUtils;
import com.almevel.student.task.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.almevel.base.util.AnswerStateHolder;
import com.almevel.student.task.task.adapter.QuestionCardAdapter;

/**
 * 答题卡自定义View
 */

public class StudentTaskQeustionCardView extends LinearLayout {

    /**
     * Zero-based index of the current question; setDatas compares position + 1 with the question
     * numbers.
     */
    private int position = 0;
    private StudentTaskDetailBean detailBean;
    private ExpandableListView listView;
    private Context context;


    /**
     * 最外层布局Layout
     */
    private LinearLayout topLayout;
    /**
     * 题目数量
     */
    private TextView countTv;
    /**
     * 放大按钮
     */
    private ImageView enlargeImg;
    /**
     * 关闭按钮
     */
    private ImageView closeImg;
    private TextView tmTv;
    private TextView scrapTv;
    /**
     * 初始化contentView的view
     */
    private View contentView;


    private QuestionCardAdapter adapter;

    /**
     * 全部的题目集合
     */
    private List<ResQuestionListBean> datas = new ArrayList<>();

    /**
     * One inner list per section of the task, kept parallel by index to groupTitles.
     */
    private List<List<ResQuestionListBean>> groupedQuestions = new ArrayList<>();

    /**
     * Header beans that carry only the section name, set through setFilterTypeName.
     */
    private List<ResQuestionListBean> groupTitles = new ArrayList<>();
    private TextView doneTv;

    private CardListener cardListener;

    public StudentTaskQeustionCardView(Context context) {
        this(context, null);
    }

    public StudentTaskQeustionCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentTaskQeustionCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // With this view as root the layout is attached to it, so contentView is this view itself.
        contentView = inflate(context, R.layout.task_layout_student_task_qustion_answer_card_content, this);
        topLayout = contentView.findViewById(R.id.top_layout);
        tmTv = contentView.findViewById(R.id.student_task_qustion_card_tm_tv);
        scrapTv = contentView.findViewById(R.id.student_task_qustion_card_scrap_tv);
        countTv = contentView.findViewById(R.id.student_task_qustion_card_count);
        closeImg = contentView.findViewById(R.id.student_task_qustion_card_close_img);
        enlargeImg = contentView.findViewById(R.id.student_task_qustion_card_enlarge_img);
        listView = (ExpandableListView) contentView.findViewById(R.id.student_task_qustion_card_listview);
        doneTv = contentView.findViewById(R.id.student_task_qustion_card_done_tv);

        // This runs from the constructor before setDetailBean, so detailBean is still null here.
        // setDetailBean repeats the check with the real bean.
        if (AnswerStateHolder.shouldShowScrap(detailBean)) {
            scrapTv.setVisibility(VISIBLE);
        } else {
            scrapTv.setVisibility(GONE);
        }

        listView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // The adapter keeps these list references, which is why setDatas clears and refills them
        // instead of assigning new lists.
        adapter = new QuestionCardAdapter(context, groupedQuestions, groupTitles);
        listView.setAdapter(adapter);

        //答题卡放大方法
        enlargeImg.setOnClickListener(view -> onEnlargeClick(view));

        //答题卡关闭方法
        closeImg.setOnClickListener(view -> onCloseClick(view));
        scrapTv.setOnClickListener(view -> onScrapClick(view));

        doneTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener has been set.
                if (cardListener != null) {
                    cardListener.onDone();
                }
            }
        });

    }

    public interface CardListener {
        void onEnlarge();

        void onDone();

        void onScrap(boolean scraped);

        void close();
    }

    /**
     * 答题卡放大方法
     */
    private void onEnlargeClick(View view) {
        if (cardListener != null) {
            cardListener.onEnlarge();
        }
    }

    /**
     * 关闭答题卡方法
     */
    private void onCloseClick(View view) {
        if (cardListener != null) {
            cardListener.close();
        }
    }

    private void onScrapClick(View view) {
        if (cardListener != null) {
            // The scrap button always reports false to the listener.
            cardListener.onScrap(false);
        }
    }

    /**
     * 设置是否隐藏放大按钮
     *
     * @param enlargVisibility 是否隐藏
     */
    public void setEnlargeVisibility(boolean enlargVisibility) {
        // The flag means hide: true gives GONE and false gives VISIBLE.
        int enlargeVisibility = enlargVisibility ? GONE : VISIBLE;
        enlargeImg.setVisibility(enlargeVisibility);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, ResQuestionListBean bean) {
        adapter.handleActivityResult(requestCode, resultCode, data, bean);
    }

    public void updateAnswer(String answer, ResQuestionListBean bean) {
        adapter.updateAnswer(answer, bean);
    }

    /**
     * 提供公开的关闭答题卡点击监听
     *
     * @param listener 点击事件回调接口
     */
    public void setCloseClickListener(CardListener listener) {
        this.cardListener = listener;
        // The adapter gets the same listener, so its callbacks and the card's buttons report to
        // one place.
        adapter.setCardListener(listener);
    }

    public void setDatas(List<ResQuestionListBean> questions, int position) {
        this.position = position;
        // The done button is hidden unless the student status is "003". No branch here sets it
        // back to VISIBLE, so once hidden it stays hidden on later calls.
        if (!"003".equals(detailBean.getStudentStatus())) {
            doneTv.setVisibility(GONE);
        }
        datas.clear();
        groupedQuestions.clear();
        groupTitles.clear();
        datas.addAll(questions);
        // Sections come from detailBean, while answers and the beans shown come from the questions
        // argument, matched by questionId.
        if (!StringUtils.isEmpty(detailBean.getQuestionDetails())) {
            for (StudentTaskDetailBean.TaskQuestion taskQuestion : detailBean.getQuestionDetails()) {
                String name = taskQuestion.getOperTypeName();
                List<ResQuestionListBean> data = taskQuestion.getDetails();
                List<ResQuestionListBean> targets = new ArrayList<>();
                for (ResQuestionListBean src : data) {
                    // For a complex question, each sub-question is looked up separately and each
                    // match becomes its own row. src ends up holding the doingAnswers of the last
                    // matched sub-question.
                    if (ExercisesGroupingUtils.getInstence().isComplex(src)) {
                        for (ResQuestionListBean subQuestion : src.getSubQuestions()) {
                            for (ResQuestionListBean temp : questions) {
                                if (subQuestion.getQuestionId().equals(temp.getQuestionId())) {
                                    src.setDoingAnswers(temp.getDoingAnswers());
                                    targets.add(temp);
                                    break;
                                }
                            }
                        }
                    } else {
                        // The first bean with an equal id wins. An id with no match adds no row,
                        // so a section can end up empty.
                        for (ResQuestionListBean temp : questions) {
                            if (src.getQuestionId().equals(temp.getQuestionId())) {
                                src.setDoingAnswers(temp.getDoingAnswers());
                                targets.add(temp);
                                break;
                            }
                        }
                    }
                }
                // Each section adds one header row, even when targets is empty.
                ResQuestionListBean title = new ResQuestionListBean();
                title.setFilterTypeName(name);
                groupTitles.add(title);
                groupedQuestions.add(targets);
            }
        }
        adapter.notifyDataSetChanged();

        adapter.setDetailBean(detailBean);
        // This finds which section holds question number position + 1. break leaves only the inner
        // loop, so a later matching section would overwrite an earlier one, and no match leaves 0.
        int groupPosition = 0;
        String num;
        for (int i = 0; i < groupedQuestions.size(); i++) {
            List<ResQuestionListBean> questionTitles = groupedQuestions.get(i);
            for (int j = 0; j < questionTitles.size(); j++) {
                ResQuestionListBean bean = questionTitles.get(j);
                num = position + 1 + "";
                if (num.equals(bean.getQuestionNum()) || num.equals(bean.getNewQuestionNum())) {
                    groupPosition = i;
                    break;
                }
            }
        }
        // This assumes the numbering runs in order with one header row before each section.
        // Example: sections of 2, 2 and more questions with position 4 (question 5) in section 2
        // gives 4 + 2 + 1 = 7. That is row 7 after headers at 0, 3 and 6.
        listView.setSelection(position + groupPosition + 1);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes header taps, so sections cannot be collapsed by the
                // user.
                return true;
            }
        });
        //隐藏组元素图标
        listView.setGroupIndicator(null);
        //全部展开
        int groupCount = adapter.getGroupCount();
        // Every section is expanded so all questions stay visible.
        for (int h = 0; h < groupCount; h++) {
            listView.expandGroup(h);
        }

    }

    public void setDetailBean(StudentTaskDetailBean detailBean) {
        this.detailBean = detailBean;
        // This is the first point where the scrap button can reflect a real bean.
        scrapTv.setVisibility(AnswerStateHolder.shouldShowScrap(detailBean) ? VISIBLE : GONE);
    }

    public void setDoneSize(int size) {
        // The total comes from detailBean's question list, not from the list passed to setDatas.
        // For example, size 3 with 10 questions shows "已完成3/10".
        countTv.setText(String.format(Locale.getDefault(), "已完成%d/%d", size, detailBean.getQuestions().size()));
    }
}
