/*
 * Serializable row for one kind of teacher comment: id, type, name, image, an int count and a
 * score kept as text. Each setter stores its argument unchanged and no field depends on another,
 * so count and score can disagree without the class noticing.
 */
package com.almevel.base.bean.evaluate;

import java.io.Serializable;

public class TeacherClassCommentByType implements Serializable {

    private String teacherCommentId;
    private String commentType;
    private String commentName;
    private String commentImage;
    /**
     * Primitive int, so it reads 0 before any set call rather than null like the String fields.
     */
    private int count;
    private String score;

    public String getTeacherCommentId() {
        return teacherCommentId;
    }

    public void setTeacherCommentId(String teacherCommentId) {
        this.teacherCommentId = teacherCommentId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
