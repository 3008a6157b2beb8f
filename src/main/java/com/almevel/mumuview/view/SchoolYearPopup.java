/*
 * Shows one row per year using its description and passes the picked row index to onItemSelected,
 * which does nothing unless a subclass overrides it.
 */
package com.almevel.mumuview.view;

import android.content.Context;

import com.almevel.base.bean.SchoolYearBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 学年选择弹层：每项显示学年描述。
 */
public class SchoolYearPopup extends OptionListPopup {

    /**
     * selected is a row index into years, since rows follow the list order.
     */
    public SchoolYearPopup(Context context, int selected, int margin, List<SchoolYearBean> years) {
        super(context, labels(years), selected, margin);
    }

    private static List<String> labels(List<SchoolYearBean> years) {
        List<String> labels = new ArrayList<>();
        for (SchoolYearBean year : years) {
            labels.add(year.getStudyYearDesc());
        }
        return labels;
    }

    @Override
    protected void onPicked(int index) {
        onItemSelected(index);
    }

    public void onItemSelected(int position) {
    }
}
