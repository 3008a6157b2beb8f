package com.almevel.question.card.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.almevel.base.bean.ExerciseCardInfo;
import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.question.R;
import com.almevel.question.adapter.QuestionRows;

import java.util.List;
import java.util.Locale;

/**
 * An answer card pack by big question: each small question with its type, score and the answer
 * entered (question_layout_card_detail_child_layout); a bank question in a card shows as in the
 * bank's lists.
 */
public class ExercisesGroupAdapter extends BaseExpandableListAdapter {

    private final Activity activity;
    private final List<ResQuestionListBeans> groups;

    public ExercisesGroupAdapter(Activity activity, List<ResQuestionListBeans> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    /** "A", "A,C", 正确 or 错误 for a judge question, the blanks' answers joined, or "" when none was entered. */
    static String answerText(ExerciseCardInfo info) {
        if (info == null) {
            return "";
        }
        if (info.getAnswer() != null && !info.getAnswer().isEmpty()) {
            if ("QT004".equals(info.getFilterType())) {
                return "0".equals(info.getAnswer().get(0)) ? "错误" : "正确";
            }
            return TextUtils.join(",", info.getAnswer());
        }
        StringBuilder text = new StringBuilder();
        if (info.getBlanksAnswers() != null) {
            for (List<String> blank : info.getBlanksAnswers()) {
                if (text.length() > 0) {
                    text.append("；");
                }
                text.append(blank == null ? "" : TextUtils.join("/", blank));
            }
        }
        return text.toString();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ResQuestionListBean> items = groups.get(groupPosition).getmDatas();
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getmDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return QuestionRows.header(activity, convertView, parent, groupPosition, groups.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ResQuestionListBean bean = groups.get(groupPosition).getmDatas().get(childPosition);
        int number = QuestionRows.number(groups, groupPosition, childPosition);
        if (bean.getCardInfo() == null) {
            return QuestionRows.question(activity, null, bean, number);
        }
        View view = View.inflate(activity, R.layout.question_layout_card_detail_child_layout, null);
        ExerciseCardInfo info = bean.getCardInfo();
        ((TextView) view.findViewById(R.id.card_detail_child_title_tv)).setText(String.format(Locale.getDefault(),
                "%d. %s（%s分）", number, info.getFilterTypeName(), QuestionRows.formatScore(bean.getScoreTotal())));
        String answer = answerText(info);
        ((TextView) view.findViewById(R.id.card_detail_child_chips_tv)).setText(answer.isEmpty() ? "未设置答案" : "答案：" + answer);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
