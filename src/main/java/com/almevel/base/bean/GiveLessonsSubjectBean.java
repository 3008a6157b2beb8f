/*
 * Describes one book entry with its subject and phase: book id and name, study phase code and
 * name, subject id and name, edition name, study period and an isMajor value, all kept as plain
 * Strings.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class GiveLessonsSubjectBean implements Serializable {
    private String bookId;
    private String bookName;
    /**
     * Code and name pairs such as studyPhase and studyPhaseName, or subjectId and subjectName, are
     * set separately; nothing keeps them in step.
     */
    private String studyPhaseName;
    private String studyPhase;
    private String subjectName;
    private String subjectId;
    private String editionName;
    private String studyPeriod;
    /**
     * isMajor is a String, not a boolean, so reading it means comparing strings; its accepted
     * values are not defined here.
     */
    private String isMajor;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getStudyPhaseName() {
        return studyPhaseName;
    }

    public void setStudyPhaseName(String studyPhaseName) {
        this.studyPhaseName = studyPhaseName;
    }

    public String getStudyPhase() {
        return studyPhase;
    }

    public void setStudyPhase(String studyPhase) {
        this.studyPhase = studyPhase;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public String getStudyPeriod() {
        return studyPeriod;
    }

    public void setStudyPeriod(String studyPeriod) {
        this.studyPeriod = studyPeriod;
    }

    public String getIsMajor() {
        return isMajor;
    }

    public void setIsMajor(String isMajor) {
        this.isMajor = isMajor;
    }
}
