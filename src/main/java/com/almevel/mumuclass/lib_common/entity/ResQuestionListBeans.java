/*
 * Groups questions of one type under a title, together with per-type score figures, a sort key and
 * two flags. Instances are ordered by sort through compareTo. clone copies fields shallowly, so a
 * clone shares the same question list as its original.
 */
package com.almevel.mumuclass.lib_common.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResQuestionListBeans implements Serializable, Cloneable, Comparable<ResQuestionListBeans> {

    /**
     * Starts as an empty list, but setmDatas can replace it with null.
     */
    private List<ResQuestionListBean> mDatas = new ArrayList<>();
    private String type;
    private String title;
    private int score;//类型下总分数
    private int maxScore;//类型下最大分数
    private int sort;
    private boolean hasComplex;
    private boolean isMix;

    public ResQuestionListBeans() {
    }

    public ResQuestionListBeans(String title) {
        this.title = title;
    }


    @Override
    public Object clone() {
        ResQuestionListBeans stu = null;
        try {
            stu = (ResQuestionListBeans) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    @Override
    public int compareTo(@NonNull ResQuestionListBeans o) {
        // Ascending by sort. Integer.compare avoids the int overflow that subtracting the two
        // values could cause when they lie near Integer.MIN_VALUE and Integer.MAX_VALUE.
        return Integer.compare(this.getSort(), o.getSort());
    }

    public int getMaxScore() {
        return maxScore;
    }

    public int getScore() {
        return score;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<ResQuestionListBean> getmDatas() {
        return mDatas;
    }

    public boolean isHasComplex() {
        return hasComplex;
    }

    public boolean isMix() {
        return isMix;
    }

    public void setHasComplex(boolean hasComplex) {
        this.hasComplex = hasComplex;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public void setMix(boolean mix) {
        isMix = mix;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmDatas(List<ResQuestionListBean> mDatas) {
        this.mDatas = mDatas;
    }
}
