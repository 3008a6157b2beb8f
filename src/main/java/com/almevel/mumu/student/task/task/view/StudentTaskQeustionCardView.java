/*
 * Shows a question answer card: a header with a completion count and close, enlarge, scrap and
 * done controls, above an always-expanded list in which consecutive questions sharing a filter
 * type name form one group. The host must call setDetailBean before setQuestionList or
 * setDoneSize, because both read the detail bean. setQuestionList refills questionList, groupList
 * and groupHeads in place, and the adapter was built over those same group lists, so
 * notifyDataSetChanged is enough to show the new contents. Header clicks go to a single
 * CardListener, which setCloseClickListener also hands to the adapter.
 */
package com.almevel.mumu.student.task.task.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.mumu.student.task.R;
import com.almevel.mumu.student.task.task.adapter.QuestionCardAdapter;
import com.almevel.mumu_view.util.ChoiceGrouper;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.entity.StudentTaskDetailBean;
import com.almevel.mumuclass.lib_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudentTaskQeustionCardView extends LinearLayout {

    private View rootView;

    private Context context;

    /**
     * Receives every header click and, through setCloseClickListener, the adapter's callbacks;
     * while it is null, clicks do nothing.
     */
    private CardListener closeListener;

    private LinearLayout topLayout;
    private TextView tmText, scrapText, countText;
    private ImageView closeImage, enlargeImage;
    private ExpandableListView listView;

    private QuestionCardAdapter adapter;
    private TextView doneText;

    private List<ResQuestionListBean> questionList = new ArrayList<>();
    /**
     * One inner list per run of consecutive questions with the same filter type name, with
     * groupHeads holding each run's first question at the same index. The adapter holds these same
     * objects, so they are cleared and refilled, never replaced.
     */
    private List<List<ResQuestionListBean>> groupList = new ArrayList<>();
    private List<ResQuestionListBean> groupHeads = new ArrayList<>();

    private StudentTaskDetailBean detailBean;
    private int currentIndex = 0;

    public StudentTaskQeustionCardView(Context context) {
        this(context, null);

    }

    public StudentTaskQeustionCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public StudentTaskQeustionCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();

    }

    private void initViews() {
        rootView = View.inflate(context, R.layout.layout_student_task_qustion_answer_card_content, this);

        topLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        tmText = (TextView) rootView.findViewById(R.id.student_task_qustion_card_tm_tv);
        scrapText = (TextView) rootView.findViewById(R.id.student_task_qustion_card_scrap_tv);
        countText = (TextView) rootView.findViewById(R.id.student_task_qustion_card_count);
        closeImage = (ImageView) rootView.findViewById(R.id.student_task_qustion_card_close_img);
        enlargeImage = (ImageView) rootView.findViewById(R.id.student_task_qustion_card_enlarge_img);
        listView = (ExpandableListView) rootView.findViewById(R.id.student_task_qustion_card_listview);
        doneText = (TextView) rootView.findViewById(R.id.student_task_qustion_card_done_tv);

        // Runs before any detail bean is bound; setDetailBean applies this visibility again once a
        // bean is supplied.
        if (ChoiceGrouper.isScrapEnabled(detailBean)) {
            scrapText.setVisibility(VISIBLE);
        }else{
            scrapText.setVisibility(GONE);
        }


        listView.setDescendantFocusability(ExpandableListView.FOCUS_BEFORE_DESCENDANTS);

        adapter = new QuestionCardAdapter(context, groupList, groupHeads);
        listView.setAdapter(adapter);

        enlargeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onEnlarge();
                }
            }// end onClick
        });


        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }// end onClick
        });

        scrapText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    // The scrap button always passes false to onScrap.
                    closeListener.onScrap(false);
                }
            }// end onClick
        });


        doneText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.onDone();
                }
            }// end onClick
        });

    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, ResQuestionListBean bean) {
        adapter.handleActivityResult(requestCode, resultCode, data, bean);
    }


    public void updateAnswer(String response, ResQuestionListBean questionListBean) {
        adapter.updateAnswer(response, questionListBean);
    }

    /**
     * @param list
     * @param index 当前选择的问题的位置
     */
    public void setQuestionList(List<ResQuestionListBean> list, int index) {
        currentIndex = index;

        // 生成题卡
        if (!"003".equals(detailBean.getStudentStatus())) {
            doneText.setVisibility(GONE);
        }


        // The group lists are emptied together with questionList so that a repeated call rebuilds
        // the groups instead of appending to them.
        if (!StringUtils.isEmpty(questionList)) {
            questionList.clear();

            groupList.clear();
            groupHeads.clear();
        }
        questionList.addAll(list);


        if (questionList != null && questionList.size() > 0) {


            String lastFilterName = "";
            List<ResQuestionListBean> filterList = new ArrayList<>();
            for (int i = 0; i < questionList.size(); i++) {
                ResQuestionListBean resBean = questionList.get(i);

                // Task type "11" groups by getQuestionFilterTypeName and other types by
                // getFilterTypeName. Only neighbours merge, so the names A, A, B, A give the three
                // groups [A, A], [B] and [A].
                if ("11".equals(detailBean.getTaskType())) {
                    // The i > 0 test makes the first question open a group even when its name
                    // equals the empty starting lastFilterName.
                    if (i > 0 && TextUtils.equals(lastFilterName, resBean.getQuestionFilterTypeName())) {
                        filterList.add(resBean);
                    } else {
                        groupHeads.add(resBean);
                        filterList = new ArrayList<>();
                        filterList.add(resBean);

                        groupList.add(filterList);
                    }
                    lastFilterName = resBean.getQuestionFilterTypeName();

                } else {
                    if (i > 0 && TextUtils.equals(lastFilterName, resBean.getFilterTypeName())) {
                        filterList.add(resBean);
                    } else {
                        groupHeads.add(resBean);
                        filterList = new ArrayList<>();
                        filterList.add(resBean);

                        groupList.add(filterList);
                    }

                    lastFilterName = resBean.getFilterTypeName();



                }

            }// end for
        }


        adapter.notifyDataSetChanged();
        adapter.setDetailBean(detailBean);


        // 找到当前问题元素的分组
        int position=0;
        int selectGroupCount= 0;

        // Finds the group that holds question number index + 1 by checking both getQuestionNum and
        // getNewQuestionNum. The break leaves only the inner loop, so if several groups match, the
        // last one wins; with no match, group 0 is used.
        for (int i = 0; i < groupList.size(); i++) {
            List<ResQuestionListBean> items = groupList.get(i);
            for (int j = 0; j < items.size(); j++) {
                ResQuestionListBean bean = items.get(j);
                String num=""+(index+1);
                if(num.equals(bean.getQuestionNum()) || num.equals(bean.getNewQuestionNum())){
                    selectGroupCount = i;
                    break;
                }
            }// end for
        }// end for


        // Flat row in the fully expanded list: one header row for each group up to and including
        // the selected one, plus the index. With groups [q1, q2, q3] and [q4, q5], index 4 (q5)
        // lies in group 1, so the position is 4 + 1 + 1 = 6, and the rows run header0, q1, q2, q3,
        // header1, q4, q5.
        position= index+selectGroupCount+1;

        listView.setSelection(position);

        // 屏蔽点击事件
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });

        listView.setGroupIndicator(null);
        // group 展开
        int groupCount = adapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }


    }// end method


    /**
     * 配置是否隐藏放大按钮
     * @param hidden
     */
    public void setEnlargeHidden(boolean hidden) {
        int visibility=hidden?GONE:VISIBLE;
        enlargeImage.setVisibility(visibility);
    }


    /**
     * One listener serves both the header buttons and the adapter, so replacing it here changes
     * both.
     */
    public void setCloseClickListener(CardListener listener) {
        this.closeListener = listener;

        adapter.setCardListener(listener);

    }


    // 供 view 内部通过接口将 用戶的点击 通过接口传回 activity
    public interface CardListener {

        /**
         * onEnlarge can only fire while the enlarge image is visible, which setEnlargeHidden
         * controls.
         */
        void onClose();
        void onScrap(boolean isScrape);
        void onEnlarge();
        void onDone();
    }


    public void setDetailBean(StudentTaskDetailBean detailBean) {
        this.detailBean = detailBean;
        // Besides storing the bean, re-evaluates the scrap button's visibility, because the
        // constructor ran before any bean existed.
        scrapText.setVisibility(ChoiceGrouper.isScrapEnabled(detailBean) ? VISIBLE : GONE);
    }


    /**
     * 设置已完成题目数量
     */
    public void setDoneSize(int done) {

        // The total comes from detailBean.getQuestions(), not from the list given to
        // setQuestionList. For example, done = 3 with 10 questions shows 已完成3/10.
        countText.setText(String.format(Locale.getDefault(),"已完成%d/%d",done,detailBean.getQuestions().size()));
    }

}
