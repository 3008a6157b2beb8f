/*
 * Describes a whole item: its name and memo, a cover name and path, a background music URL and
 * name, a directory id, and an ordered list of Data entries. Each Data pairs a savaFileName with a
 * voiceName. These are the same two names WK_MainModel derives from its paths, so a page's
 * getSavaFileName and getVoiceName can be passed to the Data constructor.
 */
package com.almevel.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WK_RequestModel implements Serializable {
    private String name;
    private String memo;
    private String coverName;
    private String coverPath;
    private String backMusicUrl;
    private String backMusicName;
    private String dirId;
    /**
     * Public and pre-filled with an empty list, so callers add to it directly, and list order is
     * the order entries were added.
     */
    public List<Data> dataList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCoverName() {
        return coverName;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getBackMusicUrl() {
        return backMusicUrl;
    }

    public void setBackMusicUrl(String backMusicUrl) {
        this.backMusicUrl = backMusicUrl;
    }

    public String getBackMusicName() {
        return backMusicName;
    }

    public void setBackMusicName(String backMusicName) {
        this.backMusicName = backMusicName;
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public static class Data implements Serializable {
        private String savaFileName;
        private String voiceName;

        /**
         * Leaves both names null.
         */
        public Data() {
        }

        /**
         * Takes its arguments in field order: picture name first, then voice name.
         */
        public Data(String savaFileName, String voiceName) {
            this.savaFileName = savaFileName;
            this.voiceName = voiceName;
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
    }
}
