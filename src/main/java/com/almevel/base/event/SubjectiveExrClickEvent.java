/*
 * Carries one ResQuestionListBean, set by the constructor and replaceable through setBean; the
 * reference is kept as given, not copied.
 */
package com.almevel.base.event;

import com.almevel.base.bean.ResQuestionListBean;

public class SubjectiveExrClickEvent {
    private ResQuestionListBean bean;

    public SubjectiveExrClickEvent(ResQuestionListBean bean) {
        this.bean = bean;
    }

    public ResQuestionListBean getBean() {
        return bean;
    }

    public void setBean(ResQuestionListBean bean) {
        this.bean = bean;
    }
}
