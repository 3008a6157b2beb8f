/*
 * Serializable wrapper for a list of MsgBoxDetailBean; the getter returns the stored list itself,
 * so a caller's changes to it show here.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.List;

public class MsgBoxPDetailBean implements Serializable {
    private List<MsgBoxDetailBean> content;

    public List<MsgBoxDetailBean> getContent() {
        return content;
    }

    public void setContent(List<MsgBoxDetailBean> content) {
        this.content = content;
    }
}
