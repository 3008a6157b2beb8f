/*
 * Serializable page of results: dataList holds ResQuestionListBean entries and totalRecords holds
 * a separate count.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class PackageNewBean implements Serializable {
    private List<ResQuestionListBean> dataList;
    /**
     * Set independently of dataList, so it need not equal dataList.size(); it reads 0 until set.
     */
    private int totalRecords;

    public List<ResQuestionListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ResQuestionListBean> dataList) {
        this.dataList = dataList;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
