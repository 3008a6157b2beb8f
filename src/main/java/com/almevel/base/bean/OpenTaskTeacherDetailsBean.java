/*
 * Serializable view of one open task from the teacher side: task identity and status strings, the
 * task content, and two lists of OpenTaskFinishedStudentBean that split students into finished and
 * not finished. Every field has a plain getter and setter; list getters return the stored list
 * itself, so changes a caller makes to it show in this object.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class OpenTaskTeacherDetailsBean implements Serializable {
    private String taskId;
    private String title;
    /**
     * Kept beside status with no link between them, so setting one never updates the other;
     * answerTypeName likewise has no matching code field in this class.
     */
    private String statusName;
    private String status;
    private String answerTypeName;
    private String endTime;
    /**
     * Both student lists use the same element type; which list a student belongs in is decided by
     * whoever fills them, not checked here.
     */
    private List<OpenTaskFinishedStudentBean> finishedStudents;
    /**
     * Singular name, unlike finishedStudents; the accessors keep it, so getNoFinishedStudent is
     * the name to call.
     */
    private List<OpenTaskFinishedStudentBean> noFinishedStudent;
    private String isStudentDo;
    private String taskType;
    private String desc;
    /**
     * Typed list of OpenTaskResUrlBean, while voiceList, videosList and pictures below are single
     * strings that this class never parses or turns into lists.
     */
    private List<OpenTaskResUrlBean> voices;
    private String voiceList;
    private String videosList;
    private String pictures;
    /**
     * Element type DataBean; this class only stores the list reference.
     */
    private List<DataBean> resources;
    private String subjectName;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAnswerTypeName() {
        return answerTypeName;
    }

    public void setAnswerTypeName(String answerTypeName) {
        this.answerTypeName = answerTypeName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<OpenTaskFinishedStudentBean> getFinishedStudents() {
        return finishedStudents;
    }

    public void setFinishedStudents(List<OpenTaskFinishedStudentBean> finishedStudents) {
        this.finishedStudents = finishedStudents;
    }

    public List<OpenTaskFinishedStudentBean> getNoFinishedStudent() {
        return noFinishedStudent;
    }

    public void setNoFinishedStudent(List<OpenTaskFinishedStudentBean> noFinishedStudent) {
        this.noFinishedStudent = noFinishedStudent;
    }

    public String getIsStudentDo() {
        return isStudentDo;
    }

    public void setIsStudentDo(String isStudentDo) {
        this.isStudentDo = isStudentDo;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<OpenTaskResUrlBean> getVoices() {
        return voices;
    }

    public void setVoices(List<OpenTaskResUrlBean> voices) {
        this.voices = voices;
    }

    public String getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(String voiceList) {
        this.voiceList = voiceList;
    }

    public String getVideosList() {
        return videosList;
    }

    public void setVideosList(String videosList) {
        this.videosList = videosList;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public List<DataBean> getResources() {
        return resources;
    }

    public void setResources(List<DataBean> resources) {
        this.resources = resources;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
