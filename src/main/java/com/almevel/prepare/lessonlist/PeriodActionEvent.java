package com.almevel.prepare.lessonlist;

import com.almevel.base.bean.PeriodBean;

/**
 * The answer to a delete request: flag "true" when the lesson holds a plan or courseware and the
 * deletion must be confirmed, "false" when it can go at once.
 */
public class PeriodActionEvent {

    private final String flag;
    private final PeriodBean period;

    public PeriodActionEvent(String flag, PeriodBean period) {
        this.flag = flag;
        this.period = period;
    }

    public String getFlag() {
        return flag;
    }

    public PeriodBean getPeriod() {
        return period;
    }
}
