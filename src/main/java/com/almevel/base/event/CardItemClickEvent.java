/*
 * Message object carrying one int position, 0 until set by the sender.
 */
package com.almevel.base.event;

public class CardItemClickEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
