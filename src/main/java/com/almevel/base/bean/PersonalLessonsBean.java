/*
 * Serializable record of a file entry: fileName, id, absoluteUrl and size, all strings.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class PersonalLessonsBean implements Serializable {
    private String fileName;
    private String id;
    private String absoluteUrl;
    /**
     * Has a getter but no setter, so code outside this class can read size but not assign it; it
     * is a string, not a number.
     */
    private String size;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAbsoluteUrl() {
        return absoluteUrl;
    }

    public void setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
    }

    public String getSize() {
        return size;
    }
}
