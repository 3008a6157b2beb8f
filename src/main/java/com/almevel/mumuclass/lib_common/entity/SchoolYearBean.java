/*
 * Holds one school year as a year code and its display text, plus a current-year flag and two
 * study-period fields.
 */
package com.almevel.mumuclass.lib_common.entity;

/**
 * 学年
 */

public class SchoolYearBean {
    /**
     * isCurrent : Y
     * studyPeriod : --
     * studyPeriodCode :
     * studyYear : 2018
     * studyYearDesc : 2018-2019
     */

    private String isCurrent;
    private String studyPeriod;
    private String studyPeriodCode;
    private String studyYear;
    private String studyYearDesc;

    public SchoolYearBean() {
    }

    /**
     * Sets only the year and its description; isCurrent, studyPeriod and studyPeriodCode stay null
     * until their setters are called.
     */
    public SchoolYearBean(String studyYear, String studyYearDesc) {
        this.studyYear = studyYear;
        this.studyYearDesc = studyYearDesc;
    }

    /**
     * The flag is a String, shown as Y in the example, so callers compare text rather than test a
     * boolean.
     */
    public String getIsCurrent() {
        return isCurrent;
    }

    public String getStudyPeriod() {
        return studyPeriod;
    }

    public String getStudyPeriodCode() {
        return studyPeriodCode;
    }

    public String getStudyYear() {
        return studyYear;
    }

    public String getStudyYearDesc() {
        return studyYearDesc;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setStudyPeriod(String studyPeriod) {
        this.studyPeriod = studyPeriod;
    }

    public void setStudyPeriodCode(String studyPeriodCode) {
        this.studyPeriodCode = studyPeriodCode;
    }

    public void setStudyYear(String studyYear) {
        this.studyYear = studyYear;
    }

    public void setStudyYearDesc(String studyYearDesc) {
        this.studyYearDesc = studyYearDesc;
    }
}
