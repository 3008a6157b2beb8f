/*
 * Message holding a drop flag and two int offsets, dx and dy, which stay at their defaults (false,
 * 0, 0) until set.
 */
package com.almevel.base.event;

public class DragDropEvent {
    private boolean isdrop;
    private int dx;
    private int dy;

    public boolean isIsdrop() {
        return isdrop;
    }

    public void setIsdrop(boolean isdrop) {
        this.isdrop = isdrop;
    }

    public int getDx() {
        return dx;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public int getDy() {
        return dy;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }
}
