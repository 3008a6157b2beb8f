/*
 * Serializable task record holding task and package ids, the package object itself, a resource
 * list, a description, and subject, book and chapter ids and names. It carries the same task
 * fields as the Parcelable task model plus a QuestionPackage. All of them are set and read through
 * plain accessors without checks.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class TaskInfo implements Serializable {
    private String taskId;
    /**
     * Both the package object and packageId are stored; nothing here keeps packageId equal to any
     * id inside questionPackage.
     */
    private QuestionPackage questionPackage;
    private String packageId;
    /**
     * Stored as given; this class neither copies nor checks the list, so it may be null or empty.
     */
    private List<DataBean> resList;
    private String describe;
    /**
     * Subject, book and chapter each come as an id and a name in separate fields; the class does
     * not check that each pair matches.
     */
    private String subjectId;
    private String subjectName;
    private String bookId;
    private String bookName;
    private String chapterId;
    private String chapterName;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public QuestionPackage getQuestionPackage() {
        return questionPackage;
    }

    public void setQuestionPackage(QuestionPackage questionPackage) {
        this.questionPackage = questionPackage;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public List<DataBean> getResList() {
        return resList;
    }

    public void setResList(List<DataBean> resList) {
        this.resList = resList;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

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

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
