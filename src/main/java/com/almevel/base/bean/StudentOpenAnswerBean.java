/*
 * Holds a description together with voice, video and picture entries, with plain getters and
 * setters and no logic; every field is null until set, since none of the lists is given an initial
 * value.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class StudentOpenAnswerBean implements Serializable {
    private String desc;
    private List<OpenTaskResUrlBean> voices;
    /**
     * voiceList and videosList are single strings kept beside the typed voices and videos lists;
     * nothing here keeps the string and list forms in step, so setting one leaves the other
     * unchanged.
     */
    private String voiceList;
    private String videosList;
    private List<OpenTaskStudentDetailsBean.PicturesBean> pictures;
    private List<OpenTaskResUrlBean> videos;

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

    public List<OpenTaskStudentDetailsBean.PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<OpenTaskStudentDetailsBean.PicturesBean> pictures) {
        this.pictures = pictures;
    }

    public List<OpenTaskResUrlBean> getVideos() {
        return videos;
    }

    public void setVideos(List<OpenTaskResUrlBean> videos) {
        this.videos = videos;
    }
}
