/*
 * Carries one student's view of an open task and moves it between Android components as a
 * Parcelable. writeToParcel writes fourteen fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order; adding, removing or reordering a
 * field means changing both in step, or later values are read from the wrong position. Strings use
 * writeString, the answer and comment objects use Java serialization inside the parcel, and the
 * four lists use writeList. The class is Parcelable but not Serializable.
 */
package com.almevel.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class OpenTaskStudentDetailsBean implements Parcelable {
    private String publishTime;
    private StudentOpenAnswerBean studentOpenAnswer;
    private String desc;
    private List<PicturesBean> pictures;
    private List<DataBean> resources;
    private List<OpenTaskResUrlBean> videos;
    private List<OpenTaskResUrlBean> voices;
    private TeacherCommentBean teacherComment;
    private String isStudentDo;
    private String studentStatus;
    private String title;
    private String endTime;
    private String answerType;
    private String taskId;

    /**
     * Constructor for building an instance by hand; every field is a reference and starts as null.
     */
    public OpenTaskStudentDetailsBean() {
    }

    /**
     * Rebuilds a bean from a parcel written by writeToParcel; each read consumes the next value,
     * so this sequence must mirror the write sequence one for one, and a string written as null
     * reads back as null.
     */
    @SuppressWarnings("unchecked")
    protected OpenTaskStudentDetailsBean(Parcel in) {
        publishTime = in.readString();
        // readSerializable returns Object, so this cast throws ClassCastException if the value at
        // this position is not a StudentOpenAnswerBean.
        studentOpenAnswer = (StudentOpenAnswerBean) in.readSerializable();
        desc = in.readString();
        // readArrayList returns a raw ArrayList, hence the unchecked suppression; the class loader
        // resolves each element's class, and a list written as null is read back as null.
        pictures = in.readArrayList(PicturesBean.class.getClassLoader());
        resources = in.readArrayList(DataBean.class.getClassLoader());
        // videos and voices share an element type, so swapping these two reads without swapping
        // the writes would raise no error but would silently exchange the lists.
        videos = in.readArrayList(OpenTaskResUrlBean.class.getClassLoader());
        voices = in.readArrayList(OpenTaskResUrlBean.class.getClassLoader());
        teacherComment = (TeacherCommentBean) in.readSerializable();
        isStudentDo = in.readString();
        studentStatus = in.readString();
        title = in.readString();
        endTime = in.readString();
        answerType = in.readString();
        taskId = in.readString();
    }

    /**
     * Parcelable requires this field: Android looks it up to recreate instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<OpenTaskStudentDetailsBean> CREATOR = new Creator<OpenTaskStudentDetailsBean>() {
        @Override
        public OpenTaskStudentDetailsBean createFromParcel(Parcel in) {
            return new OpenTaskStudentDetailsBean(in);
        }

        @Override
        public OpenTaskStudentDetailsBean[] newArray(int size) {
            // Allocates an array of the given size with every slot null; callers fill it.
            return new OpenTaskStudentDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags are not used.
     * writeList passes each element through writeValue, which needs every element to be a type
     * Parcel can write, such as a Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publishTime);
        // Written as a serialized object inside the parcel, so reading it back yields a new object
        // rather than the one held here.
        dest.writeSerializable(studentOpenAnswer);
        dest.writeString(desc);
        dest.writeList(pictures);
        dest.writeList(resources);
        dest.writeList(videos);
        dest.writeList(voices);
        dest.writeSerializable(teacherComment);
        dest.writeString(isStudentDo);
        dest.writeString(studentStatus);
        dest.writeString(title);
        dest.writeString(endTime);
        dest.writeString(answerType);
        dest.writeString(taskId);
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public StudentOpenAnswerBean getStudentOpenAnswer() {
        return studentOpenAnswer;
    }

    public void setStudentOpenAnswer(StudentOpenAnswerBean studentOpenAnswer) {
        this.studentOpenAnswer = studentOpenAnswer;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public List<DataBean> getResources() {
        return resources;
    }

    public void setResources(List<DataBean> resources) {
        this.resources = resources;
    }

    public List<OpenTaskResUrlBean> getVideos() {
        return videos;
    }

    public void setVideos(List<OpenTaskResUrlBean> videos) {
        this.videos = videos;
    }

    public List<OpenTaskResUrlBean> getVoices() {
        return voices;
    }

    public void setVoices(List<OpenTaskResUrlBean> voices) {
        this.voices = voices;
    }

    public TeacherCommentBean getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(TeacherCommentBean teacherComment) {
        this.teacherComment = teacherComment;
    }

    public String getIsStudentDo() {
        return isStudentDo;
    }

    public void setIsStudentDo(String isStudentDo) {
        this.isStudentDo = isStudentDo;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Serializable so each element of pictures can pass through writeList and back; width and
     * height are strings and are not parsed into numbers here.
     */
    public static class PicturesBean implements Serializable {
        private String url;
        private String width;
        private String height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
