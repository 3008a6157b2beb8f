/*
 * Serializable set of three TableUserInfo lists, students, teachers and parents, all with the same
 * element type.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ClassUserAndGroupBean implements Serializable {
    /**
     * Each list is null, not empty, until set, and its getter returns the stored list itself.
     */
    private List<TableUserInfo> students;
    private List<TableUserInfo> teachers;
    private List<TableUserInfo> parents;

    public List<TableUserInfo> getStudents() {
        return students;
    }

    public void setStudents(List<TableUserInfo> students) {
        this.students = students;
    }

    public List<TableUserInfo> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TableUserInfo> teachers) {
        this.teachers = teachers;
    }

    public List<TableUserInfo> getParents() {
        return parents;
    }

    public void setParents(List<TableUserInfo> parents) {
        this.parents = parents;
    }
}
