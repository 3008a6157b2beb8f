package com.almevel.base.bean;

import java.io.Serializable;

public class ResCommentContentBean implements Serializable {
    private float qualityLevel;
    private float innovateLevel;
    private String content;
    private int likeTime;
    private String id;

    public float getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(float qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public float getInnovateLevel() {
        return innovateLevel;
    }

    public void setInnovateLevel(float innovateLevel) {
        this.innovateLevel = innovateLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(int likeTime) {
        this.likeTime = likeTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
