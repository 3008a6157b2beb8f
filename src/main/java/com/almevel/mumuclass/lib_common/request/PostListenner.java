package com.almevel.mumuclass.lib_common.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.almevel.mumuclass.lib_common.entity.ResponseResult;
import com.zhaojin.myviews.Loading;

/**
 * Callback of the older client (lib_common HttpClient), called on the main thread: code2000 for
 * an answer with code 2000, codeOther for any other code (its message shown as a toast unless
 * setShowErrorMsg(false)), error when no answer could be read (a toast unless setShowError(false));
 * onFinish after each of them closes the loading dialog handed in. T is the answer type some callers
 * name; the answer always arrives as a ResponseResult.
 */
public class PostListenner<T> {

    private final Context context;
    private final Loading loading;
    private boolean showError = true;
    private boolean showErrorMsg = true;

    public PostListenner(Context context) {
        this(context, null);
    }

    public PostListenner(Context context, Loading loading) {
        this.context = context;
        this.loading = loading;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public void setShowErrorMsg(boolean showErrorMsg) {
        this.showErrorMsg = showErrorMsg;
    }

    protected void code2000(ResponseResult result) {
    }

    protected void codeOther(ResponseResult result) {
        if (showErrorMsg) {
            toast(result.getMsg());
        }
    }

    protected void error() {
        if (showError) {
            toast("网络连接失败，请检查网络");
        }
    }

    protected void onFinish() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Hands the answer to code2000 or codeOther, then onFinish. */
    public void onResult(ResponseResult result) {
        if (result.getCode() == ResponseResult.CODE_OK) {
            code2000(result);
        } else {
            codeOther(result);
        }
        onFinish();
    }

    /** No answer could be read: error, then onFinish. */
    public void onFailure() {
        error();
        onFinish();
    }

    private void toast(String msg) {
        if (context == null || TextUtils.isEmpty(msg)
                || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
