/*
 * Fills a student row's result part after WrongQuestionAdapter has bound the shared parts. It
 * shows the source with the score gained over the total, and the student's answer only when one
 * exists.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.Utils;
import com.almevel.wrong.databinding.WrongItemStudentWrongBinding;

import java.util.List;

/** The student's book's rows: where the question went wrong, the score got and the answer given. */
public class StudentWrongAdapter extends WrongQuestionAdapter {

    public StudentWrongAdapter(Context context, List<ResQuestionListBean> questions) {
        super(context, questions);
    }

    @Override
    protected void bindResult(WrongItemStudentWrongBinding binding, ResQuestionListBean bean) {
        // A null source name prints as empty, so the line then starts with two spaces before 得分.
        binding.lostSocreTv.setText(String.format("%s  得分 %s/%s", bean.getSourceName() == null ? "" : bean.getSourceName(),
                Utils.getFormatFloat2(bean.getStudentScore()), Utils.getFormatFloat2(bean.getScoreTotal())));
        // The option-rate list is always hidden here, so a recycled row never keeps one.
        binding.optionRv.setVisibility(View.GONE);
        boolean answered = !TextUtils.isEmpty(bean.getStudentAnswer());
        binding.tvIssubjective.setVisibility(answered ? View.VISIBLE : View.GONE);
        binding.tvIssubjective.setText("我的作答：" + bean.getStudentAnswer());
    }
}
