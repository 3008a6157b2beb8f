/*
 * A cloneable, serializable group of ResQuestionListBean items with its own type, title, sort
 * order, id, score fields and flags; every field is read and written through plain getters and
 * setters with no checks, and clone copies the group's fields but keeps the same list object.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResQuestionListBeans implements Serializable, Cloneable {
    private String type;
    private boolean mix;
    private int sort;
    /**
     * Starts as an empty list, so getmDatas does not return null unless setmDatas was given null;
     * the setter stores the passed list itself, so later changes to that list show in this group.
     */
    private List<ResQuestionListBean> mDatas = new ArrayList<>();
    private String title;
    private String rId;
    private int score;
    private int maxScore;
    private boolean hasComplex;

    public ResQuestionListBeans() {
    }

    /**
     * Only type is set here; every other field keeps its default: null strings, false flags and
     * zero ints.
     */
    public ResQuestionListBeans(String type) {
        this.type = type;
    }

    public ResQuestionListBeans(String title, int sort) {
        this.title = title;
        this.sort = sort;
    }

    /**
     * A shallow copy: the question list is shared with this group.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached: the class implements Cloneable, so Object.clone does not throw
            // here.
            throw new AssertionError(e);
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getMix() {
        return mix;
    }

    public void setMix(boolean mix) {
        this.mix = mix;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<ResQuestionListBean> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<ResQuestionListBean> mDatas) {
        this.mDatas = mDatas;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getrId() {
        return rId;
    }

    public void setrId(String rId) {
        this.rId = rId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public boolean getHasComplex() {
        return hasComplex;
    }

    public void setHasComplex(boolean hasComplex) {
        this.hasComplex = hasComplex;
    }
}
