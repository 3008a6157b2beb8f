/*
 * Serializable choice option: a value, an option text, a newOption text, a sortName with an int
 * sort, and a checked flag.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ChoiceListBean implements Serializable {
    private String value;
    private String option;
    private boolean isChecked;
    private String sortName;
    private String newOption;
    /**
     * An int defaulting to 0, so items whose sort is never set all share sort 0; nothing here ties
     * it to sortName.
     */
    private int sort;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * Named getIsChecked, not isChecked, because the field itself is called isChecked; the flag
     * starts false.
     */
    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getNewOption() {
        return newOption;
    }

    public void setNewOption(String newOption) {
        this.newOption = newOption;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
