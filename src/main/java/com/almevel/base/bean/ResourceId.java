package com.almevel.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourceId implements Serializable {
    private String dirId;
    private String subjectName;
    private String bookName;
    private String content;
    private String subjectId;
    private String bookId;
    private String studyPhaseName;
    private String studyPhase;

    /**
     * The selections saved in this process, oldest first. One entry is kept per subject and book.
     */
    private static final List<ResourceId> SAVED = new ArrayList<>();

    /**
     * Saves the selection, replacing the one saved before for the same subject and book.
     */
    public static synchronized void saveResourceId(ResourceId resourceId) {
        if (resourceId == null) {
            return;
        }
        for (int i = SAVED.size() - 1; i >= 0; i--) {
            ResourceId saved = SAVED.get(i);
            if (same(saved.subjectId, resourceId.subjectId) && same(saved.bookId, resourceId.bookId)) {
                SAVED.remove(i);
            }
        }
        SAVED.add(resourceId);
    }

    /**
     * The selection saved last for the book, or null. A null book id matches an empty one.
     */
    public static synchronized ResourceId findByBookId(String bookId) {
        for (int i = SAVED.size() - 1; i >= 0; i--) {
            if (same(SAVED.get(i).bookId, bookId)) {
                return SAVED.get(i);
            }
        }
        return null;
    }

    /**
     * The selection saved last for the subject, or null.
     */
    public static synchronized ResourceId findBySubjectId(String subjectId) {
        for (int i = SAVED.size() - 1; i >= 0; i--) {
            if (same(SAVED.get(i).subjectId, subjectId)) {
                return SAVED.get(i);
            }
        }
        return null;
    }

    /**
     * Drops every selection saved for the book.
     */
    public static synchronized void deleteByBookId(String bookId) {
        for (int i = SAVED.size() - 1; i >= 0; i--) {
            if (same(SAVED.get(i).bookId, bookId)) {
                SAVED.remove(i);
            }
        }
    }

    private static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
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
}
