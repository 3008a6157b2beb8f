package com.almevel.base.http;

import com.zhouyou.http.exception.ApiException;

/**
 * Callback of a DownloadRequest, called on the main thread: onStart, update as bytes arrive, then
 * onSuccess and onComplete with the saved file's path, or onError.
 */
public abstract class DownloadCallback<T> {

    public abstract void onStart();

    /** bytesRead of contentLength (-1 when the server does not say); done once the file is complete. */
    public abstract void update(long bytesRead, long contentLength, boolean done);

    public void onSuccess(T data) {
    }

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
