/*
 * Holds the question-list filter choices and turns some of them into request parameters. The
 * choices are a sort order, six QuestionFilterBean selections, chapter and point beans, and two
 * GradeBook references. The constructor calls reset, so every field starts as a fresh non-null
 * object and putParams can read codes right after construction. Setters replace beans wholesale,
 * and putParams reads whatever was last set. Only sort and five of the filter beans reach the
 * parameter map; grade, chapter, point and the two grade books are only kept for callers to read.
 */
package com.almevel.question.util;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GradeBook;
import com.almevel.base.bean.QuestionFilterBean;

import java.io.Serializable;
import java.util.Map;

public class QuestionFilterSelected implements Serializable {
    /**
     * Sort order sent as the "sortType" parameter; reset sets it to 2.
     */
    private int sort;
    private QuestionFilterBean applyBean;
    private QuestionFilterBean yearBean;
    private QuestionFilterBean ScopeBean;
    private QuestionFilterBean diffcultBean;
    private QuestionFilterBean gradeBean;
    private QuestionFilterBean questionTypeBean;
    private DirOrPointBean chapterBean;
    private DirOrPointBean pointBean;
    //当前选中的年级
    private GradeBook selectedGradeBook;
    //最后一个年级列表被选中的年级
    private GradeBook lastGradeBook;

    public QuestionFilterSelected() {
        reset();
    }

    public QuestionFilterBean getApplyBean() {
        return applyBean;
    }

    public DirOrPointBean getChapterBean() {
        return chapterBean;
    }

    public QuestionFilterBean getDiffcultBean() {
        return diffcultBean;
    }

    public QuestionFilterBean getGradeBean() {
        return gradeBean;
    }

    public GradeBook getLastGradeBook() {
        return lastGradeBook;
    }

    public DirOrPointBean getPointBean() {
        return pointBean;
    }

    public QuestionFilterBean getQuestionTypeBean() {
        return questionTypeBean;
    }

    public QuestionFilterBean getScopeBean() {
        return ScopeBean;
    }

    public GradeBook getSelectedGradeBook() {
        return selectedGradeBook;
    }

    public int getSort() {
        return sort;
    }

    public QuestionFilterBean getYearBean() {
        return yearBean;
    }

    /** Puts the question list's filter parameters: sort, correct rate, year, scope, type and difficulty. */
    public void putParams(Map<String, Object> params) {
        // The int is turned into a string, so the default sort of 2 is put as "2".
        params.put("sortType", sort + "");
        // Keys and beans pair up exactly as written here: "questionRate" takes ScopeBean's code
        // and "scope" takes applyBean's code. Each call overwrites any earlier values under these
        // six keys in the given map.
        params.put("questionRate", ScopeBean.getCode());
        params.put("year", yearBean.getCode());
        params.put("scope", applyBean.getCode());
        params.put("questionType", questionTypeBean.getCode());
        params.put("difficult", diffcultBean.getCode());
    }

    /**
     * Replaces every field with a new empty object instead of clearing the existing ones, so beans
     * handed out earlier by getters keep their contents.
     */
    public void reset() {
        sort = 2;
        applyBean = new QuestionFilterBean();
        yearBean = new QuestionFilterBean();
        ScopeBean = new QuestionFilterBean();
        diffcultBean = new QuestionFilterBean();
        gradeBean = new QuestionFilterBean();
        questionTypeBean = new QuestionFilterBean();
        chapterBean = new DirOrPointBean();
        pointBean = new DirOrPointBean();
        selectedGradeBook = new GradeBook();
        lastGradeBook = new GradeBook();
    }

    /**
     * The bean is stored as given; putParams calls getCode on it, so storing null here makes a
     * later putParams throw NullPointerException.
     */
    public void setApplyBean(QuestionFilterBean applyBean) {
        this.applyBean = applyBean;
    }

    public void setChapterBean(DirOrPointBean chapterBean) {
        this.chapterBean = chapterBean;
    }

    public void setDiffcultBean(QuestionFilterBean diffcultBean) {
        this.diffcultBean = diffcultBean;
    }

    public void setGradeBean(QuestionFilterBean gradeBean) {
        this.gradeBean = gradeBean;
    }

    public void setLastGradeBook(GradeBook lastGradeBook) {
        this.lastGradeBook = lastGradeBook;
    }

    public void setPointBean(DirOrPointBean pointBean) {
        this.pointBean = pointBean;
    }

    public void setQuestionTypeBean(QuestionFilterBean questionTypeBean) {
        this.questionTypeBean = questionTypeBean;
    }

    public void setScopeBean(QuestionFilterBean scopeBean) {
        ScopeBean = scopeBean;
    }

    public void setSelectedGradeBook(GradeBook selectedGradeBook) {
        this.selectedGradeBook = selectedGradeBook;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setYearBean(QuestionFilterBean yearBean) {
        this.yearBean = yearBean;
    }
}
