/*
 * Serializable result holding two strings, original and url; it only stores them, null until set,
 * and never checks or builds either.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class CardSaveImgResult implements Serializable {
    private String original;
    private String url;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
