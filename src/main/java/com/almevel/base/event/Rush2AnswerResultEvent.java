/*
 * Holds two ints, result and start, set together by the constructor and changeable afterwards;
 * nothing here limits their range.
 */
package com.almevel.base.event;

public class Rush2AnswerResultEvent {
    private int result;
    private int start;

    public Rush2AnswerResultEvent(int result, int start) {
        this.result = result;
        this.start = start;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
