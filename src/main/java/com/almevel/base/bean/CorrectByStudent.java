/*
 * Groups one student's questions for marking with the student's id, name and a task type. The
 * pending count is not stored: getDaipigaiCount rescans the list on each call and toString uses
 * that count, so the label always follows the list last set.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class CorrectByStudent implements Serializable {
    private String studentId;
    private String studentName;
    private List<ResQuestionListBean> correcteQuestions;
    private String taskType;

    /**
     * The student's questions still waiting for marking: every status other than "001" (marked).
     */
    public int getDaipigaiCount() {
        int count = 0;
        // A null list counts as zero. Example: statuses "001", "002" and null give 2, since only
        // the exact string "001" is skipped.
        if (correcteQuestions != null) {
            for (ResQuestionListBean question : correcteQuestions) {
                // Putting the constant first means a null status is compared, not dereferenced, so
                // it counts as pending instead of throwing.
                if (!"001".equals(question.getStatus())) {
                    count++;
                }
            }
        }
        return count;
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

    public List<ResQuestionListBean> getCorrecteQuestions() {
        return correcteQuestions;
    }

    public void setCorrecteQuestions(List<ResQuestionListBean> correcteQuestions) {
        this.correcteQuestions = correcteQuestions;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /** As the marking screen's spinner names it: the student and how many answers still wait. */
    @Override
    public String toString() {
        return studentName + "（待批" + getDaipigaiCount() + "）";
    }
}
