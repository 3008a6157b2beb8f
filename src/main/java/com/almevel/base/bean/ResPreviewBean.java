/*
 * Groups a favourites value, a like count, one comment of the same bean type used in comment
 * lists, and an id.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ResPreviewBean implements Serializable {
    /**
     * A string, not a boolean. Its allowed values are not checked here.
     */
    private String favorites;
    /**
     * Defaults to 0 when never set.
     */
    private int likeTime;
    private ResCommentContentBean myComment;
    private String faId;

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public int getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(int likeTime) {
        this.likeTime = likeTime;
    }

    public ResCommentContentBean getMyComment() {
        return myComment;
    }

    public void setMyComment(ResCommentContentBean myComment) {
        this.myComment = myComment;
    }

    public String getFaId() {
        return faId;
    }

    public void setFaId(String faId) {
        this.faId = faId;
    }
}
