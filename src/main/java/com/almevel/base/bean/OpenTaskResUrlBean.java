/*
 * Serializable pair of strings, url and voiceTime; voiceTime is held as text and never parsed into
 * a number here.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class OpenTaskResUrlBean implements Serializable {
    private String url;
    private String voiceTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }
}
