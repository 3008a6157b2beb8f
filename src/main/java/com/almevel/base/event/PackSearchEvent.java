/*
 * Carries one pack id string, which stays null until setPackId is called.
 */
package com.almevel.base.event;

public class PackSearchEvent {
    private String packId;

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }
}
