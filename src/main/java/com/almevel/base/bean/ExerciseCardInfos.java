/*
 * Groups cards under one title and a type string, keeping them in list order.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExerciseCardInfos implements Serializable {
    /**
     * Starts as an empty ArrayList, so getmDatas returns a list ready to add to unless setmDatas
     * was given null; the getter returns this same list, not a copy.
     */
    private List<ExerciseCardInfo> mDatas = new ArrayList<>();
    private String type;
    private String title;

    public ExerciseCardInfos() {
    }

    public ExerciseCardInfos(String title) {
        this.title = title;
    }

    public List<ExerciseCardInfo> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<ExerciseCardInfo> mDatas) {
        this.mDatas = mDatas;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
