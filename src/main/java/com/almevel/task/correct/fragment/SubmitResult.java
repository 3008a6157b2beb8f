package com.almevel.task.correct.fragment;

/** How sending a score ended: success, or the server's message. */
public class SubmitResult {

    private final boolean success;
    private final String message;

    public SubmitResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
