/*
 * Holds a source code and a sourceName as two Strings. Each setter changes only its own field, so
 * the two are not kept in step.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class WrongSource implements Serializable {
    private String source;
    private String sourceName;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
