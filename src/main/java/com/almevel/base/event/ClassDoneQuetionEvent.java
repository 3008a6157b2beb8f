/*
 * Message pairing a done flag with a ResQuestionListBean. The constructor sets both, and either
 * can be replaced afterwards through its setter.
 */
package com.almevel.base.event;

import com.almevel.base.bean.ResQuestionListBean;

public class ClassDoneQuetionEvent {
    private boolean done;
    private ResQuestionListBean bean;

    public ClassDoneQuetionEvent(boolean done, ResQuestionListBean bean) {
        this.done = done;
        this.bean = bean;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public ResQuestionListBean getBean() {
        return bean;
    }

    public void setBean(ResQuestionListBean bean) {
        this.bean = bean;
    }
}
