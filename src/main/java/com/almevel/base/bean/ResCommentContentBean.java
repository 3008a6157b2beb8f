/*
 * Describes one comment as listed. It has two float ratings, the text, a like count, an id, the
 * writer's id and name, and a creation time.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ResCommentContentBean implements Serializable {
    /**
     * Both ratings default to 0.0 when never set. No range is enforced here.
     */
    private float qualityLevel;
    private float innovateLevel;
    private String content;
    /**
     * A plain int count with no bounds check. It defaults to 0.
     */
    private int likeTime;
    private String id;
    private String userId;
    private String userName;
    /**
     * Kept as the string that was set. Nothing here parses or formats it as a date, so its format
     * is whatever was given.
     */
    private String createTime;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
