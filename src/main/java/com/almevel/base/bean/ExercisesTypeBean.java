/*
 * Pairs a question type id with its display name.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ExercisesTypeBean implements Serializable {
    private String typeId;
    private String typeName;

    public ExercisesTypeBean() {
    }

    /**
     * Takes typeName first, the reverse of field order; both are Strings, so swapped arguments
     * compile without error.
     */
    public ExercisesTypeBean(String typeName, String typeId) {
        this.typeName = typeName;
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
