/*
 * A plain holder for an evaluation item the add screen fills in. EvaluateModel.submitComment reads
 * it to build the create request. Every field starts as null, and nothing here checks the values.
 */
package com.almevel.evaluation.teacher.add;

import java.io.File;

/**
 * What the add screen sends to create an evaluation item: name, key point, type (001 praise,
 * 002 improvement), score without sign, teacher, class, subject and the icon file.
 */
public class AddCommentParams {

    private String commentName;
    /**
     * Holds the id of the chosen key point; EvaluateModel sends it as categoryId.
     */
    private String commentHelpId;
    private String commentType;
    /**
     * Kept as text and sent unchanged in the score field.
     */
    private String commentScore;
    private String userId;
    private String classId;
    private String subjectId;
    /**
     * Optional: when it is null, the create request carries no file part.
     */
    private File commentFile;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentHelpId() {
        return commentHelpId;
    }

    public void setCommentHelpId(String commentHelpId) {
        this.commentHelpId = commentHelpId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public File getCommentFile() {
        return commentFile;
    }

    public void setCommentFile(File commentFile) {
        this.commentFile = commentFile;
    }
}
