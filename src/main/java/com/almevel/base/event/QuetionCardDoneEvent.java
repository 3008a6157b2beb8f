/*
 * Carries a list of ResQuestionListBean given to the constructor and replaceable through
 * setDoneBean.
 */
package com.almevel.base.event;

import com.almevel.base.bean.ResQuestionListBean;
import java.util.List;

public class QuetionCardDoneEvent {
    private List<ResQuestionListBean> doneBean;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show through getDoneBean.
     */
    public QuetionCardDoneEvent(List<ResQuestionListBean> doneBean) {
        this.doneBean = doneBean;
    }

    public List<ResQuestionListBean> getDoneBean() {
        return doneBean;
    }

    public void setDoneBean(List<ResQuestionListBean> doneBean) {
        this.doneBean = doneBean;
    }
}
