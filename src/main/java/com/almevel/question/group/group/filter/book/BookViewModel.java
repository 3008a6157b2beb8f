/*
 * Thin view model for the other-book screen: each load method forwards its codes to the matching
 * BookModel request. The four constants name the LiveDatabus events that screen observes for
 * phases, subjects, editions and books.
 */
package com.almevel.question.group.group.filter.book;

import com.almevel.base.base.viewmodel.BaseViewModel;


public class BookViewModel extends BaseViewModel<BookModel, String> {

    public static final String EVENT_ADD_BOOK = "fbAddBook";
    public static final String EVENT_GET_PHASE = "fbGetPhase";
    public static final String EVENT_GET_SUBJECT = "fbGetSubject";
    public static final String EVENT_GET_BOOK_VERSION = "fbGetBookVersion";


    /**
     * Record whether the next subjects or editions result should open a picker instead of
     * continuing the automatic chain.
     */
    public boolean showSubjectDialog;
    public boolean showEditionDialog;

    public BookViewModel() {
        super(BookModel.class);
    }
    //获取学段集合
    public void loadPhases() {
        model.requestPhases();
    }
    //获取科目集合
    public void loadSubjects(boolean showDialog, String phaseCode) {
        showSubjectDialog = showDialog;
        model.requestSubjects(phaseCode);
    }
    //获取版本集合
    public void loadEditions(boolean showDialog, String subjectId, String phaseCode) {

        showEditionDialog = showDialog;
        model.requestEditions(subjectId, phaseCode);
    }
    //获取教材集合
    public void loadBooks(String subjectId, String editionId, String phaseCode) {
        model.requestBooks(subjectId,editionId,phaseCode);
    }

}
