package com.almevel.res.respreview;

/** The server's answer to a like: likeState "1" liked, "0" not; like tells which was asked. */
public class LikeResult {

    private String likeState;
    private boolean like;

    public String getLikeState() {
        return likeState;
    }

    public void setLikeState(String likeState) {
        this.likeState = likeState;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
