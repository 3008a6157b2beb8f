package com.almevel.lib_liveplayer.model;

/**
 * One member of a lesson's mute list (/live/muteList), by the user's id in the chat.
 */
public class MuteBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
