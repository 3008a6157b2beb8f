/*
 * Serializable record of one comment given to a student. It holds the study period time, three
 * score values, the student's id, name and image, the comment's id, image and name, and the
 * group's id and name. All twelve fields are Strings with plain getters and setters that store the
 * value unchanged and check nothing. The student fields and the group fields are independent, so a
 * record may carry either set, both or neither.
 */
package com.almevel.base.bean.evaluate;

import java.io.Serializable;

public class TeacherClassCommentInfoModel implements Serializable {
    private String studyPeriodTime;
    /**
     * The three score fields are text, not numbers. Comparing commentScore with bestScore or
     * needScore needs a parse first, and nothing here keeps the three consistent with each other.
     */
    private String commentScore;
    private String bestScore;
    private String needScore;
    private String studentId;
    private String studentName;
    private String studentImage;
    private String commentId;
    private String commentImage;
    private String commentName;
    /**
     * Null until set. The class never derives the group from the student, so groupId and groupName
     * must be filled by the code that builds the record.
     */
    private String groupId;
    private String groupName;

    public String getStudyPeriodTime() {
        return studyPeriodTime;
    }

    public void setStudyPeriodTime(String studyPeriodTime) {
        this.studyPeriodTime = studyPeriodTime;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getBestScore() {
        return bestScore;
    }

    public void setBestScore(String bestScore) {
        this.bestScore = bestScore;
    }

    public String getNeedScore() {
        return needScore;
    }

    public void setNeedScore(String needScore) {
        this.needScore = needScore;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
