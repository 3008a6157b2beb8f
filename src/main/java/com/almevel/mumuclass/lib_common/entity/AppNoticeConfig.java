package com.almevel.mumuclass.lib_common.entity;

import java.io.Serializable;

/**
 * 公告配置: which of the four kinds of notices the user wants. All are on until the user turns
 * one off.
 */
public class AppNoticeConfig implements Serializable {

    private boolean checked1 = true;
    private boolean checked2 = true;
    private boolean checked3 = true;
    private boolean checked4 = true;

    public boolean isChecked1() {
        return checked1;
    }

    public void setChecked1(boolean checked1) {
        this.checked1 = checked1;
    }

    public boolean isChecked2() {
        return checked2;
    }

    public void setChecked2(boolean checked2) {
        this.checked2 = checked2;
    }

    public boolean isChecked3() {
        return checked3;
    }

    public void setChecked3(boolean checked3) {
        this.checked3 = checked3;
    }

    public boolean isChecked4() {
        return checked4;
    }

    public void setChecked4(boolean checked4) {
        this.checked4 = checked4;
    }
}
