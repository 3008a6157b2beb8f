/*
 * Supplies TextItemAdapter with each lesson's label, which is the phase name followed directly by
 * the subject name.
 */
package com.almevel.question.group.group.filter.phase;

import android.content.Context;

import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.question.adapter.TextItemAdapter;

import java.util.List;

/** The subjects the teacher teaches, each with its study phase ("小学语文"). */
public class PhaseAdapter extends TextItemAdapter<TeaGiveLessons> {

    public PhaseAdapter(Context context, List<TeaGiveLessons> list) {
        super(context, list);
    }

    @Override
    protected String textOf(TeaGiveLessons item) {
        // A null phase name becomes empty, so the label is the subject name alone.
        String phase = item.getStudyPhaseName() == null ? "" : item.getStudyPhaseName();
        return phase + item.getSubjectName();
    }
}
