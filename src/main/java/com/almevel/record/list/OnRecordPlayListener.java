package com.almevel.record.list;

/**
 * The live and replay buttons of a class record row (ClassRecordAdapter). The ids are the row's
 * teachingPrepareId and fuziLessonId.
 */
public interface OnRecordPlayListener {

    void toLivePlay(String prepareId, String lessonId, String lessonName);

    void toRecord(String prepareId, String lessonId, String lessonName);
}
