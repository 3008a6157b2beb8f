/*
 * Carries one comment: an id, two star values, the text and a like value. All are strings, so
 * nothing is parsed here.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ResCommentBean implements Serializable {
    private String commentId;
    /**
     * Both star values are stored as given strings. Any conversion to numbers is left to callers.
     */
    private String starCX;
    private String starZL;
    private String content;
    private String like;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getStarCX() {
        return starCX;
    }

    public void setStarCX(String starCX) {
        this.starCX = starCX;
    }

    public String getStarZL() {
        return starZL;
    }

    public void setStarZL(String starZL) {
        this.starZL = starZL;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }
}
