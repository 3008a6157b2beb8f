package com.almevel.wrong.util;

import com.almevel.base.bean.QuestionFilterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the wrong questions' PDF holds, as the download settings saved it: the content options,
 * the tag options (label), where the answers go and the paper size. Saved lists are copies, so the
 * settings screen may refill its own.
 */
public class WrongFilterManager {

    private static final WrongFilterManager INSTANCE = new WrongFilterManager();

    private final List<QuestionFilterBean> contentFilters = new ArrayList<>();
    private final List<QuestionFilterBean> tagFilters = new ArrayList<>();
    private QuestionFilterBean answerShowFilter;
    private QuestionFilterBean pageSizeFilter;

    public static WrongFilterManager getInstance() {
        return INSTANCE;
    }

    public List<QuestionFilterBean> getContentFilters() {
        return contentFilters;
    }

    public void saveContentFilters(List<QuestionFilterBean> filters) {
        contentFilters.clear();
        contentFilters.addAll(copies(filters));
    }

    public List<QuestionFilterBean> getTagFilters() {
        return tagFilters;
    }

    /** The tag options under the name the preview reads them by. */
    public List<QuestionFilterBean> getLabelFilters() {
        return tagFilters;
    }

    public void saveTagFilters(List<QuestionFilterBean> filters) {
        tagFilters.clear();
        tagFilters.addAll(copies(filters));
    }

    public QuestionFilterBean getAnswerShowFilter() {
        return answerShowFilter;
    }

    /** Where the answers go, under the name the preview reads it by. */
    public QuestionFilterBean getAnswerFilter() {
        return answerShowFilter;
    }

    public void saveAnswerShowFilter(QuestionFilterBean filter) {
        answerShowFilter = filter;
    }

    public QuestionFilterBean getPageSizeFilter() {
        return pageSizeFilter;
    }

    /** The paper size, under the name the preview reads it by. */
    public QuestionFilterBean getPaperFilter() {
        return pageSizeFilter;
    }

    public void savePageSizeFilter(QuestionFilterBean filter) {
        pageSizeFilter = filter;
    }

    /** Back to the defaults: nothing saved. */
    public void reset() {
        contentFilters.clear();
        tagFilters.clear();
        answerShowFilter = null;
        pageSizeFilter = null;
    }

    public void clear() {
        reset();
    }

    private static List<QuestionFilterBean> copies(List<QuestionFilterBean> filters) {
        List<QuestionFilterBean> list = new ArrayList<>();
        for (QuestionFilterBean filter : filters) {
            list.add(new QuestionFilterBean(filter.getName(), filter.getCode(), filter.isSelected()));
        }
        return list;
    }
}
