package com.almevel.mumuclass.lib_common.entity;

/**
 * A class of a grade as a class picker lists it: its display name and whether it is picked.
 */
public class ClassByGrade {

    private String classNickName;
    private boolean checked;

    public String getClassNickName() {
        return classNickName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
