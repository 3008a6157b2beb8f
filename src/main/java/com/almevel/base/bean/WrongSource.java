package com.almevel.base.bean;

import java.io.Serializable;

public class WrongSource implements Serializable {
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
