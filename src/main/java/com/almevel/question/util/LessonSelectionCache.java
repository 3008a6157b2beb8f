package com.almevel.question.util;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.TeaGiveLessons;

/**
 * The book and chapter last used for picking questions by chapter, and the subject and point last
 * used by knowledge point, kept while the app runs so the next visit starts there.
 */
public class LessonSelectionCache {

    private static final LessonSelectionCache INSTANCE = new LessonSelectionCache();

    private GiveLessonsSubjectBean chapterSubject;
    private DirOrPointBean chapterNode;
    private TeaGiveLessons pointLessons;
    private DirOrPointBean pointNode;

    private LessonSelectionCache() {
    }

    public static LessonSelectionCache getInstance() {
        return INSTANCE;
    }

    public GiveLessonsSubjectBean getChapterSubject() {
        return chapterSubject;
    }

    public void setChapterSubject(GiveLessonsSubjectBean chapterSubject) {
        this.chapterSubject = chapterSubject;
    }

    public DirOrPointBean getChapterNode() {
        return chapterNode;
    }

    public void setChapterNode(DirOrPointBean chapterNode) {
        this.chapterNode = chapterNode;
    }

    public TeaGiveLessons getPointLessons() {
        return pointLessons;
    }

    public void setPointLessons(TeaGiveLessons pointLessons) {
        this.pointLessons = pointLessons;
    }

    public DirOrPointBean getPointNode() {
        return pointNode;
    }

    public void setPointNode(DirOrPointBean pointNode) {
        this.pointNode = pointNode;
    }
}
