/*
 * Shows textbook editions through TextItemAdapter, giving each edition's name as its text.
 */
package com.almevel.question.record.filter;

import android.content.Context;

import com.almevel.base.bean.BradeBookEdition;
import com.almevel.question.adapter.TextItemAdapter;

import java.util.List;

/** A subject's textbook editions, the chosen one marked. */
public class EditionAdapter extends TextItemAdapter<BradeBookEdition> {

    public EditionAdapter(Context context, List<BradeBookEdition> list) {
        super(context, list);
    }

    @Override
    protected String textOf(BradeBookEdition item) {
        // The name is returned as the edition holds it, null included.
        return item.getEditionName();
    }
}
