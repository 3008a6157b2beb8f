/*
 * Models one page: a picture file, a voice file, a URL, a source path, a type and a category, and
 * the TextModel boxes on it. Two setters keep a file name in step with its path, so read a name
 * after its path is set. The other members store values as given.
 */
package com.almevel.base.bean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WK_MainModel implements Serializable {
    private String savaFileName;
    private String voiceName;
    private String savaFilePath;
    private String voicePath;
    private String httpUrl;
    private String filePath;
    private String name;
    /**
     * Starts as an empty list, so getMlist is non-null until setMlist replaces it, possibly with
     * null.
     */
    private List<TextModel> mlist = new ArrayList<>();
    private String fileType;
    private String category;

    public WK_MainModel() {
    }

    /**
     * Sets only the name; every path, name and type stays null.
     */
    public WK_MainModel(String name) {
        this.name = name;
    }

    public String getSavaFileName() {
        return savaFileName;
    }

    public void setSavaFileName(String savaFileName) {
        this.savaFileName = savaFileName;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getSavaFilePath() {
        return savaFilePath;
    }

    /** Also names the page's picture by its file, as the saved course refers to it. */
    public void setSavaFilePath(String savaFilePath) {
        this.savaFilePath = savaFilePath;
        // File.getName keeps the text after the last separator, so "/a/b/p1.png" gives "p1.png". A
        // later setSavaFileName call overrides this, and a later setSavaFilePath call overwrites
        // that override.
        this.savaFileName = savaFilePath == null ? null : new File(savaFilePath).getName();
    }

    public String getVoicePath() {
        return voicePath;
    }

    /** Also names the page's voice by its file ("" for none), as the saved course refers to it. */
    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
        // Uses the same derivation as the picture, so "/a/rec.mp3" gives "rec.mp3", and null
        // clears both fields.
        this.voiceName = voicePath == null ? null : new File(voicePath).getName();
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TextModel> getMlist() {
        return mlist;
    }

    public void setMlist(List<TextModel> mlist) {
        this.mlist = mlist;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
