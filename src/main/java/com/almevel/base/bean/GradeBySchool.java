/*
 * Serializable pair of strings, gradeId and gradeName, with one getter and one setter each; values
 * are kept as given without checks and start as null.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class GradeBySchool implements Serializable {
    private String gradeId;
    private String gradeName;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
