/*
 * Serializable wrapper of a groups list of ClassGroupBean and a subjectName; each group also
 * carries its own subjectName, and nothing here keeps the two equal.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ClassGroupTeaBean implements Serializable {
    private List<ClassGroupBean> groups;
    private String subjectName;

    public List<ClassGroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<ClassGroupBean> groups) {
        this.groups = groups;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
