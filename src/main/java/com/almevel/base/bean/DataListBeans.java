/*
 * Wraps a list of DataBean items in one Serializable object; the list is stored and returned as
 * given, possibly null.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class DataListBeans implements Serializable {
    private List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataBean> dataList) {
        this.dataList = dataList;
    }
}
