/*
 * Passes book, chapter, point and book-version requests straight to MineFilterModel, and names the
 * bus keys for their results.
 */
package com.almevel.question.record.filter;

import com.almevel.base.base.viewmodel.BaseViewModel;


public class MineFilterViewModel extends BaseViewModel<MineFilterModel, String> {
    public static final String bookVersionEvent = "mlGetBookVersion";//获取课本版本
    public static final String chapterEvent = "mlGetChapter";//获取章/节
    public static final String pointEvent = "mlGetPoint";//获取知识标签
    public static final String addBookEvent = "mlAddBook";//添加教材
    /**
     * Set from isDirectory on each chapter load, before the model call, so it describes the most
     * recent request.
     */
    public boolean needRefresh;

    public MineFilterViewModel() {
        super(MineFilterModel.class);
    }

    public void addBook(String subjectId, String editionId, String phaseCode) {
        model.addBook(subjectId, editionId, phaseCode);
    }

    /**
     * 获取章/节
     */
    public void loadChapters(boolean isDirectory, String subjectId, String phaseCode) {
        needRefresh = isDirectory;
        model.loadChapters(subjectId,phaseCode);
    }

    public void loadPoints(String bookId) {
        model.loadPoints(bookId);
    }

    public void loadBookVersions(String phaseCode, String subjectId) {
        model.loadBookVersions(phaseCode,subjectId);
    }
}
