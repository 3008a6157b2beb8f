/*
 * Serializable pair of String values, study year and study period, with plain getters and setters.
 * It is a smaller class than the five-field WrongStudyDate in com.almevel.base.bean.
 */
package com.almevel.base.bean.wrong;

import java.io.Serializable;

public class WrongStudyDate implements Serializable {
    private String studyYear;
    private String studyPeriod;

    public String getStudyYear() {
        return studyYear;
    }

    public void setStudyYear(String studyYear) {
        this.studyYear = studyYear;
    }

    public String getStudyPeriod() {
        return studyPeriod;
    }

    public void setStudyPeriod(String studyPeriod) {
        this.studyPeriod = studyPeriod;
    }
}
