/*
 * Serializable entry of a teacher comment: id, type, image, name and score as Strings, plus an int
 * sort value, each with a plain getter and setter that store the value unchanged.
 */
package com.almevel.base.bean.evaluate;

import java.io.Serializable;

public class TeacherCommentItem implements Serializable {
    private String teacherCommentId;
    /**
     * Only stored: nothing in this class orders items by it, so any sorting is done by whoever
     * reads the value. It is 0 until set, so unset items all share the same value.
     */
    private int sort;
    private String commentType;
    private String commentImage;
    private String commentName;
    private String score;

    public String getTeacherCommentId() {
        return teacherCommentId;
    }

    public void setTeacherCommentId(String teacherCommentId) {
        this.teacherCommentId = teacherCommentId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(String commentImage) {
        this.commentImage = commentImage;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
