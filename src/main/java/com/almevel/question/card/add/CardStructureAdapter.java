package com.almevel.question.card.add;

import android.content.Context;

import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.question.group.group.structure.StructureAdapter;

import java.util.List;

import com.almevel.question.util.ExercisesGroupingHolder;

/** The answer card's big questions in order, as the basket's structure screen shows sections. */
public class CardStructureAdapter extends StructureAdapter {

    private boolean editable;

    public CardStructureAdapter(Context context) {
        super(context);
    }

    @Override
    public List<ResQuestionListBeans> getGroupList() {
        return ExercisesGroupingHolder.getInstance().getGroups();
    }

    public List<ResQuestionListBeans> getItems() {
        return getGroupList();
    }

    /** A big question was added: the card has changed. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public boolean hasChanges() {
        return editable || super.hasChanges();
    }
}
