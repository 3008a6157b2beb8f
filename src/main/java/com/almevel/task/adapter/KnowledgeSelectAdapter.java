/*
 * Supplies knowledge-point statistics to AnalysisSelectAdapter, which asks each item for its id,
 * display name and correct rate through the three overrides below; the list itself goes straight
 * to the superclass.
 */
package com.almevel.task.adapter;

import android.content.Context;

import com.almevel.base.bean.KnowLedgeStatisticsInfo;

import java.util.List;

/** The class's knowledge points to pick from. */
public class KnowledgeSelectAdapter extends AnalysisSelectAdapter<KnowLedgeStatisticsInfo> {

    public KnowledgeSelectAdapter(Context context, List<KnowLedgeStatisticsInfo> items) {
        super(context, items);
    }

    @Override
    protected String id(KnowLedgeStatisticsInfo item) {
        return item.getKnowledgeId();
    }

    @Override
    protected String name(KnowLedgeStatisticsInfo item) {
        return item.getKnowledgeName();
    }

    @Override
    protected String correctRate(KnowLedgeStatisticsInfo item) {
        // The server's rate string is passed on unchanged, with no parsing or formatting here.
        return item.getCorrectRate();
    }
}
