/*
 * Serializable record of one image entry: the strings url, bigUri and name, plus two boolean
 * flags, camare and select. Each setter stores its value as given, and no field is derived from
 * another.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ImageData implements Serializable {
    private String url;
    private String bigUri;
    /**
     * Primitive flag, so it reads false until setCamare(true) is called and can never be null;
     * select below behaves the same way.
     */
    private boolean camare;
    private String name;
    private boolean select;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBigUri() {
        return bigUri;
    }

    public void setBigUri(String bigUri) {
        this.bigUri = bigUri;
    }

    public boolean isCamare() {
        return camare;
    }

    public void setCamare(boolean camare) {
        this.camare = camare;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
