package com.almevel.question.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.almevel.base.bean.TeaGiveLessons;

import java.util.List;

/** Subjects (with their study phase) to pick from; setSelectedBean marks the one with its phase and subject. */
public class SubjectAdapter extends TextItemAdapter<TeaGiveLessons> {

    public SubjectAdapter(Context context, List<TeaGiveLessons> list) {
        super(context, list);
    }

    @Override
    protected String textOf(TeaGiveLessons item) {
        return item.getSubjectName();
    }

    public void setSelectedBean(TeaGiveLessons bean) {
        int position = -1;
        for (int i = 0; bean != null && i < getCount(); i++) {
            TeaGiveLessons item = getItem(i);
            if (TextUtils.equals(item.getSubjectId(), bean.getSubjectId())
                    && TextUtils.equals(item.getStudyPhase(), bean.getStudyPhase())) {
                position = i;
                break;
            }
        }
        setSelectedPosition(position);
    }
}
