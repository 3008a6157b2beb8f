package com.almevel.question.view.exercise.classification;

import com.almevel.base.bean.ChoiceListBean;

/**
 * A choice of a classification question moved between the pool and a category column. removed
 * (isAdd) means it was taken out of a column, so it goes back into the pool.
 */
public class ClassificationEvent {
    private ChoiceListBean bean;
    private boolean removed;

    public ChoiceListBean getBean() {
        return bean;
    }

    public void setBean(ChoiceListBean bean) {
        this.bean = bean;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /** True when the choice is added back to the pool. */
    public boolean isAdd() {
        return removed;
    }
}
