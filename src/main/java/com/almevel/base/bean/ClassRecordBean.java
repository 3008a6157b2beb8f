package com.almevel.base.bean;

import java.io.Serializable;

public class ClassRecordBean implements Serializable {
    private String prepareType;
    private String state;
    private String teachingPrepareId;
    private String fuziLessonId;
    private String lessonName;
    private String hisoryId;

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
}
