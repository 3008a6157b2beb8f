/*
 * Serializable row for one student: id, name, image text and a score, all String and all null
 * until set, each stored unchanged by its setter. The score is text here, so callers that compare
 * or add scores must parse it themselves.
 */
package com.almevel.base.bean.evaluate;

import java.io.Serializable;

public class TeacherClassCommentByStudent implements Serializable {

    private String studentId;
    private String studentName;
    private String studentImage;
    private String score;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
