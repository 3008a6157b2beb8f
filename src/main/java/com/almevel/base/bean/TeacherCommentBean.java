/*
 * Serializable teacher comment with a score, description text, an image given both as a URL and as
 * a path, and voice, voiceName and voiceTime fields. All of them are Strings set and read through
 * plain accessors.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TeacherCommentBean implements Serializable {
    private String score;
    private String desc;
    /**
     * imageUrl and imagePath are separate fields; setting one leaves the other unchanged, and
     * nothing here prefers either.
     */
    private String imageUrl;
    private String voice;
    private String voiceName;
    /**
     * voiceTime is text as stored, so the caller must parse it before doing any arithmetic on it.
     */
    private String voiceTime;
    private String imagePath;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
