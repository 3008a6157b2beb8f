package com.almevel.question.util;

import com.almevel.base.bean.ResQuestionListBean;
import com.almevel.base.bean.ResQuestionListBeans;
import com.almevel.base.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The answer card being built or edited: its big questions (groups, each a title and its
 * questions), shared by the card screens. The card screens receive their events through
 * register/attach. Questions added to a card get an id of their own.
 */
public class ExercisesGroupingHolder {

    private static final ExercisesGroupingHolder INSTANCE = new ExercisesGroupingHolder();

    private List<ResQuestionListBeans> groups = new ArrayList<>();
    private Object attached;

    public static ExercisesGroupingHolder getInstance() {
        return INSTANCE;
    }

    /** A screen without @Subscribe methods (the save screen) has nothing to receive and is left out. */
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // no subscriber methods
            }
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Registers the screen showing a saved card, until detach. */
    public void attach(Object subscriber) {
        attached = subscriber;
        register(subscriber);
    }

    public void detach() {
        if (attached != null) {
            unregister(attached);
            attached = null;
        }
    }

    /** The card's groups: this list itself, so the screen that builds it and the holder share it. */
    public void setQuestions(List<ResQuestionListBeans> groups) {
        this.groups = groups;
    }

    public void setGroups(List<ResQuestionListBeans> groups) {
        this.groups = groups;
    }

    public List<ResQuestionListBeans> getGroups() {
        return groups;
    }

    public List<ResQuestionListBeans> getGroupList() {
        return groups;
    }

    public List<ResQuestionListBeans> getQuestions() {
        return groups;
    }

    /** Adds questions to the group they were made for (a copy of it: found by its index and title). */
    public void addQuestions(ResQuestionListBeans group, List<ResQuestionListBean> questions) {
        for (ResQuestionListBeans g : groups) {
            if (g.getSort() == group.getSort() && String.valueOf(g.getTitle()).equals(String.valueOf(group.getTitle()))) {
                for (ResQuestionListBean question : questions) {
                    String id = UUID.randomUUID().toString().replace("-", "");
                    question.setId(id);
                    question.setQuestionId(id);
                    g.getmDatas().add(question);
                }
                break;
            }
        }
    }

    public int getQuestionCount() {
        int count = 0;
        for (ResQuestionListBeans g : groups) {
            count += StringUtils.getListSize(g.getmDatas());
        }
        return count;
    }

    public int getTotalCount() {
        return getQuestionCount();
    }

    /** Sum of the questions' scores: "12.5", or "10" for a whole number. */
    public String getTotalScore() {
        float total = 0;
        for (ResQuestionListBeans g : groups) {
            for (ResQuestionListBean question : g.getmDatas()) {
                total += question.getScoreTotal();
            }
        }
        return StringUtils.formatFloat(total);
    }

    public boolean hasEmptyGroup() {
        return getEmptyGroupName() != null;
    }

    /** Title of the first group without questions, null when every group has some. */
    public String getEmptyGroupName() {
        for (ResQuestionListBeans g : groups) {
            if (StringUtils.isEmpty(g.getmDatas())) {
                return g.getTitle();
            }
        }
        return null;
    }

    /** Something was entered: at least one group. */
    public boolean hasChanges() {
        return !groups.isEmpty();
    }

    public void resetSelection() {
        for (ResQuestionListBeans g : groups) {
            for (ResQuestionListBean question : g.getmDatas()) {
                question.setChecked(false);
            }
        }
    }

    /** Empties the card in place (after it is saved), also for the screen that built it. */
    public void clearTemp() {
        groups.clear();
    }

    /** Lets go of the card. */
    public void clear() {
        groups = new ArrayList<>();
    }
}
