/*
 * Pairs a list of comments with one separate comment, myComment.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class ResCommentContentBeans implements Serializable {
    private List<ResCommentContentBean> commentList;
    /**
     * Null until set. Nothing here checks whether it also appears in commentList.
     */
    private ResCommentContentBean myComment;

    public List<ResCommentContentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<ResCommentContentBean> commentList) {
        this.commentList = commentList;
    }

    public ResCommentContentBean getMyComment() {
        return myComment;
    }

    public void setMyComment(ResCommentContentBean myComment) {
        this.myComment = myComment;
    }
}
