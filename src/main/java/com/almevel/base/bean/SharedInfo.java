/*
 * Carries six names (school, phase, subject, applied grade, scope and shared name) as plain
 * strings with getters and setters and no logic; each is null until set, and the setters take null
 * or empty values unchanged.
 */
package com.almevel.base.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape,
 * and adding or removing a field stops older serialized objects from being read back.
 */
public class SharedInfo implements Serializable {
    private String schoolName;
    private String phaseName;
    private String subjectName;
    private String appliedGradeName;
    private String scopeName;
    private String sharedName;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAppliedGradeName() {
        return appliedGradeName;
    }

    public void setAppliedGradeName(String appliedGradeName) {
        this.appliedGradeName = appliedGradeName;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public String getSharedName() {
        return sharedName;
    }

    public void setSharedName(String sharedName) {
        this.sharedName = sharedName;
    }
}
