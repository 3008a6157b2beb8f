/*
 * Holds one comment category as an id and a display name, both plain strings, and implements
 * Serializable so it can be passed whole.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ClassroomCommentCategorysBean implements Serializable {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
