/*
 * Serializable holder of five String values: a study year and a study period, each with a
 * description text, plus a current flag. Each field has one plain getter and setter, and nothing
 * is checked. Every field is null until set. The flag is kept as text, so reading it as true or
 * false is left to the caller.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class WrongStudyDate implements Serializable {
    private String studyYear;
    private String studyPeriod;
    private String studyPeriodDesc;
    private String isCurrent;
    private String studyYearDesc;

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

    public String getStudyPeriodDesc() {
        return studyPeriodDesc;
    }

    public void setStudyPeriodDesc(String studyPeriodDesc) {
        this.studyPeriodDesc = studyPeriodDesc;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getStudyYearDesc() {
        return studyYearDesc;
    }

    public void setStudyYearDesc(String studyYearDesc) {
        this.studyYearDesc = studyYearDesc;
    }
}
