package com.almevel.base.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.almevel.base.base.GlobalVariable;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Callback of the app's requests (HttpClient): a reply with code 2000 hands its payload, read
 * into T, to onSuccess2000; any other code, and a failure before a reply, goes to otherCode with
 * the message and code. onCompleted and onFinish follow either way.
 */
public abstract class BaseBallBack<T> extends CallBack<T> {

    /** false: otherCode shows no toast of the message. */
    private final boolean showMsg;

    public BaseBallBack() {
        this(true);
    }

    public BaseBallBack(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public abstract void onSuccess2000(T data);

    /** The message is shown as a toast when showMsg is set. */
    public void otherCode(String msg, int code, boolean showMsg) {
        Context context = GlobalVariable.getInstance().getContext();
        if (showMsg && context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
    }

    public void onFinish() {
    }

    @Override
    public void onSuccess(T t) {
        onSuccess2000(t);
    }

    /** A failure ends the call too: onCompleted (and with it onFinish) follows otherCode. */
    @Override
    public void onError(ApiException e) {
        otherCode(e.getMessage(), e.getCode(), showMsg);
        onCompleted();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
