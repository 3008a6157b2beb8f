// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): upload progress of a request body.
package com.zhouyou.http.callback;

public interface ProgressResponseCallBack {
    /** Called from the sending thread as the body is written; done once everything is written. */
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
