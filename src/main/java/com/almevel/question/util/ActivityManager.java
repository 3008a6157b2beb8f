package com.almevel.question.util;

import android.app.Activity;

import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.TeaGiveLessons;
import com.almevel.base.util.upload.UpdataTextListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selection state of the question bank screens (filter, book, chapter or point, lessons) shared
 * between the list screens and the pickers they open, plus the refresh flags those pickers set
 * for the screen they return to.
 */
public class ActivityManager {

    private static volatile ActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();
    private final List<UpdataTextListener> listeners = new ArrayList<>();

    //题库筛选条件
    private QuestionFilterSelected filterSelected = new QuestionFilterSelected();
    private boolean filterChanged;

    private boolean needRefresh;
    private boolean needReload;
    private boolean canLoad;
    private boolean selectMode;

    //章节选题的教材 / 知识点选题的学段学科
    private GiveLessonsSubjectBean subjectBean;
    private TeaGiveLessons teaGiveLessons;

    private DirOrPointBean selectedNode;
    private GiveLessonsSubjectBean selectedBook;
    private TeaGiveLessons selectedLessons;

    //筛选页打开时的快照，返回时恢复
    private TeaGiveLessons lastLessons;
    private DirOrPointBean lastChapterBean;
    private DirOrPointBean lastPointBean;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        dropFinished();
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every activity still registered, e.g. the chain of picking screens once the basket
     * has been saved as a pack.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void register(Activity activity) {
        addActivity(activity);
    }

    public void unregister(Activity activity) {
        removeActivity(activity);
    }

    private void dropFinished() {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
    }

    public void addListener(UpdataTextListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void notifyListeners() {
        for (UpdataTextListener listener : new ArrayList<>(listeners)) {
            listener.updateCountUI();
        }
    }

    /**
     * A question left the selection (e.g. after an error report): the count texts are redrawn.
     */
    public void remove(String questionId) {
        notifyListeners();
    }

    public QuestionFilterSelected getFilterSelected() {
        return filterSelected;
    }

    public void setFilterSelected(QuestionFilterSelected filterSelected) {
        this.filterSelected = filterSelected;
    }

    public QuestionFilterSelected getSelectedFilter() {
        return filterSelected;
    }

    public void setSelectedFilter(QuestionFilterSelected selectedFilter) {
        this.filterSelected = selectedFilter;
    }

    public QuestionFilterSelected getFilterParams() {
        return filterSelected;
    }

    /** A changed filter sends the lists it filters to load again on their next resume. */
    public void setFilterChanged(boolean filterChanged) {
        this.filterChanged = filterChanged;
        setRefresh(filterChanged);
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    /**
     * Flags both the group lists and the record lists to load again on their next resume.
     */
    public void setRefresh(boolean refresh) {
        this.needRefresh = refresh;
        this.needReload = refresh;
    }

    /**
     * A card was edited: the lists showing it must load again.
     */
    public void setChanged(boolean changed) {
        setRefresh(changed);
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    /**
     * True once the subject (and node where needed) is known and loading was switched on.
     */
    public boolean isSectionSelected() {
        return canLoad;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public GiveLessonsSubjectBean getSubjectBean() {
        return subjectBean;
    }

    public void setSubjectBean(GiveLessonsSubjectBean subjectBean) {
        this.subjectBean = subjectBean;
    }

    public GiveLessonsSubjectBean getChapterSubject() {
        return subjectBean;
    }

    public TeaGiveLessons getTeaGiveLessons() {
        return teaGiveLessons;
    }

    /**
     * The phase and subject the screens work on. A screen's own choice and the one picked in the
     * phase picker are one value: setting either sets both.
     */
    public void setTeaGiveLessons(TeaGiveLessons teaGiveLessons) {
        this.teaGiveLessons = teaGiveLessons;
        this.selectedLessons = teaGiveLessons;
    }

    public TeaGiveLessons getPointSubject() {
        return teaGiveLessons;
    }

    public DirOrPointBean getSelectedNode() {
        return selectedNode;
    }

    public void setSelectedNode(DirOrPointBean selectedNode) {
        this.selectedNode = selectedNode;
    }

    public void setSelectedChapter(DirOrPointBean chapter) {
        this.selectedNode = chapter;
    }

    public GiveLessonsSubjectBean getSelectedBook() {
        return selectedBook;
    }

    /**
     * The book picked with its chapter is the one the chapter screen works on (its subject sets
     * the question types, the basket's subject and the cached selection): setting it sets both.
     */
    public void setSelectedBook(GiveLessonsSubjectBean selectedBook) {
        this.selectedBook = selectedBook;
        this.subjectBean = selectedBook;
    }

    /**
     * The book picked in the book list; the chapter picker opened next works on it.
     */
    public void setLessonsBean(GiveLessonsSubjectBean lessonsBean) {
        this.selectedBook = lessonsBean;
    }

    public TeaGiveLessons getSelectedLessons() {
        return selectedLessons;
    }

    public void setSelectedLessons(TeaGiveLessons selectedLessons) {
        setTeaGiveLessons(selectedLessons);
    }

    public void setSelectedLesson(TeaGiveLessons selectedLesson) {
        this.selectedLessons = selectedLesson;
    }

    public TeaGiveLessons getCurrentLessons() {
        return selectedLessons;
    }

    public void setCurrentLessons(TeaGiveLessons currentLessons) {
        this.selectedLessons = currentLessons;
    }

    public TeaGiveLessons getLastLessons() {
        return lastLessons;
    }

    public void setLastLessons(TeaGiveLessons lastLessons) {
        this.lastLessons = lastLessons;
    }

    public DirOrPointBean getLastChapterBean() {
        return lastChapterBean;
    }

    public void setLastChapterBean(DirOrPointBean lastChapterBean) {
        this.lastChapterBean = lastChapterBean;
    }

    public DirOrPointBean getLastPointBean() {
        return lastPointBean;
    }

    public void setLastPointBean(DirOrPointBean lastPointBean) {
        this.lastPointBean = lastPointBean;
    }

    /**
     * A pack was taken over whole: the node, book and lessons picked so far no longer apply.
     */
    public void clearSelection() {
        selectedNode = null;
        selectedBook = null;
        selectedLessons = null;
        notifyListeners();
    }

    /**
     * Leaving the group list: its next visit reloads only when asked to.
     */
    public void setRefreshOnExit(boolean refreshOnExit) {
        this.needRefresh = refreshOnExit;
    }

    /**
     * Leaving the record list: without keep, its filter and snapshots start over on the next visit.
     */
    public void setKeepRecords(boolean keepRecords) {
        if (keepRecords) {
            return;
        }
        filterSelected = new QuestionFilterSelected();
        filterChanged = false;
        selectedLessons = null;
        lastLessons = null;
        lastChapterBean = null;
        lastPointBean = null;
    }

    /**
     * Leaving the card screens: the filter and selection start over; refresh flags the lists.
     */
    public void reset(boolean refresh) {
        filterSelected = new QuestionFilterSelected();
        filterChanged = false;
        selectedNode = null;
        selectedBook = null;
        selectedLessons = null;
        setRefresh(refresh);
    }

    /**
     * Leaving the create screen: its listener goes and loading is off; without keep, the subject
     * and node are dropped as well.
     */
    public void release(boolean keep) {
        listeners.clear();
        canLoad = false;
        selectMode = false;
        if (!keep) {
            subjectBean = null;
            teaGiveLessons = null;
            selectedNode = null;
        }
    }
}
