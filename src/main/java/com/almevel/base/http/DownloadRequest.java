/*
 * Runs one download on an RxJava Observable. execute calls onStart on the calling thread; then, on
 * an io thread, it resolves the target file, posts the params as a form through EasyHttp's OkHttp
 * client and streams the body into a .part file beside the target. The emitter sends long[]
 * progress arrays and finally the saved path as a String, and the main-thread subscriber routes
 * these to update, or to onSuccess and onComplete. Disposing the returned Disposable cancels the
 * OkHttp call, and savePath, fileName and params are read on the io thread, so set them before
 * execute.
 */
package com.almevel.base.http;

import android.text.TextUtils;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts the params as a form to a full address and saves the reply's bytes as savePath/fileName
 * (fileName defaults to the address's last segment; savePath is needed). A JSON reply is the server's envelope
 * instead of the file: its code and message go to onError.
 */
public class DownloadRequest {

    /**
     * A progress update goes out only once at least 65536 more bytes have been read since the last
     * one; with full 8192-byte reads, that is every eighth read.
     */
    private static final long PROGRESS_STEP = 64 * 1024;

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String savePath;
    private String fileName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public DownloadRequest addParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public Disposable execute(DownloadCallback<String> callBack) {
        // Runs synchronously on the thread that calls execute, before the subscription starts.
        callBack.onStart();
        Observable<Object> download = Observable.create(emitter -> {
            Call call;
            File target = targetFile();
            if (target == null) {
                emitter.tryOnError(new ApiException(ApiException.REQUEST_ERROR, "无法保存到: " + savePath));
                return;
            }
            try {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
                call = EasyHttp.getOkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build());
            } catch (IllegalArgumentException e) {
                emitter.tryOnError(new ApiException(ApiException.REQUEST_ERROR, "请求地址错误: " + url, e));
                return;
            }
            // Disposing the subscription cancels the call, which makes the blocking execute or an
            // in-progress body read fail and ends the loop.
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new ApiException(ApiException.HTTP_ERROR, "服务器错误(HTTP " + response.code() + ")");
                }
                MediaType type = body.contentType();
                // A reply typed json is the server's envelope, not file data. A null envelope
                // fails with PARSE_ERROR, and an envelope that reports success still fails with a
                // fixed message because no file arrived.
                if (type != null && "json".equals(type.subtype())) {
                    ApiResult<?> result = EasyHttp.getGson().fromJson(body.string(), ApiResult.class);
                    int code = result == null ? ApiException.PARSE_ERROR : result.getCode();
                    throw new ApiException(code, result == null || result.isOk() ? "下载失败" : result.getMsg());
                }
                long total = body.contentLength();
                // Writing to the .part file leaves any earlier file under the target name
                // untouched until the download is whole; a failure midway leaves only the .part
                // file.
                File part = new File(target.getPath() + ".part");
                long read = 0;
                long reported = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (read - reported >= PROGRESS_STEP) {
                            reported = read;
                            emitter.onNext(new long[]{read, total});
                        }
                    }
                }
                // && binds tighter than ||, so saving fails when an existing target cannot be
                // deleted, or when the rename does not succeed.
                if (target.exists() && !target.delete() || !part.renameTo(target)) {
                    throw new IOException("cannot save " + target);
                }
                // This third, last progress array marks completion. An unknown total (-1) is
                // replaced by the bytes read, so 1000 bytes with total -1 reports 1000 of 1000,
                // done.
                emitter.onNext(new long[]{read, total < 0 ? read : total, 1});
                emitter.onNext(target.getAbsolutePath());
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(ApiException.handleException(e));
            }
        });
        return download.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // The two item kinds are told apart by type: a long[] is progress, and
                    // anything else is the saved path.
                    if (item instanceof long[]) {
                        long[] progress = (long[]) item;
                        // done is true only for the final three-element array; every earlier array
                        // has two elements.
                        callBack.update(progress[0], progress[1], progress.length > 2);
                    } else {
                        callBack.onSuccess((String) item);
                        callBack.onComplete((String) item);
                    }
                }, error -> callBack.onError(ApiException.handleException(error)));
    }

    /** null when there is no save folder and none can be made. */
    private File targetFile() {
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            String path = url.split("\\?")[0];
            name = path.substring(path.lastIndexOf('/') + 1);
        }
        File dir = new File(savePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, name);
    }
}
