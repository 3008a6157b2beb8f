/*
 * Carries one QuestionGroupBean.DataListBean in a mutable field that starts null and has no logic
 * beyond its getter and setter.
 */
package com.almevel.base.event;

import com.almevel.base.bean.QuestionGroupBean;

public class GroupSelected2ExerEvent {
    private QuestionGroupBean.DataListBean packeBean;

    public QuestionGroupBean.DataListBean getPackeBean() {
        return packeBean;
    }

    public void setPackeBean(QuestionGroupBean.DataListBean packeBean) {
        this.packeBean = packeBean;
    }
}
