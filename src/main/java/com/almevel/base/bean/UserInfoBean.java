/*
 * Holds school data: the school's id and name and a list of ClassesBean entries. The list is
 * stored and returned by reference and is null until set, so callers should check it before
 * iterating.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {
    private List<ClassesBean> classes;
    private String schoolId;
    private String schoolName;

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassesBean> classes) {
        this.classes = classes;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
