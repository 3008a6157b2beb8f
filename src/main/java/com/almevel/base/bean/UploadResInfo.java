/*
 * Holds one file's upload data: path, name, location, size, suffix and type, a chapter id, a
 * selection flag, a numeric state, a progress string, a date and two ids (a long id and a String
 * fileId). Every setter stores its value with no check, and every getter returns it.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class UploadResInfo implements Serializable {
    /**
     * Primitive, so an entry not yet given an id reads as 0, not null.
     */
    private long id;
    private String filePath;
    /**
     * Starts false. The flag is kept per object, so two UploadResInfo instances for the same file
     * each carry their own selection.
     */
    private boolean selected;
    private String fileName;
    private String location;
    private int fileCategory;
    private String chapterId;
    private String size;
    private String suffix;
    /**
     * state is a bare int with no named values here, and a new object starts at 0.
     */
    private int state;
    /**
     * progress is a String, so a percentage must be formatted before it is stored and parsed if it
     * is read back as a number.
     */
    private String progress;
    private String fileType;
    private String date;
    private String fileId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(int fileCategory) {
        this.fileCategory = fileCategory;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
