/*
 * Shows each bean's study period as a row. It hands the picked row index, together with that bean,
 * to onItemSelected, which is empty unless overridden.
 */
package com.almevel.mumuview.view;

import android.content.Context;

import com.almevel.base.bean.SchoolYearBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学期选择弹层：每项显示学期。
 */
public class StudyPeriodPopup extends OptionListPopup {

    private final List<SchoolYearBean> periods;

    public StudyPeriodPopup(Context context, int selected, int margin, List<SchoolYearBean> periods) {
        super(context, labels(periods), selected, margin);
        // Kept to look up the bean for a picked row; rows and list positions match one to one.
        this.periods = periods;
    }

    private static List<String> labels(List<SchoolYearBean> periods) {
        List<String> labels = new ArrayList<>();
        for (SchoolYearBean period : periods) {
            labels.add(period.getStudyPeriod());
        }
        return labels;
    }

    @Override
    protected void onPicked(int index) {
        onItemSelected(index, periods.get(index));
    }

    public void onItemSelected(int position, SchoolYearBean period) {
    }
}
