/*
 * A list adapter for question groups. Each row shows the group's type name, its question count and
 * summed score, and an inner grid of its questions through ExerciseGridAdapter. Tapping a question
 * finds its index in the flat resQuestionList by questionId and passes it to openExercise.
 * openExercise starts the task-wide analysis screen when pageInfo is null, or the single-student
 * screen when it is set. setPageInfo, setResQuestionList and setExerciseInfo must be called before
 * rows are bound or tapped; isCard is read when a row is bound, the rest when a question is
 * tapped.
 */
package com.almevel.mumu.task.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almevel.mumu.task.R;
import com.almevel.mumu.task.TeacherTaskDetailActivity;
import com.almevel.mumu.task.TeacherTaskDetailByStudentSingleStudentExercisesActivity;
import com.almevel.mumu.task.TeacherTaskDetailByTaskExerciseActivity;
import com.almevel.mumu.task.fragment.TeacherTaskDetialByTaskFragment;
import com.almevel.mumuclass.lib_common.entity.ExercisesPageInfo;
import com.almevel.mumuclass.lib_common.entity.QuestionsBean;
import com.almevel.mumuclass.lib_common.entity.ResQuestionListBean;
import com.almevel.mumuclass.lib_common.utils.StringUtils;
import com.almevel.mumuclass.lib_common.utils.ToastUtils;
import com.almevel.mumuclass.lib_common.utils.Utils;
import com.almevel.mumuclass.lib_common.view.EbagGridView;

import java.util.List;
import java.util.Locale;

/**
 * 描述：习题分组展示题目类型，习题数，卷面分数
 */
public class ExerciseGroupAdapter extends BaseAdapter {

    private Context context;
    private List<QuestionsBean> questions;
    private String studentName;
    private boolean isCard;
    /**
     * The flat question list whose indexes match the pager pages of the opened activity; it is
     * used to turn a tapped question into a start position.
     */
    private List<ResQuestionListBean> resQuestionList;
    private String studentId;
    /**
     * Chooses the mode: null opens the task-wide screen, and non-null opens the single-student
     * screen and is sent as the "bean" extra.
     */
    private ExercisesPageInfo pageInfo;

    public ExerciseGroupAdapter(Context context, List<QuestionsBean> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Adds getScoreTotal over the group's questions and stays 0 when StringUtils.isEmpty reports
     * the list empty; for example, scores 2, 3 and 5 give 10.
     */
    private float sumScore(List<ResQuestionListBean> subBeansList) {
        float score = 0;
        if (!StringUtils.isEmpty(subBeansList)) {
            for (ResQuestionListBean bean : subBeansList) {
                score += bean.getScoreTotal();
            }
        }
        return score;
    }

    public void openExercise(int position) {
        if (pageInfo == null) {
            // The target activity reads this static field in onCreate, so it is filled from the
            // fragment's getAllBeans right before launch.
            TeacherTaskDetailActivity.exerciseList = TeacherTaskDetialByTaskFragment.questionsInfo.getAllBeans();
            Intent intent = new Intent(context, TeacherTaskDetailByTaskExerciseActivity.class);
            intent.putExtra("position", position);
            context.startActivity(intent);
        } else {
            // In student mode everything travels as extras: start index, name, student id and the
            // page info.
            Intent intent = new Intent(context, TeacherTaskDetailByStudentSingleStudentExercisesActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("name", studentName);
            intent.putExtra("studentId", studentId);
            intent.putExtra("bean", pageInfo);
            context.startActivity(intent);
        }
    }

    public void setPageInfo(ExercisesPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setResQuestionList(@NonNull List<ResQuestionListBean> resQuestionList) {
        this.resQuestionList = resQuestionList;
    }

    public void setExerciseInfo(boolean isCard, String studentName, String studentId) {
        this.isCard = isCard;
        this.studentName = studentName;
        this.studentId = studentId;//学生ID
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_tea_look_group_exercise, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final List<ResQuestionListBean> subBeansList = questions.get(position).getAllSubBeans();

        groupViewHolder.selectExTv.setText(questions.get(position).getOperTypeName());
        // The label combines the question count and the formatted sum from sumScore; a group of 4
        // questions worth 10 in total shows a count of 4 and a score of 10.
        groupViewHolder.selectCountTv.setText(String.format(Locale.getDefault(), "（%d题，共%s分）", StringUtils.getListSize(subBeansList), Utils.getFormatFloat(sumScore(subBeansList))));
        // A new grid adapter is created on every bind, so a recycled row always shows the current
        // group's questions.
        ExerciseGridAdapter taskExGridSingleAdapter = new ExerciseGridAdapter(context, subBeansList);
        taskExGridSingleAdapter.setIsCard(isCard);
        groupViewHolder.taskGridView.setAdapter(taskExGridSingleAdapter);
        groupViewHolder.taskGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Stays 0 when no questionId matches or the bean is null, so such taps open the
                // first question.
                int openPosition = 0;
                // With status "001" a toast is shown and nothing is opened.
                if ("001".equals(TeacherTaskDetailActivity.taskInfo.getStatus())) {
                    ToastUtils.showLongToast("任务暂未发布");
                    return;
                } else {
                    ResQuestionListBean rb = subBeansList.get(position);
                    if (rb != null) {
                        for (int i = 0; i < StringUtils.getListSize(resQuestionList); i++) {
                            // The first index with an equal questionId wins because of the break;
                            // for example, a match at index 5 opens page 5.
                            if (rb.getQuestionId().equals(resQuestionList.get(i).getQuestionId())) {
                                openPosition = i;
                                break;
                            }
                        }
                    }
                }
                openExercise(openPosition);
            }
        });
        return convertView;
    }

    /**
     * Cached in the row's tag so recycled rows skip the findViewById lookups.
     */
    static class GroupViewHolder {
        TextView selectExTv;
        TextView selectCountTv;
        EbagGridView taskGridView;

        GroupViewHolder(View convertView) {
            selectExTv = (TextView) convertView.findViewById(R.id.look_select_ex_tv);
            selectCountTv = (TextView) convertView.findViewById(R.id.single_select_count_tv);
            taskGridView = (EbagGridView) convertView.findViewById(R.id.look_task_listview);
        }
    }
}
