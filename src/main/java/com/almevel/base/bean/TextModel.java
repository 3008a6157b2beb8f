/*
 * Describes one text box: its text, size, width and height, two pairs of float coordinates, and a
 * colour picked by index into a shared table. getColor is the only derived value; every other
 * member stores or returns a field as set.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class TextModel implements Serializable {
    private int width;
    private int height;
    private String text;
    /**
     * Defaults to 0, so a new box uses the first entry of colors until a position is set.
     */
    private int colorPosition;
    private int textSize;
    private float x;
    private float y;
    private float left;
    private float top;

    /**
     * The colours a text box can take; colorPosition indexes this array.
     */
    public static int[] colors = {
            0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835,
            0xFF43A047, 0xFF1E88E5, 0xFF8E24AA
    };

    /**
     * Looks up colors[colorPosition]. With the eight entries shown, a position below 0 or above 7
     * throws ArrayIndexOutOfBoundsException, and setColorPosition does no range check.
     */
    public int getColor() {
        return colors[colorPosition];
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColorPosition() {
        return colorPosition;
    }

    public void setColorPosition(int colorPosition) {
        this.colorPosition = colorPosition;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
