package com.almevel.base.livedatabus;

/**
 * The outcome of a request sent over LiveDatabus: the success text (often the JSON of the result)
 * or the failure message. One of them is set.
 */
public class SuccessStateEvent {

    private String success;
    private String failed;

    public SuccessStateEvent() {
    }

    public SuccessStateEvent(String success, String failed) {
        this.success = success;
        this.failed = failed;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getFailed() {
        return failed;
    }

    public void setFailed(String failed) {
        this.failed = failed;
    }
}
