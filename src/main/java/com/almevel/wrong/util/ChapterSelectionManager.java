/*
 * Keeps one shared selection state for the wrong-question screens. Nothing here notifies anyone:
 * callers such as SelectPointAdapter and WrongQuestionAdapter edit the lists and then post a
 * ChapterSelectedEvent themselves. Several accessors are aliases of one field, such as
 * getSavedChapters and getConfirmedChapters, or getSource and getSourceFilter. clear drops only
 * the in-progress picks, while reset also drops the confirmed picks, the filters and the refresh
 * flag.
 */
package com.almevel.wrong.util;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.WrongLostRate;
import com.almevel.base.bean.WrongQuestionChapter;
import com.almevel.base.bean.WrongQuestionPoint;
import com.almevel.base.bean.WrongQuestionType;
import com.almevel.base.bean.WrongSource;
import com.almevel.base.bean.WrongStudyDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本各界面共用的选择状态：正在选的章节、知识点和题目，确认（保存）过的章节和知识点，
 * 以及筛选条件（学年学期、题型、失分率、来源）。列表都是同一份，调用方直接增删。
 */
public class ChapterSelectionManager {

    /**
     * Created when the class loads, so getInstance always returns this one object without locking.
     * The state lasts for the life of the process unless reset is called.
     */
    private static final ChapterSelectionManager INSTANCE = new ChapterSelectionManager();

    private final List<WrongQuestionChapter.Book.Chapter> selectedChapters = new ArrayList<>();
    private final List<WrongQuestionChapter.Book.Chapter> savedChapters = new ArrayList<>();
    private final List<WrongQuestionPoint> selectedPoints = new ArrayList<>();
    private final List<WrongQuestionPoint> savedPoints = new ArrayList<>();
    /**
     * Questions have no saved counterpart; only chapters and points do.
     */
    private final List<ResQuestionListBean> selectedQuestions = new ArrayList<>();

    private WrongStudyDate studyDate;
    private WrongQuestionType questionType;
    private WrongLostRate lostRate;
    private WrongSource source;
    /**
     * Three setters write this one flag and two getters read it.
     */
    private boolean needRefresh;

    public static ChapterSelectionManager getInstance() {
        return INSTANCE;
    }

    public List<WrongQuestionChapter.Book.Chapter> getSelectedChapters() {
        return selectedChapters;
    }

    /** 确认过的章节：取消选择时用它恢复。 */
    public List<WrongQuestionChapter.Book.Chapter> getSavedChapters() {
        return savedChapters;
    }

    public List<WrongQuestionChapter.Book.Chapter> getConfirmedChapters() {
        return savedChapters;
    }

    public List<WrongQuestionPoint> getSelectedPoints() {
        return selectedPoints;
    }

    public List<WrongQuestionPoint> getSavedPoints() {
        return savedPoints;
    }

    public List<WrongQuestionPoint> getConfirmedPoints() {
        return savedPoints;
    }

    public List<ResQuestionListBean> getSelectedQuestions() {
        return selectedQuestions;
    }

    /**
     * Both count methods return the size of the same selectedQuestions list.
     */
    public int getSelectedCount() {
        return selectedQuestions.size();
    }

    public int getSelectedQuestionCount() {
        return selectedQuestions.size();
    }

    public WrongStudyDate getStudyDate() {
        return studyDate;
    }

    public void setStudyDate(WrongStudyDate studyDate) {
        this.studyDate = studyDate;
    }

    public WrongQuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(WrongQuestionType questionType) {
        this.questionType = questionType;
    }

    public WrongLostRate getLostRate() {
        return lostRate;
    }

    public void setLostRate(WrongLostRate lostRate) {
        this.lostRate = lostRate;
    }

    public WrongSource getSource() {
        return source;
    }

    /**
     * Alias of getSource.
     */
    public WrongSource getSourceFilter() {
        return source;
    }

    public void setSource(WrongSource source) {
        this.source = source;
    }

    /** 筛选或选择变了，列表需要重新加载。 */
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public boolean isRefreshNeeded() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setRefreshNeeded(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setFilterChanged(boolean changed) {
        this.needRefresh = changed;
    }

    /** 清掉正在选的章节、知识点和题目。 */
    public void clear() {
        selectedChapters.clear();
        selectedPoints.clear();
        selectedQuestions.clear();
    }

    /** 回到初始状态：选择、确认过的选择和筛选条件全部清掉。 */
    public void reset() {
        clear();
        savedChapters.clear();
        savedPoints.clear();
        studyDate = null;
        questionType = null;
        lostRate = null;
        source = null;
        needRefresh = false;
    }
}
