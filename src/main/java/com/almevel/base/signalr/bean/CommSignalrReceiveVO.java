/*
 * Serializable holder for a received signal: one list of strings and three strings, exposed
 * through plain getters and setters with no checks or copying.
 */
package com.almevel.base.signalr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接受信号实体类
 */
public class CommSignalrReceiveVO implements Serializable {
    private List<String> A;

    private String  H;

    private String  I;

    private String  M;

    public List<String> getA() {
        return A;
    }

    public String getH() {
        return H;
    }

    public String getI() {
        return I;
    }

    public String getM() {
        return M;
    }

    /**
     * The list is kept by reference, so later changes made by the caller show up here.
     */
    public void setA(List<String> list) {
        this.A = list;
    }

    public void setH(String header) {
        this.H = header;
    }

    public void setI(String info) {
        this.I = info;
    }

    public void setM(String message) {
        this.M = message;
    }
}
