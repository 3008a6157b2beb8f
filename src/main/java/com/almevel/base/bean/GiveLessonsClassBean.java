/*
 * Identifies one class and subject pairing by class id and name, subject id and name, and study
 * phase, with toString building a label from the two names.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class GiveLessonsClassBean implements Serializable {
    private String classId;
    private String subjectId;
    private String className;
    private String studyPhase;
    private String subjectName;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudyPhase() {
        return studyPhase;
    }

    public void setStudyPhase(String studyPhase) {
        this.studyPhase = studyPhase;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /** As a class picker shows it: the class and the subject taught there. */
    @Override
    public String toString() {
        // Joins with one space: className "Class 2" and subjectName "Math" give "Class 2 Math"; a
        // null part prints as "null", since string concatenation converts it that way.
        return className + " " + subjectName;
    }
}
