/*
 * Holds a name, a value and a selected flag with plain accessors.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class WrongLostRate implements Serializable {
    private String value;
    private String name;
    private boolean selected;

    public WrongLostRate() {
    }

    /**
     * Takes name before value, the reverse of the field order, so new WrongLostRate("a", "b",
     * true) sets name to "a" and value to "b".
     */
    public WrongLostRate(String name, String value, boolean selected) {
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
