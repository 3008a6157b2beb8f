// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): a POST as form, JSON or multipart.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.ProgressResponseCallBack;
import com.zhouyou.http.model.UploadFile;

import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A JSON string set with upJson is the whole body (the params then go into the query). With
 * files the body is multipart: the params as fields, then each file under its key. Otherwise the
 * params are a url-encoded form.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;
    private final List<FilePart> files = new ArrayList<>();
    private ProgressResponseCallBack progress;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest addFileParams(String key, List<UploadFile> uploadFiles, ProgressResponseCallBack callBack) {
        if (uploadFiles != null) {
            for (UploadFile file : uploadFiles) {
                files.add(new FilePart(key, file));
            }
        }
        if (callBack != null) {
            progress = callBack;
        }
        return this;
    }

    @Override
    protected Request.Builder build(HttpUrl httpUrl) {
        if (json != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            return new Request.Builder().url(urlBuilder.build()).post(RequestBody.create(JSON, json));
        }
        RequestBody body;
        if (!files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            for (FilePart part : files) {
                String name = part.file.getFileName();
                String type = URLConnection.guessContentTypeFromName(name);
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(part.key, name, RequestBody.create(mediaType, part.file.getFile()));
            }
            body = multipart.build();
            if (progress != null) {
                body = new CountingBody(body, progress);
            }
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            body = form.build();
        }
        return new Request.Builder().url(httpUrl).post(body);
    }

    private static final class FilePart {
        final String key;
        final UploadFile file;

        FilePart(String key, UploadFile file) {
            this.key = key;
            this.file = file;
        }
    }

    /** Reports the bytes of the wrapped body as they are written. */
    private static final class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressResponseCallBack callBack;

        CountingBody(RequestBody delegate, ProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    callBack.onResponseProgress(written, total, written == total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
