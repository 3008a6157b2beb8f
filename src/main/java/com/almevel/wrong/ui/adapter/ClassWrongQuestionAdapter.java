/*
 * Supplies the result part of a class wrong-question row through the bindResult hook, which
 * WrongQuestionAdapter calls after the number, content and join button are bound; either a
 * subjective label or a nested option-rate list is shown.
 */
package com.almevel.wrong.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.util.Utils;
import com.almevel.wrong.databinding.WrongItemStudentWrongBinding;

import java.util.List;
import java.util.Map;

/**
 * The class book's rows: the class's error rate of the question (percentMap "percentError"), and
 * for a choice question the share of each option.
 */
public class ClassWrongQuestionAdapter extends WrongQuestionAdapter {

    public ClassWrongQuestionAdapter(Context context, List<ResQuestionListBean> questions) {
        super(context, questions);
    }

    @Override
    protected void bindResult(WrongItemStudentWrongBinding binding, ResQuestionListBean bean) {
        Map<String, Float> percent = bean.getPercentMap();
        Float error = percent == null ? null : percent.get("percentError");
        // A missing map or missing entry shows as 0; a stored 0.256 becomes 25.6 before
        // Utils.getFormatFloat2 formats it.
        binding.lostSocreTv.setText("失分率 " + Utils.getFormatFloat2((error == null ? 0 : error) * 100) + "%");
        // Any map with more than one entry counts as a choice question, so a map holding only
        // percentError gets the subjective label.
        boolean choice = percent != null && percent.size() > 1;
        binding.tvIssubjective.setVisibility(choice ? View.GONE : View.VISIBLE);
        binding.tvIssubjective.setText("主观题");
        binding.optionRv.setVisibility(choice ? View.VISIBLE : View.GONE);
        if (choice) {
            binding.optionRv.setLayoutManager(new LinearLayoutManager(context));
            binding.optionRv.setAdapter(new ClassWrongOptionRateAdapter(context, bean));
        }
    }
}
