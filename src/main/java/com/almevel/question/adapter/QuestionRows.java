package com.almevel.question.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.question.R;

import java.util.List;
import java.util.Locale;

/**
 * The question rows of the bank's expandable lists: a section header (question_item_exercises_type_layout,
 * "一、单选题（共n题，m分）") and a question (question_item_consolidate_test: number, type and
 * difficulty, content).
 */
public final class QuestionRows {

    private static final String[] NUMERALS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private QuestionRows() {
    }

    public static View header(Context context, View convertView, ViewGroup parent, int position, ResQuestionListBeans group) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.question_item_exercises_type_layout, null);
        }
        int count = group.getmDatas() == null ? 0 : group.getmDatas().size();
        float score = 0;
        for (int i = 0; i < count; i++) {
            score += group.getmDatas().get(i).getScoreTotal();
        }
        String numeral = position < NUMERALS.length ? NUMERALS[position] : String.valueOf(position + 1);
        ((TextView) convertView.findViewById(R.id.item_exercises_tye_tv)).setText(String.format(Locale.getDefault(),
                "%s、%s（共%d题，%s分）", numeral, group.getTitle(), count, formatScore(score)));
        return convertView;
    }

    /** The question's row; number is its place counted over all sections, from 1. */
    public static View question(Context context, View convertView, ResQuestionListBean bean, int number) {
        return question(context, convertView, R.layout.question_item_consolidate_test, bean, number);
    }

    /** The same in another row layout that has exercises_number, content and invalid_tv. */
    public static View question(Context context, View convertView, int layout, ResQuestionListBean bean, int number) {
        if (convertView == null) {
            convertView = View.inflate(context, layout, null);
        }
        String type = TextUtils.isEmpty(bean.getQuestionTypeName()) ? bean.getOperTypeName() : bean.getQuestionTypeName();
        ((TextView) convertView.findViewById(R.id.exercises_number)).setText(Html.fromHtml(String.format(Locale.getDefault(),
                "%d. %s/%s", number, type == null ? "" : type, bean.getDifficultyName() == null ? "" : bean.getDifficultyName())));
        WebView content = convertView.findViewById(R.id.content);
        content.loadDataWithBaseURL(null, bean.getContent() == null ? "" : bean.getContent(), "text/html", "UTF-8", null);
        convertView.findViewById(R.id.invalid_tv).setVisibility("1".equals(bean.getIsCorrected()) ? View.VISIBLE : View.GONE);
        View check = convertView.findViewById(R.id.select_cb);
        if (check != null) {
            check.setVisibility(View.GONE);
        }
        return convertView;
    }

    /** The place of a question over all sections, from 1. */
    public static int number(List<ResQuestionListBeans> groups, int groupPosition, int childPosition) {
        int number = childPosition + 1;
        for (int i = 0; i < groupPosition; i++) {
            number += groups.get(i).getmDatas() == null ? 0 : groups.get(i).getmDatas().size();
        }
        return number;
    }

    public static String formatScore(float score) {
        return score == (int) score ? String.valueOf((int) score) : String.valueOf(score);
    }
}
