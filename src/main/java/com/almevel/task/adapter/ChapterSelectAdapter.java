/*
 * Fills the base adapter's three hooks from ChapterKnowledge. chapterId keys selectedMap,
 * chapterName starts the row text and correctRate follows it.
 */
package com.almevel.task.adapter;

import android.content.Context;

import com.almevel.base.bean.ChapterKnowledge;

import java.util.List;

/** The class's chapters to pick from. */
public class ChapterSelectAdapter extends AnalysisSelectAdapter<ChapterKnowledge> {

    public ChapterSelectAdapter(Context context, List<ChapterKnowledge> items) {
        super(context, items);
    }

    @Override
    protected String id(ChapterKnowledge item) {
        // Rows sharing a chapterId are ticked and unticked together.
        return item.getChapterId();
    }

    @Override
    protected String name(ChapterKnowledge item) {
        return item.getChapterName();
    }

    @Override
    protected String correctRate(ChapterKnowledge item) {
        return item.getCorrectRate();
    }
}
