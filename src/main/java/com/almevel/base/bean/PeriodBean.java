/*
 * Serializable record of thirteen strings, each with a getter and setter that store and return the
 * value unchanged. Field names are all upper case, and the accessor names keep them, for example
 * getPID and getLESSON_PERIOD. Five fields share a P prefix (PID, PNAME, PSTATUS, PCREATETIME,
 * PUPDATETIME), six share an L prefix (LID, LNAME, LSTATUS, LCREATOR, LCREATETIME, LUPDATETIME),
 * and TERMCODE and LESSON_PERIOD stand apart.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class PeriodBean implements Serializable {
    /**
     * Default Java serialization records fields by name, and with no serialVersionUID declared the
     * id is computed from the class's shape, so renaming or adding a field stops data written by
     * the earlier class shape from being read.
     */
    private String PID;
    private String LID;
    private String TERMCODE;
    private String PNAME;
    private String LCREATOR;
    private String LESSON_PERIOD;
    private String PSTATUS;
    /**
     * Create and update times are strings; no date format is parsed or compared here.
     */
    private String PCREATETIME;
    private String PUPDATETIME;
    private String LUPDATETIME;
    private String LSTATUS;
    private String LCREATETIME;
    private String LNAME;

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getLID() {
        return LID;
    }

    public void setLID(String LID) {
        this.LID = LID;
    }

    public String getTERMCODE() {
        return TERMCODE;
    }

    public void setTERMCODE(String TERMCODE) {
        this.TERMCODE = TERMCODE;
    }

    public String getPNAME() {
        return PNAME;
    }

    public void setPNAME(String PNAME) {
        this.PNAME = PNAME;
    }

    public String getLCREATOR() {
        return LCREATOR;
    }

    public void setLCREATOR(String LCREATOR) {
        this.LCREATOR = LCREATOR;
    }

    public String getLESSON_PERIOD() {
        return LESSON_PERIOD;
    }

    public void setLESSON_PERIOD(String LESSON_PERIOD) {
        this.LESSON_PERIOD = LESSON_PERIOD;
    }

    public String getPSTATUS() {
        return PSTATUS;
    }

    public void setPSTATUS(String PSTATUS) {
        this.PSTATUS = PSTATUS;
    }

    public String getPCREATETIME() {
        return PCREATETIME;
    }

    public void setPCREATETIME(String PCREATETIME) {
        this.PCREATETIME = PCREATETIME;
    }

    public String getPUPDATETIME() {
        return PUPDATETIME;
    }

    public void setPUPDATETIME(String PUPDATETIME) {
        this.PUPDATETIME = PUPDATETIME;
    }

    public String getLUPDATETIME() {
        return LUPDATETIME;
    }

    public void setLUPDATETIME(String LUPDATETIME) {
        this.LUPDATETIME = LUPDATETIME;
    }

    public String getLSTATUS() {
        return LSTATUS;
    }

    public void setLSTATUS(String LSTATUS) {
        this.LSTATUS = LSTATUS;
    }

    public String getLCREATETIME() {
        return LCREATETIME;
    }

    public void setLCREATETIME(String LCREATETIME) {
        this.LCREATETIME = LCREATETIME;
    }

    public String getLNAME() {
        return LNAME;
    }

    public void setLNAME(String LNAME) {
        this.LNAME = LNAME;
    }
}
