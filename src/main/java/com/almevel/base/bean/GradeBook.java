/*
 * Serializable pair of strings, bookId and bookName, each stored and returned exactly as set; both
 * stay null until their setter is called.
 */
package com.almevel.base.bean;

import java.io.Serializable;

public class GradeBook implements Serializable {
    private String bookId;
    private String bookName;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
