package com.almevel.lib_liveplayer.model;

/**
 * A message in the lesson's chat group, sent as JSON text: type 1 is a chat line (name, text,
 * teacher), type 2 a signal whose code says what happens (sign-in, hands up, link-mic, mute,
 * answer sheet, end of lesson...) and whose userId and text carry its details.
 */
public class MessageBean {
    private int type;
    private int code;
    private String userId;
    private String text;
    private String name;
    private boolean teacher;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTeacher() {
        return teacher;
    }

    public void setTeacher(boolean teacher) {
        this.teacher = teacher;
    }
}
