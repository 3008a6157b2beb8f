/*
 * Tracks one file entry: resource id, file and real names, file type, a check flag, a finished
 * code, and progress and speed held as text.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class FileInfo implements Serializable {
    /**
     * An int code whose values are not defined here; it stays 0 until setFinishedCode.
     */
    private int finishedCode;
    private String realName;
    private String resId;
    private boolean check;
    private String fileName;
    /**
     * progress and speed are Strings, so comparison or arithmetic needs parsing first: as strings,
     * "100" sorts before "50" because "1" precedes "5".
     */
    private String progress;
    private String speed;
    private String fileType;

    public int getFinishedCode() {
        return finishedCode;
    }

    public void setFinishedCode(int finishedCode) {
        this.finishedCode = finishedCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
