/*
 * Holds a score, a comment name and a comment image, all as strings with plain getters and
 * setters; the score stays text, so nothing here parses it, and every field is null until set.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class StudentCommentSBySubjectIdBean implements Serializable {
    private String score;
    private String commentName;
    private String commentImage;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(String commentImage) {
        this.commentImage = commentImage;
    }
}
