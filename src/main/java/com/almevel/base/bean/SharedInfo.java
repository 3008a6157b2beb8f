package com.almevel.base.bean;

import java.io.Serializable;

public class SharedInfo implements Serializable {
    private int schoolName;
    private int phaseName;
    private int subjectName;
    private int appliedGradeName;
    private int scopeName;
    private int sharedName;

    public int getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(int schoolName) {
        this.schoolName = schoolName;
    }

    public int getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(int phaseName) {
        this.phaseName = phaseName;
    }

    public int getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(int subjectName) {
        this.subjectName = subjectName;
    }

    public int getAppliedGradeName() {
        return appliedGradeName;
    }

    public void setAppliedGradeName(int appliedGradeName) {
        this.appliedGradeName = appliedGradeName;
    }

    public int getScopeName() {
        return scopeName;
    }

    public void setScopeName(int scopeName) {
        this.scopeName = scopeName;
    }

    public int getSharedName() {
        return sharedName;
    }

    public void setSharedName(int sharedName) {
        this.sharedName = sharedName;
    }
}
