/*
 * Serializable pair of strings, phaseCode and phaseName, with a getter and setter each; values are
 * kept as given and start as null.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class PhaseBean implements Serializable {
    private String phaseCode;
    private String phaseName;

    public String getPhaseCode() {
        return phaseCode;
    }

    public void setPhaseCode(String phaseCode) {
        this.phaseCode = phaseCode;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }
}
