/*
 * Holds one filter choice: a name, a code and whether it is selected.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class QuestionFilterBean implements Serializable {
    private String code;
    private boolean selected;
    private String name;

    /**
     * Leaves name and code null and selected false.
     */
    public QuestionFilterBean() {
    }

    /**
     * Takes name before code, the reverse of the field order, so swapped arguments still compile.
     * selected stays false.
     */
    public QuestionFilterBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public QuestionFilterBean(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
