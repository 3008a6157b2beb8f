/*
 * Serializable pair of strings, url and date. The no-argument constructor leaves both null; the
 * two-argument one sets both in one step, and the setters can change either later.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class OpenTaskResMapBean implements Serializable {
    private String url;
    private String date;

    public OpenTaskResMapBean() {
    }

    public OpenTaskResMapBean(String url, String date) {
        this.url = url;
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
