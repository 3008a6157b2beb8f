package com.almevel.question.record.filter;

import com.almevel.base.base.viewmodel.BaseViewModel;


public class MineFilterViewModel extends BaseViewModel<MineFilterModel, String> {
    /**
     * Keys under which MineFilterModel results are delivered to observers.
     */
    public static final String bookVersionEvent = "mlGetBookVersion";//获取课本版本
    public static final String chapterEvent = "mlGetChapter";//获取章/节
    public static final String pointEvent = "mlGetPoint";//获取知识标签
    public static final String addBookEvent = "mlAddBook";//添加教材
    public boolean needRefresh;

    public MineFilterViewModel() {
        super(MineFilterModel.class);
    }

    public void addBook(String subjectId, String studyPhase, String coursePhase) {
        model.addBook(subjectId, studyPhase, coursePhase);
    }

    /**
     * 获取章/节
     */
    public void loadChapters(boolean isDirectory, String bookVersionId, String nodeCode) {
        // Set before the request so the flag already reflects this request when its result
        // arrives.
        needRefresh = isDirectory;
        model.loadChapters(bookVersionId,nodeCode);
    }

    public void loadPoints(String bookVersionId) {
        model.loadPoints(bookVersionId);
    }

    public void loadBookVersions(String gradeId, String schoolPhase) {
        model.loadBookVersions(gradeId,schoolPhase);
    }
}
