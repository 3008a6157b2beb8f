/*
 * Describes one courseware item by id, name, category, file type, an internal file id and an int
 * sort key; three constructors fill different subsets and the setters cover the rest.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class CoursewareBean implements Serializable {
    private String name;
    private String resInternalFileId;
    private String category;
    private int sort;
    private String fileType;
    private String id;

    public CoursewareBean() {
    }

    /**
     * Leaves id, fileType and resInternalFileId null and sort at 0 until their setters are called.
     */
    public CoursewareBean(String name, String category) {
        this.name = name;
        this.category = category;
    }

    /**
     * Argument order differs from field order, and all five are Strings, so swapped arguments
     * still compile; no constructor sets sort, which stays 0 until setSort.
     */
    public CoursewareBean(String id, String name, String category, String fileType, String resInternalFileId) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.fileType = fileType;
        this.resInternalFileId = resInternalFileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResInternalFileId() {
        return resInternalFileId;
    }

    public void setResInternalFileId(String resInternalFileId) {
        this.resInternalFileId = resInternalFileId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
