package com.almevel.task.correct;

import java.util.List;

/**
 * A marking list as it came back: its items, or the server's message; goNext tells the screen to
 * move on to the next item still waiting (after a reload that a score caused).
 */
public class ListResult<T> {

    private final boolean success;
    private final List<T> data;
    private final String message;
    private final boolean goNext;

    public ListResult(boolean success, List<T> data, String message, boolean goNext) {
        this.success = success;
        this.data = data;
        this.message = message;
        this.goNext = goNext;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<T> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean shouldGoNext() {
        return goNext;
    }
}
