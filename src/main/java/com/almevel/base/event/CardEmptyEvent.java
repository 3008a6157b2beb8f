/*
 * Message object carrying one int type, 0 until set.
 */
package com.almevel.base.event;

public class CardEmptyEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
