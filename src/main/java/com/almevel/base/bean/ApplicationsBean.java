/*
 * Serializable holder for one application entry: a mobileType code, a url, a name and a
 * packageName.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class ApplicationsBean implements Serializable {
    /**
     * An int, so it reads 0 when never set; the class gives its values no meaning and checks none.
     */
    private int mobileType;
    private String url;
    private String name;
    private String packageName;

    public int getMobileType() {
        return mobileType;
    }

    public void setMobileType(int mobileType) {
        this.mobileType = mobileType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
