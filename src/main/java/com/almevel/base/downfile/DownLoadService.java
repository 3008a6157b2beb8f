/*
 * start prepares one download on the caller's thread and hands the transfer to a pool of three
 * threads. download streams the response into the file and ends through finish, which stores the
 * file's code, broadcasts it and tells the current listener on the main thread. Calls in progress
 * are kept in running, keyed by resource id, so that stop can cancel them. A cancelled transfer
 * ends as paused, while other errors end as failed. A later start continues from the file's length
 * on disk by sending a Range header.
 */
package com.almevel.base.downfile;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.almevel.base.bean.FileInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the file downloads in the background, a few at a time. A download continues where an
 * earlier one stopped. Each change of a file's state is stored and sent as the broadcast
 * "file_download" with the extras "code" (the file's finished code) and "fileInfo".
 */
public class DownLoadService {

    /** Where downloaded files are kept. */
    public static final String DOWNLOAD_URL = FileUtil.DOWNLOAD_URL;
    public static final String ACTION = "file_download";

    public static final int CODE_DOWNLOADING = 1;
    public static final int CODE_PAUSED = 2;
    public static final int CODE_FINISHED = 3;
    public static final int CODE_NOT_STARTED = 4;
    public static final int CODE_FAILED = 5;

    /**
     * At most three transfers run at once. Later ones wait in the queue, already stored and
     * broadcast as downloading.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Written by the threads that call start and stop and by the pool threads, hence the
     * concurrent map. A queued call is already here, so stop can cancel it before it runs.
     */
    private static final Map<String, Call> running = new ConcurrentHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private DownLoadService() {
    }

    static void start(Context context, FileInfo info, String url) {
        final Context app = context.getApplicationContext();
        Request.Builder builder;
        try {
            // url(String) throws IllegalArgumentException for an address OkHttp cannot parse and
            // NullPointerException for null, as when no address was stored. Either one ends the
            // file as failed before anything is registered.
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException | NullPointerException e) {
            finish(app, info, CODE_FAILED);
            return;
        }
        File file = new File(FileUtil.getDownLoadPath(), info.getRealName());
        // Example: 40000 bytes already on disk sends "bytes=40000-", asking only for the rest.
        long done = file.exists() ? file.length() : 0;
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        Call call = client.newCall(builder.build());
        running.put(info.getResId(), call);
        info.setFinishedCode(CODE_DOWNLOADING);
        DBAppBeenManager.getInstance().updateFileInfo(info);
        send(app, info);
        executor.execute(() -> download(app, info, call, file, done));
    }

    private static void download(Context app, FileInfo info, Call call, File file, long offset) {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                finish(app, info, CODE_FAILED);
                return;
            }
            // Only 206 means the server honoured the Range; a plain 200 resends the whole file, so
            // writing restarts at 0. Example: offset 40000, a 206 and a body of 60000 bytes give
            // total 100000.
            long start = response.code() == 206 ? offset : 0;
            long total = body.contentLength() < 0 ? -1 : start + body.contentLength();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
                // Cutting the file to start drops any bytes past the resume point; with start 0
                // the file is emptied first.
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long written = start;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    if (total > 0) {
                        // Integer percent, rounded down: 50000 of 100000 gives "50%". With an
                        // unknown length (total -1), no progress is sent before the end.
                        info.setProgress(written * 100 / total + "%");
                        send(app, info);
                    }
                }
            }
            info.setProgress("100%");
            finish(app, info, CODE_FINISHED);
        } catch (IOException e) {
            // stop cancels the call, which makes execute or a read throw. isCanceled tells that
            // case apart from a network or file error.
            finish(app, info, call.isCanceled() ? CODE_PAUSED : CODE_FAILED);
        } finally {
            // The two-argument remove drops the entry only while it still maps to this call, so a
            // newer call for the same resource from a later start stays registered.
            running.remove(info.getResId(), call);
        }
    }

    /**
     * Stops the file's download; returns false when none was running.
     */
    static boolean stop(String resId) {
        Call call = running.remove(resId);
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }

    /**
     * The listener is read when the posted task runs, not when finish is called. Only the
     * finished, failed and paused codes reach it.
     */
    static void finish(Context app, FileInfo info, int code) {
        info.setFinishedCode(code);
        DBAppBeenManager.getInstance().updateFileInfo(info);
        send(app, info);
        main.post(() -> {
            DownListener.DownloadListener listener = DownLoadUtil.downloadListener;
            if (listener == null) {
                return;
            }
            if (code == CODE_FINISHED) {
                listener.completed();
            } else if (code == CODE_FAILED) {
                listener.error();
            } else if (code == CODE_PAUSED) {
                listener.paused();
            }
        });
    }

    private static void send(Context app, FileInfo info) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("code", info.getFinishedCode());
        intent.putExtra("fileInfo", info);
        app.sendBroadcast(intent);
    }
}
