/*
 * Serializable pair of editionName and editionId, both null until set; with no equals override,
 * two beans holding the same editionId still compare unequal.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class BradeBookEdition implements Serializable {
    private String editionName;
    private String editionId;

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public String getEditionId() {
        return editionId;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }
}
