/*
 * Serializable record of twelve text fields: prepareType and state, the ids teachingPrepareId,
 * fuziLessonId and hisoryId, the lesson, history, subject, class and chapter names, and
 * historyDate with startToEndTime. Every field is a String with a plain getter and setter, so the
 * bean neither parses the date or times nor checks the ids.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ClassRecordBean implements Serializable {
    private String prepareType;
    /**
     * state is free text here; the class defines no set of allowed values and checks none.
     */
    private String state;
    private String teachingPrepareId;
    private String fuziLessonId;
    private String lessonName;
    /**
     * The accessors follow the field's spelling, getHisoryId and setHisoryId, so anything that
     * maps properties by name sees hisoryId.
     */
    private String hisoryId;
    private String historyName;
    private String subjectName;
    private String className;
    private String chapterName;
    /**
     * historyDate and startToEndTime are kept exactly as given; a caller that needs times must
     * parse them, and both are null until set.
     */
    private String historyDate;
    private String startToEndTime;

    public String getPrepareType() {
        return prepareType;
    }

    public void setPrepareType(String prepareType) {
        this.prepareType = prepareType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTeachingPrepareId() {
        return teachingPrepareId;
    }

    public void setTeachingPrepareId(String teachingPrepareId) {
        this.teachingPrepareId = teachingPrepareId;
    }

    public String getFuziLessonId() {
        return fuziLessonId;
    }

    public void setFuziLessonId(String fuziLessonId) {
        this.fuziLessonId = fuziLessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public String getHisoryId() {
        return hisoryId;
    }

    public void setHisoryId(String hisoryId) {
        this.hisoryId = hisoryId;
    }

    public String getHistoryName() {
        return historyName;
    }

    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public String getStartToEndTime() {
        return startToEndTime;
    }

    public void setStartToEndTime(String startToEndTime) {
        this.startToEndTime = startToEndTime;
    }
}
