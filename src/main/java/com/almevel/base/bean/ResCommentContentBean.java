package com.almevel.base.bean;

import java.io.Serializable;

public class ResCommentContentBean implements Serializable {
    private String qualityLevel;
    private String innovateLevel;
    private String content;
    private int likeTime;
    private String id;

    public String getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(String qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public String getInnovateLevel() {
        return innovateLevel;
    }

    public void setInnovateLevel(String innovateLevel) {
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
